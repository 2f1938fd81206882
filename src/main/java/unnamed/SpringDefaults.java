/*
 * Holds one shared default SpringConfig built from fixed tag values.
 */
package unnamed;

public abstract class SpringDefaults {
    public static final SpringConfig DEFAULT = new SpringConfig(new TaggedFactory((byte) 16), (byte) 1);
}
