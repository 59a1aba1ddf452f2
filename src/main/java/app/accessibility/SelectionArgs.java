/*
 * Empty argument type that AccessibilityAction records for action id 131072.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class SelectionArgs extends AccessibilityViewCommand.CommandArguments {
}
