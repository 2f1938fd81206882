/*
 * An immutable holder of one packed colour value, set once in the constructor.
 */
package unnamed;

/** A solid fill (Compose's SolidColor), colour as Compose colour bits, as the rule editor screen builds it. */
public final class SolidColor {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }
}
