/*
 * The camera settings' white-balance choice, one of six fixed constants.
 */
package unnamed;

/** The white balance of the camera settings (the constants CameraUtils.buildCaptureConfig maps to AWB modes). */
public enum WhiteBalance {
    AUTO,
    DAYLIGHT,
    CLOUDY,
    INDOOR,
    FLUORESCENT,
    MANUAL
}
