package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Intent;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.StreamingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HeartbeatController;
import unnamed.HeartbeatState;
import unnamed.RecoveryAction;

/** The heartbeat alarm the app arms at start re-arms itself and runs one health check through the streaming service. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {

    @Test
    public void heartbeatAlarmRearmsAndChecksTheServer() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        HeartbeatController controller = (HeartbeatController) app.heartbeatControllerLazy.getValue();
        LiveApp.webOnFreePort(app);
        ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
        assertTrue(LiveApp.await(() -> ((HeartbeatState) controller.getState().getValue()).getArmed()));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);

        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        // The receiver armed the next heartbeat and handed this one to the service.
        assertNotNull(alarms.peekNextScheduledAlarm());
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("com.zenrevan.lenscast.HEARTBEAT_ALARM", started.getAction());
        Robolectric.buildService(StreamingService.class, started).create().startCommand(0, 1);
        assertTrue(LiveApp.await(() -> ((HeartbeatState) controller.getState().getValue()).getLastAction() != null));
        // A healthy server with background mode off resets the misses; it doesn't stand down.
        assertEquals(RecoveryAction.RESET, ((HeartbeatState) controller.getState().getValue()).getLastAction());
    }
}
