/*
 * A singleton value source whose get returns the current wall-clock time in milliseconds, boxed as
 * a Long, on every call. Its constructor arguments describe System.currentTimeMillis as the
 * referenced method.
 */
package unnamed;

public final class CurrentTimeMillisReference extends SuspendLambdaBase implements ValueSource {
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object get() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
