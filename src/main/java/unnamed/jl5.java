/*
 * Holds one CircleShape, fetched once at class load; every caller gets that same object.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Shapes as the automation screen's rule card reads them. */
public final class jl5 {
    /** CircleShape. */
    public static final Object a = RoundedCornerShapeKt.getCircleShape();

    private jl5() {
    }
}
