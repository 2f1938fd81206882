// Stand-in for the WebRTC library (org.webrtc), which no registry here serves: only the members
// LensCast calls, written from its callers. No audio device is opened: the module is only held by
// the peer connection factory and released with it.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    public final Context context;
    public final boolean volumeLogger;
    private volatile boolean released;

    JavaAudioDeviceModule(Context context, boolean volumeLogger) {
        this.context = context;
        this.volumeLogger = volumeLogger;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Only marks the module released, while the library's release frees the native audio device
     * module.
     */
    public void release() {
        released = true;
    }

    public static class Builder {
        private final Context context;
        private boolean volumeLogger = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setEnableVolumeLogger(boolean enabled) {
            this.volumeLogger = enabled;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(context, volumeLogger);
        }
    }
}
