package com.google.mediapipe.tasks.audio.texttospeech

import com.google.mediapipe.tasks.core.BaseOptions
import unnamed.CompatApi

/**
 * Options for creating a [TextToSpeech] task instance.
 *
 * @property baseOptions configuration for the base task options, particularly
 *   for the model to use; the model asset's file name is passed to the native
 *   engine.
 * @property defaultVoiceId default voice id passed to the native engine.
 * @property defaultLocale default locale passed to the native engine.
 * @property speakingRate speed multiplier; 1.0 by default.
 * @property targetBucket target bucket passed to the native engine; 0 by
 *   default.
 * @property cacheDir directory passed to the native engine as its cache
 *   directory; empty by default.
 */
data class TextToSpeechOptions(
    val baseOptions: BaseOptions,
    val defaultVoiceId: String? = null,
    val defaultLocale: String? = null,
    val speakingRate: Float = 1.0f,
    val targetBucket: Int = 0,
    val cacheDir: String = "",
) {
  /** Takes the cache directory as a [CharSequence]. */
  @CompatApi
  constructor(
      baseOptions: BaseOptions,
      defaultVoiceId: String? = null,
      defaultLocale: String? = null,
      speakingRate: Float = 1.0f,
      targetBucket: Int = 0,
      cacheDirectory: CharSequence,
  ) : this(baseOptions, defaultVoiceId, defaultLocale, speakingRate, targetBucket, cacheDirectory.toString())

  /** Alias for [cacheDir]. */
  @CompatApi
  val cacheDirectory: String
    get() = cacheDir
}
