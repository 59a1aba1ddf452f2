package fragments;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adapter: SavedStateRegistry as the FragmentActivity code in MainActivity calls it:
 * registerSavedStateProvider(key, provider) leaves out a key that already has a provider (that code
 * registers "android:support:lifecycle", which the real FragmentActivity has
 * registered already; registering it twice would throw).
 */
public final class SavedStateRegistryAdapter {
    public final SavedStateRegistry registry;

    public SavedStateRegistryAdapter(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public final void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
        if (this.registry.getSavedStateProvider(key) == null) {
            this.registry.registerSavedStateProvider(key, provider);
        }
    }
}
