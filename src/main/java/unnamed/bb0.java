/*
 * A ViewModelProvider factory that keeps six app objects. On every create call it builds a new
 * CaptureRepository from them and hands it to a new CaptureViewModel, which is returned whatever
 * class is requested.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenrevan.lenscast.capture.CaptureViewModel;

/** Builds the capture screen's view model from the app's objects. */
public final class bb0 implements ViewModelProvider.Factory {
    private final Context context;
    private final RecordingController recordings;
    private final MediaSaveOwner photos;
    private final CameraRepository2 captures;
    private final StreamingManager streaming;
    private final SettingsStore settings;

    public bb0(Context context, RecordingController recordings, MediaSaveOwner photos, CameraRepository2 captures,
            StreamingManager streaming, SettingsStore settings) {
        this.context = context;
        this.recordings = recordings;
        this.photos = photos;
        this.captures = captures;
        this.streaming = streaming;
        this.settings = settings;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The repository gets the application context rather than the stored one, and each create
        // call makes its own repository.
        CaptureRepository repository = new CaptureRepository(context.getApplicationContext(), recordings, photos, captures, streaming, settings);
        CaptureViewModel model = new CaptureViewModel(repository);
        // The repository's jobs end with the view model.
        model.addCloseable(repository);
        // The cast to T is unchecked here; asking for another class fails with ClassCastException
        // where the caller uses the result.
        return (T) model;
    }
}
