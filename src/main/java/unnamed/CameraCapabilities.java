package unnamed;

/**
 * What the open camera offers of the camera settings, as the camera settings section is handed
 * it. The stand-in camera reports no limits of its own, so each setting offers all its constants.
 */
public final class CameraCapabilities {
}
