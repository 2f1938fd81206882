/*
 * A value object holding five on/off flags, one for each output kind. Equality, hashing and text
 * are all built from these five fields.
 */
package unnamed;

public final class LiveOutputs {
    public final boolean rtmp;
    public final boolean rtsp;
    public final boolean srt;
    public final boolean web;
    public final boolean whip;

    public LiveOutputs(boolean web, boolean rtsp, boolean rtmp, boolean srt, boolean whip) {
        this.web = web;
        this.rtsp = rtsp;
        this.rtmp = rtmp;
        this.srt = srt;
        this.whip = whip;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the flags are compared in order from web
        // to whip, and the method stops at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveOutputs)) {
            return false;
        }
        LiveOutputs liveOutputs = (LiveOutputs) obj;
        if (this.web != liveOutputs.web) {
            return false;
        }
        if (this.rtsp != liveOutputs.rtsp) {
            return false;
        }
        if (this.rtmp != liveOutputs.rtmp) {
            return false;
        }
        if (this.srt != liveOutputs.srt) {
            return false;
        }
        return this.whip == liveOutputs.whip;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, multiplied by 31 at each step. When all flags are
        // false this gives 1237 × 954305 = 1,180,475,285, and when all are true it gives 1231 ×
        // 954305 = 1,174,749,455. Every mix falls between those values, below Integer.MAX_VALUE,
        // so the sum never overflows.
        return ((((((((this.web ? 1231 : 1237) * 31) + (this.rtsp ? 1231 : 1237)) * 31) + (this.rtmp ? 1231 : 1237)) * 31) + (this.srt ? 1231 : 1237)) * 31) + (this.whip ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LiveOutputs(web=");
        builder.append(this.web);
        builder.append(", rtsp=");
        builder.append(this.rtsp);
        builder.append(", rtmp=");
        // The remaining labels and flags are handed to Packetizer.appendFields in order, up to the
        // closing parenthesis.
        Packetizer.appendFields(builder, this.rtmp, ", srt=", this.srt, ", whip=");
        return Packetizer.appendFields(builder, this.whip, ")").toString();
    }
}
