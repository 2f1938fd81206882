package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/** The gallery's bottom bar in selection mode: the count, Share (the share sheet) and Delete (which puts the selection in dialogState). */
public final class GalleryBottomBar implements Function2<Object, Object, Object> {
    public final o84 selectionModeState;
    public final AppContainer container;
    public final Context context;
    public final o84 capturesState;
    public final o84 selectedState;
    public final o84 dialogState;

    public GalleryBottomBar(o84 selectionModeState, AppContainer container, Context context, o84 capturesState,
            o84 selectedState, o84 dialogState) {
        this.selectionModeState = selectionModeState;
        this.container = container;
        this.context = context;
        this.capturesState = capturesState;
        this.selectedState = selectedState;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        GalleryUi.galleryBottomBar(this, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
