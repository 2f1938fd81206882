/*
 * Returns a value chosen by the byte type. Type 0 gives a ColorToken converted from a fixed ARGB
 * integer, and type 2 gives one holding ColorToken.DEFAULT_VALUE. Every other type gives null,
 * including the shared instances for 1, 3 and 4.
 */
package unnamed;

public final class ColorSupplier implements ValueSource {
    public static final ColorSupplier DEFAULT_COLOR = new ColorSupplier((byte) 0);
    public static final ColorSupplier SECOND_COLOR = new ColorSupplier((byte) 1);
    public static final ColorSupplier THIRD_COLOR = new ColorSupplier((byte) 2);
    public static final ColorSupplier FOURTH_COLOR = new ColorSupplier((byte) 3);
    public static final ColorSupplier FIFTH_COLOR = new ColorSupplier((byte) 4);
    public final byte type;

    public ColorSupplier(byte b) {
        this.type = b;
    }

    @Override // unnamed.ValueSource
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ColorToken(ColorConversions.fromArgb(1308617531));
            case 2:
                return new ColorToken(ColorToken.DEFAULT_VALUE);
            default:
                return null;
        }
    }
}
