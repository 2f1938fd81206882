/*
 * Offers a fixed, ordered list of scene-mode names, with OFF at index 0. Arrays.asList makes a
 * fixed-size list: set works, but add and remove throw UnsupportedOperationException. The private
 * constructor prevents instances.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The scene modes the settings screen's scene row offers (stored under scene_mode by name): OFF,
 * then the camera's scene modes as CaptureUtils.describeCaptureResult names them.
 */
public final class SceneModes {
    public static final List<String> OPTIONS = Arrays.asList("OFF", "FACE_PRIORITY", "ACTION", "PORTRAIT", "LANDSCAPE", "NIGHT",
            "NIGHT_PORTRAIT", "THEATRE", "BEACH", "SNOW", "SUNSET", "STEADYPHOTO", "FIREWORKS", "SPORTS", "PARTY", "CANDLELIGHT",
            "BARCODE", "HDR");

    private SceneModes() {
    }
}
