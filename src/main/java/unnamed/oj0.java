/*
 * Collects the node factory and setters the screens read. b wraps Compose's constructor in an sk0,
 * and c through f reuse setters held in t7, so all callers share the same instances.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;

/** The layout-node factory and setters as the camera, gallery and detection screens read them. */
public final class oj0 {
    /** ComposeUiNode.Constructor. */
    public static final sk0 b = new sk0(ComposeUiNode.Companion.getConstructor());
    /** ComposeUiNode.SetModifier. */
    public static final r41 c = t7.L0;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final r41 d = t7.M0;
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final r41 e = t7.N0;
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final r41 f = t7.O0;
    /** The node's deactivation assertion, which Compose 1.7 (the served runtime) does not have. */
    public static final Function1 g = node -> kotlin.Unit.INSTANCE;

    private oj0() {
    }
}
