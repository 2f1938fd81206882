/*
 * Exposes ComposeUiNode.Companion as j, read once when the class loads. The private constructor
 * prevents instances.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion, as the camera, gallery and detection screens read it. */
public final class pj0 {
    public static final ComposeUiNode.Companion j = ComposeUiNode.Companion;

    private pj0() {
    }
}
