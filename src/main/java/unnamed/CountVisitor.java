/*
 * Reads an int from argument slot 0 and calls m on the composable target that many times;
 * DEFAULT_INSTANCE is a shared instance.
 */
package unnamed;

public final class CountVisitor extends q53 {
    public static final CountVisitor DEFAULT_INSTANCE = new CountVisitor(1, 0, 2);

    @Override
    public final void a(BufferAllocator atomicReference, yh composable, ae4 endRestartGroupScope, ms3 intStack, r53 recalculateWindowViewTransforms) {
        // A count of zero or below makes no calls.
        int argument = atomicReference.f(0);
        for (int i = 0; i < argument; i++) {
            composable.m();
        }
    }

    public CountVisitor(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
