/*
 * An immutable snapshot: every field is final and set once by the constructor, and StreamHealth
 * only reads it. The constructor takes 18 values, many of them booleans and longs in a row.
 * Swapped arguments of the same type compile silently, so the order must match the fields.
 */
package unnamed;

/**
 * One snapshot of a stream for StreamHealth: the camera and server state, and frame counters now
 * and at the baseline (the previous check), with the times they were taken.
 */
public final class StreamHealthState {
    public final boolean cameraError;
    /** Null when unknown (not probed). */
    public final Boolean serverResponding;
    /**
     * When true, StreamHealth reports only a camera error or an unanswering server.
     */
    public final boolean checksSuppressed;
    /**
     * This gates the serverRunning and streamRunning checks; when false those two fields are
     * ignored.
     */
    public final boolean expectRunning;
    public final boolean serverRunning;
    public final boolean streamRunning;
    /**
     * StreamHealth compares currentTime minus baselineTime with 15000 ms, so both times must come
     * from the same millisecond clock.
     */
    public final long currentTime;
    public final long baselineTime;
    public final long frameCount;
    public final long baselineFrameCount;
    /**
     * clientFrameCount is judged only when this is above 0.
     */
    public final int clientCount;
    public final long clientFrameCount;
    public final long baselineClientFrameCount;
    /**
     * When false, rtspRunning and the three RTSP counters are ignored.
     */
    public final boolean rtspEnabled;
    public final boolean rtspRunning;
    /**
     * The RTSP frame counters count as stalled only when this is above 0.
     */
    public final int rtspClientCount;
    public final long rtspFrameCount;
    public final long baselineRtspFrameCount;

    public StreamHealthState(boolean cameraError, Boolean serverResponding, boolean checksSuppressed, boolean expectRunning,
            boolean serverRunning, boolean streamRunning, long currentTime, long baselineTime, long frameCount,
            long baselineFrameCount, int clientCount, long clientFrameCount, long baselineClientFrameCount,
            boolean rtspEnabled, boolean rtspRunning, int rtspClientCount, long rtspFrameCount, long baselineRtspFrameCount) {
        this.cameraError = cameraError;
        this.serverResponding = serverResponding;
        this.checksSuppressed = checksSuppressed;
        this.expectRunning = expectRunning;
        this.serverRunning = serverRunning;
        this.streamRunning = streamRunning;
        this.currentTime = currentTime;
        this.baselineTime = baselineTime;
        this.frameCount = frameCount;
        this.baselineFrameCount = baselineFrameCount;
        this.clientCount = clientCount;
        this.clientFrameCount = clientFrameCount;
        this.baselineClientFrameCount = baselineClientFrameCount;
        this.rtspEnabled = rtspEnabled;
        this.rtspRunning = rtspRunning;
        this.rtspClientCount = rtspClientCount;
        this.rtspFrameCount = rtspFrameCount;
        this.baselineRtspFrameCount = baselineRtspFrameCount;
    }
}
