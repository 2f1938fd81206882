/*
 * A pure function over one StreamHealthState. It keeps no state and reads no clock, so the same
 * snapshot always gives the same answer. The checks run in this order: camera error, unanswering
 * server, suppression, expected-running state, frame stalls, then RTSP.
 */
package unnamed;

/** The stream watchdog's health rules: what is wrong with a stream, from one snapshot of it. */
public final class StreamHealth {
    private StreamHealth() {
    }

    /**
     * Checks run in priority order and the first match wins. null means healthy.
     */
    public static StreamHealthStatus evaluateStreamStatus(StreamHealthState streamState) {
        streamState.getClass();
        if (streamState.cameraError) {
            return StreamHealthStatus.CAMERA_ERROR;
        }
        // A null serverResponding means unknown and does not count as unanswering.
        if (Equality.areEqual(streamState.serverResponding, Boolean.FALSE)) {
            return StreamHealthStatus.SERVER_UNANSWERING;
        }
        // While checks are suppressed, only a camera error or an unanswering server is reported.
        if (streamState.checksSuppressed) {
            return null;
        }
        // With expectRunning false, the stopped-server and stopped-stream checks are skipped, but
        // the stall checks still run.
        if (streamState.expectRunning) {
            if (!streamState.serverRunning) {
                return StreamHealthStatus.SERVER_STOPPED;
            }
            if (!streamState.streamRunning) {
                return StreamHealthStatus.STREAM_STOPPED;
            }
        }
        // A stall needs at least 15000 ms since the baseline with no new frames. For example, a
        // baseline at 10000 and a current time of 25000 with equal frame counts gives FRAME_STALL.
        long j = streamState.currentTime - streamState.baselineTime;
        if (j >= 15000 && streamState.frameCount == streamState.baselineFrameCount) {
            return StreamHealthStatus.FRAME_STALL;
        }
        // Client frames are only checked while at least one client is connected.
        if (streamState.clientCount > 0 && j >= 15000 && streamState.clientFrameCount == streamState.baselineClientFrameCount) {
            return StreamHealthStatus.FRAME_STALL;
        }
        // RTSP health is only judged when RTSP is enabled.
        if (streamState.rtspEnabled) {
            // An enabled RTSP server that is not running is unhealthy whether or not clients are
            // connected.
            if (!streamState.rtspRunning) {
                return StreamHealthStatus.RTSP_UNHEALTHY;
            }
            if (streamState.rtspClientCount > 0 && j >= 15000 && streamState.rtspFrameCount == streamState.baselineRtspFrameCount) {
                return StreamHealthStatus.RTSP_UNHEALTHY;
            }
        }
        return null;
    }
}
