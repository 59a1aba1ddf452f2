package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Empty argument type that AccessibilityAction records for action id 2097152.
 */
public abstract class TextArgs extends AccessibilityViewCommand.CommandArguments {
}
