package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Builds the capture screen's view model from the app's objects. */
public final class bb0 implements ViewModelProvider.Factory {
    private final Context context;
    private final RecordingController recordings;
    private final MediaSaveOwner photos;
    private final CameraRepository2 captures;
    private final StreamingManager streaming;

    public bb0(Context context, RecordingController recordings, MediaSaveOwner photos, CameraRepository2 captures,
            StreamingManager streaming) {
        this.context = context;
        this.recordings = recordings;
        this.photos = photos;
        this.captures = captures;
        this.streaming = streaming;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CaptureViewModel(context.getApplicationContext(), recordings, photos, captures, streaming);
    }
}
