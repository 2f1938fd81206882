/*
 * Stores the bottom bar's inputs and, when invoked as a two-argument composable lambda, renders
 * them through GalleryUi.galleryBottomBar. GalleryScreen builds it with the same selection,
 * captures and dialog states it gives the top bar and content. GalleryScreen also reads
 * dialogState afterwards to decide whether to show its dialog.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/** The gallery's bottom bar in selection mode: the count, Share (the share sheet) and Delete (which puts the selection in dialogState). */
public final class GalleryBottomBar implements Function2<Object, Object, Object> {
    public final MutableState selectionModeState;
    public final AppContainer container;
    public final Context context;
    public final MutableState capturesState;
    public final MutableState selectedState;
    public final MutableState dialogState;

    public GalleryBottomBar(MutableState selectionModeState, AppContainer container, Context context, MutableState capturesState,
            MutableState selectedState, MutableState dialogState) {
        this.selectionModeState = selectionModeState;
        this.container = container;
        this.context = context;
        this.capturesState = capturesState;
        this.selectedState = selectedState;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes 0 as the changed flags, so the incoming changed value never reaches the bar.
        GalleryUi.galleryBottomBar(this, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
