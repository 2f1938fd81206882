/*
 * Lambda with two behaviours, chosen by kind. Kind 0 is a composable body that emits each list
 * element, itself a two-argument function, inside its own reusable node and sets that node's
 * composite key hash before invoking it. Any other kind searches a CharSequence from a start index
 * for the first position where any string in the list matches. It returns a Pair2 of that index
 * and the match length, or null when nothing matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListLambda implements SuspendFunction2 {

    public final byte kind;

    public final List items;

    public ListLambda(List list, byte kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        List list = this.items;
        switch (kind) {
            case 0: {
                Composer check = (Composer) p1;
                int $changed = (Integer) p2;
                // Runs the body unless the changed bits show it can be skipped, in which case the
                // whole group is skipped.
                if (check.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        SuspendFunction2 block = (SuspendFunction2) list.get(index);
                        long keyHash = check.compoundKeyHash;
                        // Folds the 64-bit key hash to an int by XORing its halves; for example,
                        // 0x0000000100000002 gives 1 ^ 2 = 3.
                        Integer compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));

                        Companion check2 = ContentKeys.NODE_FACTORY;
                        check.startReusableNode();
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused.
                        if (check.inserting) {
                            check.createNode(check2);
                        } else {
                            check.useNode();
                        }

                        IndentKt.rememberAndInvoke(ContentKeys.SET_COMPOSITE_KEY_HASH, check, compositeKeyHash);
                        block.invoke(check, 0);
                        // Closes the node opened by startReusableNode, so each element pairs
                        // exactly one start with one end.
                        check.end(true);
                    }
                } else {
                    check.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CharSequence t = (CharSequence) p1;
                int down = (Integer) p2;
                Pair2 allowed = null;
                Pair2 mutableList = null;

                // With a single needle, the search goes to a case-sensitive indexOf that starts at
                // down.
                if (list.size() == 1) {
                    String s = (String) ByteListUtils.single(list);
                    int p022 = StringUtils.indexOf(t, s, down, false, 4);
                    if (p022 >= 0) {
                        mutableList = new Pair2(p022, s);
                    }
                } else {
                    // A negative start index is clamped to 0 before the position scan.
                    if (down < 0) {
                        down = 0;
                    }
                    IndexProgression indexOfFirst = new IndexRange(down, t.length(), 1);
                    boolean toString = t instanceof String;
                    int n = indexOfFirst.step;
                    int first = indexOfFirst.last;
                    if (toString) {
                        if ((n > 0 && down <= first) || (n < 0 && first <= down)) {
                            // Positions are tried from down onward, and at each position the
                            // needles are tried in list order; the first needle that matches there
                            // wins, even if a later one is longer. Example: t = "abcd", list
                            // ["bc", "b"] and down 0 find nothing at 0 and return (1, 2) at
                            // position 1.
                            while (true) {
                                String match = null;
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (candidate.regionMatches(0, (String) t, down, candidate.length())) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    mutableList = new Pair2(down, match);
                                    break;
                                }
                                if (down == first) {
                                    break;
                                }
                                down += n;
                            }
                        }
                    } else if ((n > 0 && down <= first) || (n < 0 && first <= down)) {
                        while (true) {
                            String match = null;
                            Iterator iterator2 = list.iterator();
                            while (iterator2.hasNext()) {
                                String candidate = (String) iterator2.next();
                                // Non-String sequences use the same case-sensitive comparison
                                // through regionMatchesImpl.
                                if (StringUtils.regionMatchesImpl(candidate, 0, t, down, candidate.length(), false)) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                mutableList = new Pair2(down, match);
                                break;
                            }
                            if (down == first) {
                                break;
                            }
                            down += n;
                        }
                    }
                }
                if (mutableList != null) {
                    // Turns (index, matched string) into (index, length).
                    allowed = new Pair2(mutableList.first, Integer.valueOf(((String) mutableList.second).length()));
                }
                return allowed;
            }
        }
    }
}
