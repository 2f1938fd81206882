package unnamed;

/**
 * Closing hands the held context to im5.t, so the holder works in try-with-resources.
 */
public final class CoroutineScopeHolder implements AutoCloseable, pc1 {
    public final fc1 context;

    public CoroutineScopeHolder(fc1 context) {
        this.context = context;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        im5.t(this.context, null);
    }

    @Override // unnamed.pc1
    public final fc1 getCoroutineContext() {
        return this.context;
    }
}
