/*
 * Immutable pair of two untyped values; a value not passed defaults to ContentKeys.placeholder.
 */
package unnamed;

public final class ObjectPair2 {
    public final Object first;
    public final Object second;

    public ObjectPair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ObjectPair2() {
        this(ContentKeys.placeholder, ContentKeys.placeholder);
    }

    /**
     * Only the second value falls back to the placeholder.
     */
    public ObjectPair2(Object first) {
        this(first, ContentKeys.placeholder);
    }
}
