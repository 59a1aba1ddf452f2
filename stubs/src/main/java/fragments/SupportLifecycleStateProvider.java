package fragments;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Adapter: the SavedStateProvider FragmentActivity registers as "android:support:lifecycle" (kind 2,
 * MainActivity's copy). The real FragmentActivity superclass registers its own under that key (marking
 * its fragments CREATED on save), so SavedStateRegistryAdapter leaves this copy out; it saves an empty
 * Bundle.
 */
public final class SupportLifecycleStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public SupportLifecycleStateProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
