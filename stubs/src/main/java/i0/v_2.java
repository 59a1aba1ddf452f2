package i0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w_2;

import fragments.FragmentBase;

/**
 * Adapter: androidx.fragment.app.Fragment under the shortened names the code overrides and calls. The
 * real callbacks hand on to the short ones: onGetLayoutInflater(b) -> C(b), onCreateView(i, c, b) ->
 * z(i, c), onViewCreated(v, b) -> H(v), onAttach(Context) -> x(ctx), onAttach(Activity) -> w(a) (after
 * the super call, which G_3 stood for), getContext() -> k();
 * each short one's own body is the real method. Calls: L() requireContext, n() getResources,
 * o() getViewLifecycleOwner, P(intent) startActivity, i() getActivity,
 * j() getChildFragmentManager, s() isHidden.
 *
 * Fields MainActivity's merged FragmentActivity body reads: Q = a copy of the fragment's lifecycle
 * (it follows the real one); w (mHost) and v (mFragmentManager) stay null, since the real
 * FragmentManager keeps those. mViewLifecycleOwner (read there as R) is left out: a field R would hide
 * the app's R class in every fragment.
 */
public abstract class v_2 extends FragmentBase {
    public boolean G_3;
    public x_2 w;
    public K_2 v;
    public final w_2 Q;

    public v_2() {
        this.Q = new w_2(this);
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> this.Q.handleLifecycleEvent(event));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return C(savedInstanceState);
    }

    public LayoutInflater C(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        H(view);
    }

    public void H(View view) {
    }

    @Override
    public void onAttach(Context context) {
        x(context);
    }

    public void x(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        w(activity);
    }

    public void w(Activity activity) {
    }

    @Override
    public Context getContext() {
        return k();
    }

    public Context k() {
        return super.getContext();
    }

    public final Context L() {
        return requireContext();
    }

    public final Resources n() {
        return getResources();
    }

    public final LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    public final void P(Intent intent) {
        startActivity(intent);
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final K_2 j() {
        return new K_2(getChildFragmentManager());
    }

    public final boolean s() {
        return isHidden();
    }
}
