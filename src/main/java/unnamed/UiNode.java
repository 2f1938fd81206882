/*
 * Exposes ComposeUiNode's companion as a static field; it is the same object the library holds.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode, as the gallery content reads its companion. */
public final class UiNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    private UiNode() {
    }
}
