/*
 * A Function1 whose behaviour is chosen by kind. Kind 0 finds an item's position by key in the
 * owner's uf3 list. Any other kind treats the argument as an index, checks it against the list
 * size and passes a y40 for the owner and that index to e57.E.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListScrollLambda implements Function1 {
    public ListScrollLambda(pg3 owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    public final byte kind;
    public final pg3 owner;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        pg3 node = this.owner;
        int index;

        switch (i) {
            case 0:
                // index of the item whose key equals obj, or -1
                uf3 it = (uf3) node.t0.a();
                // The count is read once, before the loop starts.
                int count = it.a();
                for (index = 0; index < count; ++index) {
                    Object key = it.b(index);
                    if (key.equals(obj)) {
                        return Integer.valueOf(index);
                    }
                }
                return -1;

            default:
                // In this branch obj must be a non-null Integer, or the unboxing cast fails.
                int idx = (Integer) obj;
                it = (uf3) node.t0.a();
                int size = it.a();
                // With a size of 5, indices 0 to 4 pass. An index of 5 or -1 is reported through
                // c53.a with the text "[0, 5)".
                if (idx < 0 || idx >= size) {
                    c53.a("Can't scroll to index " + idx + ", it is out of bounds [0, " + it.a() + ")");
                }
                e57.E(node.B0(), null, null, new y40(node, idx, null, (byte) 2), 3);
                return Boolean.TRUE;
        }

    }
}
