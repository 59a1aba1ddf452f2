package fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Adapter: FragmentViewLifecycleOwner (package-private in androidx.fragment) as the FragmentActivity code
 * in MainActivity reads it: initialize(), lifecycleRegistry.
 */
public final class FragmentViewLifecycleOwner implements LifecycleOwner {
    public LifecycleRegistry lifecycleRegistry;

    public final void initialize() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        initialize();
        return this.lifecycleRegistry;
    }
}
