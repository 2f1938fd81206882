/*
 * A stateless verdict; the private constructor leaves INSTANCE as the only instance, so verdicts
 * can be compared by identity.
 */
package unnamed;

/** Eco verdict: Drop to the idle frame rate and pause live audio. */
public final class EcoIdleDrop implements EcoVariant {
    public static final EcoIdleDrop INSTANCE = new EcoIdleDrop();

    private EcoIdleDrop() {
    }

    @Override
    public String toString() {
        return "EcoIdleDrop";
    }
}
