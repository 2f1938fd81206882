/*
 * Static adapters from ModifierTarget to Compose padding, plus shared label objects for the
 * detection settings screen that are built once when the class loads. Each padding method unwraps
 * the target, applies the padding through PaddingKt or Dims, and wraps the result again, so
 * callers stay on ModifierTarget.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Padding modifiers as the devices screen calls them (dp as plain floats). */
public final class EffectHelper {
    private EffectHelper() {
    }

    /** modifier.padding(paddingValues): the scaffold's inner padding. */
    public static ModifierTarget padding(ModifierTarget modifier, PaddingValues paddingValues) {
        // This unwrap, pad and wrap round trip is the pattern every padding method here follows.
        return ModifierView.of(PaddingKt.padding(ModifierView.unwrap(modifier), paddingValues));
    }

    /** modifier.padding(horizontal.dp, vertical.dp). */
    public static ModifierTarget padding(ModifierTarget modifier, float horizontal, float vertical) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), horizontal, vertical));
    }

    /** modifier.padding(horizontal.dp, vertical.dp), as the gallery's storage card calls it. */
    public static ModifierTarget paddingSymmetric(ModifierTarget modifier, float horizontal, float vertical) {
        // Identical to padding(modifier, horizontal, vertical); it only gives the storage card its
        // own name.
        return padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with Kotlin's defaults: bit 1 leaves horizontal 0, bit 2 vertical. */
    public static ModifierTarget paddingWithDefaults(ModifierTarget modifier, float horizontal, float vertical, int defaults) {
        // Example: defaults 1 with (8, 4) gives padding(0, 4), defaults 2 gives (8, 0) and
        // defaults 3 gives (0, 0); higher bits are ignored.
        return padding(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }

    /** modifier.padding(all.dp). */
    public static ModifierTarget paddingAll(ModifierTarget modifier, float all) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), all));
    }

    /** The detection settings' info button's label (Open event log). */
    public static final Object infoButtonContent = ButtonRowScope.label(14);

    /** The push subject field's label. */
    public static final Object endpointLabel = unnamed.ui.DetectionSettingsUi.endpointLabel;

    /** The push subject field's hint when its value is neither https:// nor mailto:. */
    public static final e41 endpointSupportingText = new e41(androidx.compose.runtime.internal.ComposableLambdaKt
            .composableLambdaInstance(-1517024700, true, unnamed.ui.DetectionSettingsUi.endpointHint));
}
