/*
 * Mutable holder of the four inputs a draw uses (canvas, density, layout direction and size),
 * compared and hashed by all four fields.
 */
package unnamed;

public final class DrawParams {
    public n90 canvas;
    public iy0 density;
    public a82 layoutDirection;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrawParams) {
                DrawParams drawParams = (DrawParams) obj;
                // Density and canvas are compared through h42.B, layout direction by reference,
                // and size through rc4.a.
                if (h42.B(this.density, drawParams.density) && this.layoutDirection == drawParams.layoutDirection && h42.B(this.canvas, drawParams.canvas) && rc4.a(this.size, drawParams.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long size is folded by XOR of its high and low 32-bit halves. The other fields are
        // combined with factor 31, starting from density.
        return (int) (this.size ^ (this.size >>> 32)) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + ((Object) rc4.f(this.size)) + ')';
    }
}
