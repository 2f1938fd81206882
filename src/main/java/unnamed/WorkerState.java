/*
 * Six worker states, declared in order from shut down to pending work.
 */
package unnamed;

public enum WorkerState
{
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;
    
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    
    private WorkerState()
    {
    }
}
