/*
 * Checks that a boot restart follows the stream state journal, not the live server. The test first
 * runs a real web stream and stops it, then writes a journal entry that calls it running. The boot
 * broadcast must then start the web server again. The finally block stops the session and closes
 * the camera whether or not the resume happened.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.streaming.BootCompletedReceiver;
import com.zenrevan.lenscast.streaming.StreamStateJournal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TestPatternCamera;
import unnamed.StreamingManager;

/** After a reboot, the manifest's BootCompletedReceiver brings back the stream the journal recorded as running. */
@RunWith(RobolectricTestRunner.class)
public class BootResumeTest {

    @Test
    public void bootBroadcastResumesTheJournaledWebStream() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        StreamingManager manager = LiveApp.webOnFreePort(app);
        // The app journals the running stream; the phone then goes down after it was stopped, with the journal reset to it.
        assertTrue(LiveApp.await(() -> app.networkMonitor().currentState().getWeb()));
        manager.stopWeb();
        assertTrue(LiveApp.await(() -> !app.networkMonitor().currentState().getWeb()));
        // Only the first of the five flags is set. The resumed web server checked below is what
        // shows which stream it names.
        app.networkMonitor().saveState(new StreamStateJournal.State(true, false, false, false, false));
        // The server is known to be down before the broadcast, so any later active state can only
        // come from the resume.
        assertFalse((Boolean) manager.webServerActive.getValue());

        // Only to the app's own receiver: WorkManager's boot receiver would set up WorkManager for the whole process.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompletedReceiver.class));

        try {
            // The wait sits inside try, so cleanup runs even when the resume times out.
            assertTrue(LiveApp.await(() -> (Boolean) manager.webServerActive.getValue()));
        } finally {
            // The resume opened a streaming session (with its watchdog): it is closed as the app closes it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> app.streamingServer().stop(done));
            // Resuming opened the camera, which is process-wide: the next test starts with it closed.
            TestPatternCamera.close();
        }
    }
}
