package panel;

import android.view.View;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;

import kotlin.jvm.functions.Function1;

/**
 * A sort chip of SidebarPanelHeader: selects the order at its index and reports it.
 */
public final class SortClickListener implements View.OnClickListener {
    public final SidebarPanelHeader header;
    public final Function1 callback;
    public final int index;

    public SortClickListener(SidebarPanelHeader header, Function1 callback, int index) {
        this.header = header;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SidebarPanelHeader.updateSortSelection(header, callback, SortOrder.values()[index]);
    }
}
