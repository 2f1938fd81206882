/*
 * Describes a border by width, brush and shape as a value that compares and hashes by those three
 * fields. i builds a fresh qu node from them, and k later copies them into an existing qu node,
 * touching only the fields that differ.
 */
package unnamed;

public final class BorderModifierElement extends xr2 {
    public final float width;
    public final pg4 brush;
    public final v94 shape;

    public BorderModifierElement(float width, pg4 brush, v94 shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BorderModifierElement) {
                BorderModifierElement otherElement = (BorderModifierElement) other;
                if (!e31.b(this.width, otherElement.width) || !this.brush.equals(otherElement.brush) || !h42.B(this.shape, otherElement.shape)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Float.floatToIntBits(this.width);
        hash = (hash * 31) + this.brush.hashCode();
        return (hash * 31) + this.shape.hashCode();
    }

    @Override
    public sr2 i() {
        return new qu(this.width, this.brush, this.shape);
    }

    @Override
    public void k(sr2 node) {
        qu effectNode = (qu) node;
        float currentStrength = effectNode.r0;
        cy layerNode = effectNode.u0;

        // Width is compared with e31.b rather than !=. Each changed field triggers layerNode.A0(),
        // so passing equal values leaves the node and its layer untouched.
        if (!e31.b(currentStrength, this.width)) {
            effectNode.r0 = this.width;
            layerNode.A0();
        }

        pg4 currentPath = effectNode.s0;
        if (!h42.B(currentPath, this.brush)) {
            effectNode.s0 = this.brush;
            layerNode.A0();
        }

        v94 currentPaint = effectNode.t0;
        if (!h42.B(currentPaint, this.shape)) {
            effectNode.t0 = this.shape;
            layerNode.A0();
            // Only a changed shape also hands the node to o73.j, after the layer call.
            o73.j(effectNode);
        }
    }

    @Override
    public String toString() {
        String widthStr = e31.c(this.width);
        return "BorderModifierNodeElement(width=" + widthStr + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }
}
