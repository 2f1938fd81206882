/*
 * Immutable holder pairing a TargetNode with a byte kind tag.
 */
package unnamed;

public final class TaggedPair {
    public final byte kind;
    public final TargetNode target;

    /**
     * Takes target first, then kind, the reverse of the field order.
     */
    public TaggedPair(TargetNode target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
