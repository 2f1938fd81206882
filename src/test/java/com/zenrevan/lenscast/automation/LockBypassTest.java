/*
 * Runs the app's web stream under Robolectric, takes the power hold by hand as the streaming
 * session would, and checks the notification it posts under id 1005. Its full-screen intent opens
 * LockBypassActivity, which shows over the keyguard and starts the streaming service. One test
 * shows that destroying the activity removes the notification, the other that stopping the stream
 * does.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.WindowManager;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.LockBypassActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.TestPatternCamera;
import unnamed.PowerHolder;
import unnamed.StreamTarget;

/**
 * The camera denied behind the lock screen: the app's power hold posts the full-screen prompt, whose
 * intent opens LockBypassActivity over the keyguard, which re-asserts the running stream; closing it
 * clears the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class LockBypassTest {

    @Test
    public void powerHoldPromptOpensTheActivityOverTheLockScreen() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        LiveApp.webOnFreePort(app);
        // start is a suspending call, so runBlocking supplies its continuation as done and blocks
        // until the web target is up; the activity is meant to re-assert a running stream.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.streamingServer().start(StreamTarget.WEB, done));
        try {
            promptOpensTheActivity(app);
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.streamingServer().stop(done));
            TestPatternCamera.close();
        }
    }

    @Test
    public void stoppingTheStreamWithdrawsThePowerHoldPrompt() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        LiveApp.webOnFreePort(app);
        // Without this grant the shadow notification manager would hold no prompt, and the null
        // check at the end would pass for the wrong reason.
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.streamingServer().start(StreamTarget.WEB, done));
        ((PowerHolder) app.powerHolder.getValue()).acquire();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.streamingServer().stop(done));
        TestPatternCamera.close();
        // The hold is acquired after the stream started, and nothing else runs before stop, so
        // only stop can have withdrawn notification 1005.
        assertNull(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1005));
    }

    private static void promptOpensTheActivity(MainApplication app) throws InterruptedException {
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ShadowNotificationManager notifications = Shadows.shadowOf(app.getSystemService(NotificationManager.class));

        // What the streaming session does when its camera attach is denied while the keyguard is locked.
        ((PowerHolder) app.powerHolder.getValue()).acquire();
        Notification prompt = notifications.getNotification(1005);
        assertNotNull(prompt);
        // The shadow of the full-screen PendingIntent returns the Intent it wraps, so its target
        // can be checked without sending it.
        Intent opened = Shadows.shadowOf(prompt.fullScreenIntent).getSavedIntent();
        assertEquals(LockBypassActivity.class.getName(), opened.getComponent().getClassName());

        // Emptied first so that the service start found below can only come from the activity.
        Shadows.shadowOf(app).clearStartedServices();
        ActivityController<LockBypassActivity> controller = Robolectric.buildActivity(LockBypassActivity.class, opened).setup();
        LockBypassActivity activity = controller.get();
        assertTrue(Shadows.shadowOf(activity).getShowWhenLocked());
        assertTrue(Shadows.shadowOf(activity).getTurnScreenOn());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // In front, the app re-asserts the streaming session's foreground service.
        assertTrue(LiveApp.await(() -> {
            // peek leaves the intent queued, so the check can repeat on every poll of
            // LiveApp.await.
            Intent started = Shadows.shadowOf(app).peekNextStartedService();
            return started != null && "com.zenrevan.lenscast.START_STREAMING".equals(started.getAction());
        }));

        // The last assertion relies on the activity going through pause, stop and destroy to find
        // the prompt gone.
        controller.pause().stop().destroy();
        assertNull(notifications.getNotification(1005));
    }
}
