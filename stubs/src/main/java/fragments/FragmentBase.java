package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Adapter: androidx.fragment.app.Fragment as the code reads its package-private fields, the base of the
 * screens' fragments. For Hilt's glue (app.di2): host = mHost, set from attach to detach. For
 * the FragmentActivity code in MainActivity: lifecycleRegistry = a copy of the fragment's lifecycle (it
 * follows the real one); hostCallbacks (mHost) and fragmentManager (mFragmentManager) stay null, since the
 * real FragmentManager keeps those; childFragmentManager() = getChildFragmentManager() as the code walks
 * it. mViewLifecycleOwner (read there as R) is left out: a field R would hide the app's R class in every
 * fragment.
 */
public abstract class FragmentBase extends Fragment {
    public FragmentHost host;
    public FragmentHost hostCallbacks;
    public FragmentManagerAdapter fragmentManager;
    public final LifecycleRegistry lifecycleRegistry;

    public FragmentBase() {
        this.lifecycleRegistry = new LifecycleRegistry(this);
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> this.lifecycleRegistry.handleLifecycleEvent(event));
    }

    @Override
    public void onAttach(Context context) {
        this.host = new FragmentHost(getActivity());
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    public final FragmentManagerAdapter childFragmentManager() {
        return new FragmentManagerAdapter(getChildFragmentManager());
    }
}
