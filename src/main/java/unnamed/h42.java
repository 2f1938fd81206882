/*
 * Gives a null-safe equality check and three composable lambdas. The lambdas are built once, when
 * the class loads, and every caller shares them. m and f draw nothing, while i opens the yj0
 * composer and draws CameraUi.loading.
 */
package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class h42 {
    private h42() {
    }

    /** Null-safe equality. */
    public static boolean B(Object first, Object second) {
        // Two nulls count as equal; otherwise first.equals(second) decides, so first's own equals
        // rules the result.
        return Objects.equals(first, second);
    }

    /** The camera screen's empty surface content (the live dot). */
    public static final fi0 m = new fi0(-1402411410, false, (yn1) (composer, changed) -> kotlin.Unit.INSTANCE);

    /** The camera screen's loading content: a progress indicator in the middle. */
    public static final fi0 i = new fi0(-1139435627, false, (yn1) (composer, changed) -> {
        unnamed.ui.CameraUi.loading(((yj0) composer).composer, 0);
        return kotlin.Unit.INSTANCE;
    });

    /** The capture button's content: the white disc alone. */
    public static final fi0 f = new fi0(1525346718, false, (yn1) (composer, changed) -> kotlin.Unit.INSTANCE);
}
