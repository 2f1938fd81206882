/*
 * Shares the latest MJPEG packet between one writer and many stream readers.
 */
package unnamed;

/**
 * The web server's MJPEG slot: the newest JPEG (VideoFrameHandler 2 writes it under lock and wakes
 * every reader with notifyAll); /stream readers wait on lock for a packet newer than the last they sent.
 */
public final class FrameMailbox {
    public final Object lock = new Object();
    /**
     * volatile, so a read made outside lock still sees the last packet written.
     */
    public volatile FramePacket latest;
}
