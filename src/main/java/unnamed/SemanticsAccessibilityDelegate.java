/*
 * Fills in an Android accessibility node for one layout node hosted in an AndroidComposeView.
 * After the base delegate runs, the node is hidden when the owner's semantics context is
 * invisible. Its parent is set to the nearest ancestor carrying node kind 8, and traversal-before
 * and traversal-after links are added from the context's id maps.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.platform.AndroidComposeView;

public final class SemanticsAccessibilityDelegate extends AccessibilityDelegateBase {
    public final AndroidComposeView owner;
    public final s82 layoutNode;
    public final AndroidComposeView hostView;

    public SemanticsAccessibilityDelegate(AndroidComposeView owner, s82 layoutNode, AndroidComposeView hostView) {
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.hostView = hostView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        AccessibilityNodeInfo node = info.node;
        // The base delegate runs first so the settings below overwrite what it wrote.
        delegate.onInitializeAccessibilityNodeInfo(host, node);

        SemanticsContext semanticsContext = owner.B0;
        if (semanticsContext.isInvisible()) {
            node.setVisibleToUser(false);
        }

        // Nearest ancestor whose nodes include kind 8
        s82 parentNode = layoutNode.getParent();
        Integer parentSemanticsId = null;
        while (parentNode != null) {
            if (parentNode.nodes.has(8)) {
                parentSemanticsId = parentNode.semanticsId;
                break;
            }
            parentNode = parentNode.getParent();
        }

        // No such ancestor, or the root itself, maps to the host view (-1)
        if (parentSemanticsId != null) {
            if (parentSemanticsId == owner.getSemanticsOwner().a().g) {
                parentSemanticsId = -1;
            }
        } else {
            parentSemanticsId = -1;
        }

        info.parentId = parentSemanticsId;
        node.setParent(hostView, parentSemanticsId);

        int nodeId = layoutNode.semanticsId;
        int traversalBeforeId = semanticsContext.traversalBeforeIds.get(nodeId);

        // A lookup result of -1 means no traversal-before link; otherwise an embedded Android view
        // with that id is linked directly, and only if none exists is the id linked as a virtual
        // child of hostView.
        if (traversalBeforeId != -1) {
            EmbeddedView beforeView = ViewUtils.findView(owner.getAndroidViewsHandler$ui(), traversalBeforeId);

            if (beforeView != null) {
                node.setTraversalBefore(beforeView);
            } else {
                node.setTraversalBefore(hostView, traversalBeforeId);
            }
            // owner.d receives the node id, the node and the context's key for this link kind; the
            // after branch below mirrors it with the after key.
            owner.d(nodeId, node, semanticsContext.traversalBeforeKey);
        }

        int traversalAfterId = semanticsContext.traversalAfterIds.get(nodeId);

        if (traversalAfterId != -1) {
            EmbeddedView afterView = ViewUtils.findView(owner.getAndroidViewsHandler$ui(), traversalAfterId);

            if (afterView != null) {
                node.setTraversalAfter(afterView);
            } else {
                node.setTraversalAfter(hostView, traversalAfterId);
            }
            owner.d(nodeId, node, semanticsContext.traversalAfterKey);
        }
    }
}
