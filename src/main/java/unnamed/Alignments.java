/*
 * Wraps the Compose alignment constants once, at class load, as shared AlignmentSpec values, and
 * adapts BoxScope.align to the package's wrapper types.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import unnamed.ui.ModifierView;

/** Alignments, and BoxScope.align, as a capture card's content reads them. */
public final class Alignments {
    /**
     * Each constant is built once and shared, so callers compare and reuse the same instances.
     */
    public static final AlignmentSpec TOP_START = new AlignmentSpec(Alignment.Companion.getTopStart());
    public static final AlignmentSpec TOP_END = new AlignmentSpec(Alignment.Companion.getTopEnd());
    public static final AlignmentSpec CENTER = new AlignmentSpec(Alignment.Companion.getCenter());
    public static final AlignmentSpec BOTTOM_START = new AlignmentSpec(Alignment.Companion.getBottomStart());
    public static final AlignmentSpec BOTTOM_END = new AlignmentSpec(Alignment.Companion.getBottomEnd());
    public static final AlignmentSpec START = new AlignmentSpec(Alignment.Companion.getStart());

    private Alignments() {
    }

    /** BoxScope.align(modifier, alignment). */
    public static UiModifier align(Object modifier, AlignmentSpec alignment) {
        // The caller's modifier is unwrapped through ModifierView, aligned with the spec's stored
        // Alignment, and wrapped again as UiModifier.
        return new UiModifier(BoxScopeInstance.INSTANCE.align(ModifierView.unwrap(modifier), (Alignment) alignment.value));
    }
}
