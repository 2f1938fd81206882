/*
 * Path segment holding two relative offset pairs, dx1, dy1 and dx2, dy2, as floats, and it passes
 * 2 to the PathSegment constructor. equals compares all four with Float.compare, so NaN equals NaN
 * and 0.0f differs from -0.0f. hashCode folds the floatToIntBits values of the four fields, in
 * field order, through ConfigDelegates.hashFloat with 31 as its last argument.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float deltaX1;
    public final float deltaY1;
    public final float deltaX2;
    public final float deltaY2;

    public RelativeReflectiveCurveTo(float deltaX1, float deltaY1, float deltaX2, float deltaY2) {
        super(2);
        this.deltaX1 = deltaX1;
        this.deltaY1 = deltaY1;
        this.deltaX2 = deltaX2;
        this.deltaY2 = deltaY2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) other;
        if (Float.compare(deltaX1, relativeReflectiveCurveTo.deltaX1) != 0) {
            return false;
        }
        if (Float.compare(deltaY1, relativeReflectiveCurveTo.deltaY1) != 0) {
            return false;
        }
        if (Float.compare(deltaX2, relativeReflectiveCurveTo.deltaX2) != 0) {
            return false;
        }
        if (Float.compare(deltaY2, relativeReflectiveCurveTo.deltaY2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(deltaY2) + ConfigDelegates.hashFloat(deltaX2, ConfigDelegates.hashFloat(deltaY1, Float.floatToIntBits(deltaX1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // buildPrefix gets the labels and values up to dx2=, and the remaining value and label are
        // appended here.
        StringBuilder builder = BackCallbackSupport.buildPrefix("RelativeReflectiveCurveTo(dx1=", deltaX1, ", dy1=", deltaY1, ", dx2=");
        builder.append(deltaX2);
        builder.append(", dy2=");
        builder.append(deltaY2);
        builder.append(")");
        return builder.toString();
    }
}
