/*
 * Creates media3 HandlerWrapper objects for a looper and callback by delegating to Clock.DEFAULT;
 * INSTANCE is one shared, stateless instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public final androidx.media3.common.util.HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return androidx.media3.common.util.Clock.DEFAULT.createHandler(looper, callback);
    }
}
