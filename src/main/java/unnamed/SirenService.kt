/*
 * Each service creates one Siren with it and exposes it through siren. The Siren owns a single
 * ToneGenerator from start to stop, and its active flag tells callers whether the tone is
 * sounding.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** The deterrence siren of the device (the coordinator's auto-siren and the siren API use it). */
class SirenService(@JvmField val context: Context) {
    @JvmField val siren: Siren = Siren()
}

/** A loud alarm tone on the alarm stream until [stop]. */
class Siren {
    /**
     * Atomic, so callers can check whether the siren sounds without taking the monitor that start
     * and stop hold.
     */
    @JvmField val active: AtomicBoolean = AtomicBoolean(false)
    private var tone: ToneGenerator? = null

    /** Starts the tone (no-op while already sounding); throws when the audio device refuses it. */
    @Synchronized
    fun start() {
        if (active.get()) return
        val generator = ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME)
        // A refused tone is released before the throw, so a failed start leaves tone null and
        // active false, and a later start can try again.
        if (!generator.startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK)) {
            generator.release()
            throw IllegalStateException("Siren tone could not be started")
        }
        tone = generator
        active.set(true)
        Log.d("Siren", "Siren started")
    }

    @Synchronized
    fun stop() {
        // Returns at once when nothing sounds, so repeated stops are harmless; tone is cleared
        // before the generator is released.
        val generator = tone ?: return
        tone = null
        generator.stopTone()
        generator.release()
        active.set(false)
        Log.d("Siren", "Siren stopped")
    }
}
