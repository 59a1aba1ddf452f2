package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Adapter: androidx.core.view.accessibility.AccessibilityNodeInfoCompat.getActionSymbolicName(int),
 * which is private there. The platform's AccessibilityAction.toString() gives the same name
 * ("AccessibilityAction: ACTION_CLICK - label").
 */
public final class ActionNames {
    private ActionNames() {
    }

    public static String getActionSymbolicName(int actionId) {
        String text = new AccessibilityNodeInfo.AccessibilityAction(actionId, null).toString();
        int start = text.indexOf(": ") + 2;
        int end = text.indexOf(" - ", start);
        return end < 0 ? text.substring(start) : text.substring(start, end);
    }
}
