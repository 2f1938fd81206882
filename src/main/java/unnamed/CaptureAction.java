package unnamed;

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
            model.takePhoto();
        } else {
            model.toggleInterval();
        }
        return kotlin.Unit.INSTANCE;
    }
}
