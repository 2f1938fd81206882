/*
 * Presents a named database through a lazily created delegate, so nothing is opened until
 * getWritableDatabase is first called. close and setWriteAheadLoggingEnabled reach the delegate
 * only when it already exists, while the write-ahead flag is always recorded here.
 */
package unnamed;

import android.content.Context;

public final class DatabaseOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final boolean firstOption;
    public final boolean secondOption;
    public boolean writeAheadLoggingEnabled;
    public final SynchronizedLazy lazyHelper;

    public DatabaseOpenHelper(Context context, String name, OpenCallback callback, boolean firstOption, boolean secondOption) {
        context.getClass();
        callback.getClass();
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        // The delegate is built on first getValue by a LazyInitializer given this helper.
        this.lazyHelper = new SynchronizedLazy(new LazyInitializer(this, (byte) 8));
    }

    @Override
    public final DatabaseHandle getWritableDatabase() {
        return ((OpenHelperDelegate) this.lazyHelper.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        SynchronizedLazy synchronizedLazy = this.lazyHelper;
        // Checking isInitialized avoids creating the delegate only to close it.
        if (synchronizedLazy.isInitialized()) {
            ((OpenHelperDelegate) synchronizedLazy.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.name;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        SynchronizedLazy synchronizedLazy = this.lazyHelper;
        if (synchronizedLazy.isInitialized()) {
            ((OpenHelperDelegate) synchronizedLazy.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // Recorded whether or not a delegate exists yet.
        this.writeAheadLoggingEnabled = enabled;
    }
}
