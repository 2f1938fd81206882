/*
 * Runs BackgroundTask against a ServiceHolder that shares one NetworkMonitor journal, two
 * MutableStateFlow streams and the test's scope, and watches the journal's saved State. The
 * journal is seeded with both streams on and userStopped set, and the task is launched on its own
 * Default-dispatcher scope. The test then flips the rtsp flow and polls currentState until the web
 * flag clears.
 */
package com.zenrevan.lenscast.rtsp

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BackgroundTask
import unnamed.NetworkMonitor
import unnamed.ServiceHolder
import com.zenrevan.lenscast.streaming.StreamStateJournal

/** The stream journal follows the running streams, keeping the previous run's record until one changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamJournalTest {
    @Test
    fun journalFollowsRunningStreams() = runBlocking {
        val journal = NetworkMonitor(RuntimeEnvironment.getApplication())
        journal.saveState(StreamStateJournal.State(web = true, rtsp = true, userStopped = true))
        val web = MutableStateFlow(false)
        val rtsp = MutableStateFlow(false)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch { BackgroundTask(ServiceHolder(journal, web, rtsp, scope), null, 7).invoke(this) }
        // Gives the task time to collect both false flows before the first check.
        delay(200)
        // Nothing running at launch does not overwrite the record the resume logic reads.
        assertEquals(StreamStateJournal.State(web = true, rtsp = true, userStopped = true), journal.currentState())
        rtsp.value = true
        // Polls every 20 ms for up to 5 s; userStopped is expected to survive the rewrite
        // unchanged.
        withTimeout(5000) { while (journal.currentState().web) delay(20) }
        assertEquals(StreamStateJournal.State(web = false, rtsp = true, userStopped = true), journal.currentState())
        // The task runs in its own scope, not in runBlocking's, so it must be cancelled here or it
        // keeps collecting after the test.
        scope.cancel()
    }
}
