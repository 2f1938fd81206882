package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion, which the readable screens touch before emitting a layout node. */
public final class ComposeRoot {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;

    private ComposeRoot() {
    }
}
