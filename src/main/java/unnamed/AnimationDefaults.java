/*
 * Holds one shared DispatchHolder, DEFAULT_SPEC, created once when the class loads.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final DispatchHolder DEFAULT_SPEC = new DispatchHolder((byte) 14);
}
