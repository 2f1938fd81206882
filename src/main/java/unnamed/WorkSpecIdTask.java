/*
 * Runs one tag-based work-spec query through RoomCalls.perform on the work spec DAO's database.
 * Each returned id is then handed to FutureUtils.processWorkId together with the output
 * controller. The type byte picks which SqlBlock variant is run.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSpecIdTask implements Runnable {
    /**
     * 0 selects SqlBlock code 24; any other value selects code 29.
     */
    public final byte type;
    public final WorkDatabase workDatabase;
    public final String tag;
    public final WorkController output;

    public WorkSpecIdTask(WorkDatabase workDatabase, String tag, WorkController output, byte type) {
        this.type = type;
        this.workDatabase = workDatabase;
        this.tag = tag;
        this.output = output;
    }

    @Override
    public final void run() {
        byte type = this.type;
        WorkController output = this.output;
        String tag = this.tag;
        WorkDatabase workDatabase = this.workDatabase;
        switch (type) {
            case 0:
                // The query result is cast unchecked to a list of id strings. The ids are
                // processed one at a time, in the order the list returns them, on the thread that
                // calls run.
                for (String id : (List<String>) RoomCalls.perform(
                        ((WorkSpecQueries) workDatabase.workSpecDao()).database, true, false,
                        new SqlBlock(tag, (byte) 24))) {
                    FutureUtils.processWorkId(output, id);
                }
                break;
            default:
                for (String id : (List<String>) RoomCalls.perform(
                        ((WorkSpecQueries) workDatabase.workSpecDao()).database, true, false,
                        new SqlBlock(tag, (byte) 29))) {
                    FutureUtils.processWorkId(output, id);
                }
                break;
        }
    }
}
