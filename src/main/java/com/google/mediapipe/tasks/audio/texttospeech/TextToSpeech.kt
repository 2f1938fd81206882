package com.google.mediapipe.tasks.audio.texttospeech

import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.BaseOptionsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Kotlin facade for MediaPipe's on-device text-to-speech task.
 *
 * **Construction**: use [create] with a [TextToSpeechOptions]. Use [close] to
 * release the native handle.
 *
 * **Primitives**:
 * - [listVoices] — enumerate the voices the loaded model accepts.
 * - [openStream] — open a streaming [TtsStream].
 *
 * **One-shot bridges**:
 * - [synthesize] — blocking call that returns the whole [AudioResult].
 * - [synthesizeAsync] — coroutine variant; runs [synthesize] on
 *   `Dispatchers.Default` and calls [cancel] when the calling job is cancelled.
 * - [synthesizeStream] — Flow variant; emits each [AudioChunk] to the
 *   collector as it's produced.
 *
 * [synthesize] and [close] are serialized via [synthLock].
 */
class TextToSpeech private constructor(
    @Volatile private var nativeHandle: Long,
) : AutoCloseable {

  /**
   * Serializes [synthesize] calls against each other and against [close].
   */
  private val synthLock = Object()

  /**
   * Held while the handle is read and used by [cancel], [listVoices],
   * [openStream] and [synthesizeStream], and while [close] frees it.
   */
  private val handleLock = Object()

  /**
   * Requests cancellation of the synthesis in flight. Does nothing once the
   * instance is closed.
   */
  fun cancel() {
    // The volatile field is read once into a local, so the check and the native call use the same
    // value. cancel() does not take synthLock, so it can reach a synthesize call that is holding
    // the lock.
    synchronized(handleLock) {
      val handle = nativeHandle
      if (handle != 0L) {
        MediaPipeTtsJni.nativeCancel(handle)
      }
    }
  }

  /**
   * Releases the native handle. Idempotent.
   */
  override fun close() {
    // Flip in-flight cancel flags first, then free the handle once no
    // synthesize call holds the lock.
    cancel()
    // cancel() runs before the lock is taken because a synthesize call holds synthLock for its
    // whole native call. Without the cancel, close would wait for that synthesis to finish before
    // it could free the handle.
    synchronized(synthLock) {
      synchronized(handleLock) {
        val handle = nativeHandle
        if (handle != 0L) {
          // The field is zeroed before nativeDestroy, so cancel, listVoices and openStream read 0
          // and treat the instance as closed. A second close also reads 0 and does nothing.
          nativeHandle = 0L
          MediaPipeTtsJni.nativeDestroy(handle)
        }
      }
    }
  }

  /**
   * Returns the voices the loaded model accepts. Throws
   * [IllegalStateException] if the instance is closed.
   */
  fun listVoices(): List<VoiceInfo> {
    val result = synchronized(handleLock) {
      val handle = nativeHandle
      if (handle == 0L) {
        error("TextToSpeech is closed.")
      }
      MediaPipeTtsJni.nativeListVoices(handle)
    }
    return result.toList()
  }

  /**
   * Starts a new speech stream for [text]. The voice and locale come from
   * [options]; when [options] is null, null is passed for both. Set
   * [isStreaming] = true to stream-decode in chunks. Throws
   * [IllegalStateException] if the instance is closed.
   *
   * The returned [TtsStream] owns its native handle and SHOULD be `.use` to
   * scope automatic close.
   */
  @JvmOverloads
  fun openStream(
    text: String = "",
    options: SynthesisOptions? = null,
    isStreaming: Boolean = false,
  ): TtsStream {
    return synchronized(handleLock) {
      val handle = nativeHandle
      if (handle == 0L) {
        error("TextToSpeech is closed.")
      }
      TtsStream(
        MediaPipeTtsJni.nativeStartStream(handle, text, options?.voiceId, options?.locale, isStreaming)
      )
    }
  }

  /** Starts a new speech stream with empty text and the given [options]. */
  fun openStream(options: SynthesisOptions): TtsStream = openStream("", options, false)

  // =========================================================================
  // One-shot bridges
  // =========================================================================

  /**
   * Synthesizes [text] to a single [AudioResult], blocking the caller until
   * the native call returns. Calls are serialized via [synthLock] so
   * overlapping callers (e.g. a coroutine + a sync call) wait for one
   * another.
   *
   * Throws [IllegalStateException] if called on a closed instance.
   */
  @JvmOverloads
  fun synthesize(text: String, options: SynthesisOptions? = null): AudioResult =
      synchronized(synthLock) {
        // Under synthLock, close cannot zero the field between this check and the native call.
        check(nativeHandle != 0L) { "TextToSpeech is closed." }
        MediaPipeTtsJni.nativeSynthesize(nativeHandle, text, options?.voiceId, options?.locale)
      }

  /**
   * Coroutine variant of [synthesize]. Runs the synth on
   * `Dispatchers.Default`; when the calling [Job] is cancelled, [cancel] is
   * called to stop the synthesis in flight.
   */
  @OptIn(InternalCoroutinesApi::class)
  suspend fun synthesizeAsync(
      text: String,
      options: SynthesisOptions? = null,
  ): AudioResult =
      withContext(Dispatchers.Default) {
        val job = coroutineContext[Job]
        val completionHandle =
            job?.invokeOnCompletion(onCancelling = true) { cause ->
              if (cause != null) {
                // The synthesis blocks in native code and never checks for coroutine cancellation,
                // so only nativeCancel can stop it. cancel() acts on the whole instance, not on
                // one call.
                this@TextToSpeech.cancel()
              }
            }
        try {
          synthesize(text, options)
        } finally {
          // Disposing here means that once synthesize has returned, a later cancellation of the job
          // cannot cancel another caller's synthesis on this shared instance.
          completionHandle?.dispose()
        }
      }

  /**
   * Streaming variant. Starts a native stream and emits each [AudioChunk] to
   * the collector as it's produced. The native stream is cancelled and
   * destroyed when the Flow terminates — normally, through collector
   * cancellation, or through an error.
   *
   * If the collecting [Job] is cancelled, the native stream is cancelled
   * from the cancellation handler.
   */
  @JvmOverloads
  @OptIn(InternalCoroutinesApi::class)
  fun synthesizeStream(
      text: String,
      options: SynthesisOptions? = null,
  ): Flow<AudioChunk> =
      flow {
        // The flow is cold, so the closed check runs when collection starts, not when
        // synthesizeStream is called.
        val streamHandle = synchronized(handleLock) {
          val handle = nativeHandle
          if (handle == 0L) {
            error("TextToSpeech is closed.")
          }
          MediaPipeTtsJni.nativeStartStream(handle, text, options?.voiceId, options?.locale, true)
        }
        val streamLock = Object()
        var streamDestroyed = false
        val job = coroutineContext[Job]
        val completionHandle =
            job?.invokeOnCompletion(onCancelling = true) { cause ->
              if (cause != null) {
                // This can run on whichever thread cancels the job, possibly while the loop is
                // inside nativeStreamReadNext.
                synchronized(streamLock) {
                  if (!streamDestroyed) {
                    MediaPipeTtsJni.nativeStreamCancel(streamHandle)
                  }
                }
              }
            }
        try {
          while (true) {
            // Fast exit if the Job is already cancelling.
            coroutineContext.ensureActive()
            // A null chunk ends the stream normally.
            val chunk = MediaPipeTtsJni.nativeStreamReadNext(streamHandle) ?: break
            emit(chunk)
          }
        } finally {
          // The handler is disposed and streamDestroyed is set under streamLock before
          // nativeStreamDestroy, so it can never cancel a stream handle that has already been freed.
          completionHandle?.dispose()
          // Always free the native stream.
          synchronized(streamLock) {
            streamDestroyed = true
            MediaPipeTtsJni.nativeStreamCancel(streamHandle)
            MediaPipeTtsJni.nativeStreamDestroy(streamHandle)
          }
        }
      }

  // =========================================================================
  // companion object (create + constants)
  // =========================================================================

  companion object {
    /**
     * Model asset path value that selects the synthetic test model.
     */
    const val SYNTHETIC_TEST_MODEL_PATH: String = ":synthetic_test_model:"

    /**
     * Creates a [TextToSpeech] from [options].
     */
    @JvmStatic
    fun create(options: TextToSpeechOptions): TextToSpeech {
      val baseOptionsProto = BaseOptionsUtils.convertBaseOptionsToProto(options.baseOptions)
      val nativeHandle =
          MediaPipeTtsJni.nativeCreate(
              baseOptionsProto.modelAsset.fileName,
              toNativeDelegate(options.baseOptions),
              options.speakingRate,
              options.targetBucket,
              options.defaultVoiceId,
              options.defaultLocale,
              options.cacheDir)
      return TextToSpeech(nativeHandle)
    }

    /**
     * Computes word alignment for synthesized samples. Returns an empty list
     * when [transcript] or [samples] is empty or [sampleRateHz] is not
     * positive.
     *
     * @param transcript the transcript used to compute boundaries
     * @param samples audio samples; index 0 corresponds to time 0
     * @param sampleRateHz sample rate of [samples] (must be > 0)
     * @param totalAudioDurationSec audio duration passed to the native
     *   computation; 0 by default
     */
    @JvmStatic
    @JvmOverloads
    fun computeWordTimestamps(
        transcript: String,
        samples: FloatArray,
        sampleRateHz: Int = 24000,
        totalAudioDurationSec: Float = 0f,
    ): List<WordTimestamp> {
      // This returns early without calling into native code. The sample rate defaults to 24000.
      if (transcript.isEmpty() || samples.isEmpty() || sampleRateHz <= 0) {
        return emptyList()
      }
      return MediaPipeTtsJni.nativeComputeWordTimestamps(
          transcript, samples, sampleRateHz, totalAudioDurationSec)
    }

    /** Maps the configured acceleration to the native delegate: GPU 2, NPU 5, otherwise CPU 1. */
    internal fun toNativeDelegate(baseOptions: BaseOptions): Int {
      val proto = BaseOptionsUtils.convertBaseOptionsToProto(baseOptions)
      val accel = proto.acceleration
      // GPU is checked first, so it wins when both GPU and NPU are configured.
      return when {
        accel.hasGpu() -> 2
        // NPU is chosen only when LiteRT acceleration is set and requests an NPU.
        accel.hasLitert() && accel.litert.hasNpu() -> 5
        else -> 1
      }
    }
  }
}
