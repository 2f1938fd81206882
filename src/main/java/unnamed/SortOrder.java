/*
 * Orders many kinds of values by a mode byte set at construction, so one Comparator class covers
 * focus trees, rectangles, timestamps, strings, map entries, list items and sizes. compare casts
 * both arguments to the type its mode expects, so values of another type fail with a
 * ClassCastException. Several modes sort descending by reading t1 before t. The public constants
 * cover modes 0, 2, 3, 4 and 5, and scoreOf supplies the keys for mode 1.
 */
package unnamed;

import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortOrder implements Comparator {
    public static final SortOrder FOCUS_TREE = new SortOrder((byte) 0);
    public static final SortOrder BOUNDS_ASC = new SortOrder((byte) 2);
    public static final SortOrder ID_ASC = new SortOrder((byte) 3);
    public static final SortOrder BOUNDS_DESC = new SortOrder((byte) 4);
    public static final SortOrder STROKE_ORDER = new SortOrder((byte) 5);
    public final byte mode;

    public SortOrder(byte mode) {
        this.mode = mode;
    }

    /**
     * Gives an item with a zero score and no parent a key of -1, so it sorts before zero-score
     * items that have a parent. Example: scores 0 without a parent, 0 with a parent and 0.5 get
     * the keys -1, 0 and 0.5.
     */
    public static float scoreOf(BackEntryState item) {
        if (item.score.getValue() == 0.0f && item instanceof BackEntryState && item.parent == null) {
            return -1.0f;
        }
        return item.score.getValue();
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (this.mode) {
            case 0: {
                ChainNode node = (ChainNode) t;
                ChainNode node1 = (ChainNode) t1;
                // Two focus nodes are ordered by where their appliers sit in the tree. When only
                // one argument is a focus node it comes first, and two non-focus nodes, or two
                // nodes sharing an applier, compare as 0.
                if (CloseUtils.isFocusNode(node) && CloseUtils.isFocusNode(node1)) {
                    ComposeApplier applier = FlowUtils.findApplier(node);
                    ComposeApplier applier1 = FlowUtils.findApplier(node1);
                    if (!Equality.same(applier, applier1)) {
                        // Ancestor chains, root first
                        Object[] ancestors = new ComposeApplier[16];
                        int count = 0;
                        // Each parent is inserted at index 0 after the earlier entries shift
                        // right, so index 0 holds the root once the walk ends. A full array grows
                        // to at least twice its length.
                        for (; applier != null; applier = applier.parent()) {
                            int required = count + 1;
                            if (ancestors.length < required) {
                                int length = ancestors.length;
                                Object[] destination = new Object[Math.max(required, length << 1)];
                                System.arraycopy(ancestors, 0, destination, 0, length);
                                ancestors = destination;
                            }
                            if (count != 0) {
                                System.arraycopy(ancestors, 0, ancestors, 1, count);
                            }
                            ancestors[0] = applier;
                            count++;
                        }
                        Object[] ancestors1 = new ComposeApplier[16];
                        int count1 = 0;
                        for (; applier1 != null; applier1 = applier1.parent()) {
                            int required = count1 + 1;
                            if (ancestors1.length < required) {
                                int length = ancestors1.length;
                                Object[] destination = new Object[Math.max(required, length << 1)];
                                System.arraycopy(ancestors1, 0, destination, 0, length);
                                ancestors1 = destination;
                            }
                            if (count1 != 0) {
                                System.arraycopy(ancestors1, 0, ancestors1, 1, count1);
                            }
                            ancestors1[0] = applier1;
                            count1++;
                        }
                        // Walks both root-first chains in step, up to the length of the shorter
                        // one, and the first level where they differ decides by the appliers'
                        // order values. Example: chains R,A,B and R,C differ at index 1, so the
                        // result compares A.order() with C.order().
                        int last = Math.min(count - 1, count1 - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!Equality.same(ancestors[index], ancestors1[index])) {
                                    return Equality.compare(((ComposeApplier) ancestors[index]).order(), ((ComposeApplier) ancestors1[index]).order());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached when one chain is empty or a prefix of the other, so no level
                        // differs. After the report, the comparison falls through to return 0.
                        CoroutineErrors.reportError("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (CloseUtils.isFocusNode(node)) {
                        return -1;
                    }
                    if (CloseUtils.isFocusNode(node1)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 1:
                // Mode 1 orders by scoreOf, ascending.
                return Float.compare(SortOrder.scoreOf((BackEntryState) t), SortOrder.scoreOf((BackEntryState) t1));
            case 2: {
                Rect2 rect2 = ((BoundedNode) t).bounds();
                Rect2 rect = ((BoundedNode) t1).bounds();
                // Mode 2 compares left, then top, bottom and right, all ascending. Each later edge
                // is read only when the earlier ones tie.
                int n = Float.compare(rect2.left, rect.left);
                if (n == 0 && (n = Float.compare(rect2.top, rect.top)) == 0 && (n = Float.compare(rect2.bottom, rect.bottom)) == 0) {
                    n = Float.compare(rect2.right, rect.right);
                }
                return n;
            }
            case 3: {
                ComposeApplier other = (ComposeApplier) t;
                ComposeApplier obj = (ComposeApplier) t1;
                // Mode 3 puts the larger sortKey first and breaks ties by ascending hashCode. Mode
                // 14 below keeps both keys ascending.
                int n = Equality.compare(obj.sortKey, other.sortKey);
                if (n == 0) {
                    n = Equality.compare(other.hashCode(), obj.hashCode());
                }
                return n;
            }
            case 4: {
                Rect2 rect3 = ((BoundedNode) t).bounds();
                Rect2 rect4 = ((BoundedNode) t1).bounds();
                // Mode 4 puts the larger right edge first, then compares top and bottom ascending,
                // and finally puts the larger left edge first.
                int n = Float.compare(rect4.right, rect3.right);
                if (n == 0 && (n = Float.compare(rect3.top, rect4.top)) == 0 && (n = Float.compare(rect3.bottom, rect4.bottom)) == 0) {
                    n = Float.compare(rect4.left, rect3.left);
                }
                return n;
            }
            case 5: {
                Pair2 p = (Pair2) t;
                Pair2 p2 = (Pair2) t1;
                // Mode 5 compares the rectangles held in each pair's first slot, by top and then
                // by bottom.
                int n = Float.compare(((Rect2) p.first).top, ((Rect2) p2.first).top);
                if (n == 0) {
                    n = Float.compare(((Rect2) p.first).bottom, ((Rect2) p2.first).bottom);
                }
                return n;
            }
            // Modes 6 and 7 both order by weight, ascending.
            case 6:
                return EffectHelper.compareValues(((Weighted) t).weight, ((Weighted) t1).weight);
            case 7:
                return EffectHelper.compareValues(((Weighted) t).weight, ((Weighted) t1).weight);
            // Modes 8 to 11 and mode 17 list the newest timestamp first by passing t1 before t.
            // Mode 24 sorts the same field ascending.
            case 8:
                return EffectHelper.compareValues(((CaptureHistory) t1).timestamp, ((CaptureHistory) t).timestamp);
            case 9:
                return EffectHelper.compareValues(((CaptureHistory) t1).timestamp, ((CaptureHistory) t).timestamp);
            case 10:
                return EffectHelper.compareValues(((CaptureHistory) t1).timestamp, ((CaptureHistory) t).timestamp);
            case 11:
                return EffectHelper.compareValues(((CaptureHistory) t1).timestamp, ((CaptureHistory) t).timestamp);
            case 12: {
                String first = (String) t;
                String second = (String) t1;
                first.getClass();
                second.getClass();
                // Mode 12 ignores the first four characters of each string and compares the rest
                // character by character, then by length. Example: abcdX1 and zzzzX2 match at
                // index 4 and differ at index 5, giving -1. Strings of four characters or fewer
                // compare by length alone.
                int min = Math.min(first.length(), second.length());
                int index = 4;
                while (index < min) {
                    char c = first.charAt(index);
                    char c2 = second.charAt(index);
                    if (c == c2) {
                        index++;
                        continue;
                    }
                    if (Equality.compare(c, c2) < 0) {
                        return -1;
                    }
                    return 1;
                }
                int length = first.length();
                int length1 = second.length();
                if (length == length1) {
                    return 0;
                }
                if (length < length1) {
                    return -1;
                }
                return 1;
            }
            case 13:
                // Mode 13 compares the String held in each pair's first slot.
                return EffectHelper.compareValues((String) ((Pair2) t).first, (String) ((Pair2) t1).first);
            case 14: {
                ComposeApplier o6 = (ComposeApplier) t;
                ComposeApplier obj2 = (ComposeApplier) t1;
                int n = Equality.compare(o6.sortKey, obj2.sortKey);
                if (n == 0) {
                    n = Equality.compare(o6.hashCode(), obj2.hashCode());
                }
                return n;
            }
            // Mode 15 orders entries by value, descending. Mode 16 orders numbers read as longs,
            // descending.
            case 15:
                return EffectHelper.compareValues((Comparable) ((Map.Entry) t1).getValue(), (Comparable) ((Map.Entry) t).getValue());
            case 16:
                return EffectHelper.compareValues(((Number) t1).longValue(), ((Number) t).longValue());
            case 17:
                return EffectHelper.compareValues(((CaptureHistory) t1).timestamp, ((CaptureHistory) t).timestamp);
            // Mode 18 puts items that have a view first, then selected items, then higher rank,
            // then lower index. It returns 0 only when all of these tie.
            case 18: {
                ListItem o7 = (ListItem) t;
                ListItem item = (ListItem) t1;
                RecyclerView view = o7.view;
                if ((view == null ? 1 : 0) != (item.view == null ? 1 : 0)) {
                    if (view != null) {
                        return -1;
                    }
                } else {
                    boolean bl = o7.selected;
                    if (bl == item.selected) {
                        int n = item.rank - o7.rank;
                        if (n == 0) {
                            n = o7.index - item.index;
                            if (n == 0) {
                                return 0;
                            }
                        }
                        return n;
                    }
                    if (bl) {
                        return -1;
                    }
                }
                return 1;
            }
            case 19:
                // Mode 19 compares whether value differs from 1, so entries whose value is 1 sort
                // before the others.
                return EffectHelper.compareValues(((DensityHolder) t).value != 1, ((DensityHolder) t1).value == 1 ? false : true);
            // Mode 20 uses the arguments' natural ordering.
            case 20:
                return ((Comparable) t).compareTo((Comparable) t1);
            case 21: {
                Size size = (Size) t;
                // Mode 21 compares pixel areas as longs, so width times height cannot overflow an
                // int. For example, 1920x1080 gives 2073600 and sorts after 1280x720, which gives
                // 921600.
                Long l = (long) size.getWidth() * size.getHeight();
                Size size1 = (Size) t1;
                return EffectHelper.compareValues(l, (long) size1.getWidth() * size1.getHeight());
            }
            // Modes 22 and 23 check both argument types and then compare a constant zero with
            // itself, so the result never depends on the values.
            case 22: {
                ((SortKeyA) t1).getClass();
                Integer integer = 0;
                ((SortKeyA) t).getClass();
                return EffectHelper.compareValues(integer, integer);
            }
            case 23: {
                ((SortKeyB) t1).getClass();
                Integer integer2 = 0;
                ((SortKeyB) t).getClass();
                return EffectHelper.compareValues(integer2, integer2);
            }
            case 24:
                return EffectHelper.compareValues(((CaptureHistory) t).timestamp, ((CaptureHistory) t1).timestamp);
            // Mode 25 lists events with the newest timestampMs first.
            case 25:
                return EffectHelper.compareValues(((DetectionEvent) t1).timestampMs, ((DetectionEvent) t).timestampMs);
            // Modes 26 and 27 order entries by Integer key, ascending. Mode 28 orders them by Long
            // value, descending.
            case 26:
                return EffectHelper.compareValues((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t1).getKey());
            case 27:
                return EffectHelper.compareValues((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t1).getKey());
            case 28:
                return EffectHelper.compareValues((Long) ((Map.Entry) t1).getValue(), (Long) ((Map.Entry) t).getValue());
            // Any other mode orders entries by the size of their List value, largest first.
            default:
                return EffectHelper.compareValues(((List) ((Map.Entry) t1).getValue()).size(), ((List) ((Map.Entry) t).getValue()).size());
        }
    }
}
