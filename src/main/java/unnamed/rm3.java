/*
 * Gives screen code Compose calls through its own wrapper types. Each helper takes the Compose
 * composer out of yj0, unwraps the modifier through ModifierView, calls the library and wraps the
 * result again.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.animation.core.AnimatableKt;

import androidx.compose.ui.ComposedModifierKt;
import unnamed.ui.ModifierView;

/** Compose helpers as the camera, gallery and detection screens call them. */
public final class rm3 {
    private rm3() {
    }

    /** materializeModifier: resolves composed modifiers and composition locals for a node. */
    public static tr2 P(yj0 composer, Object modifier) {
        // The result depends on where in the composition this is called, because composed modifier
        // factories run against that composer.
        return ModifierView.of(ComposedModifierKt.materializeModifier(composer.composer, ModifierView.unwrap(modifier)));
    }

    /** RectangleShape. */
    public static final yv3 t = new yv3(RectangleShapeKt.getRectangleShape());

    /** Animatable(initialValue). */
    public static wd a(float initialValue) {
        // The second argument is the visibility threshold: the animation counts as settled once it
        // is within 0.01 of its target.
        return new wd(AnimatableKt.Animatable(initialValue, 0.01F));
    }

    /** The empty content of a Surface that only shows its colour and shape. */
    public static final fi0 j = new fi0(-1, false, (yn1) (composer, changed) -> kotlin.Unit.INSTANCE);

    /** Image(bitmap, contentDescription, modifier). */
    public static void j(Object bitmap, String contentDescription, Object modifier, yj0 composer, int changed, int defaults) {
        // The changed and defaults flags are not passed on. The image always composes with flags
        // of 0, so Image compares its arguments itself.
        unnamed.ui.PartsKit.image((androidx.compose.ui.graphics.ImageBitmap) unnamed.ui.Held.unwrap(bitmap), contentDescription,
                ModifierView.unwrap(modifier), composer.composer, 0);
    }
}
