package com.zenrevan.lenscast.streaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevan.lenscast.MainApplication;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppCoroutineTask;
import unnamed.CoroutineBuilders;
import unnamed.Equality;
import unnamed.FlowUtils;
import unnamed.ScopeKt;
import unnamed.ga1;

public final class BootCompletedReceiver extends BroadcastReceiver {
    /**
     * Static, so the scope lives for the whole process and outlives each receiver instance.
     */
    public static final ga1 scope;

    static {
        scope = ScopeKt.createScope(FlowUtils.combineContexts(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Equality.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // Work only runs when the application object is MainApplication. Otherwise the
            // broadcast is ignored.
            Context applicationContext = context.getApplicationContext();
            MainApplication app = applicationContext instanceof MainApplication ? (MainApplication) applicationContext : null;
            if (app != null) {
                // The PendingResult goes to the task. Until it is finished, the system treats the
                // broadcast as still in progress.
                final PendingResult result = this.goAsync();
                CoroutineBuilders.launch(scope, null, null, new AppCoroutineTask(app, result, null, (byte)12), 3);
            }
        }

    }
}
