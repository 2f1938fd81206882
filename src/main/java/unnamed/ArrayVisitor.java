/*
 * Unpacks argument slot 0 as an Object array and passes each element, in order, to d on the
 * composable target; DEFAULT_INSTANCE is a shared instance.
 */
package unnamed;

public final class ArrayVisitor extends q53 {
    public static final ArrayVisitor DEFAULT_INSTANCE = new ArrayVisitor(0, 1, 1);

    @Override
    public final void a(BufferAllocator atomicReference, yh composable, ae4 endRestartGroupScope, ms3 intStack, r53 recalculateWindowViewTransforms) {
        // Slot 0 must hold an Object[]; an empty array makes no calls.
        Object[] args = (Object[]) atomicReference.g(0);
        for (Object arg : args) {
            composable.d(arg);
        }
    }

    public ArrayVisitor(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
