/*
 * Reads a single Long setting from a work database by running a keyed query in a transaction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class LongPreferenceDao implements PreferenceDao {
    public final DatabaseHandle database;
    public final TypeConverters converter;

    public LongPreferenceDao(WorkDatabase_Impl workDatabase) {
        // getClass throws on a null database before it is stored.
        workDatabase.getClass();
        this.database = workDatabase;
        this.converter = new TypeConverters((byte) 1);
    }

    public final Long getLongValue(String str) {
        LongQueryCallable queryCallable = new LongQueryCallable(str, (byte) 9);
        // The callable is built from the key with tag 9 and run with the flags true and false; the
        // result is cast to Long.
        return (Long) LensCastHelpers.runTransaction(this.database, true, false, queryCallable);
    }
}
