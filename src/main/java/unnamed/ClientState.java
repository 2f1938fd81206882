/*
 * Three states; the session moves forward through them in declaration order.
 */
package unnamed;

/** RTSP session states (RFC 2326 A.1): INIT until SETUP, READY until PLAY, then PLAYING. */
public enum ClientState {
    INIT,
    READY,
    PLAYING
}
