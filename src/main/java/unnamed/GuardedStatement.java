/*
 * Wraps an SqlStatement so that each overridden call first checks that the owner's recycled flag
 * is clear, then that the caller is the thread that built the wrapper, and only then forwards to
 * the delegate. Both checks report through SqliteErrors.fail with code 21, and the wrapper keeps
 * no state beyond the owner, the delegate and the creating thread id. getBoolean reuses the
 * guarded getLong, and close passes on whatever it catches without wrapping it.
 */
package unnamed;

/**
 * Statement wrapper that rejects any use after the owner was recycled or from a
 * thread other than the one that created it.
 */
public final class GuardedStatement implements SqlStatement {
    public final StatementOwner owner;
    public final SqlStatement delegate;
    /**
     * Thread id captured when the wrapper is built. It is the only thread the guards accept
     * afterwards, so a statement handed to a worker thread fails on its first use.
     */
    public final long ownerThread;

    @Override
    public final boolean getBoolean() { return getLong(0) != 0L; }

    public GuardedStatement(StatementOwner owner, SqlStatement delegate) {
        // Forces a NullPointerException at construction for a null delegate. The owner gets no
        // such check, so a null owner fails only on the first guarded call.
        delegate.getClass();
        this.owner = owner;
        this.delegate = delegate;
        this.ownerThread = Objects2.currentThreadId();
    }

    @Override
    public final String getText(int index) {
        // The recycled flag is tested before the thread, so a recycled statement touched from a
        // foreign thread reports the recycled message.
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            // If fail ever returns, throw null raises a NullPointerException, so a failed check
            // never falls through to the delegate.
            throw null;
        }
        // Compares against the id fixed at construction, and nothing here can hand the statement
        // to another thread later.
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.getText(index);
    }

    @Override
    public final boolean step() {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.step();
    }

    @Override
    public final void bindLong(int index, long value) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        delegate.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        delegate.bindBlob(index, value);
    }

    @Override
    public final void close() {
        try {
            if (owner.recycled.get()) {
                SqliteErrors.fail(21, "Statement is recycled");
                throw null;
            }
            if (ownerThread != Objects2.currentThreadId()) {
                SqliteErrors.fail(21, "Attempted to use statement on a different thread");
                throw null;
            }
            delegate.close();
        } catch (Throwable thrown) {
            // Every Throwable leaves here unchanged through sneakyThrow. This includes the guard's
            // own errors and any checked exception from the delegate's close, even though this
            // close declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void bindNull(int index) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        delegate.bindNull(index);
    }

    @Override
    public final byte[] getBlob(int index) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.getBlob(index);
    }

    @Override
    public final int getColumnCount() {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.getColumnName(index);
    }

    @Override
    public final long getLong(int index) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.getLong(index);
    }

    @Override
    public final boolean isNull(int index) {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        return delegate.isNull(index);
    }

    @Override
    public final void bindText(int index, String value) {
        // Null text fails with a NullPointerException before the guards run; bindNull is the
        // method that binds an SQL NULL.
        value.getClass();
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        delegate.bindText(index, value);
    }

    @Override
    public final void reset() {
        if (owner.recycled.get()) {
            SqliteErrors.fail(21, "Statement is recycled");
            throw null;
        }
        if (ownerThread != Objects2.currentThreadId()) {
            SqliteErrors.fail(21, "Attempted to use statement on a different thread");
            throw null;
        }
        delegate.reset();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
