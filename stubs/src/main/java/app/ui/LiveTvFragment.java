package app.ui;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Adapter: androidx.core.view.ViewCompat's static view maps (private there), under the name the code
 * uses. The code only reads them into unused locals (left over from ViewCompat's class
 * initialisation); this is not app.livetv.LiveTvFragment.
 */
public final class LiveTvFragment {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private LiveTvFragment() {
    }
}
