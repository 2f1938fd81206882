/*
 * Handles a long click on a capture: selection mode is switched on when the state does not hold
 * true, then that capture's id is toggled.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.jvm.functions.Function1;

/** A capture card's long click (kind 17): selection mode starts (when it is off) and the capture is selected or unselected. */
public final class PairCaptureLambda implements Function1<Object, Object> {
    public final GalleryViewModel viewModel;
    public final MutableState3 selectionMode;
    public final byte kind;

    public PairCaptureLambda(GalleryViewModel viewModel, MutableState3 selectionMode, byte kind) {
        this.viewModel = viewModel;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object capture) {
        if (!Boolean.TRUE.equals(this.selectionMode.getValue())) {
            this.viewModel.setSelectionMode(true);
        }
        // The argument must be a CaptureHistory; the toggle runs on every call, whether or not
        // selection mode was just switched on.
        this.viewModel.toggleSelection(((CaptureHistory) capture).id);
        return kotlin.Unit.INSTANCE;
    }
}
