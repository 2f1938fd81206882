/*
 * Registers a broadcast receiver with the not-exported flag and returns what registerReceiver
 * gives back, which is the first matching sticky intent or null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Registers a runtime receiver on API 33 and up, where an export flag must be given. */
public final class ReceiverRegistrar {
    /**
     * Has no instances; the class exists only to hold register.
     */
    private ReceiverRegistrar() {
    }

    /** Not exported: only the system and this app can send to it. */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
