/*
 * Exposes virtual accessibility nodes by forwarding each provider callback to a
 * TypedDelegateWrapper. Node creation and focus lookup return the platform node held in the
 * wrapper's field a, actions go straight to onCommand, and text search always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final TypedDelegateWrapper bridge;

    public AccessibilityNodeProviderAdapter(TypedDelegateWrapper bridge) {
        this.bridge = bridge;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        TypedDelegateWrapper bridge = this.bridge;
        // A virtual id with no wrapper returns null instead of throwing.
        AccessibilityNodeInfoWrapper info = bridge.getChildAt(virtualViewId);
        if (info == null) {
            return null;
        }
        return info.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        // Same lookup-and-unwrap as node creation, keyed by the focus argument instead of a view
        // id.
        AccessibilityNodeInfoWrapper info = this.bridge.findSlot(focus);
        if (info == null) {
            return null;
        }
        return info.a;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        // The boolean from onCommand is returned unchanged.
        return this.bridge.onCommand(virtualViewId, action, bundle);
    }
}
