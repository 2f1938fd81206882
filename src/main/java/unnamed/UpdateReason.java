/*
 * Declares only the three constants; their order, and so their ordinal, is FROM_DIFF,
 * WHILE_ACTIVE, AUDIO_LADDER.
 */
package unnamed;

/**
 * Why RtspOutputController.updateSettings runs: a plain settings diff, a change while the
 * stream is active (always restarts a requested server), or an audio-bitrate ladder step
 * (forces a restart). StreamingManager names the same values SharingMode.
 */
public enum UpdateReason {
    FROM_DIFF,
    WHILE_ACTIVE,
    AUDIO_LADDER
}
