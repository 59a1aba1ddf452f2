package i0;

import androidx.fragment.app.FragmentActivity;

/**
 * Adapter: FragmentActivity.HostCallbacks (a FragmentHostCallback) as MainActivity's merged
 * FragmentActivity body builds it: g = the host activity (onGetHost), f = its fragment manager.
 */
public final class x_2 {
    public final FragmentActivity g;
    public final K_2 f;

    public x_2(FragmentActivity activity) {
        this.g = activity;
        this.f = new K_2(activity);
    }
}
