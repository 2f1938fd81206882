// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

/** Frames handed to the capturer observer go to the sinks of the tracks made from this source. */
public class VideoSource {
    final java.util.List<VideoSink> sinks = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            // Hands each frame straight to the sinks on the capturing thread, while the library
            // passes it through native code before any track sink sees it.
            for (VideoSink sink : sinks) {
                sink.onFrame(frame);
            }
        }
    };

    /** Sink callback of a processed frame (MultiListenerAdapter): the frame goes on like a captured one. */
    public static void c(VideoSource source, VideoFrame frame) {
        source.capturerObserver.onFrameCaptured(frame);
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
        sinks.clear();
    }
}
