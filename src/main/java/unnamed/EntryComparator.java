/*
 * Compares two objects by a rule picked with the kind byte fixed at construction. Only kind 13 is
 * handled; any other kind throws IllegalStateException on every compare.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparator picked by kind. 13: map entries by their String key.
 */
public final class EntryComparator implements Comparator<Object> {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 13:
                // Both arguments must be Map.Entry with String keys, otherwise ClassCastException.
                // Order is String.compareTo, so "B" sorts before "a".
                return ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey());
            default:
                throw new IllegalStateException("unknown comparator kind " + this.kind);
        }
    }
}
