/*
 * A Compose content lambda: invoke unwraps the composer argument and draws GalleryUi's snackbar
 * host for host, passing 0 instead of the incoming changed value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/** A screen's snackbar host (kind 1: the gallery's, which shows the undo snackbar). */
public final class SnackbarHostContent implements Function2<Object, Object, Object> {
    public final c66 host;
    public final byte kind;

    public SnackbarHostContent(c66 host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        GalleryUi.gallerySnackbarHost(this.host, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
