/*
 * Two unrelated static helpers: c adapts the gallery's dialog call to GalleryUi.galleryDialog, and
 * d builds a coroutine scope and returns it as a ga1. h holds the delete icon, read once when the
 * class loads.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines CoroutineScope(context); the gallery's AlertDialog. */
public final class xg1 {
    private xg1() {
    }

    /** The gallery's delete confirmation icon (an AlertDialog icon). */
    public static final Object h = unnamed.ui.GalleryUi.deleteIcon;

    /**
     * Material3's AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title,
     * text, colors..., properties) as the gallery screen calls it; the colours and properties keep
     * their defaults.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(gl2 onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object icon,
            Object title, Object text, long containerColor, long iconColor, long titleColor, long textColor,
            Object properties, qo2 composer, int changed, int changed1) {
        // The dismiss callback is wrapped as a Kotlin Function0 that calls onDismiss.a() and
        // returns Unit. The slot contents are cast to Function2 without a check, and any null slot
        // stays null.
        unnamed.ui.GalleryUi.galleryDialog(() -> {
            onDismiss.a();
            return kotlin.Unit.INSTANCE;
        }, (kotlin.jvm.functions.Function2) confirmButton,
                (kotlin.jvm.functions.Function2) dismissButton, (kotlin.jvm.functions.Function2) icon,
                (kotlin.jvm.functions.Function2) title, (kotlin.jvm.functions.Function2) text, composer.composer, 0);
    }

    /** CoroutineScope(context): a scope over the context, given a Job when it has none. */
    public static ga1 d(CoroutineContext context) {
        // CoroutineScope adds a Job when the context has none, so the scope's context always
        // carries a Job. Cancelling that Job cancels every coroutine started in the scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        // The returned ga1 answers with the scope's context, including the Job that was added, by
        // method reference.
        return scope::getCoroutineContext;
    }
}
