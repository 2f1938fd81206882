package unnamed;

/**
 * Three states in a fixed declaration order, which values() and $ENTRIES follow.
 */
public enum SuspendState
{
    COROUTINE_SUSPENDED, 
    UNDECIDED, 
    RESUMED;
    
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    
    private SuspendState() {
    }
}
