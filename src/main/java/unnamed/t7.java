/*
 * Holds Compose alignments and layout-node setters as wrapped constants, built once when the class
 * loads, for screen code to pass into layout calls. The wrapper follows the kind of alignment: d70
 * holds a horizontal one, e70 vertical ones, and f70 two-dimensional ones. The r41 constants are
 * node update callbacks, such as the key-hash setter that si0.K takes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** Layout-node setters and alignments as the settings, automation and capture screens read them. */
public final class t7 {
    /** Alignment.Start. */
    public static final d70 s0 = new d70(Alignment.Companion.getStart());
    /** Alignment.CenterVertically. */
    public static final e70 q0 = new e70(Alignment.Companion.getCenterVertically());
    /** Alignment.Top. */
    public static final e70 p0 = new e70(Alignment.Companion.getTop());
    /** Alignment.TopStart. */
    public static final f70 n = new f70(Alignment.Companion.getTopStart());
    /** Alignment.Center. */
    public static final f70 Q = new f70(Alignment.Companion.getCenter());

    /** ComposeUiNode.SetModifier. */
    public static final r41 L0 = new r41(ComposeUiNode.Companion.getSetModifier());
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final r41 M0 = new r41(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final r41 N0 = new r41(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final r41 O0 = new r41(ComposeUiNode.Companion.getSetCompositeKeyHash());

    /**
     * The class holds only constants, so no instance is ever made.
     */
    private t7() {
    }
}
