/*
 * Composable body for the gallery's top area, invoked through m with a composer and an Integer of
 * changed bits. When the selection-mode state is true, it calls ComposeUtils.t with the selected
 * count, the filtered-item count and three tp1 callbacks on the view model. Otherwise it calls
 * rs0.d with the gallery_title string, the stored back callback and a remembered filter-chip
 * lambda. The tp1 callbacks are kept in the composer's slots and are rebuilt only when h reports
 * the view model as changed or the slot holds tj0.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.util.List;
import java.util.Set;

/**
 * Two behaviours chosen by kind. Kind 0 shows the settings sheet and kind 1 the gallery header.
 * The ctx fields hold different types per kind, so the casts in m must match the constructor that
 * set kind. Kind 0 (its constructor and body) stands in GalleryScreenContent2 until the camera
 * settings sheet's types build.
 */
public final class GalleryScreenContent implements yn1 {
    public final byte kind;
    public final Object ctxA;
    public final in1 callback;
    public final Object ctxB;
    public final Object ctxC;
    public final Object ctxD;
    public final Object ctxE;

    public GalleryScreenContent(GalleryViewModel viewModel, in1 onNavigateBack,
            MutableState selectionMode, MutableState selectedIds, MutableState filteredItems,
            MutableState filterCategory) {
        // ctxA to ctxE hold the view model and four state holders in this order, and m casts them
        // back in the same order.
        this.kind = 1;
        this.ctxA = viewModel;
        this.callback = onNavigateBack;
        this.ctxB = selectionMode;
        this.ctxC = selectedIds;
        this.ctxD = filteredItems;
        this.ctxE = filterCategory;
    }

    @Override
    public final Object m(Object a, Object b) {
        byte kind = this.kind;
        x65 unit = x65.a;
        Object ctxE = this.ctxE;
        Object ctxD = this.ctxD;
        Object ctxC = this.ctxC;
        Object ctxB = this.ctxB;
        Object ctxA = this.ctxA;
        // Only a default branch exists, so every kind value, including the 1 set above, runs this
        // body.
        switch (kind) {
            default: {
                GalleryViewModel viewModel = (GalleryViewModel) ctxA;
                State selectionMode = (State) ctxB;
                State selectedIds = (State) ctxC;
                State filteredItems = (MutableState) ctxD;
                MutableState filterCategory = (MutableState) ctxE;
                yj0 composer = (yj0) a;
                int intValue = (Integer) b;
                // The decision uses bit 0 of intValue and whether its low two bits differ from 2.
                // Example: intValue 2 passes 0 and false.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    if (((Boolean) selectionMode.getValue()).booleanValue()) {
                        // Each branch is bracketed by X with its own fixed key and a closing
                        // p(false), so the two branches never share the same key.
                        composer.X(-529059538);
                        int size = ((Set) selectedIds.getValue()).size();
                        int size2 = ((List) filteredItems.getValue()).size();
                        boolean changed1 = composer.h(viewModel);
                        // The same pattern repeats three times, with tp1 variants 1, 2 and 3: the
                        // slot read through L is reused unless the view model changed or the slot
                        // holds the empty marker, in which case a new tp1 is stored with g0.
                        Object changedInstance = composer.L();
                        sj0 empty = tj0.a;
                        if (changed1 || changedInstance == empty) {
                            changedInstance = new tp1(viewModel, (byte) 1);
                            composer.g0(changedInstance);
                        }
                        in1 clearSelection = (in1) changedInstance;
                        boolean changed2 = composer.h(viewModel);
                        Object changedInstance2 = composer.L();
                        if (changed2 || changedInstance2 == empty) {
                            changedInstance2 = new tp1(viewModel, (byte) 2);
                            composer.g0(changedInstance2);
                        }
                        in1 selectAll = (in1) changedInstance2;
                        boolean changed3 = composer.h(viewModel);
                        Object changedInstance3 = composer.L();
                        if (changed3 || changedInstance3 == empty) {
                            changedInstance3 = new tp1(viewModel, (byte) 3);
                            composer.g0(changedInstance3);
                        }
                        // Arguments are the selected count, the filtered count, the three
                        // callbacks in creation order, and 0.
                        ComposeUtils.t(size, size2, clearSelection, selectAll, (in1) changedInstance3, composer, 0);
                        composer.p(false);
                    } else {
                        composer.X(-528668969);
                        String title = t53.v(R.string.gallery_title, composer);
                        // The filter-chip lambda wraps an fd2 holding the view model and the
                        // filter-category state, remembered under a fixed key.
                        fi0 filterChips = ComposeSupport.rememberLambda(-752373149, new fd2(viewModel, filterCategory, (byte) 3), composer);
                        rs0.d(title, null, this.callback, filterChips, composer, 3072, 2);
                        composer.p(false);
                    }
                } else {
                    // When the body is not run, R is called and nothing else is emitted for this
                    // pass.
                    composer.R();
                }
                return unit;
            }
        }
    }
}
