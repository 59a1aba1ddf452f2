package X3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Adapter: Hilt's FragmentComponentManager under the name the code uses (b() = generatedComponent(),
 * static c(ctx) = findActivity(ctx)). The app's own copy of it is app.di2.ActivityComponentHolder (kind 1).
 */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public final Object b() {
        return generatedComponent();
    }

    public static Context c(Context context) {
        return findActivity(context);
    }
}
