/*
 * Immutable pairing of a PairCallback target with a byte kind tag.
 */
package unnamed;

public final class KindedRef {
    public final byte kind;
    public final PairCallback target;

    public KindedRef(PairCallback target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
