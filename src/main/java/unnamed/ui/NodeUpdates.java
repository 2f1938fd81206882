/*
 * Sets values on the node being emitted, after taking each wrapper back to the Compose value it
 * holds.
 */
package unnamed.ui;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import unnamed.ub3;
import unnamed.yp4;

/** Setting a value on the layout node being emitted (the runtime's Updater.set). */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    /** The Compose value behind a screen's wrapper of it. */
    public static Object unwrap(Object value) {
        if (value instanceof ModifierView) {
            return ((ModifierView) value).modifier;
        }
        if (value instanceof yp4) {
            return ((yp4) value).map;
        }
        if (value instanceof ub3) {
            return ((ub3) value).map;
        }
        if (value instanceof LocalMapView) {
            return ((LocalMapView) value).map;
        }
        return Held.unwrap(value);
    }

    /** Applies block to the node when inserting or when value differs from the remembered one. */
    @SuppressWarnings("unchecked")
    public static void set(Composer composer, Object value, Function2 block) {
        Object plain = unwrap(value);
        // Comparing and storing the unwrapped value means a fresh wrapper around an equal value
        // causes no update. A newly inserted node always gets the value, since nothing is
        // remembered for it yet.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), plain)) {
            // The value is stored before the update is queued, so the next composition compares
            // against it.
            composer.updateRememberedValue(plain);
            composer.apply(plain, block);
        }
    }
}
