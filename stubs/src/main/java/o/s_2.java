package o;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adapter: SavedStateRegistry under the name the code uses: f(key, provider) =
 * registerSavedStateProvider, leaving out a key that already has a provider (MainActivity's merged
 * FragmentActivity body registers "android:support:lifecycle", which the real FragmentActivity has
 * registered already; registering it twice would throw).
 */
public final class s_2 {
    public final SavedStateRegistry registry;

    public s_2(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public final void f(String key, SavedStateRegistry.SavedStateProvider provider) {
        if (this.registry.getSavedStateProvider(key) == null) {
            this.registry.registerSavedStateProvider(key, provider);
        }
    }
}
