package app.util;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Adapter: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments under the name the code uses. */
public abstract class ArgumentsBase extends AccessibilityViewCommand.CommandArguments {
}
