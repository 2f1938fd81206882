/*
 * Wraps fixed Compose alignments and ComposeUiNode setters once, as static fields, so every screen
 * shares one instance of each.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** Alignments and layout-node setters as the devices screen names them. */
public final class UiDefaults {
    /** Alignment.Center. */
    public static final LayoutAlignment center = new LayoutAlignment(Alignment.Companion.getCenter());
    /** Alignment.CenterHorizontally: bias 0. */
    public static final HorizontalBias centerHorizontally = new HorizontalBias(0.0f);
    /**
     * Each NodeUpdater wraps one of ComposeUiNode's setter functions, which the runtime applies to
     * the layout node being emitted when the bound value changes.
     */
    public static final NodeUpdater setModifier = new NodeUpdater(ComposeUiNode.Companion.getSetModifier());
    public static final NodeUpdater setLocalMap = new NodeUpdater(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeUpdater setMeasurePolicy = new NodeUpdater(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeUpdater setCompositeKeyHash = new NodeUpdater(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private UiDefaults() {
    }
}
