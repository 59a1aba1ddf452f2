package app.base;

import android.content.Context;

import fragments.BaseFragment;

/**
 * Adapter: androidx.fragment.app.Fragment as SeriesFragment overrides it: the same forms as
 * fragments.BaseFragment, with isCalled for the inlined super.onAttach(activity) call.
 */
public abstract class ScreenFragment extends BaseFragment {
    public boolean isCalled;

    @Override
    public void x(Context context) {
        this.isCalled = false;
        super.x(context);
        if (this.isCalled && getActivity() != null) {
            super.onAttach(getActivity());
        }
    }
}
