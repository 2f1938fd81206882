/*
 * Holds the top bar's inputs. When invoked as a two-argument composable lambda, it builds a
 * GalleryScreenContent from them and calls its m with the composer passed through yj0.of and 0 as
 * the changed flags.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import kotlin.jvm.functions.Function2;

/**
 * The gallery's top bar: the gallery header (GalleryScreenContent kind 1: the title,
 * back and Choose items; in selection mode the count, close, select all and clear).
 */
public final class GalleryTopBar implements Function2<Object, Object, Object> {
    public final GalleryViewModel model;
    public final gl2 onNavigateBack;
    public final MutableState selectionModeState;
    public final MutableState selectedState;
    public final MutableState filteredState;
    public final AppContainer container;
    public final MutableState capturesState;

    public GalleryTopBar(GalleryViewModel model, gl2 onNavigateBack, MutableState selectionModeState, MutableState selectedState,
            MutableState filteredState, AppContainer container, MutableState capturesState) {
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
        // A new GalleryScreenContent is built on every invocation. onNavigateBack::a is bound to
        // the gl2 held here, so back presses always reach the callback GalleryScreen passed in.
        new GalleryScreenContent(model, onNavigateBack::a, (MutableState) selectionModeState, (MutableState) selectedState,
                (MutableState) filteredState, (MutableState) capturesState).m(yj0.of(((qo2) composer).composer), 0);
        return q67.a;
    }
}
