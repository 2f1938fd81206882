/*
 * Installs a fake microphone in ShadowAudioRecord before the activity starts. A volatile flag
 * switches that microphone between silence and a square wave from the test thread. Quiet hours are
 * set to a window around the current minute, the cooldown to 3 s, and sound detection is switched
 * on. The test waits until the streaming manager shows a 3000 ms hold and running audio capture. A
 * loud burst lasting past a second must raise exactly one event, with no "notify" action. Once
 * quiet hours are off and more than 3 s have passed, a second burst must raise a second event that
 * does notify.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.DetectionEventStore;
import unnamed.SettingsStore;
import unnamed.SoundSync;

/**
 * In the running app, with sound detection on, a loud sound at the microphone becomes a sound event;
 * it stays one event while the cooldown runs, and during quiet hours the event raises no notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundDetectionTest {
    /**
     * The test thread writes this flag and the audio read thread reads it. Volatile makes each
     * switch visible to the reader without a lock.
     */
    private volatile boolean loud;

    @After
    public void tearDown() {
        // The source is static shadow state, so it is cleared after each test to keep later tests
        // off this microphone.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void loudSoundRaisesAnEventWithCooldownAndQuietHours() throws Exception {
        CameraApp.prepare();
        // The microphone: 16-bit PCM, silent or a square wave at half of full scale, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Fills the buffer two bytes per sample, low byte first (little-endian). The i + 1
                // bound leaves out a trailing odd byte.
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    // i advances by 2, so with an even offset (i & 2) alternates between 0 and 2
                    // from one sample to the next. The loud wave therefore flips between +16000
                    // and -16000 on every sample.
                    short sample = loud ? (short) ((i & 2) == 0 ? 16000 : -16000) : 0;
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                try {
                    // A 20 ms sleep per read paces the source in wall-clock time, so the 1 s burst
                    // and the 3 s cooldown are real durations.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        DetectionEventStore events = app.getDetectionEventStore();
        SettingsStore settings = app.settingsStore();
        Calendar now = Calendar.getInstance();
        // Minutes since local midnight; for example, 13:05 gives 13 * 60 + 5 = 785.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        settings.update(SettingsStore.booleanSetting("alert_quiet_hours_enabled", false), true);
        // The window starts one minute earlier, wrapping at midnight: at minute 785 it starts at
        // (785 + 1439) % 1440 = 784, and at minute 0 it starts at 1439. The end below is two
        // minutes later, 787 for minute 785, so the current minute lies inside the window.
        settings.update(SettingsStore.intSetting("alert_quiet_hours_start_minute", 1320, 0, 1439), (minute + 1439) % 1440);
        settings.update(SettingsStore.intSetting("alert_quiet_hours_end_minute", 420, 0, 1439), (minute + 2) % 1440);
        settings.update(SoundSync.COOLDOWN_SECONDS, 3);
        settings.update(SoundSync.ENABLED, true);
        // Both conditions are awaited, so the loud flag is set only after the 3 s cooldown reached
        // the monitor as a 3000 ms hold and capture is running.
        assertTrue(CameraApp.await(() -> app.streamingManager().ecoMonitor.holdMs == 3000L && app.streamingManager().audioCapture.running.get()));

        loud = true;
        assertTrue(CameraApp.await(() -> sounds(events) == 1));
        // The microphone stays loud for another second, within the cooldown, and that must not
        // raise a second event.
        Thread.sleep(1000);
        loud = false;
        assertEquals(1, sounds(events));
        DetectionEvent first = (DetectionEvent) events.events.get(0);
        assertEquals("sound", first.type);
        assertFalse(first.dispatchedActions.contains("notify"));

        settings.update(SettingsStore.booleanSetting("alert_quiet_hours_enabled", false), false);
        // Together with the second already waited above, the second burst starts more than 3 s
        // after the first event was counted.
        Thread.sleep(2500);
        loud = true;
        assertTrue(CameraApp.await(() -> sounds(events) == 2));
        loud = false;
        // Index 0 again reads the newest event, which is the second sound event.
        assertTrue(((DetectionEvent) events.events.get(0)).dispatchedActions.contains("notify"));
        settings.update(SoundSync.ENABLED, false);
        app.cameraProvider().releaseResources();
    }

    /**
     * Counts only events of type "sound", because the store may also hold events of other types.
     */
    private static long sounds(DetectionEventStore events) {
        return ((java.util.List<?>) events.events).stream().filter(e -> "sound".equals(((DetectionEvent) e).type)).count();
    }
}
