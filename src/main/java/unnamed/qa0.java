package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import com.zenrevan.lenscast.capture.CaptureViewModel;

import kotlin.jvm.functions.Function3;

import unnamed.ui.CaptureUi;

/**
 * The capture screen's content: the view model and the states the screen read, the recording start's
 * label and action label (CaptureUi.captureBody lays them out).
 */
public final class qa0 implements Function3<Object, Object, Object, Object> {
    final CaptureViewModel model;
    final vv2 streamState, uiState, cameraState, recordingConfigState, settingsState;
    final String startLabel, actionLabel;
    final p04 startInfo;

    public qa0(CaptureViewModel model, vv2 streamState, vv2 uiState, vv2 cameraState, vv2 recordingConfigState,
            String startLabel, p04 startInfo, vv2 settingsState, String actionLabel) {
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
        CaptureUi.captureBody((PaddingValues) padding, model, uiState, recordingConfigState, startLabel, settingsState,
                actionLabel, startInfo, ((yj0) composer).composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
