package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Compose's semantics node: three state queries and the hook that fills a semantics receiver, on a
 * delegatable node.
 */
public interface CameraStreamer extends DelegatableNode {
    boolean isActive();

    boolean isEnded();

    boolean isReady();

    void setCallback(SemanticsPropertyReceiver callback);
}
