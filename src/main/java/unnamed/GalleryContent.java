package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import java.util.List;
import kotlin.jvm.functions.Function3;
import unnamed.ui.GalleryUi;

/** The gallery's body inside the scaffold's padding: filter chips, totals, the captures by day. */
public final class GalleryContent implements Function3<Object, Object, Object, Object> {
    public final GalleryViewModel model;
    public final GalleryStats stats;
    public final AppContainer container;
    public final List dayGroups;
    public final o84 selectionModeState;
    public final il2 onOpenCapture;
    public final o84 filterState;
    public final o84 contentState;
    public final o84 displayModeState;
    public final o84 filteredState;
    public final o84 capturesState;
    public final o84 selectedState;

    public GalleryContent(GalleryViewModel model, GalleryStats stats, AppContainer container, List dayGroups,
            o84 selectionModeState, il2 onOpenCapture, o84 filterState, o84 contentState, o84 displayModeState,
            o84 filteredState, o84 capturesState, o84 selectedState) {
        this.model = model;
        this.stats = stats;
        this.container = container;
        this.dayGroups = dayGroups;
        this.selectionModeState = selectionModeState;
        this.onOpenCapture = onOpenCapture;
        this.filterState = filterState;
        this.contentState = contentState;
        this.displayModeState = displayModeState;
        this.filteredState = filteredState;
        this.capturesState = capturesState;
        this.selectedState = selectedState;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        GalleryUi.galleryContent(this, (PaddingValues) padding, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
