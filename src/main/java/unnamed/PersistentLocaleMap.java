/*
 * Immutable map backed by a hash trie. Reads hash the key, with null counted as 0, and walk the
 * root node. An update returns a new map built on the result node, or this same map when the node
 * reports nothing to do. The mutating Map methods throw, while equality and hashing go through the
 * entry set, so the map compares by content with any Map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersistentLocaleMap implements Map, IterableMarker {
    public static final PersistentLocaleMap EMPTY;
    public final HashTrieNode root;
    public final int size;

    static {
        HashTrieNode emptyTrie = HashTrieNode.EMPTY;
        // The shared empty instance starts from the empty trie with size 0, and updates build
        // every other map from it.
        EMPTY = new PersistentLocaleMap(emptyTrie, 0);
    }

    public PersistentLocaleMap(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public MapSource newBuilder() {
        return new MapSource(this);
    }

    public MapSource builder() {
        return newBuilder();
    }

    public final PersistentLocaleMap update(Object key, ValueSlot slot) {
        int hash = key != null ? key.hashCode() : 0;
        // A null result leaves the map unchanged. Otherwise the size grows by one only when
        // result.changed is set and stays the same when it is clear.
        UpdateResult result = root.update(key, hash, 0, slot);
        if (result == null) {
            return this;
        }
        return new PersistentLocaleMap((HashTrieNode) result.node, size + (result.changed ? 1 : 0));
    }

    @Override
    public final void clear() {
        // All mutators throw, since changes are made only by update returning a new map.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return root.containsKey(key, hash, 0);
    }

    @Override
    public boolean containsValue(Object value) {
        // This is a linear scan over every entry, compared with Equality.areEqual. An empty map
        // answers false without iterating.
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (Equality.areEqual(entry.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // entrySet and keySet use the same view class and are told apart by the byte tag, 0 or 1.
        // A new view is built on each call.
        return new EntrySetView(this, (byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map otherMap = (Map) other;
        if (size != otherMap.size()) {
            return false;
        }
        Iterable entries = (Iterable) otherMap.entrySet();
        // The sizes already match, so an empty entry set on the other map means both maps are
        // empty.
        if (entries instanceof Collection && ((Collection) entries).isEmpty()) {
            return true;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object mine = get(key);
            // A null from get can mean a missing key or a key mapped to null. The containsKey
            // check tells these apart, so {k=null} does not equal a map that lacks k.
            boolean ok = Equality.areEqual(entry.getValue(), mine) && (mine != null || containsKey(key));
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return root.get(key, hash, 0);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same entry set that equals compares, so equal maps built
        // differently hash alike.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final Set keySet() {
        return new EntrySetView(this, (byte) 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final String toString() {
        return ByteListUtils.joinToString(entrySet(), ", ", "{", "}", new SubcomposeKey(this, (byte) 1), 24);
    }

    @Override
    public final Collection values() {
        return new ValuesView(this, (byte) 1);
    }
}
