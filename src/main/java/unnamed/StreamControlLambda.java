/*
 * One class standing for four callbacks, chosen by the variant byte. Variant 0 takes a permission
 * map, 1 toggles preview, 2 sets the quality, and any other value sets zoom. Each callback
 * forwards to the controller and returns Unit.
 */
package unnamed;

import java.util.Map;

public final class StreamControlLambda implements ComposeFunction1 {
    public final byte variant;
    public final StreamController controller;

    public StreamControlLambda(StreamController streamController, byte variant) {
        this.variant = variant;
        this.controller = streamController;
    }

    @Override
    public final Object invoke(Object value) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        StreamController controller = this.controller;
        switch (variant) {
            case 0: {
                Map permissions = (Map) value;
                // Both the camera and audio entries are looked up by their Android permission
                // names, with TRUE given to orDefault as the fallback.
                Object cameraGranted = permissions.get("android.permission.CAMERA");
                Boolean granted = Boolean.TRUE;
                controller.setPermissions(Equality.orDefault(cameraGranted, granted),
                        Equality.orDefault(permissions.get("android.permission.RECORD_AUDIO"), granted));
                return unit;
            }
            case 1:
                controller.setPreviewEnabled((Boolean) value);
                return unit;
            case 2:
                controller.setQuality((Integer) value);
                return unit;
            // Catches every variant above 2. The value must be a Float, or the cast throws
            // ClassCastException.
            default: {
                Float zoom = (Float) value;
                controller.setControl(CameraControl.ZOOM, zoom);
                return unit;
            }
        }
    }
}
