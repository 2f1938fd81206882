/*
 * Exposes one vl1 constant under two names, M and emphasized, both the very same instance.
 */
package unnamed;

/** The font weight of the gallery's emphasized texts (semibold), under the names its parts read. */
public final class PositionValue {
    public static final vl1 M = vl1.L;
    public static final vl1 emphasized = vl1.L;

    private PositionValue() {
    }
}
