package fragments;

import androidx.fragment.app.FragmentActivity;

/** Adapter: a fragment's FragmentHostCallback as the code reads it: activity = the host activity. */
public final class FragmentHost {
    public final FragmentActivity activity;

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
    }
}
