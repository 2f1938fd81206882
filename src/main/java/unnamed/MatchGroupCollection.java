/*
 * Presents one of two sources as a read-only collection, chosen by kind. Kind 0 wraps a
 * CaptureSession whose source is a regex Matcher. Its size is the group count plus one for the
 * whole match, and iteration maps each index from 0 to size-1 through a lambda. Any other kind
 * wraps an IndexedMap and takes its size, value lookups and iteration from the map's table.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroupCollection extends BaseCollection {

    public final byte kind;
    public final Object source;

    public MatchGroupCollection(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((Matcher) ((CaptureSession) source).source).groupCount() + 1;
            default:
                return ((IndexedMap) source).size;
        }
    }

    /**
     * Returns null when the range's first value is negative. Matcher.start reports a group that
     * did not take part in the match that way.
     */
    public MatchGroup groupAt(int index) {
        Matcher matcher = (Matcher) ((CaptureSession) this.source).source;
        kotlin.ranges.IntRange range = MediaUtils2.rangeUntil(matcher.start(index), matcher.end(index));
        if (range.getFirst() >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(index)), range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Null is passed on to the base check, and any other non-MatchGroup object can
                // never be a member.
                if (obj != null && !(obj instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup) obj);
            default:
                return ((IndexedMap) this.source).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Group 0, the whole match, always exists, so a matcher-backed collection is never
                // empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator;
        byte kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0:
                return new SequenceIterator(new MappedSequence(new RangeSeq(new IntRange(0, getSize() - 1, 1), (byte) 0), new DispatchLambda(this, (byte) 28), (byte) 1));
            default:
                IndexedMap indexedMap = (IndexedMap) this.source;
                EntrySlot[] slots = new EntrySlot[8];
                while (i < 8) {
                    slots[i] = new EntrySlotImpl((byte) 2);
                    i++;
                }
                entryIterator = new EntryIterator(indexedMap.table, slots);
                break;
        }
        return entryIterator;
    }
}
