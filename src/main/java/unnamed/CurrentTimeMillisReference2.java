package unnamed;

/**
 * Singleton reference to System.currentTimeMillis; the reference takes no arguments.
 */
public final class CurrentTimeMillisReference2 extends SuspendLambdaBase implements ValueSource {
    public static final CurrentTimeMillisReference2 INSTANCE = new CurrentTimeMillisReference2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object get() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisReference2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
