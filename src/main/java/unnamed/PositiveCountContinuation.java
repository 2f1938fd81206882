/*
 * A suspend lambda that takes an int and resolves to whether it is greater than zero. m unboxes
 * the Number argument, create builds a fresh instance that carries it, and invokeSuspend returns
 * the comparison without suspending.
 */
package unnamed;

public final class PositiveCountContinuation extends SuspendBlock implements yn1 {
    public int value;

    public PositiveCountContinuation(int i, xn0 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        return ((PositiveCountContinuation) create((xn0) obj2, intValue)).invokeSuspend(x65.a);
    }

    @Override
    public final xn0 create(xn0 continuation, Object obj) {
        // A new instance per call gives each invocation its own value field.
        PositiveCountContinuation positiveCountContinuation = new PositiveCountContinuation(2, continuation);
        positiveCountContinuation.value = ((Number) obj).intValue();
        return positiveCountContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x53.s(obj);
        // For example 3 yields true, and both 0 and -2 yield false.
        return Boolean.valueOf(this.value > 0);
    }
}
