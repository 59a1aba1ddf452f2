package app.movies;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;
import kotlin.Unit;

/**
 * Both kinds do the same thing: focus the header's search field, which must be non-null.
 */
public final class HeaderFocusAction implements o4.a_2 {
    public final int kind;
    public final SidebarPanelHeader header;

    public HeaderFocusAction(SidebarPanelHeader header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    @Override // o4.a_2
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.header.searchField.requestFocus();
                return Unit.INSTANCE;
            default:
                this.header.searchField.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
