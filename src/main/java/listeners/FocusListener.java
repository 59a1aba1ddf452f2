package listeners;

import android.view.View;

import com.selvabex.saas.ui.widgets.DockTile;

/**
 * The app's focus-change listener. Kind 2 refreshes a DockTile's label colour, which follows focus
 * as well as activation.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DockTile tile = (DockTile) owner;
        tile.setActivated(tile.isActivated());
    }
}
