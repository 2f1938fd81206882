/*
 * Checks that NetworkMonitor writes the journal to its file and reads it back through a fresh
 * instance, and that garbage in that file yields a default state instead of an exception.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenrevan.lenscast.streaming.StreamStateJournal;

import unnamed.NetworkMonitor;

/** The stream state journal keeps what ran across restarts; an unreadable one means nothing ran. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StreamStateJournalTest {
    @Test
    public void keepsStateAndFallsBackOnCorruptFile() throws Exception {
        NetworkMonitor journal = new NetworkMonitor(RuntimeEnvironment.getApplication());
        journal.saveState(new StreamStateJournal.State(true, false, true, false, false));
        // A second instance shows the state came from the file, not from the first object's
        // memory.
        StreamStateJournal.State state = new NetworkMonitor(RuntimeEnvironment.getApplication()).currentState();
        assertTrue(state.getWeb());
        assertTrue(state.getUserStopped());

        // Overwrites the file the first instance wrote with text that isn't valid JSON.
        try (FileOutputStream out = new FileOutputStream(journal.file)) {
            out.write("{not json".getBytes("UTF-8"));
        }
        // web reads false again, the value of the fallback state.
        assertFalse(journal.currentState().getWeb());
    }
}
