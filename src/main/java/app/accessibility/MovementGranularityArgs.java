/*
 * Empty argument type that AccessibilityAction records for action ids 256 and 512.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class MovementGranularityArgs extends AccessibilityViewCommand.CommandArguments {
}
