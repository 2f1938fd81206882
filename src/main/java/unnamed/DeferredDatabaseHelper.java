/*
 * Database helper that puts off building its SupportDatabase until first use: the constructor only
 * stores settings and wraps an Initializer in a LazyHolder. getWritableDatabase forces creation.
 * close and setWriteAheadLoggingEnabled reach the delegate only when the holder's value no longer
 * equals the TAG_25 sentinel, so they never build a database just to close or configure it.
 */
package unnamed;

import android.content.Context;

public final class DeferredDatabaseHelper implements DatabaseHelper {
    public final Context context;
    public final LazyHolder delegate;
    public final String databaseName;
    public final boolean inMemory;
    public final ConfigHolder configuration;
    public final boolean readOnly;
    public boolean writeAheadLoggingEnabled;

    public DeferredDatabaseHelper(Context context, String databaseName, ConfigHolder configuration, boolean inMemory, boolean readOnly) {
        // The getClass calls act as null checks: a null context or configuration throws
        // NullPointerException here.
        context.getClass();
        configuration.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.configuration = configuration;
        this.inMemory = inMemory;
        this.readOnly = readOnly;
        // The Initializer gets this helper, so it can read the fields stored above when it builds
        // the database.
        this.delegate = new LazyHolder(new Initializer(this, (byte) 18));
    }

    @Override
    public WritableDatabase getWritableDatabase() {
        return ((SupportDatabase) this.delegate.getValue()).getDatabase(true);
    }

    @Override
    public void close() {
        // Only touch the delegate once it has been created
        if (this.delegate.value != PreferenceCodec.TAG_25) {
            ((SupportDatabase) this.delegate.getValue()).close();
        }
    }

    @Override
    public String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        if (this.delegate.value != PreferenceCodec.TAG_25) {
            ((SupportDatabase) this.delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // The flag is stored even before the delegate exists, so the choice is kept either way.
        this.writeAheadLoggingEnabled = enabled;
    }
}
