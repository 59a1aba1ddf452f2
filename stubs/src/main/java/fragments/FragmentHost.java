package fragments;

import androidx.fragment.app.FragmentActivity;

/**
 * Adapter: FragmentHostCallback (FragmentActivity.HostCallbacks) as the code reads it: activity = the host
 * activity (onGetHost), fragmentManager = its fragment manager.
 */
public final class FragmentHost {
    public final FragmentActivity activity;
    public final FragmentManagerAdapter fragmentManager;

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = new FragmentManagerAdapter(activity);
    }
}
