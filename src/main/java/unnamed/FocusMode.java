/*
 * Lists the two camera focus modes: automatic and manual.
 */
package unnamed;

/** The focus mode of the camera settings; the tree names only these constants. */
public enum FocusMode {
    AUTO,
    MANUAL
}
