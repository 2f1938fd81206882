/*
 * Wraps Compose size modifiers from Dims in the three types the screens expect: ModifierTarget
 * through ModifierView.of, and FillModifier and UiModifier through their constructors. The fill
 * constants are built once from Modifier.Companion at class load, so every caller shares the same
 * instances. Each sizing method unwraps the caller's modifier with ModifierView.unwrap, appends
 * the dp size and wraps the result again, so a chain grows from the modifier passed in.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Size modifiers as the devices screen calls them (dp as plain floats). */
public final class SizeModifiers {
    /** Modifier.fillMaxSize(). */
    public static final ModifierTarget fillMaxSize = ModifierView.of(Dims.fillMaxSize(Modifier.Companion));
    /** Modifier.fillMaxWidth(). */
    public static final ModifierTarget fillMaxWidth = ModifierView.of(Dims.fillMaxWidth(Modifier.Companion));

    /** Modifier.fillMaxSize() and fillMaxWidth(), as the rule editor screen types them. */
    public static final FillModifier FILL_MAX_SIZE = new FillModifier(Dims.fillMaxSize(Modifier.Companion));
    public static final FillModifier FILL_MAX_WIDTH = new FillModifier(Dims.fillMaxWidth(Modifier.Companion));

    /** Modifier.fillMaxSize() and fillMaxWidth(), as a capture card's content types them. */
    public static final UiModifier FILL = new UiModifier(Dims.fillMaxSize(Modifier.Companion));
    public static final UiModifier FILL_WIDTH = new UiModifier(Dims.fillMaxWidth(Modifier.Companion));

    private SizeModifiers() {
    }

    /** modifier.height(height.dp). */
    public static ModifierTarget height(ModifierTarget modifier, float height) {
        // For example, height(fillMaxWidth, 48f) unwraps the fill-width modifier, appends a 48 dp
        // height and returns a new ModifierTarget.
        return ModifierView.of(Dims.height(ModifierView.unwrap(modifier), height));
    }

    /** modifier.width(width.dp). */
    public static ModifierTarget width(ModifierTarget modifier, float width) {
        return ModifierView.of(Dims.width(ModifierView.unwrap(modifier), width));
    }

    /** modifier.size(size.dp). */
    public static UiModifier size(Object modifier, float size) {
        // Unlike height and width, size takes any Object and returns a UiModifier, relying on
        // ModifierView.unwrap to recover the Compose modifier from whichever wrapper the caller
        // holds.
        return new UiModifier(Dims.size(ModifierView.unwrap(modifier), size));
    }
}
