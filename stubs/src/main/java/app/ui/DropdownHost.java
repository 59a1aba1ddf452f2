package app.ui;

/**
 * Adapter: the AccessibilityManagerCompat.TouchExplorationStateChangeListener that Material's
 * dropdown end-icon delegate registers; {@code holder} is that delegate (a DropdownHolder).
 */
public class DropdownHost {
    public final Object holder;

    public DropdownHost(Object holder) {
        this.holder = holder;
    }
}
