/*
 * A stateless marker; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** What an automation action needs of the device: the siren. */
public final class SirenCapability {
    public static final SirenCapability INSTANCE = new SirenCapability();

    private SirenCapability() {
    }
}
