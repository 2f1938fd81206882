/*
 * The constants follow the order in which StreamHealth checks for them, from camera error to
 * RTSP_UNHEALTHY.
 */
package unnamed;

/** What StreamHealth found wrong with a stream; a healthy stream has none (null). */
public enum StreamHealthStatus {
    CAMERA_ERROR,
    SERVER_UNANSWERING,
    SERVER_STOPPED,
    STREAM_STOPPED,
    FRAME_STALL,
    RTSP_UNHEALTHY
}
