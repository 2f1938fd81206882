/*
 * Reads selectionMode on each click, and only Boolean TRUE selects, so false or null opens
 * instead. In selection mode the argument must be a CaptureHistory, whose id goes to
 * toggleSelection. Otherwise onOpen receives the argument as it is.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.jvm.functions.Function1;

/** A capture card's click (kind 10): in selection mode it selects or unselects the capture, else it opens it. */
public final class TripleCaptureLambda implements Function1<Object, Object> {
    public final GalleryViewModel viewModel;
    public final Function1 onOpen;
    public final MutableState3 selectionMode;
    public final byte kind;

    public TripleCaptureLambda(GalleryViewModel viewModel, Function1 onOpen, MutableState3 selectionMode, byte kind) {
        this.viewModel = viewModel;
        this.onOpen = onOpen;
        this.selectionMode = selectionMode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object capture) {
        if (Boolean.TRUE.equals(this.selectionMode.getValue())) {
            this.viewModel.toggleSelection(((CaptureHistory) capture).id);
        } else {
            this.onOpen.invoke(capture);
        }
        return kotlin.Unit.INSTANCE;
    }
}
