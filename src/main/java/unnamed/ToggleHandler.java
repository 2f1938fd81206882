/*
 * Both invoke forms run the same steps, so the class works as a no-argument callback or as a
 * one-argument listener that drops its argument. The streamer is refreshed first. The camera feed
 * is only ever started here, when the pusher is active, and is never stopped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: the WHIP push started or stopped, so the encoder re-checks whether anything still wants
 * frames; a push that started needs the camera's frames (CameraFrameFeed).
 */
public final class ToggleHandler implements Function0, ComposeFunction1 {
    public final StreamingManager manager;
    public final byte kind;

    public ToggleHandler(StreamingManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.manager.videoStreamer.refresh();
        if (this.manager.whipPusher.isActive()) {
            this.manager.cameraFeed.ensureRunning();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object ignored) {
        return invoke();
    }
}
