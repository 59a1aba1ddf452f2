package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Empty argument type that AccessibilityAction records for its ACTION_MOVE_WINDOW entry.
 */
public abstract class WindowMoveArgs extends AccessibilityViewCommand.CommandArguments {
}
