/*
 * Recomposes the gallery screen when Compose invokes this restart function, replaying the
 * container, back callback and capture opener captured at construction; the second invoke argument
 * is not read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes a screen again when its restart scope is invalidated (kind 23: the gallery). */
public final class ScreenRestarter implements Function2<Object, Object, Object> {
    public final AppContainer container;
    public final gl2 onNavigateBack;
    public final Function1 onOpenCapture;
    public final int changed;
    public final byte kind;

    public ScreenRestarter(AppContainer container, gl2 onNavigateBack, Function1 onOpenCapture, int changed, byte kind) {
        this.container = container;
        this.onNavigateBack = onNavigateBack;
        this.onOpenCapture = onOpenCapture;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored mask, not the invoke argument, is passed with its lowest bit set, which
        // Compose reads as a forced recomposition.
        GalleryScreenKt.GalleryScreen(this.container, this.onNavigateBack, this.onOpenCapture, (qo2) composer,
                this.changed | 1);
        return q67.a;
    }
}
