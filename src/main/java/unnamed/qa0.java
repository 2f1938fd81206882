/*
 * Serves as the capture screen's content lambda. The constructor captures the view model, the
 * states and the labels. Each invoke, given the content padding, lays out the body through
 * CaptureUi.captureBody.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.capture.CaptureViewModel;

import kotlin.jvm.functions.Function3;

import unnamed.ui.CaptureUi;

/**
 * The capture screen's content: the view model and the states the screen read, the recording start's
 * label and action label (CaptureUi.captureBody lays them out).
 */
public final class qa0 implements Function3<Object, Object, Object, Object> {
    /**
     * All fields are set once in the constructor, so every invoke passes the same objects. Only
     * the values held inside the MutableStates can differ between calls.
     */
    final CaptureViewModel model;
    final MutableState streamState, uiState, cameraState, recordingConfigState, settingsState;
    final String startLabel, actionLabel;
    final p04 startInfo;

    public qa0(CaptureViewModel model, MutableState streamState, MutableState uiState, MutableState cameraState, MutableState recordingConfigState,
            String startLabel, p04 startInfo, MutableState settingsState, String actionLabel) {
        this.model = model;
        this.streamState = streamState;
        this.uiState = uiState;
        this.cameraState = cameraState;
        this.recordingConfigState = recordingConfigState;
        this.startLabel = startLabel;
        this.startInfo = startInfo;
        this.settingsState = settingsState;
        this.actionLabel = actionLabel;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        // padding must be a PaddingValues and composer a yj0, or the casts throw
        // ClassCastException. The changed argument is not read, and captureBody gets 0.
        CaptureUi.captureBody((PaddingValues) padding, model, uiState, recordingConfigState, startLabel, settingsState,
                actionLabel, startInfo, ((yj0) composer).composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
