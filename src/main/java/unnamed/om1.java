/*
 * Subclass of j0 that implements nm1. S forwards its continuation to r. l builds a ky2 from this
 * object with da3.Y and ea3.Y, after passing each of them to e57.k together with 3.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class om1 extends j0 implements nm1 {
    @Override
    public final Object S(Continuation continuation) {
        return r(continuation);
    }

    @Override
    public final ky2 l() {
        int i = ky2.X;
        da3 register = da3.Y;
        e57.k(3, register);
        ea3 processResult = ea3.Y;
        e57.k(3, processResult);
        return new ky2(this, register, processResult, null);
    }

    public om1(fc1 parentContext, boolean active) {
        super(parentContext, active);
    }
}
