/*
 * Value holder pairing a word with character offsets and start/end seconds.
 */
package com.google.mediapipe.tasks.audio.texttospeech

public data class WordTimestamp(
  public val word: String,
  public val startChar: Int,
  public val endChar: Int,
  public val startSec: Float,
  public val endSec: Float,
)
