// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

import java.util.Collections;
import java.util.Map;

public class RTCStatsReport {
    public final long timestampUs;

    public RTCStatsReport(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    /**
     * Always empty in this stub, while the library's map holds RTCStats keyed by id.
     */
    public Map<String, Object> getStatsMap() {
        return Collections.emptyMap();
    }
}
