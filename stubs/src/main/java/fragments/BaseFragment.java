package fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter: androidx.fragment.app.Fragment as SettingsFragment overrides it: real names with the Bundle
 * dropped (onViewCreated(view), onCreateView(inflater, container)), and called = the super.onAttach(activity) call R8 inlined as
 * mCalled = true: when onAttach(Activity) set it, the real super call is made so the fragment manager's
 * check passes. A subclass of i0.v_2, as MainActivity hosts it.
 */
public abstract class BaseFragment extends i0.v_2 {
    public boolean called;

    @Override
    public void H(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.z(inflater, container);
    }

    @Override
    public void x(Context context) {
        this.called = false;
        super.x(context);
        if (this.called && getActivity() != null) {
            super.onAttach(getActivity());
        }
    }
}
