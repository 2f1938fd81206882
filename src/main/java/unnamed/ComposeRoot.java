/*
 * Exposes ComposeUiNode's companion object through three static fields that all hold the same
 * reference, in a class that cannot be instantiated.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion, which the readable screens touch before emitting a layout node. */
public final class ComposeRoot {
    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
    /** The same companion under the name the rule editor's cards give it. */
    public static final ComposeUiNode.Companion INSTANCE = Companion;
    public static final ComposeUiNode.Companion instance = Companion;

    private ComposeRoot() {
    }
}
