package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.MainApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MainApplication's streaming callbacks, picked by kind: 0 is StreamingManager.onError (told of a
 * streaming failure), 1 is the status holder's change listener.
 */
public final class StreamLambda implements Function1 {
    public final MainApplication app;
    public final byte kind;

    public StreamLambda(MainApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            Log.e("StreamingManager", "Streaming failed: " + value);
        } else {
            Log.d("StreamingManager", "Streaming status changed: " + value);
        }
        return Unit.INSTANCE;
    }
}
