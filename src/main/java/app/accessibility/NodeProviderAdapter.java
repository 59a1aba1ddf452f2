/*
 * Adapts a WrapperHolder to the platform AccessibilityNodeProvider. Node creation, focus lookup
 * and actions are forwarded to the holder, and the compat nodes it returns are unwrapped to
 * platform nodes, with null passed through when the holder has none. Text search returns null.
 */
package app.accessibility;

import app.compat.WrapperHolder;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Shared with subclasses, which read it directly.
     */
    public final WrapperHolder bridge;

    public NodeProviderAdapter(WrapperHolder wrapperHolder) {
        this.bridge = wrapperHolder;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // Null from the holder means there is no node for that virtual view id, and the platform
        // receives null.
        AccessibilityNodeInfoCompat itemAt = this.bridge.getItemAt(virtualViewId);
        if (itemAt == null) {
            return null;
        }
        return itemAt.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The getClass call only throws NullPointerException when bridge is null; every query gets
        // null.
        this.bridge.getClass();
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus type the platform asks about is passed straight to getHeaderAt as its
        // argument.
        AccessibilityNodeInfoCompat headerAt = this.bridge.getHeaderAt(focus);
        if (headerAt == null) {
            return null;
        }
        return headerAt.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The holder's result is returned unchanged as the handled flag.
        return this.bridge.performAction(virtualViewId, action, arguments);
    }
}
