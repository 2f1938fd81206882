/*
 * Immutable record of one RTP packet's url, sequence number and RTP time, with value equality and
 * a semicolon-separated toString.
 */
package unnamed;

public final class RtpPacketInfo {
    public final String url;
    public final int sequence;
    public final long rtpTime;

    /**
     * The arguments come in the order time, url, sequence, not the field order.
     */
    public RtpPacketInfo(long j, String str, int i) {
        this.url = str;
        this.sequence = i;
        this.rtpTime = j;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RtpPacketInfo) {
                RtpPacketInfo rtpPacketInfo = (RtpPacketInfo) obj;
                // url must be non-null. A null url throws NullPointerException in equals and
                // hashCode.
                if (this.url.equals(rtpPacketInfo.url) && this.sequence == rtpPacketInfo.sequence && this.rtpTime == rtpPacketInfo.rtpTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = (this.url.hashCode() * 31) + this.sequence;
        long j = this.rtpTime;
        // Folds the long into an int by XORing its high and low halves. For example, 0x100000002
        // gives 1 ^ 2 = 3.
        return (hashCode * 31) + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        // For example: "url=a;seq=5;rtptime=9000".
        return "url=" + this.url + ";seq=" + this.sequence + ";rtptime=" + this.rtpTime;
    }
}
