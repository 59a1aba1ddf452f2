package i0;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

import fragments.FragmentBase;

/**
 * Adapter: androidx.fragment.app.Fragment as MainActivity's merged FragmentActivity body reads it:
 * Q = a copy of the fragment's lifecycle (it follows the real one); w (mHost) and v (mFragmentManager)
 * stay null, since the real FragmentManager keeps those; j() = getChildFragmentManager() as the code
 * walks it. mViewLifecycleOwner (read there as R) is left out: a field R would hide the app's R class in
 * every fragment.
 */
public abstract class v_2 extends FragmentBase {
    public x_2 w;
    public K_2 v;
    public final LifecycleRegistry Q;

    public v_2() {
        this.Q = new LifecycleRegistry(this);
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> this.Q.handleLifecycleEvent(event));
    }

    public final K_2 j() {
        return new K_2(getChildFragmentManager());
    }
}
