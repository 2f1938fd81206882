/*
 * A stateless verdict; the private constructor makes INSTANCE the only instance.
 */
package unnamed;

/** Eco verdict: Change nothing. */
public final class EcoKeep implements EcoVariant {
    public static final EcoKeep INSTANCE = new EcoKeep();

    private EcoKeep() {
    }

    @Override
    public String toString() {
        return "EcoKeep";
    }
}
