package com.google.mediapipe.tasks.audio.texttospeech

/**
 * Metadata describing one voice the loaded model accepts.
 *
 * @property voiceId identifier of the voice
 * @property displayName human-readable label
 * @property locale locale of the voice
 * @property sampleRateHz audio sample rate for this voice
 * @property isDownloaded whether the voice is downloaded
 */
data class VoiceInfo(
    val voiceId: String,
    val displayName: String,
    val locale: String,
    val sampleRateHz: Int,
    val isDownloaded: Boolean,
)
