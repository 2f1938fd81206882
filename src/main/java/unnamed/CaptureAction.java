/*
 * a() runs one quick action and returns Unit: kind 3 takes a photo through the repository, and
 * every other kind toggles the interval capture with the config the view model holds at that
 * moment.
 */
package unnamed;

import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig;

/** The capture screen's quick actions on its view model: kind 3 takes a photo, kind 4 starts or stops the interval capture. */
public final class CaptureAction implements in1 {
    final CaptureViewModel model;
    final byte kind;

    public CaptureAction(CaptureViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (kind == 3) {
            model.repository.takePhoto();
        } else {
            model.repository.toggleInterval((IntervalCaptureConfig) model.intervalConfig.getValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
