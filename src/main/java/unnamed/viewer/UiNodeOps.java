/*
 * Fetches ComposeUiNode's companion factory and setters once, at class load, so the hand-driven
 * layout code passes the same function objects to the composer on every call. reuseAction returns
 * Unit without touching the node.
 */
package unnamed.viewer;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The layout node's factory and setters, as the viewer's parts of ComposeSupport.kt name them. */
@SuppressWarnings("rawtypes")
public final class UiNodeOps {
    private UiNodeOps() {
    }

    /**
     * A node comes from this factory first; the setters below act on that node afterwards.
     */
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    /** Nothing more than the setters above is run on a reused node. */
    public static final Function1 reuseAction = node -> Unit.INSTANCE;
}
