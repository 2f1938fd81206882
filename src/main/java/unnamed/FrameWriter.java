package unnamed;

/**
 * Contract for writing one frame with a timestamp, flags and text direction, returning an int.
 */
public interface FrameWriter {
    int write(FrameData data, long timestamp, int flags, TextDirection direction);
}
