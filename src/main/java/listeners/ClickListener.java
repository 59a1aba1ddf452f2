/*
 * Click listener that runs its stored action as a no-argument function on every click, whatever
 * its kind; an action that is not a Function0 makes the click throw a ClassCastException.
 */
package listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The app's click listener. Kind 8 runs SidebarPanelHeader's home-tap action.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object action;

    public ClickListener(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) action).invoke();
    }
}
