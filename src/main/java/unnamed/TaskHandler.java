/*
 * One handler object serves several StreamingManager callbacks, and the kind fixed at construction
 * picks what each invoke does. For kind 0 the one-argument form builds the web server; for other
 * kinds it drops its argument and acts like the no-argument form. The two-argument form ignores
 * the kind.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * StreamingManager's callbacks picked by kind: 0 builds the web server for a port (Function1),
 * 1 ends a timed session (Function0), 2 takes the RTSP server's status (Function2: running, URL),
 * 3 and 4 tell the encoder that the RTMP or SRT push started or stopped.
 */
public final class TaskHandler implements Function0, ComposeFunction1, Function2 {
    public final StreamingManager manager;
    public final byte kind;

    public TaskHandler(StreamingManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            Log.d("StreamingManager", "Streaming session time limit reached");
            this.manager.pauseLiveStreaming();
        } else {
            this.manager.videoStreamer.refresh();
            // A push that started needs the camera's frames; the feed stops by itself once nothing wants them.
            if (this.manager.videoStreamer.running.get()) {
                this.manager.cameraFeed.ensureRunning();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 0) {
            // The router and the auth gate come from the web API stack (LazyProvider 5).
            WebApiStack stack = (WebApiStack) this.manager.lazySrt.getValue();
            // The port is read through Number, so an Integer 8080 and a Long 8080 both give port
            // 8080.
            return new StreamingServer(null, ((Number) arg).intValue(), stack.router, stack.auth);
        }
        return invoke();
    }

    @Override
    public final Object invoke(Object running, Object url) {
        // The RTSP URL is published while a server exists, and cleared when it is gone.
        this.manager.streamUrlFlow.m(null, Boolean.TRUE.equals(running) && url != null ? url : "");
        return Unit.INSTANCE;
    }
}
