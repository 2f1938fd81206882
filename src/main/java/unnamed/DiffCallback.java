package unnamed;

public interface DiffCallback
{
    /**
     * Receives the computed batch of updates to apply.
     */
    void dispatchUpdate(final BatchUpdates batchUpdates);
    
    boolean areItemsEqual(final Object oldItem, final Object newItem);
}
