package unnamed;

/**
 * Mutable holder extending ComposeRunner with a BufferRange owner and a long timestamp.
 */
public final class PositionedState extends ComposeRunner {
    public BufferRange owner;
    public long timestamp;
}
