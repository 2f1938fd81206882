/*
 * Keeps the Compose alignment constants once, wrapped by kind: kt for two-dimensional, jt for
 * vertical and ht for horizontal alignments; c applies a kt to a modifier through BoxScope.align.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import unnamed.ui.ModifierView;

/** Alignment constants, and BoxScope.align, as the camera, gallery and detection screens read them. */
public final class g5 {
    public static final kt n = new kt(Alignment.Companion.getTopStart());
    public static final kt H = new kt(Alignment.Companion.getTopCenter());
    public static final kt L = new kt(Alignment.Companion.getTopEnd());
    public static final kt Q = new kt(Alignment.Companion.getCenter());
    public static final kt Y = new kt(Alignment.Companion.getBottomStart());
    public static final kt Z = new kt(Alignment.Companion.getBottomCenter());
    public static final kt j0 = new kt(Alignment.Companion.getBottomEnd());
    /**
     * Vertical alignments for Row children follow, then horizontal ones for Column children.
     */
    public static final jt k0 = new jt(Alignment.Companion.getTop());
    public static final jt l0 = new jt(Alignment.Companion.getCenterVertically());
    public static final jt m0 = new jt(Alignment.Companion.getBottom());
    public static final ht n0 = new ht(Alignment.Companion.getStart());
    public static final ht o0 = new ht(Alignment.Companion.getCenterHorizontally());
    public static final ht p0 = new ht(Alignment.Companion.getEnd());

    private g5() {
    }

    /** BoxScope.align(modifier, alignment). */
    public static tr2 c(Object modifier, Object alignment) {
        // alignment must be a kt, so passing a jt or ht throws ClassCastException; the modifier
        // takes effect only on a child of a Box.
        return ModifierView.of(BoxScopeInstance.INSTANCE.align(ModifierView.unwrap(modifier), ((kt) alignment).value));
    }
}
