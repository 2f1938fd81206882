package com.zenrevan.lenscast.streaming;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.zenrevan.lenscast.MainApplication;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.Job;

import unnamed.AppContextHolder;
import unnamed.AppResumeTask;
import unnamed.BaseActivity;
import unnamed.CameraLifecycleObserver;
import unnamed.ContentHost;
import unnamed.CoroutineBuilders;
import unnamed.DispatchLambda;
import unnamed.FontFamilySpec;
import unnamed.FsiCameraResumeTask;
import unnamed.LifecycleScopes;
import unnamed.LockScreenCompat;
import unnamed.NotificationCleaner;
import unnamed.NotificationHelper;
import unnamed.PowerHolder;
import unnamed.SettingSync;

public final class LockBypassActivity extends BaseActivity {
    public static final int $stable;
    public Job cameraJob;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 27 and up use the activity methods. Older releases need the window flags below.
        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenCompat.showWhenLocked(this);
            LockScreenCompat.turnScreenOn(this);
        } else {
            // FLAG_TURN_SCREEN_ON | FLAG_SHOW_WHEN_LOCKED
            this.getWindow().addFlags(2097152 | 524288);
        }

        // FLAG_KEEP_SCREEN_ON
        this.getWindow().addFlags(128);
        ContentHost.setContent(this, new FontFamilySpec(1763437793, true, new DispatchLambda(this, (byte)6)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Application application = this.getApplication();
        // Assumes the application is a MainApplication. Any other type throws ClassCastException
        // here.
        AppContextHolder holder = (AppContextHolder)application;
        MainApplication app = (MainApplication)holder;
        // The application's activity monitor hears of the resume as it hears of MainActivity's.
        new CameraLifecycleObserver(holder, (byte) 1).onStateChanged(this, Lifecycle.Event.ON_RESUME);
        SettingSync repository = (SettingSync)app.settingSync.getValue();
        // Pushes the repository's current value back into its sink on every resume.
        repository.sink.accept((Boolean)repository.source.getValue());
        CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null, new AppResumeTask(holder, null, (byte)0), 3);
        boolean resumeCamera = this.getIntent().getBooleanExtra("fsi_camera_resume", false);
        Job previousJob = this.cameraJob;
        // Cancels the previous camera task before starting a new one, so repeated resumes never
        // leave two running.
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        // Reads the extra on every resume, defaulting to false when it is absent.
        this.cameraJob = CoroutineBuilders.launch(LifecycleScopes.lifecycleScope(this), null, null, new FsiCameraResumeTask(this, resumeCamera, null), 3);
    }

    @Override
    public final void onDestroy() {
        // Cancelled and cleared before the notification cleanup, so no camera work outlives the
        // activity.
        Job previousJob = this.cameraJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        this.cameraJob = null;

        // Notification cleanup is best effort
        try {
            Application application = this.getApplication();
            AppContextHolder holder = application instanceof AppContextHolder ? (AppContextHolder)application : null;
            if (holder != null) {
                PowerHolder powerHolder = (PowerHolder)((MainApplication)holder).powerHolder.getValue();
                if (powerHolder != null) {
                    Context context = powerHolder.context;
                    (new NotificationHelper(context)).manager.cancel(null, 1005);
                }
            }
        } catch (Throwable ignored) {
        }

        // A separate try block, so a failure cancelling the first notification does not skip this
        // one, and super.onDestroy is always reached.
        try {
            Application application = this.getApplication();
            AppContextHolder holder = application instanceof AppContextHolder ? (AppContextHolder)application : null;
            if (holder != null) {
                NotificationCleaner controller = (NotificationCleaner)((MainApplication)holder).notificationCleaner.getValue();
                if (controller != null) {
                    Context context = controller.context;
                    (new NotificationHelper(context)).manager.cancel(null, 1006);
                }
            }
        } catch (Throwable ignored) {
        }

        super.onDestroy();
    }
}
