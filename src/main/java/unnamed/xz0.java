/*
 * A plain holder of two float bounds; nothing checks that start is at most endInclusive.
 */
package unnamed;

/** A closed float range (start..endInclusive) as the detection settings' sliders take it. */
public final class xz0 {
    public final float start;
    public final float endInclusive;

    public xz0(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
