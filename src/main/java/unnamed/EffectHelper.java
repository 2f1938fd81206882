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
        return ModifierView.of(PaddingKt.padding(ModifierView.unwrap(modifier), paddingValues));
    }

    /** modifier.padding(all.dp). */
    public static ModifierTarget paddingAll(ModifierTarget modifier, float all) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), all));
    }
}
