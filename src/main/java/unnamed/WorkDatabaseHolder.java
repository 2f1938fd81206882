/*
 * Holds a WorkManager Room database together with a SqlHelper built with byte 3; both are public
 * fields.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkDatabaseHolder implements DatabaseProvider {
    public final SqlHelper converters;
    public final RoomDatabaseBase database;

    public WorkDatabaseHolder(WorkDatabase_Impl workDatabase) {
        // getClass() throws NullPointerException on a null database before any field is set.
        workDatabase.getClass();
        this.database = workDatabase;
        this.converters = new SqlHelper((byte) 3);
    }
}
