/*
 * Holds the settings for a run of captures taken at a fixed interval, with defaults of 5 seconds,
 * 100 captures and flash off. The no-argument constructor and the JSON adapter reach those
 * defaults through the masked constructor, and copy derives a changed instance from an existing
 * one.
 */
package com.zenrevan.lenscast.capture.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlashMode;
import com.squareup.moshi.JsonClass;

/**
 * Interval capture configuration.
 *
 * @property intervalSeconds Seconds between captures.
 * @property totalCaptures Total number of captures.
 */
@JsonClass(generateAdapter = true)
public final class IntervalCaptureConfig {
    public final long intervalSeconds;
    public final int totalCaptures;
    /**
     * Defaults to FlashMode.OFF; hashCode calls flashMode.hashCode(), so it must not be null.
     */
    public final FlashMode flashMode;

    // Bits set in mask select the default value for the matching parameter.
    public IntervalCaptureConfig(long intervalSeconds, int totalCaptures, FlashMode flashMode, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 selects 5 seconds, bit 2 selects 100 captures and bit 4 selects FlashMode.OFF.
        this((mask & 1) != 0 ? 5L : intervalSeconds, (mask & 2) != 0 ? 100 : totalCaptures,
                (mask & 4) != 0 ? FlashMode.OFF : flashMode);
    }

    // Bits set in mask keep the value of the given config instead of the passed argument.
    public static IntervalCaptureConfig copy(IntervalCaptureConfig config, long intervalSeconds, int totalCaptures,
            FlashMode flashMode, int mask) {
        // Example: mask 6 keeps totalCaptures and flashMode from config and takes only the new
        // intervalSeconds.
        if ((mask & 1) != 0) {
            intervalSeconds = config.intervalSeconds;
        }
        if ((mask & 2) != 0) {
            totalCaptures = config.totalCaptures;
        }
        if ((mask & 4) != 0) {
            flashMode = config.flashMode;
        }
        return new IntervalCaptureConfig(intervalSeconds, totalCaptures, flashMode);
    }

    @Override
    public final int hashCode() {
        // With the defaults this is (5 * 31 + 100) * 31 = 7905 before the flash mode's hash is
        // added.
        int result = ((int) (intervalSeconds ^ intervalSeconds >>> 32) * 31 + totalCaptures) * 31;
        return flashMode.hashCode() + result;
    }

    public IntervalCaptureConfig(long intervalSeconds, int totalCaptures, FlashMode flashMode) {
        this.intervalSeconds = intervalSeconds;
        this.totalCaptures = totalCaptures;
        this.flashMode = flashMode;
    }

    public IntervalCaptureConfig() {
        // Mask 7 sets all three bits, so the placeholder arguments are ignored and the result is 5
        // seconds, 100 captures and flash off.
        this(0L, 0, null, 7, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntervalCaptureConfig)) {
            return false;
        }
        IntervalCaptureConfig config = (IntervalCaptureConfig) o;
        if (intervalSeconds != config.intervalSeconds) {
            return false;
        }
        if (totalCaptures != config.totalCaptures) {
            return false;
        }
        return flashMode == config.flashMode;
    }

    @Override
    public final String toString() {
        return "IntervalCaptureConfig(intervalSeconds=" + intervalSeconds + ", totalCaptures=" + totalCaptures
                + ", flashMode=" + flashMode + ")";
    }
}
