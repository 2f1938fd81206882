/*
 * Holds a track's fixed RTP and RTCP channel numbers. configured is a plain flag that RtspSession
 * sets after building the track.
 */
package unnamed;

/** One set-up track of an RTSP client: the interleaved channels its RTP and RTCP go on. */
public final class RtspTrack {
    public final int rtpChannel;
    public final int rtcpChannel;
    public boolean configured;

    public RtspTrack(int rtpChannel, int rtcpChannel) {
        this.rtpChannel = rtpChannel;
        this.rtcpChannel = rtcpChannel;
    }
}
