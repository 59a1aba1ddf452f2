package app.accessibility;

import app.ui.DropdownEndIconListener;
import app.ui.DropdownEndIconDelegate;
import app.ui.EditTextUtils;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownEndIconListener listener;

    public TouchExplorationListener(DropdownEndIconListener listener) {
        this.listener = listener;
    }

    /**
     * Equality and hash follow the wrapped listener alone, so two wrappers built for the same
     * listener count as one.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationListener) obj).listener);
    }

    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownEndIconDelegate delegate = (DropdownEndIconDelegate) this.listener.delegate;
        AutoCompleteTextView autoCompleteTextView = delegate.autoCompleteTextView;
        // Leaves the view unchanged when there is no edit text or when it is editable.
        if (autoCompleteTextView == null || EditTextUtils.isEditable(autoCompleteTextView)) {
            return;
        }
        View view = delegate.endIconView;
        // Not important for accessibility while touch exploration is on; important when it is
        // off.
        int importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        if (!enabled) {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        }
        view.setImportantForAccessibility(importance);
    }
}
