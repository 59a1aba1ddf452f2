package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Adapter: androidx.core.view.accessibility.AccessibilityNodeInfoCompat under the name the code uses
 * (also reached as app.accessibility.AccessibilityItem in WrapperHolder). {@code info} is the wrapped
 * platform node (the real class's unwrap()).
 */
public class NodeInfoItem extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    @SuppressWarnings("deprecation")
    public NodeInfoItem(AccessibilityNodeInfo info) {
        super(info);
        this.info = info;
    }

    /**
     * AccessibilityNodeInfoCompat.getActionSymbolicName(int), which is private: the platform's
     * AccessibilityAction.toString() gives the same name ("AccessibilityAction: ACTION_CLICK - label").
     */
    public static String getName(int actionId) {
        String text = new AccessibilityNodeInfo.AccessibilityAction(actionId, null).toString();
        int start = text.indexOf(": ") + 2;
        int end = text.indexOf(" - ", start);
        return end < 0 ? text.substring(start) : text.substring(start, end);
    }
}
