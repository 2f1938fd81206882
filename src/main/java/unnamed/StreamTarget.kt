/*
 * One of the two outputs that StreamingBackend.start can bring up alone.
 */
package unnamed

/** The output a stream launcher ([StreamingBackend.start]) brings up: the web stream or RTSP. */
enum class StreamTarget {
    WEB,
    RTSP,
}
