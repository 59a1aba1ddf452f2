package i0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Adapter: FragmentViewLifecycleOwner (package-private in androidx.fragment) under the name the code
 * uses: c() = initialize(), g = its LifecycleRegistry.
 */
public final class U_2 implements LifecycleOwner {
    public LifecycleRegistry g;

    public final void c() {
        if (this.g == null) {
            this.g = new LifecycleRegistry(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        c();
        return this.g;
    }
}
