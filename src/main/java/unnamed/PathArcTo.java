/*
 * Immutable value object for one elliptical arc segment: two radii, a rotation, two arc-selection
 * flags and two start coordinates. It passes 3 to the kp4 constructor. equals compares all seven
 * fields, and hashCode mixes the same seven in the same order, so equal objects always get equal
 * hashes.
 */
package unnamed;

/**
 * Defines a series of ellipse arc segments
 */
public final class PathArcTo extends kp4 {
    /**
     * The horizontal x-axis radius of ellipse
     */
    public final float horizontalEllipseRadius;
    /**
     * The vertical y-axis radius of ellipse
     */
    public final float verticalEllipseRadius;
    /**
     * Rotates the ellipse
     */
    public final float theta;
    /**
     * Determines if the arc connects the start and end point by less than or more than 180 degrees
     */
    public final boolean isMoreThanHalf;
    /**
     * Determines if the arc is in a clockwise or counter-clockwise around the center point
     */
    public final boolean isPositiveArc;
    /**
     * Stored and compared like the other fields. Nothing in this class reads them.
     */
    public final float arcStartX;
    public final float arcStartY;

    public PathArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);

        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PathArcTo)) return false;
        else {
            final PathArcTo arcTo = (PathArcTo) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
            // with the floatToIntBits values used in hashCode.
            if (Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) != 0) return false;
            else if (Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) != 0) return false;
            else if (Float.compare(this.theta, arcTo.theta) != 0) return false;
            else if (this.isMoreThanHalf != arcTo.isMoreThanHalf) return false;
            else if (this.isPositiveArc != arcTo.isPositiveArc) return false;
            else if (Float.compare(this.arcStartX, arcTo.arcStartX) != 0) return false;
            else return Float.compare(this.arcStartY, arcTo.arcStartY) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, so swapping
        // two radii changes the hash.
        int result = Float.floatToIntBits(this.horizontalEllipseRadius);
        result = result * 31 + Float.floatToIntBits(this.verticalEllipseRadius);
        result = result * 31 + Float.floatToIntBits(this.theta);
        // 1231 and 1237 are the same values Boolean.hashCode returns for true and false.
        result = result * 31 + (this.isMoreThanHalf ? 1231 : 1237);
        result = result * 31 + (this.isPositiveArc ? 1231 : 1237);
        result = result * 31 + Float.floatToIntBits(this.arcStartX);
        result = result * 31 + Float.floatToIntBits(this.arcStartY);
        return result;
    }

    @Override
    public final String toString() {
        // The label says ArcTo, not the class name.
        return "ArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", verticalEllipseRadius=" + this.verticalEllipseRadius + ", theta=" + this.theta + ", isMoreThanHalf=" + this.isMoreThanHalf + ", isPositiveArc=" + this.isPositiveArc + ", arcStartX=" + this.arcStartX + ", arcStartY=" + this.arcStartY + ")";
    }
}
