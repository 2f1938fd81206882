package unnamed;

public interface Listener {
    /**
     * Receives the EditingBuffer for each event.
     */
    void onEvent(final EditingBuffer buffer);
}
