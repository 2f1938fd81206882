// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;

    public VideoTrack(String id, VideoSource source) {
        super(id);
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        // A sink added twice gets each frame twice in this stub, while the library ignores the
        // repeated add.
        source.sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        source.sinks.remove(sink);
    }

    @Override
    public String kind() {
        return "video";
    }
}
