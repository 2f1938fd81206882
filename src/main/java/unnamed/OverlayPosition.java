/*
 * Declaration order gives ordinals 0 to 3, with the top row first.
 */
package unnamed;

/** Corner of the frame the text overlay sits in (inset 16 px). */
public enum OverlayPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
