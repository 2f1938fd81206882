/*
 * Holds one static SpringSpec, built around a DefaultSpec when the class initializes.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final SpringSpec defaults = new SpringSpec(new DefaultSpec((byte) 7), (byte) 1);
}
