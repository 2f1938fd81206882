package unnamed;

/** The night vision mode of the camera settings; the tree names only these constants. */
public enum NightVisionMode {
    OFF
}
