// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. Decoding is the peer's own work here: the factory only
// holds the EGL context the decoders would share.
package org.webrtc;

/**
 * Implements no decoder-factory interface and creates no decoders, unlike the library's class.
 */
public class DefaultVideoDecoderFactory {
    public final EglBase.Context sharedContext;

    public DefaultVideoDecoderFactory(EglBase.Context sharedContext) {
        this.sharedContext = sharedContext;
    }
}
