/*
 * Holds a fixed density dispatcher plus mutable constraints, scale and paragraph style;
 * constraints start as Constraints.create(0, 0, 15).
 */
package unnamed;

public final class MeasureState {

    public final ActionDispatcher density;

    public long constraints;

    public float scale;

    public TaggedHolder paragraphStyle;

    public MeasureState(ActionDispatcher density) {
        this.density = density;
        this.constraints = Constraints.create(0, 0, 15);
    }
}
