package X3;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Adapter: Hilt's ViewComponentManager.FragmentContextWrapper under the name the code uses. Its base is
 * the real wrapper Hilt makes for the fragment (FragmentComponentManager.createContextWrapper), which
 * hands out the fragment's cloned LayoutInflater and lets go of it when the fragment is destroyed.
 * The app's own copy of it is app.di2.InflaterContextWrapper.
 */
public final class j extends ContextWrapper {
    public j(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public j(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
