package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Adds state queries and a callback hook to the stream lifecycle.
 */
public interface CameraStreamer extends DelegatableNode {
    boolean isActive();

    boolean isEnded();

    boolean isReady();

    void setCallback(SemanticsPropertyReceiver callback);
}
