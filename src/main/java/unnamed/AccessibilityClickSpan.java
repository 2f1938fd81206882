package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Span that performs an accessibility action on its host node when clicked.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    public final int actionId;
    public final AccessibilityNodeInfoCompat host;
    public final int targetAction;

    public AccessibilityClickSpan(int actionId, AccessibilityNodeInfoCompat host, int targetAction) {
        this.actionId = actionId;
        this.host = host;
        this.targetAction = targetAction;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The span id travels in the bundle so the action handler can tell which span was clicked.
        // The clicked view is not used.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.actionId);
        this.host.unwrap().performAction(this.targetAction, bundle);
    }
}
