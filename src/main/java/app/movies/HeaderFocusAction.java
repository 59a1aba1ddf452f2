/*
 * Function0 that moves focus to the search field of a SidebarPanelHeader and returns Unit. Both
 * kinds run the same statement, so the kind value does not change the behavior.
 */
package app.movies;

import com.selvabex.saas.ui.widgets.SidebarPanelHeader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderFocusAction implements Function0 {
    public final int kind;
    public final SidebarPanelHeader header;

    public HeaderFocusAction(SidebarPanelHeader header, int kind) {
        this.kind = kind;
        this.header = header;
    }

    @Override // Function0
    public final Object invoke() {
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
