package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Adapter: androidx.fragment.app.Fragment as the code reads its fields: host = mHost (set from attach to
 * detach), lifecycle = mLifecycleRegistry. The base of i0.v_2.
 */
public abstract class FragmentBase extends Fragment {
    public FragmentHost host;
    public Lifecycle lifecycle;

    public FragmentBase() {
        this.lifecycle = getLifecycle();
    }

    @Override
    public void onAttach(Context context) {
        this.host = new FragmentHost(getActivity());
        this.lifecycle = getLifecycle();
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }
}
