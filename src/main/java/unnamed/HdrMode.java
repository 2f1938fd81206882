package unnamed;

/** The HDR mode of the camera settings (CameraUtils.buildCaptureConfig asks for the HDR scene when ON). */
public enum HdrMode {
    OFF,
    ON
}
