/*
 * Returns the current wall-clock time in milliseconds, boxed as a Long, through a shared singleton
 * ValueSource.
 */
package unnamed;

public final class CurrentTimeSupplier extends SuspendLambdaBase implements ValueSource {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeSupplier(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.ValueSource
    public final java.lang.Object get() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
