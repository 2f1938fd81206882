/*
 * Immutable holder pairing a ContinuationRunner with a FloatStateFlow, both set once.
 */
package unnamed;

public final class NodePair {
    public final ContinuationRunner first;
    public final FloatStateFlow second;

    public NodePair(ContinuationRunner first, FloatStateFlow second) {
        this.first = first;
        this.second = second;
    }
}
