/*
 * Names the Compose layout node's factory and setters as constants; the setters are the ones from
 * UiDefaults.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

/** The layout node's factory and setters, as a capture card's content names them. */
public final class NodeSetters {
    private NodeSetters() {
    }

    /**
     * Reads ComposeUiNode's constructor on every call and invokes it, making a new node each time.
     */
    public static final NodeConstructor FACTORY = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeSetter SET_POLICY = UiDefaults.setMeasurePolicy;
    public static final NodeSetter SET_LOCALS = UiDefaults.setLocalMap;
    public static final NodeSetter SET_HASH = UiDefaults.setCompositeKeyHash;
    public static final NodeSetter SET_MODIFIER = UiDefaults.setModifier;
    /** Nothing more than the setters above is run on a reused node. */
    public static final HashApplier APPLY_HASH = node -> Unit.INSTANCE;
}
