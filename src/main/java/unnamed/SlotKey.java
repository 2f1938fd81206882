/*
 * Immutable key holding a non-null object, group and in-group indices, a sequence number and a
 * next-group index, with value equality over all five fields. The shorter constructors fill unset
 * positions with -1.
 */
package unnamed;

public final class SlotKey {

    public final Object key;

    public final int groupIndex;

    public final int indexInGroup;

    public final long sequenceNumber;

    public final int nextGroupIndex;

    public SlotKey(Object key, int groupIndex, int indexInGroup, long sequenceNumber, int nextGroupIndex) {
        this.key = key;
        this.groupIndex = groupIndex;
        this.indexInGroup = indexInGroup;
        this.sequenceNumber = sequenceNumber;
        this.nextGroupIndex = nextGroupIndex;
    }

    public final SlotKey withKey(Object obj) {
        // When the key is equal, the same instance is returned instead of allocating a copy.
        return this.key.equals(obj) ? this : new SlotKey(obj, this.groupIndex, this.indexInGroup, this.sequenceNumber, this.nextGroupIndex);
    }

    public final boolean isGrouped() {
        // A group index of -1, as set by every shorter constructor, means the key is not in a
        // group.
        return this.groupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotKey)) {
            return false;
        }
        SlotKey other = (SlotKey) obj;
        return this.key.equals(other.key) && this.groupIndex == other.groupIndex && this.indexInGroup == other.indexInGroup && this.sequenceNumber == other.sequenceNumber && this.nextGroupIndex == other.nextGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of the sequence number enter the hash. Numbers that differ only in
        // their high bits therefore collide, but equals still tells them apart.
        return ((((((((this.key.hashCode() + 527) * 31) + this.groupIndex) * 31) + this.indexInGroup) * 31) + ((int) this.sequenceNumber)) * 31) + this.nextGroupIndex;
    }

    /**
     * Both indices and the next-group index are set to -1.
     */
    public SlotKey(long sequenceNumber, Object key) {
        this(key, -1, -1, sequenceNumber, -1);
    }

    public SlotKey(Object key, long sequenceNumber, int nextGroupIndex) {
        this(key, -1, -1, sequenceNumber, nextGroupIndex);
    }

    public SlotKey(Object key) {
        // The sequence number is also -1 here.
        this(-1L, key);
    }
}
