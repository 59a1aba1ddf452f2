package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Adapter: AccessibilityNodeInfoCompat's API 34 helper (the platform's scroll-in-direction action). */
public final class Api34Helper {
    private Api34Helper() {
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
