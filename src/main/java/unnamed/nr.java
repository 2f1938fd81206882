/*
 * Maps padding calls onto Dims or PaddingKt, turning Kotlin default masks into 0 dp. It also wraps
 * LaunchedEffect with the raw composer and supplies two catalog icons.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BatteryStdKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Padding modifiers and effects as the settings, automation and capture screens call them (dp as floats). */
public final class nr {
    private nr() {
    }

    /** LaunchedEffect(key, block): runs block in the composition's scope, again when key changes. */
    public static void i(Object block, qo2 composer, Object key) {
        // Keys are compared across recompositions. A different key cancels the running block and
        // starts it again. changed is passed as 0.
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void j(Object key1, Object key2, Object block, qo2 composer) {
        // A change in either key restarts the block.
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer.composer, 0);
    }

    /** padding(all). */
    public static t34 b0(Object modifier, float all) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), all));
    }

    /** padding(horizontal, vertical). */
    public static t34 c0(Object modifier, float horizontal, float vertical) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), horizontal, vertical));
    }

    /** padding(horizontal, vertical) with Kotlin's default mask: bit 0 or 1 set leaves that one 0. */
    public static t34 d0(Object modifier, float horizontal, float vertical, int defaults) {
        // Defaults 2 with (16, 8) gives horizontal 16 and vertical 0, and defaults 3 sets both to
        // 0.
        return c0(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }

    /** padding(start, top, end, bottom) with Kotlin's default mask: bits 0..3 leave that side 0. */
    public static t34 g0(Object modifier, float start, float top, float end, float bottom, int defaults) {
        // Defaults 5 (bits 0 and 2) sets start and end to 0 and keeps top and bottom.
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier),
                (defaults & 1) != 0 ? 0.0F : start,
                (defaults & 2) != 0 ? 0.0F : top,
                (defaults & 4) != 0 ? 0.0F : end,
                (defaults & 8) != 0 ? 0.0F : bottom));
    }

    /** padding(PaddingValues). */
    public static t34 a0(Object modifier, Object padding) {
        // padding must be a PaddingValues, or the cast throws ClassCastException.
        return ModifierView.of(PaddingKt.padding(ModifierView.unwrap(modifier), (PaddingValues) padding));
    }

    /** The automation catalog's graphic-eq (sound) icon, built on first use. */
    public static VectorIcon y0;

    /** Icons.Filled.BatteryStd, as the automation catalog shows it. */
    public static VectorIcon K() {
        // A new wrapper is built on every call, and nothing is cached.
        return new VectorIcon(BatteryStdKt.getBatteryStd(Icons.Filled.INSTANCE));
    }
}
