package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.jvm.functions.Function1;

/** A capture card's favourite mark (kind 0): the capture's favourite flag is turned over. */
public final class GalleryViewModelLambda implements Function1<Object, Object> {
    public final GalleryViewModel viewModel;
    public final byte kind;

    public GalleryViewModelLambda(GalleryViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object capture) {
        this.viewModel.toggleFavorite(((CaptureHistory) capture).id);
        return kotlin.Unit.INSTANCE;
    }
}
