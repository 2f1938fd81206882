/*
 * Builds rectangular outlines for a packed size whose high 32 bits hold the width and low 32 bits
 * the height as float bits. The kind byte decides whether the rectangle is stretched past those
 * bounds.
 */
package unnamed;

public final class ShapeFactory implements Shape
{
    public static final ShapeFactory VERTICAL;
    public static final ShapeFactory HORIZONTAL;
    public final byte kind;
    
    static {
        VERTICAL = new ShapeFactory((byte)0);
        HORIZONTAL = new ShapeFactory((byte)1);
    }
    
    public ShapeFactory(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final AppUtils createOutline(final long size, final TextDirection textDirection, final Density density) {
        switch (this.kind) {
            default: {
                return new RectOutline(MainThread.rectOf(0L, size));
            }
            // The horizontal kind widens the rectangle by 30 dp, converted to pixels, on each
            // side: width 100, height 50 and density 2 give x from -60 to 160 and y from 0 to 50.
            case 1: {
                final float extent = density.toPx(30.0f);
                return new RectOutline(new FilterParams(-extent, 0.0f, Float.intBitsToFloat((int)(size >> 32)) + extent, Float.intBitsToFloat((int)(size & 0xFFFFFFFFL))));
            }
            // The vertical kind stretches the same way along y instead.
            case 0: {
                final float extent = density.toPx(30.0f);
                return new RectOutline(new FilterParams(0.0f, -extent, Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) + extent));
            }
        }
    }
    
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 2 names itself RectangleShape; any other kind uses the inherited string.
            case 2: {
                return "RectangleShape";
            }
        }
    }
}
