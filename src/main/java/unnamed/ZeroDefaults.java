/*
 * Class initialisation sets ZERO_INDEX to 0 and constructs a ZeroSizeBuffer of 0.
 */
package unnamed;

public abstract class ZeroDefaults {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        new ZeroSizeBuffer(0);
    }
}
