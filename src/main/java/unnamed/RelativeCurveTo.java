/*
 * An immutable path segment holding three relative offset pairs. Equality, hashing and toString
 * all cover the same six float fields.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo relativeCurveTo = (RelativeCurveTo)obj;
        // Float.compare is used instead of ==, so NaN equals NaN, while 0.0f and -0.0f count as
        // different.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the bits of dx1 times 31 (0x1F). The running value is then passed through
        // ConfigDelegates.mix for dy1, dx2, dy2 and dx3 in that order, with 31 each time, and the
        // raw bits of dy3 are added last.
        return ConfigDelegates.mix(this.dx3, ConfigDelegates.mix(this.dy2, ConfigDelegates.mix(this.dx2, ConfigDelegates.mix(this.dy1, Float.floatToIntBits(this.dx1) * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F) + Float.floatToIntBits(this.dy3);
    }

    @Override
    public final String toString() {
        // BuilderUtils.prefixed returns a StringBuilder already holding the first five pieces, so
        // the remaining fields are appended to it.
        return BuilderUtils.prefixed("RelativeCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3).append(", dy3=").append(this.dy3).append(")").toString();
    }
}
