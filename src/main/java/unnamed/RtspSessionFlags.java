/*
 * Both flags are volatile, so a write on one thread is seen by readers on other threads.
 */
package unnamed;

/** What an RTSP client asked for beyond the media tracks: the subtitle track, and whether PLAY was sent. */
public final class RtspSessionFlags {
    public volatile boolean subtitles;
    public volatile boolean playing;
}
