/*
 * Holds the parameters of one elliptical arc path segment as an immutable value: two radii, the
 * angle theta, the isMoreThanHalf and isPositiveArc flags, and the arcStartX/arcStartY point. All
 * fields are final and set only in the constructor. equals, hashCode and toString all read the
 * same seven fields, so equal commands always hash alike.
 */
package unnamed;

public final class ArcToCommand extends PathCommand {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartX;
    public final float arcStartY;

    public ArcToCommand(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcToCommand)) {
            return false;
        }
        ArcToCommand arcToCommand = (ArcToCommand) obj;
        // Float.compare is used rather than == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the floatToIntBits values hashCode uses.
        if (Float.compare(this.horizontalRadius, arcToCommand.horizontalRadius) != 0 || Float.compare(this.verticalRadius, arcToCommand.verticalRadius) != 0 || Float.compare(this.theta, arcToCommand.theta) != 0 || this.isMoreThanHalf != arcToCommand.isMoreThanHalf || this.isPositiveArc != arcToCommand.isPositiveArc || Float.compare(this.arcStartX, arcToCommand.arcStartX) != 0 || Float.compare(this.arcStartY, arcToCommand.arcStartY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, ending with arcStartY. The
        // booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives.
        return Float.floatToIntBits(this.arcStartY) + ye0.F(this.arcStartX, ((ye0.F(this.theta, ye0.F(this.verticalRadius, Float.floatToIntBits(this.horizontalRadius) * 31, 31), 31) + (this.isMoreThanHalf ? 1231 : 1237)) * 31 + (this.isPositiveArc ? 1231 : 1237)) * 31, 31);
    }

    @Override
    public final java.lang.String toString() {
        // The labels say horizontalEllipseRadius and verticalEllipseRadius, although the fields
        // are named horizontalRadius and verticalRadius.
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        return HelperUtils.appendFloatChar(sb, this.arcStartY, ')');
    }
}
