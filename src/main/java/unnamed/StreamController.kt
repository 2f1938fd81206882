/*
 * Records 16 kHz mono 16-bit microphone audio and publishes it as a stream of sample frames.
 * captureMic runs one hold: it builds and checks an AudioRecord, then reads until its coroutine is
 * cancelled or a read fails. Each frame goes into a conflated channel, so a slow collector sees
 * only the newest frame. When a hold ends, the channel is replaced and the old one closed.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive

class StreamController(private val scope: CoroutineScope) {

    /**
     * Swapped at the end of every hold, so frames must be read again to follow a later hold.
     */
    @Volatile private var channel = Channel<ShortArray>(Channel.CONFLATED)
    
    /** Captured mic frames as a Flow<ShortArray>. */
    val frames: Flow<ShortArray> get() = channel.receiveAsFlow()

    private var listenerJob: Job? = null

    // Recorder of the hold-to-talk capture in progress, or null when not capturing.
    @Volatile private var recorderRef: AudioRecord? = null

    suspend fun captureMic() {
        var rec: AudioRecord? = null
        try {
            val sampleRate = 16_000
            val channelCfg = AudioFormat.CHANNEL_IN_MONO
            val encoding = AudioFormat.ENCODING_PCM_16BIT
            var bufSize = AudioRecord.getMinBufferSize(sampleRate, channelCfg, encoding)
            // getMinBufferSize reports failure as a negative error code, so any value up to zero
            // ends the hold.
            if (bufSize <= 0) throw IOException("AudioRecord refused to size a capture buffer ($bufSize)")
            // FRAME_BYTES is 960 samples of 16-bit audio, so the buffer holds at least 60 ms at 16
            // kHz.
            bufSize = maxOf(bufSize, FRAME_BYTES)
            val recorder = try {
                // Throws SecurityException without RECORD_AUDIO, IllegalArgumentException on rejected parameters.
                AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelCfg, encoding, bufSize)
            } catch (e: SecurityException) {
                throw CaptureException2(e.message ?: "RECORD_AUDIO not granted")
            } catch (e: IllegalArgumentException) {
                throw CaptureException2(e.message ?: "AudioRecord construction refused")
            }
            // state can still be UNINITIALIZED even if the constructor returned.
            if (recorder.state != AudioRecord.STATE_INITIALIZED) {
                runCatching { recorder.release() }
                throw CaptureException2("AudioRecord not initialized (state ${recorder.state})")
            }
            // rec is set only once the recorder is initialized. A recorder that fails the check
            // above is released there instead.
            rec = recorder
            recorderRef = recorder
            recorder.startRecording()

            val buf = ShortArray(FRAME_SHORTS)
            // Cancellation is only seen between reads, so a hold ends after the current blocking
            // read returns.
            while (currentCoroutineContext().isActive) {
                val read = recorder.read(buf, 0, buf.size)
                when {
                    // buf is reused for every read, so each send needs its own copy trimmed to the
                    // samples read.
                    read > 0 -> channel.send(buf.copyOf(read))
                    // Zero or negative = error/teardown. End this hold instead of looping hot.
                    else -> throw IOException("AudioRecord read failed ($read)")
                }
            }
        } catch (e: CaptureException2) {
            Log.w(TAG, "Talkback mic unavailable: ${e.message}")
        } catch (e: IOException) {
            Log.w(TAG, "Talkback mic read failed; ending the hold: ${e.message}")
        } finally {
            // stop and release are wrapped separately, so a failing stop still lets release run.
            rec?.let { r -> runCatching { r.stop() }; runCatching { r.release() } }
            recorderRef = null
            // Closing the channel completes the frames Flow for collectors; the next hold gets a fresh one.
            val ended = channel
            // The new channel is installed before the old one closes, so collectors fetching
            // frames afterwards get the fresh one.
            channel = Channel(Channel.CONFLATED)
            ended.close()
        }
    }

    private companion object {
        const val TAG = "MicTalkback"
        const val FRAME_BYTES = 1920
        /**
         * 480 samples at 16 kHz is one 30 ms frame per read.
         */
        const val FRAME_SHORTS = 480
    }
    
}
