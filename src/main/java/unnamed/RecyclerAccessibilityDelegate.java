/*
 * Routes each accessibility callback for a view to the delegate registered for that view in a
 * weakly keyed map, and falls back to the inherited behaviour or the inherited field i when none
 * is registered. Node-info (d) and action (g) calls first check the host's RecyclerView. They use
 * the per-view routing only when its I() check is false and it has a layout manager; otherwise
 * they go straight to the default. Entries are never removed here, but the weak keys let a
 * discarded view drop out of the map.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends c2 {
    /**
     * Keyed by the view passed to each callback, or by the parent ViewGroup in f; a missing key
     * means default handling.
     */
    public final WeakHashMap delegates = new WeakHashMap();
    public final pr3 host;

    public RecyclerAccessibilityDelegate(pr3 host) {
        this.host = host;
    }

    @Override
    public final boolean a(View view, AccessibilityEvent accessibilityEvent) {
        // A registered delegate replaces the default for that view entirely; the two never both
        // run.
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.a(view, accessibilityEvent) : this.i.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final rj2 b(View view) {
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.b(view) : super.b(view);
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.c(view, accessibilityEvent);
        } else {
            super.c(view, accessibilityEvent);
        }
    }

    @Override
    public final void d(View view, u2 accessibilityNodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoWrapper.a;
        // host.L is the RecyclerView whose state decides whether the layout manager and per-view
        // routing take part.
        RecyclerView recyclerView = this.host.L;
        if (!recyclerView.I() && recyclerView.getLayoutManager() != null) {
            RecyclerAccessibilityDelegate recyclerAccessibilityDelegate = this;
            // The layout manager fills the node info first, so the per-view delegate or default
            // that runs next can add to or overwrite what it set.
            recyclerAccessibilityDelegate.host.L.getLayoutManager().Q(view, accessibilityNodeInfoWrapper);
            c2 accessibilityDelegateBase = (c2) recyclerAccessibilityDelegate.delegates.get(view);
            if (accessibilityDelegateBase != null) {
                accessibilityDelegateBase.d(view, accessibilityNodeInfoWrapper);
                return;
            } else {
                recyclerAccessibilityDelegate.i.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
            }
        }
        // While I() is true or there is no layout manager, neither the layout manager nor a
        // per-view delegate touches the node.
        this.i.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.e(view, accessibilityEvent);
        } else {
            super.e(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean f(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Looked up by the parent, not by the child that raised the event.
        c2 accessibilityDelegateBase = (c2) this.delegates.get(viewGroup);
        return accessibilityDelegateBase != null ? accessibilityDelegateBase.f(viewGroup, view, accessibilityEvent) : this.i.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        RecyclerView recyclerView = this.host.L;
        // Same gate as d: the registered delegate, or super when none is registered, gets one
        // attempt, and a false answer ends in false without a second try.
        if (!recyclerView.I() && recyclerView.getLayoutManager() != null) {
            c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
            if (accessibilityDelegateBase != null) {
                if (accessibilityDelegateBase.g(view, i, bundle)) {
                    return true;
                }
            } else if (super.g(view, i, bundle)) {
                return true;
            }
            hr3 unusedField = this.host.L.getLayoutManager().b.H;
            return false;
        }
        // Outside that gate the action goes to super without consulting the map.
        return super.g(view, i, bundle);
    }

    @Override
    public final void h(View view, int i) {
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.h(view, i);
        } else {
            super.h(view, i);
        }
    }

    @Override
    public final void i(View view, AccessibilityEvent accessibilityEvent) {
        c2 accessibilityDelegateBase = (c2) this.delegates.get(view);
        if (accessibilityDelegateBase != null) {
            accessibilityDelegateBase.i(view, accessibilityEvent);
        } else {
            super.i(view, accessibilityEvent);
        }
    }
}
