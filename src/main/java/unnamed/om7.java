/*
 * Subclass of nm7 whose two constructors only forward to nm7, one with no arguments and one with a
 * bn7.
 */
package unnamed;

public final class om7 extends nm7 {
    public om7() {
    }

    public om7(bn7 insets) {
        super(insets);
    }
}
