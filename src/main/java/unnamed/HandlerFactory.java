package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /**
     * Wraps a new Handler, bound to the given looper and callback, in a vn6.
     */
    public final vn6 createHandler(Looper looper, Handler.Callback callback) {
        return new vn6(new Handler(looper, callback));
    }
}
