/*
 * Pairs a throwable with a handled flag, stored as a volatile int of 1 or 0. The static
 * initializer records that field's offset in HANDLED_FIELD_OFFSET so it can be reached through
 * UnsafeAccess.UNSAFE.
 */
package unnamed;

public class FailureResult {
    public static final long HANDLED_FIELD_OFFSET;
    private volatile int _handled$volatile;
    public final Throwable exception;

    public FailureResult(Throwable th, boolean z) {
        this.exception = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
    
    static {
        try {
            // The name string must match the field's declared name; renaming the field makes class
            // initialization fail.
            HANDLED_FIELD_OFFSET = 
                UnsafeAccess.UNSAFE.
                    objectFieldOffset(FailureResult.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static final <T extends Throwable> RuntimeException rethrow(Throwable legal) throws T
    {
        throw (T) legal;
    }
}
