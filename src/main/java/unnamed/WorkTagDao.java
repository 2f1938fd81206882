/*
 * Reads work spec IDs for a tag from the work database. The query is wrapped in a
 * StateUpdateFunction carrying the tag and run through RoomTransactionUtils.performInTransaction,
 * and the result is returned as a List.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.List;

public final class WorkTagDao implements WorkTagDaoInterface {
    public final WorkDatabase_Impl database;
    public final WorkConverter converter;

    public WorkTagDao(WorkDatabase_Impl database) {
        // getClass is a null check, so a null database throws NullPointerException here rather
        // than on the first query.
        database.getClass();
        this.database = database;
        this.converter = new WorkConverter((byte) 0);
    }

    public final List getWorkSpecIds(String tag) {
        // A null tag throws NullPointerException before any transaction starts.
        tag.getClass();
        StateUpdateFunction psa = new StateUpdateFunction(tag, (byte) 13);
        return (List) RoomTransactionUtils.performInTransaction(this.database, true, false, psa);
    }
}
