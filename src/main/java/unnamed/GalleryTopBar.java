package unnamed;

import com.zenrevan.lenscast.gallery.GalleryViewModel;
import kotlin.jvm.functions.Function2;
import unnamed.ui.GalleryUi;

/** The gallery's top bar (title, back, choose items, list or grid; in selection mode the count and close). */
public final class GalleryTopBar implements Function2<Object, Object, Object> {
    public final GalleryViewModel model;
    public final gl2 onNavigateBack;
    public final o84 selectionModeState;
    public final o84 selectedState;
    public final o84 filteredState;
    public final AppContainer container;
    public final o84 capturesState;

    public GalleryTopBar(GalleryViewModel model, gl2 onNavigateBack, o84 selectionModeState, o84 selectedState,
            o84 filteredState, AppContainer container, o84 capturesState) {
        this.model = model;
        this.onNavigateBack = onNavigateBack;
        this.selectionModeState = selectionModeState;
        this.selectedState = selectedState;
        this.filteredState = filteredState;
        this.container = container;
        this.capturesState = capturesState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        GalleryUi.galleryTopBar(this, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
