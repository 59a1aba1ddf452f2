package app.accessibility;

import app.ui.DropdownHost;
import app.ui.DropdownHolder;
import app.ui.LiveTvFragment;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownHost host;

    public TouchExplorationListener(DropdownHost dropdownHost) {
        this.host = dropdownHost;
    }

    /**
     * Equality and hash follow the host alone, so two listeners built for the same host count as
     * one.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.host.equals(((TouchExplorationListener) obj).host);
    }

    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownHolder dropdownHolder = (DropdownHolder) this.host.holder;
        AutoCompleteTextView autoCompleteTextView = dropdownHolder.editText;
        // Leaves the view unchanged when there is no edit text or when b_2.w holds for it.
        if (autoCompleteTextView == null || android.support.v4.media.session.b_2.w(autoCompleteTextView)) {
            return;
        }
        View view = dropdownHolder.view;
        // Not important for accessibility while touch exploration is on; important when it is
        // off.
        int importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        if (!enabled) {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        }
        WeakHashMap weakHashMap = LiveTvFragment.tags;
        view.setImportantForAccessibility(importance);
    }
}
