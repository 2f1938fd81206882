/*
 * Wraps either an object array or a linked Node so that both can be iterated the same way. The
 * kind byte chosen at construction decides which iterator iterator() builds over the stored
 * source.
 */
package unnamed;

import java.util.Iterator;

public final class ByteIterable implements Iterable, IterableMarker {
    public final byte kind;
    public final Object source;

    public ByteIterable(Object object, byte kind) {
        this.kind = kind;
        this.source = object;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        byte switchByte = this.kind;
        Object value = this.source;
        switch (switchByte) {
            case 0: {
                Object[] objects = (Object[]) value;
                return new ArrayIterator(objects);
            }
            // Any kind other than 0 is treated as a Node, so a source that does not match its kind
            // fails with ClassCastException when iterator() is called, not at construction.
            default: {
                Node node = (Node) value;
                return new NodeIterator(node);
            }
        }
    }
}
