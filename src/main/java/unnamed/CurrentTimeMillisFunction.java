/*
 * Wraps System.currentTimeMillis as a shared ValueSource: each get on CLOCK returns the current
 * wall-clock time in milliseconds, boxed as a Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction
extends SuspendLambdaBase
implements ValueSource {
    public static final CurrentTimeMillisFunction CLOCK = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object get() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
