/*
 * Reads the auto-resume setting and a restored stream-state journal after the boot-completed
 * broadcast, picks a StreamMode, and asks the stream coordinator to reopen the matching stream.
 * onReceive keeps the broadcast alive with goAsync while resume runs on a shared background scope,
 * then calls finish.
 */
package com.zenrevan.lenscast.streaming

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.StreamMode
import unnamed.StreamProtocol
import unnamed.autoResumeOnBootSetting
import unnamed.settingsDataStore

class BootCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val app = context.applicationContext as? MainApplication ?: return
        // goAsync lets the work outlive onReceive, and finish must then be called to release the
        // broadcast.
        val pending = goAsync()
        scope.launch {
            resume(app)
            pending.finish()
        }
    }

    suspend fun resume(app: MainApplication) {
        val settings = app.sessionStore
        // A missing key reads as false, so nothing resumes unless the setting was turned on.
        val autoResume = settings.context.settingsDataStore.data
            .map { it[autoResumeOnBootSetting.key] ?: false }
            .first()
        val journal = app.streamStateJournal.restore()
        // With the setting off, the verdict is NONE whatever the journal holds; with it on,
        // web=true and rtsp=false gives WEB.
        val verdict = if (!autoResume) StreamMode.NONE else when {
            journal.web && journal.rtsp -> StreamMode.BOTH
            journal.web -> StreamMode.WEB
            journal.rtsp -> StreamMode.RTSP
            else -> StreamMode.NONE
        }
        Log.d("BootCompletedReceiver", "Boot stream resume verdict: $verdict")
        val coordinator = app.streamCoordinator
        when (verdict) {
            StreamMode.BOTH -> coordinator.startPlayback()
            StreamMode.WEB -> coordinator.openProtocol(StreamProtocol.WEB)
            StreamMode.RTSP -> coordinator.openProtocol(StreamProtocol.RTSP)
            StreamMode.NONE -> Unit
        }
    }

    companion object {
        /**
         * SupervisorJob keeps one failed launch from cancelling the shared scope for later boots.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
