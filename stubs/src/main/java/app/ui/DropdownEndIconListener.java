package app.ui;

/**
 * Adapter: the AccessibilityManagerCompat.TouchExplorationStateChangeListener that Material's
 * DropdownMenuEndIconDelegate registers; {@code delegate} is that delegate (a DropdownEndIconDelegate).
 */
public class DropdownEndIconListener {
    public final Object delegate;

    public DropdownEndIconListener(Object delegate) {
        this.delegate = delegate;
    }
}
