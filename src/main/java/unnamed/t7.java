package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Layout-node setters as the settings, automation and capture screens read them. */
public final class t7 {
    /** ComposeUiNode.SetModifier. */
    public static final r41 L0 = new r41(ComposeUiNode.Companion.getSetModifier());
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final r41 M0 = new r41(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final r41 N0 = new r41(ComposeUiNode.Companion.getSetMeasurePolicy());
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final r41 O0 = new r41(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private t7() {
    }
}
