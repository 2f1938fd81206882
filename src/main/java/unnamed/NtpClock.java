/*
 * An immutable holder with no behaviour: both fields are set once by the constructor and never
 * reassigned.
 */
package unnamed;

/** A track's RTP sender and its payload kind (the PayloadBuilder kind: 0 AAC, 1 H.265, 2 H.264). */
public final class NtpClock {
    public final RtpSession rtpState;
    public final int kind;

    public NtpClock(RtpSession rtpState, int kind) {
        this.rtpState = rtpState;
        this.kind = kind;
    }
}
