package com.zenrevan.lenscast.automation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevan.lenscast.MainApplication;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.ContextOps;
import unnamed.CoroutineBuilders;
import unnamed.AutomationActionCoroutine;
import unnamed.ScopeFactory;
import unnamed.ScopeHandle;

/**
 * Runs automation work for each received broadcast on the shared scope, keeping the broadcast open
 * until that work finishes it.
 */
public final class AutomationReceiver extends BroadcastReceiver {

    // Shared scope on which the receiver's work is launched.
    public static final ScopeHandle scope = ScopeFactory.of(ContextOps.combine(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));

    // Finishes the pending broadcast at most once.
    public static final void finish(AtomicBoolean finished, BroadcastReceiver.PendingResult pending) {
        // Only the first caller wins the flag, so finish() runs once even if several paths try; a
        // second finish() on a PendingResult throws IllegalStateException.
        if (finished.compareAndSet(false, true)) {
            pending.finish();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainApplication mainApplication;
        Context appCtx = context.getApplicationContext();
        if (appCtx instanceof MainApplication) {
            mainApplication = (MainApplication) appCtx;
        } else {
            mainApplication = null;
        }
        // Without the app instance nothing runs and goAsync() is never called, so the broadcast
        // completes when this method returns.
        if (mainApplication == null) {
            return;
        }
        // goAsync() keeps the broadcast alive after onReceive returns; the launched work must end
        // it through finish with this same flag.
        BroadcastReceiver.PendingResult pending = goAsync();
        AtomicBoolean finished = new AtomicBoolean(false);
        AutomationActionCoroutine work = new AutomationActionCoroutine(intent, mainApplication, finished, pending);
        CoroutineBuilders.launch(scope, null, null, work, 3);
    }
}
