package unnamed;

/** The white balance of the camera settings; the tree names only these constants. */
public enum WhiteBalance {
    AUTO
}
