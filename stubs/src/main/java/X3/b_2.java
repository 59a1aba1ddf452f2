package X3;

import android.app.Activity;

import app.di2.ComponentManager;

/**
 * Adapter: Hilt's ActivityComponentManager as MainActivity names it: b() = generatedComponent(),
 * c() = getSavedStateHandleHolder(). The same manager as app.di2.ComponentManager.
 */
public final class b_2 extends ComponentManager {
    public b_2(Activity activity) {
        super(activity);
    }

    public final Object b() {
        return generatedComponent();
    }

    public final B3.c_2 c() {
        return getWrapperHolder();
    }
}
