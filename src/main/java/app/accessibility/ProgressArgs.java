/*
 * Empty argument type that AccessibilityAction records for its ACTION_SET_PROGRESS entry.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class ProgressArgs extends AccessibilityViewCommand.CommandArguments {
}
