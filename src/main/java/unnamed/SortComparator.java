/*
 * One Comparator class whose ordering is chosen by an immutable type byte. There are 29 numbered
 * cases plus a default for any other byte. Five instances are kept as constants. Many branches
 * compare keys through VersionExtender.compareNullsFirst, and branches that swap the two arguments
 * produce the reverse order of that call. Branch 0 orders attached focus targets by their
 * positions in a node tree.
 */
package unnamed;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortComparator implements Comparator {
    public static final SortComparator focusTreeOrder = new SortComparator((byte) 0);
    public static final SortComparator boundsAscending = new SortComparator((byte) 1);
    public static final SortComparator boundsSizeOrder = new SortComparator((byte) 2);
    public static final SortComparator boundsDescending = new SortComparator((byte) 3);
    public static final SortComparator rectOrder = new SortComparator((byte) 4);
    /**
     * Bytes 0 to 28 select a case; any other value falls through to the default, which compares
     * RankedItem ranks.
     */
    public final byte type;

    public SortComparator(byte b) {
        this.type = b;
    }

    @Override
    public final int compare(Object object, Object object2) {
        Object t = object;
        Object t2 = object2;
        switch (this.type) {
            case 0: {
                FocusTarget lhsTarget = (FocusTarget) t;
                FocusTarget rhsTarget = (FocusTarget) t2;
                // Only when both targets are attached are their tree positions compared; otherwise
                // an attached target sorts before a detached one, and two detached targets tie.
                if (FocusChecks.isAttached(lhsTarget) && FocusChecks.isAttached(rhsTarget)) {
                    TreeNode lhsNode = NodeLookup.requireTreeNode(lhsTarget);
                    TreeNode rhsNode = NodeLookup.requireTreeNode(rhsTarget);
                    // Two targets that resolve to the same tree node tie at the return 0 below.
                    if (!ComposeUtils.areEqual(lhsNode, rhsNode)) {
                        // Build each node's ancestor path, root first
                        Object[] lhsPath = new TreeNode[16];
                        int lhsDepth = 0;
                        for (; lhsNode != null; lhsNode = lhsNode.parent()) {
                            int needed = lhsDepth + 1;
                            if (lhsPath.length < needed) {
                                int length = lhsPath.length;
                                // When capacity runs out the array doubles. Each new ancestor is
                                // inserted at index 0 by shifting earlier entries right, so a
                                // chain C, B, A (root) ends as [A, B, C].
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(lhsPath, 0, grown, 0, length);
                                lhsPath = grown;
                            }
                            if (lhsDepth != 0) {
                                System.arraycopy(lhsPath, 0, lhsPath, 1, lhsDepth);
                            }
                            lhsPath[0] = lhsNode;
                            lhsDepth++;
                        }
                        Object[] rhsPath = new TreeNode[16];
                        int rhsDepth = 0;
                        for (; rhsNode != null; rhsNode = rhsNode.parent()) {
                            int needed = rhsDepth + 1;
                            if (rhsPath.length < needed) {
                                int length = rhsPath.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(rhsPath, 0, grown, 0, length);
                                rhsPath = grown;
                            }
                            if (rhsDepth != 0) {
                                System.arraycopy(rhsPath, 0, rhsPath, 1, rhsDepth);
                            }
                            rhsPath[0] = rhsNode;
                            rhsDepth++;
                        }
                        // The paths are walked together from the root, and the first index where
                        // they differ decides by placeOrder. For lhs [R, X, P] and rhs [R, Y],
                        // index 1 compares X with Y.
                        int last = Math.min(lhsDepth - 1, rhsDepth - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!ComposeUtils.areEqual(lhsPath[index], rhsPath[index])) {
                                    return ComposeUtils.compare(((TreeNode) lhsPath[index]).placeOrder(), ((TreeNode) rhsPath[index]).placeOrder());
                                }
                                if (index == last) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // This is reached only when the shorter path is a prefix of the longer
                        // one, meaning one node is an ancestor of the other.
                        Failures.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (FocusChecks.isAttached(lhsTarget)) {
                        return -1;
                    }
                    if (FocusChecks.isAttached(rhsTarget)) {
                        return 1;
                    }
                }
                return 0;
            }
            case 1:
                BoundedNode o = (BoundedNode) t;
                BoundedNode o2 = (BoundedNode) t2;
                FilterParams lhs = o.getParams();
                FilterParams rhs = o2.getParams();
                // Case 1 orders ascending by x, then y, height and width. Float.compare places NaN
                // above all values and -0.0 below 0.0.
                int result = Float.compare(lhs.x, rhs.x);
                if (result == 0) {
                    result = Float.compare(lhs.y, rhs.y);
                    if (result == 0) {
                        result = Float.compare(lhs.height, rhs.height);
                        if (result == 0) {
                            result = Float.compare(lhs.width, rhs.width);
                        }
                    }
                }
                return result;
            case 2:
                TreeNode a = (TreeNode) t;
                TreeNode b = (TreeNode) t2;
                // Case 2 orders by zOrder descending, with hashCode ascending as the tie-breaker,
                // so equal-z nodes tie only on matching hash codes.
                int r = ComposeUtils.compare(b.zOrder, a.zOrder);
                return r == 0 ? ComposeUtils.compare(a.hashCode(), b.hashCode()) : r;
            case 3:
                BoundedNode o3 = (BoundedNode) t;
                BoundedNode o4 = (BoundedNode) t2;
                FilterParams f = o3.getParams();
                FilterParams rhs2 = o4.getParams();
                // Case 3 orders by width descending, then y ascending, height ascending and x
                // descending.
                int result4 = Float.compare(rhs2.width, f.width);
                if (result4 == 0) {
                    result4 = Float.compare(f.y, rhs2.y);
                    if (result4 == 0) {
                        result4 = Float.compare(f.height, rhs2.height);
                        if (result4 == 0) {
                            result4 = Float.compare(rhs2.x, f.x);
                        }
                    }
                }
                return result4;
            case 4:
                ValuePair pair = (ValuePair) t;
                ValuePair pair2 = (ValuePair) t2;
                // Case 4 reads the pair's first element as FilterParams and orders by y, then
                // height.
                int result7 = Float.compare(((FilterParams) pair.first).y, ((FilterParams) pair2.first).y);
                return result7 == 0 ? Float.compare(((FilterParams) pair.first).height, ((FilterParams) pair2.first).height) : result7;
            case 5:
                // Cases 5 and 6 order in exactly the same way, by sortKey.
                return VersionExtender.compareNullsFirst(((TaggedItem) t).sortKey, ((TaggedItem) t2).sortKey);
            case 6:
                return VersionExtender.compareNullsFirst(((TaggedItem) t).sortKey, ((TaggedItem) t2).sortKey);
            case 7:
                // Cases 7 to 10 and 14 swap the arguments, giving the reverse timestamp order of
                // cases 20, 27 and 28.
                return VersionExtender.compareNullsFirst(((CaptureHistory) t2).timestamp, ((CaptureHistory) t).timestamp);
            case 8:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t2).timestamp, ((CaptureHistory) t).timestamp);
            case 9:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t2).timestamp, ((CaptureHistory) t).timestamp);
            case 10:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t2).timestamp, ((CaptureHistory) t).timestamp);
            case 11:
                TreeNode a2 = (TreeNode) t;
                TreeNode b2 = (TreeNode) t2;
                int r2 = ComposeUtils.compare(a2.zOrder, b2.zOrder);
                return r2 == 0 ? ComposeUtils.compare(a2.hashCode(), b2.hashCode()) : r2;
            case 12:
                Map.Entry entry = (Map.Entry) t;
                Map.Entry entry2 = (Map.Entry) t2;
                // Case 12 swaps the entries, so entries are ordered by value in reverse.
                return VersionExtender.compareNullsFirst((Comparable) entry2.getValue(), (Comparable) entry.getValue());
            case 13:
                // Case 13 compares longValue with the arguments swapped, the reverse of numeric
                // order.
                return VersionExtender.compareNullsFirst(((Number) t2).longValue(), ((Number) t).longValue());
            case 14:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t2).timestamp, ((CaptureHistory) t).timestamp);
            case 15:
                ListItemEntry lhs2 = (ListItemEntry) t;
                ListItemEntry rhs3 = (ListItemEntry) t2;
                // Entries that have a recyclerView come first, then pinned entries, then higher
                // rank, then lower index. For ranks 3 and 5, 5 - 3 = 2 is positive, so the rank-5
                // entry comes first.
                boolean nullA = lhs2.recyclerView == null, nullB = rhs3.recyclerView == null;
                if (nullA != nullB) {
                    return nullA ? 1 : -1;
                } else if (lhs2.pinned != rhs3.pinned) {
                    return lhs2.pinned ? -1 : 1;
                } else {
                    int rankCmp = rhs3.rank - lhs2.rank;
                    if (rankCmp != 0) {
                        return rankCmp;
                    } else {
                        return lhs2.index - rhs3.index;
                    }
                }
            case 16:
                CameraLensInfo a3 = (CameraLensInfo) t;
                CameraLensInfo b3 = (CameraLensInfo) t2;
                // The keys are booleans: false for lensFacing 1 and true for every other facing
                // value.
                return VersionExtender.compareNullsFirst(a3.lensFacing != 1, b3.lensFacing != 1);
            case 17:
                // Case 17 uses the elements' own compareTo; a non-Comparable element fails the
                // cast.
                return ((Comparable) t).compareTo((Comparable) t2);
            case 18: {
                Integer zero = 0;
                // Cases 18 and 19 compare the constant 0 with itself, so every pair ties.
                return VersionExtender.compareNullsFirst(zero, zero);
            }
            case 19: {
                Integer zero = 0;
                return VersionExtender.compareNullsFirst(zero, zero);
            }
            case 20:
                // Cases 20, 27 and 28 compare timestamps in argument order.
                return VersionExtender.compareNullsFirst(((CaptureHistory) t).timestamp, ((CaptureHistory) t2).timestamp);
            case 21:
                // Case 21 compares entries by the weight of their WeightedValue values.
                return VersionExtender.compareNullsFirst(((WeightedValue) ((Map.Entry) t).getValue()).weight, ((WeightedValue) ((Map.Entry) t2).getValue()).weight);
            case 22:
                // Cases 22 and 23 both compare entries by their Integer keys in argument order.
                return VersionExtender.compareNullsFirst((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
            case 23:
                return VersionExtender.compareNullsFirst((Integer) ((Map.Entry) t).getKey(), (Integer) ((Map.Entry) t2).getKey());
            case 24:
                ScrollItem cell1 = (ScrollItem) t;
                ScrollItem cell2 = (ScrollItem) t2;
                // An item at progress 0 with no pending work gets the key -1, so it ranks below an
                // item at 0 that has pending work (key 0).
                float p1 = cell1.progressSource.getProgress() == 0.0f && cell1.pending == null ? -1.0f : cell1.progressSource.getProgress(), p2 = cell2.progressSource.getProgress() == 0.0f && cell2.pending == null ? -1.0f : cell2.progressSource.getProgress();
                return VersionExtender.compareNullsFirst(Float.valueOf(p1), Float.valueOf(p2));
            case 25:
                // Case 25 compares Long values in reverse, and case 26 compares list sizes in
                // reverse.
                return VersionExtender.compareNullsFirst((Long) ((Map.Entry) t2).getValue(), (Long) ((Map.Entry) t).getValue());
            case 26:
                return VersionExtender.compareNullsFirst(((List) ((Map.Entry) t2).getValue()).size(), ((List) ((Map.Entry) t).getValue()).size());
            case 27:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t).timestamp, ((CaptureHistory) t2).timestamp);
            case 28:
                return VersionExtender.compareNullsFirst(((CaptureHistory) t).timestamp, ((CaptureHistory) t2).timestamp);
            default:
                return VersionExtender.compareNullsFirst(((RankedItem) t).rank, ((RankedItem) t2).rank);
        }
    }
}
