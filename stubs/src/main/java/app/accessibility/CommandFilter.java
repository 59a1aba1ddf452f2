package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Adapter: androidx.core.view.accessibility.AccessibilityViewCommand under the name the code uses. */
public interface CommandFilter extends AccessibilityViewCommand {
}
