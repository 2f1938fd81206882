// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

public class SessionDescription {
    public enum Type {
        OFFER, PRANSWER, ANSWER, ROLLBACK;

        public String canonicalForm() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
