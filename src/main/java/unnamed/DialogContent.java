/*
 * Holds the data that one part of the gallery's delete dialog needs, and hands itself to
 * GalleryUi.galleryDialogPart, which draws the part for its kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/**
 * A part of the gallery's delete confirmation: kind 12 the Delete button (the ids in dialogState go
 * to the model's pending deletes, selection mode ends, the dialog closes), 13 its title (how many).
 */
public final class DialogContent implements Function2<Object, Object, Object> {
    public final GalleryViewModel model;
    public final MutableState dialogState;
    public final AppContainer container;
    public final Set items;
    public final byte kind;

    /**
     * Used for parts that act on the gallery model, and container and items stay null.
     */
    public DialogContent(GalleryViewModel model, MutableState dialogState, byte kind) {
        this(model, dialogState, null, null, kind);
    }

    /**
     * Takes a container and a set of items, while model and dialogState stay null. A part that
     * reads those two must be built with the other constructor.
     */
    public DialogContent(AppContainer container, Set items, byte kind) {
        this(null, null, container, items, kind);
    }

    private DialogContent(GalleryViewModel model, MutableState dialogState, AppContainer container, Set items, byte kind) {
        this.model = model;
        this.dialogState = dialogState;
        this.container = container;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer is unwrapped from qo2, and 0 is passed in place of the changed flags.
        GalleryUi.galleryDialogPart(this, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
