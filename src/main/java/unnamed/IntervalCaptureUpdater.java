/*
 * Writes one edited setting into the capture view model's interval configuration. Each call reads
 * the current IntervalCaptureConfig from configState, builds a changed copy with
 * IntervalCaptureConfig.copy, stores it through intervalConfigState.updateState and returns x65.a.
 * The kind byte chooses the input and the setting: kind 0 takes a Float for the long value, kind 1
 * takes a Float for the int value, and any other kind takes a String naming a FlashMode.
 */
package unnamed;

import androidx.compose.runtime.State;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig;

public final class IntervalCaptureUpdater implements kn1 {
    public final byte kind;
    public final CaptureViewModel viewModel;
    /**
     * Read on every call, so each copy starts from the latest value.
     */
    public final State configState;

    public IntervalCaptureUpdater(CaptureViewModel captureViewModel, State configState, byte b) {
        this.kind = b;
        this.viewModel = captureViewModel;
        this.configState = configState;
    }

    @Override
    public final java.lang.Object b(java.lang.Object obj) {
        byte b = this.kind;
        x65 unit = x65.a;
        State configState = this.configState;
        CaptureViewModel captureViewModel = this.viewModel;
        switch (b) {
            case 0:
                // The Float is truncated toward zero, so 2.9f becomes 2L.
                IntervalCaptureConfig config = IntervalCaptureConfig.copy((IntervalCaptureConfig) configState.getValue(), (long) ((Float) obj).floatValue(), 0, null, 6);
                pc6 configHolder = captureViewModel.intervalConfigState;
                configHolder.updateState(null, config);
                return unit;
            case 1:
                // The Float is truncated the same way, so 4.7f becomes 4.
                IntervalCaptureConfig config2 = IntervalCaptureConfig.copy((IntervalCaptureConfig) configState.getValue(), 0L, (int) ((Float) obj).floatValue(), null, 5);
                pc6 configHolder2 = captureViewModel.intervalConfigState;
                configHolder2.updateState(null, config2);
                return unit;
            default:
                // The string must exactly match a FlashMode constant name.
                IntervalCaptureConfig config3 = IntervalCaptureConfig.copy((IntervalCaptureConfig) configState.getValue(), 0L, 0, FlashMode.valueOf((String) obj), 3);
                pc6 configHolder3 = captureViewModel.intervalConfigState;
                configHolder3.updateState(null, config3);
                return unit;
        }
    }
}
