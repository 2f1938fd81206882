/*
 * Built by parseAnswerResponse; WhipPeer.connect applies sdp and keeps location for the DELETE in
 * close.
 */
package unnamed;

/** The WHIP server's answer: the session resource (absolute URL) and the answer SDP. */
public final class WhipSessionAnswer {
    public final String location;
    public final String sdp;

    public WhipSessionAnswer(String location, String sdp) {
        this.location = location;
        this.sdp = sdp;
    }
}
