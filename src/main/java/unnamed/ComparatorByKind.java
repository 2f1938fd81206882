/*
 * Bundles many unrelated orderings into one Comparator, chosen by the kind byte fixed at
 * construction. compare switches on that byte and casts both arguments to the type its case
 * expects, so an instance must only be given objects of that case's type or a ClassCastException
 * follows. Several cases sort in descending order by reading obj2 before obj. Kind 6 builds fresh
 * kind 9 and kind 10 instances to find the best element of each list. The DrmInitData2 constructor
 * always yields kind 21.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ComparatorByKind implements Comparator {
    /**
     * Any value without its own case, including negatives and values above 22, falls to the
     * default SizeHolder area ordering.
     */
    public final byte kind;

    /**
     * The argument is never read; the instance always orders CodecRequest entries as in kind 21.
     */
    public ComparatorByKind(DrmInitData2 drmInitData2) {
        this((byte) 21);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        // These starting values matter: cases 4 and 21 return them unchanged on some paths, and
        // case 11 uses i2 as its loop index.
        int i = 1;
        int i2 = 0;
        switch (b) {
            case 0:
                return ComposeUtils.compare(((FlagItem) obj2).enabled ? 1 : 0, ((FlagItem) obj).enabled ? 1 : 0);
            case 1:
                androidx.media3.common.b bVar = (androidx.media3.common.b) obj;
                // Subtracting obj's j from obj2's gives descending order by j.
                return ((androidx.media3.common.b) obj2).j - bVar.j;
            case 2:
                // obj2 comes first, so higher priority sorts first.
                return Integer.compare(((PriorityItem) obj2).priority, ((PriorityItem) obj).priority);
            case 3:
                return ComposeUtils.compare(((WeightedItem) obj).weight, ((WeightedItem) obj2).weight);
            case 4:
                // -1 sorts before any other value
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // If only obj2 is -1, neither branch assigns and i stays 1, so -1 still sorts
                // first; for 5 and 3 the result is 2.
                if (num.intValue() == -1) {
                    i = num2.intValue() == -1 ? 0 : -1;
                } else if (num2.intValue() != -1) {
                    i = num.intValue() - num2.intValue();
                }
                return i;
            case 5:
                return Integer.compare(((OrderedItem) ((List) obj).get(0)).order, ((OrderedItem) ((List) obj2).get(0)).order);
            case 6:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists are ordered by their best element under kind 9, then by their sizes, then
                // by their best element under kind 10. Collections.max throws
                // NoSuchElementException on an empty list.
                return CompareChain.chain(Candidate.compareCandidates((Candidate) Collections.max(list, new ComparatorByKind((byte) 9)), (Candidate) Collections.max(list2, new ComparatorByKind((byte) 9)))).compareSize(list.size(), list2.size()).compare((Candidate) Collections.max(list, new ComparatorByKind((byte) 10)), (Candidate) Collections.max(list2, new ComparatorByKind((byte) 10)), new ComparatorByKind((byte) 10)).build();
            case 7:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                // Elements are ranked by their natural ordering, so they must be Comparable.
                return ((Ranked) Collections.max(list3)).compareWith((Ranked) Collections.max(list4));
            case 8:
                return ((Chained) ((List) obj).get(0)).compareWith((Chained) ((List) obj2).get(0));
            case 9:
                return Candidate.compareCandidates((Candidate) obj, (Candidate) obj2);
            case 10:
                Candidate candidate = (Candidate) obj;
                Candidate candidate2 = (Candidate) obj2;
                boolean z = candidate.primary;
                int i3 = candidate.depth;
                // The order is reversed unless candidate has both primary and flag set;
                // candidate2's flags are never read.
                SortOrder order = !z || !candidate.flag ? OrderDefaults.DEFAULT.reversed() : OrderDefaults.DEFAULT;
                // Throws NullPointerException when source is null.
                candidate.source.getClass();
                return ComparisonBuilder.INSTANCE.compare(candidate.rank, candidate2.rank, order).compare(i3, candidate2.depth, order).build();
            case 11:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // A shorter array sorts first whatever its contents, e.g. {9} before {0,0}; equal
                // lengths compare at the first differing signed byte, so -1 sorts before 1.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                while (i2 < bArr.length) {
                    if (bArr[i2] != bArr2[i2]) {
                        return bArr[i2] - bArr2[i2];
                    }
                    i2++;
                }
                return 0;
            case 12:
                Pair2 pair2 = (Pair2) obj;
                Pair2 pair22 = (Pair2) obj2;
                // Orders by span width, high minus low: a 3..10 pair (7) sorts after a 2..4 pair
                // (2).
                return (((Number) pair2.high).intValue() - ((Number) pair2.low).intValue()) - (((Number) pair22.high).intValue() - ((Number) pair22.low).intValue());
            case 13:
                s82 node = (s82) obj;
                s82 node2 = (s82) obj2;
                float f = node.I0.p.E0;
                float f2 = node2.I0.p.E0;
                // w() is consulted only when the two E0 values are exactly equal.
                return f == f2 ? ComposeUtils.compare(node.w(), node2.w()) : Float.compare(f, f2);
            case 14:
                return ComposeUtils.compare(((IndexedItem) obj).getIndex(), ((IndexedItem) obj2).getIndex());
            case 15:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // The areas are multiplied as longs, so large sizes cannot overflow int, and
                // signum reduces the difference to -1, 0 or 1. For 1920x1080 against 1280x720 the
                // difference is 2073600 minus 921600, giving 1.
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            case 16:
                return ((CaptureOption) obj).id.compareTo(((CaptureOption) obj2).id);
            case 17:
                return ((RangeItem) obj).start - ((RangeItem) obj2).start;
            case 18:
                return Float.compare(((RangeItem) obj).score, ((RangeItem) obj2).score);
            case 19:
                SortKey sortKey = (SortKey) obj;
                SortKey sortKey2 = (SortKey) obj2;
                // Priority is descending; ties fall back to name, then label, both ascending.
                int compare = Integer.compare(sortKey2.priority, sortKey.priority);
                if (compare == 0 && (compare = sortKey.name.compareTo(sortKey2.name)) == 0) {
                    return sortKey.label.compareTo(sortKey2.label);
                }
                return compare;
            case 20:
                SortKey sortKey3 = (SortKey) obj;
                SortKey sortKey4 = (SortKey) obj2;
                // Unlike kind 19, the count, name and label are all read from sortKey4 first, so
                // all three sort descending.
                int compare2 = Integer.compare(sortKey4.count, sortKey3.count);
                if (compare2 == 0 && (compare2 = sortKey4.name.compareTo(sortKey3.name)) == 0) {
                    return sortKey4.label.compareTo(sortKey3.label);
                }
                return compare2;
            case 21:
                // MediaCodec-backed entries sort last, preview and stream sharing first
                CodecRequest codecRequest = (CodecRequest) obj;
                CodecRequest codecRequest2 = (CodecRequest) obj2;
                Class codecClass = codecRequest.info.codecClass;
                // MediaCodec scores 2, PreviewTarget and StreamSharingType score 0, and anything
                // else scores 1. Preview against MediaCodec gives 0 - 2 = -2, so preview sorts
                // first.
                int i4 = codecClass == MediaCodec.class ? 2 : (codecClass == PreviewTarget.class || codecClass == StreamSharingType.class) ? 0 : 1;
                Class codecClass2 = codecRequest2.info.codecClass;
                if (codecClass2 == MediaCodec.class) {
                    i2 = 2;
                } else if (codecClass2 != PreviewTarget.class && codecClass2 != StreamSharingType.class) {
                    i2 = 1;
                }
                return i4 - i2;
            case 22:
                return Integer.compare(((ProfileHolder) obj).entry.rank, ((ProfileHolder) obj2).entry.rank);
            default:
                return Long.compare(((SizeHolder) obj).area, ((SizeHolder) obj2).area);
        }
    }

    /**
     * Each kind value from 0 to 22 selects its own case in compare.
     */
    public ComparatorByKind(byte b) {
        this.kind = b;
    }
}
