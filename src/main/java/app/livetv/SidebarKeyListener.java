package app.livetv;

import android.view.KeyEvent;
import android.view.View;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

/**
 * Set on row 0 of a live list (kind 0 categories, 1 channels): UP from that row goes to the header's
 * search field. Every other key is left to the list.
 */
public final class SidebarKeyListener implements View.OnKeyListener {
    public final int kind;
    public final SidebarPanelHeader header;

    public SidebarKeyListener(SidebarPanelHeader header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            this.header.searchField.requestFocus();
            return true;
        }
        return false;
    }
}
