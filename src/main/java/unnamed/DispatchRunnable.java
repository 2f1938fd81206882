/*
 * Carries a boolean to one of four targets and applies it when run; the kind byte decides the cast
 * and the action. Kind 0 updates the player's skip-silence setting. Kind 1 toggles an audio
 * source's silenced flag. Kind 2 sets a recorder's silenced flag. Any other kind, including the 3
 * set by the ApiClient constructor, checks a variant selector and may reset it.
 */
package unnamed;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    /**
     * This form fixes kind 3, so run() takes the default branch with the client as target.
     */
    public DispatchRunnable(ApiClient client, IOException exception, boolean flag) {
        kind = 3;
        target = client;
        this.flag = flag;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    PlayerComponentListener holder = ((HandlerDispatcher) target).listener;
                    String tag = SystemInfo2.TAG;
                    ExoPlayerImpl exo = holder.player;
                    // Event 23 goes out only on a real change, so repeating the same value sends
                    // nothing.
                    if (exo.skipSilenceEnabled != flag) {
                        exo.skipSilenceEnabled = flag;
                        exo.listeners.sendEvent(23, new ListenerEvent((byte) 1, flag));
                    }
                    return;
                }
            case 1:
                {
                    AudioInputSource audioSource = (AudioInputSource) ((RequestQueue) target).source;
                    // A repeat of the current state only logs a warning and does not notify.
                    if (audioSource.silenced != flag) {
                        audioSource.silenced = flag;
                        audioSource.notifySilenceChanged(true);
                    } else {
                        OutputUtil.warn("Recorder", "Audio source silenced transitions to the same state " + flag);
                    }
                    return;
                }
            case 2:
                {
                    AudioCaptureSession recorder = ((AudioSourceReleaseCallback) target).recorder;
                    recorder.silenced = flag;
                    // The recorder is refreshed only while it is STARTED; in any other state only
                    // the field changes.
                    if (recorder.state == LifecycleState.STARTED) {
                        recorder.refresh();
                    }
                    return;
                }
            default:
                {
                    ListenerWrapper wrapper = (ListenerWrapper) ((ClientSession) ((ApiClient) target).session).listener;
                    wrapper.getClass();
                    VariantSelector variantSelector = (VariantSelector) wrapper.delegate;
                    // Playback must be active here. The reset happens only when flag is true and
                    // no current variants are set.
                    IndexChecks.checkState(variantSelector.playbackActive);
                    if (flag && variantSelector.currentVariants == null) {
                        variantSelector.reset();
                    }
                    return;
                }
        }
    }

    public DispatchRunnable(byte kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
