/*
 * Pairs an Android Handler with an initially empty raw HashMap, both fixed at construction.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public final class CallbackRegistry {
    public final Handler handler;
    public final HashMap callbacks;

    public CallbackRegistry(Handler handler) {
        this.handler = handler;
        this.callbacks = new HashMap();
    }
}
