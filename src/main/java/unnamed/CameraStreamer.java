package unnamed;

/**
 * Adds state queries and a callback hook to the stream lifecycle.
 */
public interface CameraStreamer extends StreamLifecycle {
    boolean isActive();

    boolean isEnded();

    boolean isReady();

    void setCallback(StreamCallback callback);
}
