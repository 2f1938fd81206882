/*
 * Supplies the focus rectangle of an embedded view.
 */
package unnamed;

public interface FocusRectProvider {
    Rect2 getEmbeddedViewFocusRect();
}
