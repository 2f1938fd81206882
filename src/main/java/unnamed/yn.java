/*
 * Wraps four of Compose's Arrangement instances in rn7 once, as static constants the screens share
 * instead of creating their own; nothing else is held or computed. The private constructor means
 * no instances exist.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements as the settings, automation and capture screens read them. */
public final class yn {
    /** Arrangement.Start. */
    public static final rn7 a = new rn7(Arrangement.INSTANCE.getStart());
    /** Arrangement.Top. */
    public static final rn7 c = new rn7(Arrangement.INSTANCE.getTop());
    /** Arrangement.SpaceBetween. */
    public static final rn7 f = new rn7(Arrangement.INSTANCE.getSpaceBetween());

    private yn() {
    }

    /** Arrangement.End. */
    public static final rn7 b = new rn7(Arrangement.INSTANCE.getEnd());
}
