/*
 * Stateless helper: every call, for any sender, goes through one shared H.264 PayloadBuilder with
 * that sender's session and payload type.
 */
package unnamed;

import java.util.List;

/** Packs one H.264 access unit for the RTSP server's video sender. */
public final class RtpStreamWriter {
    private static final PayloadBuilder H264 = new PayloadBuilder((byte) 2);

    private RtpStreamWriter() {
    }

    /** {@code timestamp} is already in 90 kHz ticks. */
    public static List<byte[]> packetizeH264Video(RtpState state, List<byte[]> nals, long timestamp) {
        return H264.packetize(state.session, state.payloadType, nals, timestamp);
    }
}
