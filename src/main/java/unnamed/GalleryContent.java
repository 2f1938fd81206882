/*
 * Carries what GalleryScreen derived for the gallery body and, when invoked with the inner
 * padding, renders it through GalleryUi.galleryContent. The MutableState fields are the same
 * instances given to the top and bottom bars in the same call. A selection change made in a bar is
 * therefore the value seen here at the next recomposition.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import unnamed.ui.GalleryUi;

/** The gallery's body inside the scaffold's padding: filter chips, totals, the captures by day. */
public final class GalleryContent implements Function3<Object, Object, Object, Object> {
    public final GalleryViewModel model;
    /**
     * Totals over the full captures list, so they do not change when a filter narrows the visible
     * items.
     */
    public final GalleryStats stats;
    public final AppContainer container;
    /**
     * GalleryDayGroup entries built from the filtered list, newest day first.
     */
    public final List dayGroups;
    public final MutableState selectionModeState;
    public final Function1 onOpenCapture;
    public final MutableState filterState;
    public final MutableState contentState;
    public final MutableState displayModeState;
    public final MutableState filteredState;
    public final MutableState capturesState;
    public final MutableState selectedState;

    public GalleryContent(GalleryViewModel model, GalleryStats stats, AppContainer container, List dayGroups,
            MutableState selectionModeState, Function1 onOpenCapture, MutableState filterState, MutableState contentState, MutableState displayModeState,
            MutableState filteredState, MutableState capturesState, MutableState selectedState) {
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
        // The padding argument must be a PaddingValues, and 0 is passed as the changed flags.
        GalleryUi.galleryContent(this, (PaddingValues) padding, ((qo2) composer).composer, 0);
        return q67.a;
    }
}
