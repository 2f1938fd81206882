/*
 * Immutable snapshot of which streaming outputs are active or requested, together with the count
 * of websocket video clients. Equality and hashing cover all six fields, so two snapshots match
 * only when every flag and the count agree.
 */
package unnamed;

public final class StreamInputs {
    public final boolean webActive;
    public final boolean rtspActive;
    public final boolean hlsRequested;
    public final int wsVideoClients;
    public final boolean rtmpActive;
    public final boolean srtActive;

    public StreamInputs(boolean webActive, boolean rtspActive, boolean hlsRequested, int wsVideoClients,
                        boolean rtmpActive, boolean srtActive) {
        this.webActive = webActive;
        this.rtspActive = rtspActive;
        this.hlsRequested = hlsRequested;
        this.wsVideoClients = wsVideoClients;
        this.rtmpActive = rtmpActive;
        this.srtActive = srtActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamInputs)) return false;
        StreamInputs that = (StreamInputs) o;
        return webActive == that.webActive
                && rtspActive == that.rtspActive
                && hlsRequested == that.hlsRequested
                && wsVideoClients == that.wsVideoClients
                && rtmpActive == that.rtmpActive
                && srtActive == that.srtActive;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; booleans contribute 1231 or
        // 1237 as Boolean.hashCode does, and the client count contributes its own value.
        return ((((((webActive ? 1231 : 1237) * 31 + (rtspActive ? 1231 : 1237)) * 31 + (hlsRequested ? 1231 : 1237))
                * 31 + wsVideoClients) * 31 + (rtmpActive ? 1231 : 1237)) * 31 + (srtActive ? 1231 : 1237));
    }

    @Override
    public String toString() {
        // Printed under the label "Inputs" rather than the class name.
        return "Inputs(webActive=" + webActive + ", rtspActive=" + rtspActive + ", hlsRequested=" + hlsRequested
                + ", wsVideoClients=" + wsVideoClients + ", rtmpActive=" + rtmpActive + ", srtActive=" + srtActive + ")";
    }
}
