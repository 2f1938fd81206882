package com.zenrevan.lenscast.streaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;

import unnamed.AppContextHolder;
import unnamed.Equality;
import unnamed.HeartbeatController;
import unnamed.ServiceStarter;

public final class HeartbeatReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored entirely, including the service start.
        if (Equality.areEqual(intent.getAction(), "com.zenrevan.lenscast.HEARTBEAT_ALARM")) {
            Context applicationContext = context.getApplicationContext();
            // The cast below assumes any AppContextHolder is a MainApplication. A mismatch throws,
            // which the catch logs.
            AppContextHolder app = applicationContext instanceof AppContextHolder ? (AppContextHolder) applicationContext : null;
            if (app != null) {
                // Re-arming comes first and has its own try, so a failure here still lets the
                // service start below run.
                try {
                    HeartbeatController controller = (HeartbeatController)((MainApplication)app).heartbeatControllerLazy.getValue();
                    if (controller != null) {
                        controller.arm();
                    }
                } catch (Exception e) {
                    // Only the exception class name is logged, not its message.
                    Log.w("HeartbeatReceiver", "Heartbeat re-arm failed: " + e.getClass().getSimpleName());
                }
            }

            try {
                // The service gets the same action string, so it can tell a heartbeat start from
                // other starts.
                ServiceStarter.startService(context, (new Intent(context, StreamingService.class)).setAction("com.zenrevan.lenscast.HEARTBEAT_ALARM"));
            } catch (Exception e) {
                Log.w("HeartbeatReceiver", "Heartbeat service start rejected: " + e.getClass().getSimpleName());
            }

        }
    }
}
