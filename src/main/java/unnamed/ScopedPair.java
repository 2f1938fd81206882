/*
 * Holds a scope key and a payload; the third constructor argument is ignored.
 */
package unnamed;

public final class ScopedPair {
    public final CoroutineKey scope;
    public final SizeState payload;

    public ScopedPair(CoroutineKey scope, SizeState payload, StringJoiner _marker) {
        this.scope = scope;
        this.payload = payload;
    }
}
