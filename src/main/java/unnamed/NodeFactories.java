/*
 * Exposes ComposeUiNode's node constructor, read once at class load and wrapped as a NodeFactory.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Node constructors as the devices screen names them. */
public final class NodeFactories {
    /** ComposeUiNode.Constructor: the layout node every Box, Column and Row emits. */
    public static final NodeFactory layoutNode = new NodeFactory(ComposeUiNode.Companion.getConstructor());

    private NodeFactories() {
    }
}
