/*
 * Wraps Material 3's default shapes as hl5, one field per size step. DEFAULT is built at class
 * load, and every new instance wraps the same default values.
 */
package unnamed.ui;

import androidx.compose.material3.ShapeDefaults;
import unnamed.hl5;

/** The app theme's shapes (pu3.c) in Material 3's order: a extraSmall, b small, c medium, d large, e extraLarge. */
public final class AppShapes {
    public final hl5 a = new hl5(ShapeDefaults.INSTANCE.getExtraSmall());
    public final hl5 b = new hl5(ShapeDefaults.INSTANCE.getSmall());
    public final hl5 c = new hl5(ShapeDefaults.INSTANCE.getMedium());
    public final hl5 d = new hl5(ShapeDefaults.INSTANCE.getLarge());
    public final hl5 e = new hl5(ShapeDefaults.INSTANCE.getExtraLarge());

    public static final AppShapes DEFAULT = new AppShapes();
}
