package unnamed;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public interface DiffCallback
{
    /**
     * Receives the ids of the slots kept for reuse; ids removed from the set are not kept.
     */
    void dispatchUpdate(final SubcomposeSlotReusePolicy.SlotIdsSet batchUpdates);
    
    boolean areItemsEqual(final Object oldItem, final Object newItem);
}
