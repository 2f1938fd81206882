/*
 * Static holders for Compose layout arrangements, each read once from the Arrangement singleton at
 * class load; TOP and top, and START and ROW_DEFAULT, are the same objects under two names, and
 * start is the plain Arrangement.Start without the HorizontalArrangement wrapper.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements as the devices screen names them. */
public final class Arrangements {
    /** Arrangement.Top: children packed at the top of a column. */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    /** Arrangement.Start: a row's children packed at its start (the rule editor's card headers). */
    public static final HorizontalArrangement ROW_DEFAULT = new HorizontalArrangement(Arrangement.INSTANCE.getStart());

    /** Arrangement.Top, as the rule editor screen names it. */
    public static final Arrangement.Vertical TOP = top;
    /** Arrangement.Start, as the rule editor screen names it. */
    public static final HorizontalArrangement START = ROW_DEFAULT;
    /** A row's arrangements as the camera screen's server status rows name them. */
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    /**
     * SpaceBetween puts the first and last children at the row's edges and spreads the rest with
     * equal gaps.
     */
    public static final Arrangement.Horizontal spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
