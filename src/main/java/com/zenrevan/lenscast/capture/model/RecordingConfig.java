/*
 * Holds the settings for a recording: its length, repeat interval, quality, whether audio is
 * included, an optional start time and the trigger that created it. Defaults are 0 for both
 * durations, RecordingQuality.HIGH, audio on, no start time and RecordingTrigger.MANUAL. They are
 * applied through the masked constructor, which the no-argument constructor and
 * RecordingConfigJsonAdapter both use. copy builds a changed instance, and equals and hashCode
 * cover all six fields.
 */
package com.zenrevan.lenscast.capture.model;

import unnamed.ColorPrinter;
import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.RecordingQuality;
import unnamed.RecordingTrigger;

/**
 * Recording configuration.
 *
 * @property durationSeconds Recording duration in seconds.
 * @property repeatIntervalSeconds Interval between repeated recordings in seconds.
 * @property quality Quality preset.
 * @property includeAudio Whether to record audio.
 * @property startTimeMs Optional start time in milliseconds.
 * @property trigger Why this recording was created.
 */
@JsonClass(generateAdapter = true)
public final class RecordingConfig {
    public final long durationSeconds;
    public final long repeatIntervalSeconds;
    /**
     * hashCode dereferences quality and trigger, so neither may be null.
     */
    public final RecordingQuality quality;
    public final boolean includeAudio;
    /**
     * The only nullable field; null is both the default and an accepted JSON value.
     */
    public final Long startTimeMs;
    public final RecordingTrigger trigger;

    // Bits set in mask select the default value for the matching parameter.
    public RecordingConfig(long durationSeconds, long repeatIntervalSeconds, RecordingQuality quality,
            boolean includeAudio, Long startTimeMs, RecordingTrigger trigger, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 select, in parameter order, 0, 0, HIGH, true, null and
        // MANUAL; note that includeAudio defaults to true.
        this((mask & 1) != 0 ? 0L : durationSeconds, (mask & 2) != 0 ? 0L : repeatIntervalSeconds,
                (mask & 4) != 0 ? RecordingQuality.HIGH : quality, (mask & 8) != 0 ? true : includeAudio,
                (mask & 0x10) != 0 ? null : startTimeMs, (mask & 0x20) != 0 ? RecordingTrigger.MANUAL : trigger);
    }

    // Bits set in mask keep the value of the given config instead of the passed argument.
    public static RecordingConfig copy(RecordingConfig config, long durationSeconds, long repeatIntervalSeconds,
            RecordingQuality quality, boolean includeAudio, Long startTimeMs, RecordingTrigger trigger, int mask) {
        // Each bit, 1 through 0x20 in parameter order, keeps the given config's value; mask 63
        // returns an equal copy and mask 62 replaces only durationSeconds.
        long copiedDuration = (mask & 1) != 0 ? config.durationSeconds : durationSeconds;
        long copiedRepeatInterval = (mask & 2) != 0 ? config.repeatIntervalSeconds : repeatIntervalSeconds;
        RecordingQuality copiedQuality = (mask & 4) != 0 ? config.quality : quality;
        boolean copiedIncludeAudio = (mask & 8) != 0 ? config.includeAudio : includeAudio;
        Long copiedStartTime = (mask & 0x10) != 0 ? config.startTimeMs : startTimeMs;
        RecordingTrigger copiedTrigger;
        if ((mask & 0x20) != 0) {
            copiedTrigger = config.trigger;
        } else {
            copiedTrigger = trigger;
        }
        return new RecordingConfig(copiedDuration, copiedRepeatInterval, copiedQuality, copiedIncludeAudio,
                copiedStartTime, copiedTrigger);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31; repeatIntervalSeconds is
        // folded as (x >>> 32) ^ x, which equals the x ^ (x >>> 32) used for durationSeconds, and
        // includeAudio adds 1231 or 1237.
        int result = ((quality.hashCode()
                + ((int) (durationSeconds ^ durationSeconds >>> 32) * 31
                        + (int) (repeatIntervalSeconds >>> 32 ^ repeatIntervalSeconds)) * 31) * 31
                + (includeAudio ? 1231 : 1237)) * 31;
        // A null startTimeMs adds 0.
        result = (result + (startTimeMs == null ? 0 : startTimeMs.hashCode())) * 31;
        return trigger.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all six fields in declaration order; a null startTimeMs prints as null.
        return ColorPrinter.builderOf("RecordingConfig(durationSeconds=", durationSeconds, ", repeatIntervalSeconds=")
                .append(repeatIntervalSeconds).append(", quality=").append(quality).append(", includeAudio=")
                .append(includeAudio).append(", startTimeMs=").append(startTimeMs).append(", trigger=")
                .append(trigger).append(")").toString();
    }

    public RecordingConfig(long durationSeconds, long repeatIntervalSeconds, RecordingQuality quality,
            boolean includeAudio, Long startTimeMs, RecordingTrigger trigger) {
        this.durationSeconds = durationSeconds;
        this.repeatIntervalSeconds = repeatIntervalSeconds;
        this.quality = quality;
        this.includeAudio = includeAudio;
        this.startTimeMs = startTimeMs;
        this.trigger = trigger;
    }

    public RecordingConfig() {
        // Mask 63 sets all six bits, so every placeholder is replaced and the result is 0, 0,
        // HIGH, true, null and MANUAL.
        this(0L, 0L, null, false, null, null, 63, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordingConfig)) {
            return false;
        }
        RecordingConfig config = (RecordingConfig) o;
        if (durationSeconds != config.durationSeconds) {
            return false;
        }
        if (repeatIntervalSeconds != config.repeatIntervalSeconds) {
            return false;
        }
        if (quality != config.quality) {
            return false;
        }
        if (includeAudio != config.includeAudio) {
            return false;
        }
        // startTimeMs is a boxed Long and goes through ComposeUtils.areEqual, while quality and
        // trigger are compared by reference.
        if (!ComposeUtils.areEqual(startTimeMs, config.startTimeMs)) {
            return false;
        }
        return trigger == config.trigger;
    }
}
