package unnamed;

/** An infinite animation's repeat mode as the camera screen names it. */
public enum at3 {
    Restart,
    Reverse
}
