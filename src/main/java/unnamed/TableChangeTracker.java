/*
 * Tracks table changes for a WorkDatabase_Impl. The constructor builds a v45 tracker over the
 * table names and the shadow and view maps, with a callback bound to notifyInvalidatedObservers.
 * It then wires two qp1 triggers and an Initializer back to this object. ensureOpen delegates to
 * the tracker, except in compatibility mode on a database that is not open, where it returns Unit
 * at once.
 */
package unnamed;

import android.content.Intent;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class TableChangeTracker {
    public hu2 listener;
    public final WorkDatabase_Impl database;
    public final String[] tableNames;
    public final v45 tracker;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final qp1 refreshTrigger;
    public final qp1 closeTrigger;
    public final Object lockToken;
    public Intent pendingIntent;

    public TableChangeTracker(WorkDatabase_Impl database, LinkedHashMap shadowTables, LinkedHashMap viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
        // The temp-tracking setting is read from the database once, here, and fixed for this
        // tracker.
        this.tracker = new v45(database, shadowTables, viewTables, tableNames, database.getUseTempTrackingTable$room_runtime_release(), new NalTypeReference(1, this, TableChangeTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 4));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshTrigger = new qp1(this, (byte) 16);
        this.closeTrigger = new qp1(this, (byte) 17);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.lockToken = new Object();
        this.tracker.k = new Initializer(this, (byte) 24);
    }

    public final Object ensureOpen(ContinuationBase2 c) {
        rv3 db = this.database;
        if (db.inCompatibilityMode$room_runtime_release() && !db.isOpenInternal()) {
            return x65.a;
        }
        Object result = this.tracker.f(c);
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other result from
        // f becomes Unit.
        return result == up0.COROUTINE_SUSPENDED ? result : x65.a;
    }
}
