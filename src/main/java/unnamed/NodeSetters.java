package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and setters, as a capture card's content names them. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final NodeConstructor FACTORY = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeSetter SET_POLICY = of(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter SET_LOCALS = of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter SET_HASH = of(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter SET_MODIFIER = of(ComposeUiNode.Companion.getSetModifier());
    /** Nothing more than the setters above is run on a reused node. */
    public static final HashApplier APPLY_HASH = node -> Unit.INSTANCE;

    private static NodeSetter of(Function2 setter) {
        return (node, value) -> setter.invoke(node, value);
    }
}
