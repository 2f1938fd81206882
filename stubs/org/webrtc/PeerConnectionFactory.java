// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No media flows; descriptions are built from the SDP
// text handed in, and ICE gathering completes at once without candidates.
package org.webrtc;

public class PeerConnectionFactory {
    private static volatile boolean initialized;

    /** What the library is initialised with: the application context. */
    public static class InitializationOptions {
        public final android.content.Context context;

        InitializationOptions(android.content.Context context) {
            this.context = context;
        }

        public static Builder builder(android.content.Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final android.content.Context context;

            Builder(android.content.Context context) {
                this.context = context;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context);
            }
        }
    }

    /** Loads the library once per process (here: marks it loaded). */
    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static class Builder {
        Builder() {
        }

        public Builder setVideoDecoderFactory(Object decoderFactory) {
            return this;
        }

        public Builder setVideoEncoderFactory(Object encoderFactory) {
            return this;
        }

        public Builder setAudioDeviceModule(Object audioDeviceModule) {
            return this;
        }

        /**
         * Does not check that initialize has run, which the library's factory requires; the
         * decoder factory, encoder factory and audio module set on the builder are dropped.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, source);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        // The source is ignored, so no audio flows from it.
        return new AudioTrack(id);
    }

    public void dispose() {
    }
}
