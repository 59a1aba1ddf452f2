package attrs;

import com.selvabex.saas.R;

/**
 * The app's styleables under the names the widgets use.
 */
public final class Styleables {
    /** icon (0), highlight background (1), label (2) */
    public static final int[] DOCK_TILE = R.styleable.DockTile;

    private Styleables() {
    }
}
