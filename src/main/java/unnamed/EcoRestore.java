/*
 * A stateless verdict; the private constructor makes INSTANCE its only instance.
 */
package unnamed;

/** Eco verdict: Leave idle: restore the frame rate and audio. */
public final class EcoRestore implements EcoVariant {
    public static final EcoRestore INSTANCE = new EcoRestore();

    private EcoRestore() {
    }

    @Override
    public String toString() {
        return "EcoRestore";
    }
}
