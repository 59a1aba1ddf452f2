/*
 * Empty argument type that AccessibilityAction records for its ACTION_SCROLL_TO_POSITION entry.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class ScrollToPositionArgs extends AccessibilityViewCommand.CommandArguments {
}
