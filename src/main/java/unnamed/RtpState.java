/*
 * One RTP sender's session and payload type, by default 96.
 */
package unnamed;

/** The RTSP server's video sender: its RTP session and dynamic payload type. */
public final class RtpState {
    public final RtpSession session = new RtpSession();
    public int payloadType = 96;
}
