/*
 * Immutable pair of a capture parameter and its optional flag, with Java-style getters.
 */
package unnamed;

/** One captured setting an action changes; an optional one is restored only when the rule set it. */
public final class KeyRequirement {
    public final CaptureParameter parameter;
    public final boolean optional;

    public KeyRequirement(CaptureParameter parameter, boolean optional) {
        this.parameter = parameter;
        this.optional = optional;
    }

    public CaptureParameter getParameter() {
        return parameter;
    }

    /**
     * Named getOptional rather than isOptional, matching Kotlin's getter for a Boolean property
     * without an is prefix.
     */
    public boolean getOptional() {
        return optional;
    }
}
