/*
 * Lists the stream kinds: none, web, RTSP or both.
 */
package unnamed;

public enum StreamType {
    NONE,
    WEB,
    RTSP,
    BOTH;
}
