/*
 * Runs one of two queries on the WorkManager database for a given name, with the mode byte
 * choosing which. Each string in the result list goes to the consumer in order.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public final class WorkNameRunnable implements Runnable {
    public final byte mode;
    public final WorkDatabase database;
    public final String name;
    public final NameConsumer consumer;

    public WorkNameRunnable(WorkDatabase database, String name, NameConsumer consumer, byte mode) {
        this.mode = mode;
        this.database = database;
        this.name = name;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        NameConsumer consumer = this.consumer;
        String name = this.name;
        WorkDatabase database = this.database;
        // Mode 0 runs the WorkDbOperation query, and every other mode runs the WorkSpecPredicate
        // query; both go through RoomTransactionUtils.runQuery on the database of the work spec
        // DAO.
        switch (mode) {
            case 0:
                WorkSpecDao dao = (WorkSpecDao) database.workSpecDao();
                dao.getClass();
                Iterator iterator = ((List) RoomTransactionUtils.runQuery(dao.db, true, false, new WorkDbOperation(name, (byte) 25))).iterator();
                // An empty result list makes no consumer calls.
                while (iterator.hasNext()) {
                    Coroutines2.consume(consumer, (String) iterator.next());
                }
                break;
            default:
                WorkSpecDao dao2 = (WorkSpecDao) database.workSpecDao();
                dao2.getClass();
                Iterator iterator2 = ((List) RoomTransactionUtils.runQuery(dao2.db, true, false, new WorkSpecPredicate(name, (byte) 0))).iterator();
                while (iterator2.hasNext()) {
                    Coroutines2.consume(consumer, (String) iterator2.next());
                }
                break;
        }
    }
}
