package unnamed;

/** The HDR mode of the camera settings; the tree names only these constants. */
public enum HdrMode {
    OFF
}
