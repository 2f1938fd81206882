/*
 * Deletes a capture from the gallery repository when invoked, with kind deciding how the argument
 * is read. Kind 0 expects a CaptureHistory and deletes by its id; any other kind expects the id
 * string itself.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.Unit;

public final class DeleteCaptureHandler implements ComposeFunction1 {
    public final byte kind;
    public final GalleryViewModel viewModel;

    public DeleteCaptureHandler(GalleryViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        GalleryViewModel galleryViewModel = this.viewModel;
        switch (kind) {
            case 0:
                CaptureHistory captureHistory = (CaptureHistory) obj;
                // getClass() is used as a null check, so a null capture or a null id throws
                // NullPointerException before the repository is touched.
                captureHistory.getClass();
                String captureId = captureHistory.id;
                captureId.getClass();
                galleryViewModel.repository.delete(captureId);
                return unit;
            default:
                String id = (String) obj;
                id.getClass();
                galleryViewModel.repository.delete(id);
                return unit;
        }
    }
}
