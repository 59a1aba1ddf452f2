/*
 * Node provider that also overrides addExtraDataToAccessibilityNodeInfo, inheriting node creation,
 * focus lookup and actions from NodeProviderAdapter.
 */
package app.accessibility;

import app.compat.WrapperHolder;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProviderAdapter extends NodeProviderAdapter {
    public ExtraDataNodeProviderAdapter(WrapperHolder wrapperHolder) {
        super(wrapperHolder);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // Adds nothing to info; the call only throws NullPointerException if bridge is null.
        this.bridge.getClass();
    }
}
