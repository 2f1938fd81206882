/*
 * A single static helper that returns a reordered copy of a list with one element moved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Moving one element of a list, as the rule editor reorders conditions and actions (CodecUtils.moveElement). */
public final class ListMoves {
    private ListMoves() {
    }

    /**
     * Works on a copy, so list is left unchanged. to indexes the list after removal: [a, b, c, d]
     * with from 0 and to 2 gives [b, c, a, d]. Out-of-range indexes throw
     * IndexOutOfBoundsException.
     */
    public static final ArrayList moveElement(List list, int from, int to) {
        ArrayList arrayList = new ArrayList<>(list);
        // Removal happens first, so to counts positions in the shortened list. Moving to the end
        // therefore uses size minus one: [a, b, c, d] with from 0 and to 3 gives [b, c, d, a].
        arrayList.add(to, arrayList.remove(from));
        return arrayList;
    }
}
