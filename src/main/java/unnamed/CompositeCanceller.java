/*
 * e walks the first H slots of pending's backing array, removes each entry's target from children
 * and then calls e on that target; b and c do nothing.
 */
package unnamed;

import java.util.Set;

public final class CompositeCanceller implements da5 {
    public final Set children;
    public final s84 pending;

    public CompositeCanceller(Set set) {
        this.children = set;
        // Starts with 16 slots and a count of 0, so e does nothing until entries are added.
        this.pending = new s84(new uo2[16], 0);
    }

    @Override
    public final void e() {
        s84 entries = this.pending;
        Object[] e = entries.i;
        int size = entries.H;
        for (int i = 0; i < size; i++) {
            da5 c = ((uo2) e[i]).a;
            this.children.remove(c);
            c.e();
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }
}
