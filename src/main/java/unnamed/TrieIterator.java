/*
 * A mutable iterator over the keys of a hash-trie map that supports remove. It detects outside
 * changes by comparing the map's modCount with a saved copy. next records the key under the cursor
 * before PathIterator advances. remove deletes the recorded key from the backing map. If iteration
 * is not finished, remove then rebuilds the path stack with insertEntry so the cursor lands on the
 * same upcoming key in the changed trie.
 */
package unnamed;

public class TrieIterator extends PathIterator {
    public Object lastValue;
    public final MapSource map;
    public boolean canRemove = false;
    public int expectedModCount;

    public TrieIterator(MapSource map, Link[] pathMap) {
        super(map.root, pathMap);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    /**
     * Descends from node one level per call and sets path[level] at each step. When the level's
     * bitmap shows the key's entry is stored inline, the walk stops there with pathIndex at that
     * level. Otherwise it points the link at the child slot and recurses into that child. The
     * shift is level * 5; for example, level 2 passes shift 10 to IndexBits.indexSegment.
     */
    public final void insertEntry(int keyHash, TrieNode node, Object key, int level) {
        int shift = level * 5;
        Link[] linkArr = this.path;
        // Level 7 gives shift 35, which is past 30, so node is scanned as a flat buffer two slots
        // at a time from index 0. The key must be present, because the scan has no bound.
        if (shift > 30) {
            linkArr[level].reset(node.buffer, node.buffer.length, 0);
            // Past the last hash level: scan the collision bucket until the key is found
            while (true) {
                Link link = linkArr[level];
                if (Equality.areEqual(link.buffer[link.index], key)) {
                    break;
                }
                linkArr[level].index += 2;
            }
            this.pathIndex = level;
            return;
        }
        int bitPos = 1 << IndexBits.indexSegment(keyHash, shift);
        boolean hasEntry = node.hasEntryAt(bitPos);
        Object[] buffer = node.buffer;
        if (hasEntry) {
            // The size passed to reset is twice the number of dataMap bits.
            linkArr[level].reset(buffer, Integer.bitCount(node.dataMap) << 1, node.entryKeyIndex(bitPos));
            this.pathIndex = level;
        } else {
            int index = node.nodeIndex(bitPos);
            TrieNode child = node.nodeAt(index);
            linkArr[level].reset(buffer, Integer.bitCount(node.dataMap) << 1, index);
            insertEntry(keyHash, child, key, level + 1);
        }
    }

    @Override // unnamed.PathIterator, java.util.Iterator
    public final Object next() {
        // A modCount mismatch means the map changed outside this iterator, and next throws before
        // reading anything.
        if (this.map.modCount == this.expectedModCount) {
            if (this.hasMore) {
                Link link = this.path[this.pathIndex];
                // The key under the cursor is saved before super.next() advances, so remove can
                // delete it afterwards.
                this.lastValue = link.buffer[link.index];
                this.canRemove = true;
                return super.next();
            }
            MultiAdapter.throwNoSuchElement();
            return null;
        }
        CoroutineErrors.throwConcurrentModification();
        return null;
    }

    @Override // unnamed.PathIterator, java.util.Iterator
    public final void remove() {
        // Removal is allowed once per next call, because canRemove is cleared at the end of a
        // successful remove.
        if (this.canRemove) {
            MapSource mapSource = this.map;
            if (this.hasMore) {
                if (this.hasMore) {
                    Link link = this.path[this.pathIndex];
                    Object removedKey = this.lastValue;
                    // current is the key that next() would return; its hash is used to rebuild the
                    // path from the new root, since removal can restructure the trie.
                    Object current = link.buffer[link.index];
                    int hashCode = current != null ? current.hashCode() : 0;
                    CoroutineBuilders.backingMap(mapSource).remove(removedKey);
                    insertEntry(hashCode, mapSource.root, current, 0);
                } else {
                    MultiAdapter.throwNoSuchElement();
                    return;
                }
            } else {
                Object removedKey = this.lastValue;
                CoroutineBuilders.backingMap(mapSource).remove(removedKey);
            }
            this.lastValue = null;
            this.canRemove = false;
            // Resyncing expectedModCount lets iteration continue after this iterator's own removal
            // without a concurrent-modification error.
            this.expectedModCount = mapSource.modCount;
            return;
        }
        MappingFunction.throwIllegalState();
    }
}
