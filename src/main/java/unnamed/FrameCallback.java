package unnamed;

public interface FrameCallback {
    /**
     * Receives one frame's timestamp together with a reader over its data.
     */
    void onFrame(long timestamp, ByteArrayReader data);
}
