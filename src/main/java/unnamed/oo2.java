/*
 * da5 adapter around androidx.compose.runtime.a: b and c both call w on it, and e does nothing.
 */
package unnamed;

public final class oo2 implements da5 {
    public final androidx.compose.runtime.a i;

    public oo2(androidx.compose.runtime.a i) {
        this.i = i;
    }

    @Override // unnamed.da5
    public final void b() {
        this.i.w();
    }

    @Override // unnamed.da5
    public final void c() {
        this.i.w();
    }

    @Override // unnamed.da5
    public final void e() {
    }
}
