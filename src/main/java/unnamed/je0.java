package unnamed;

/** The type some screens give the composer's empty-slot marker (see unnamed.ui.EmptySlot). */
public interface je0 {
}
