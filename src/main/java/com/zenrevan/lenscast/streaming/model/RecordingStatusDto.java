/*
 * Immutable value holding recording state: whether a recording is running, how many seconds have
 * elapsed, whether a start is scheduled, and the optional scheduled start time in milliseconds.
 * Moshi generates its JSON adapter. The mask constructor fills in defaults for the last two
 * fields. equals, hashCode and toString all cover the four fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RecordingStatusDto {
    public final boolean isRecording;
    public final int elapsedSeconds;

    public final boolean isScheduled;

    /**
     * Nullable; null means no scheduled start time, and it is also the default the mask
     * constructor applies.
     */
    public final Long scheduledStartTimeMs;

    public RecordingStatusDto(boolean isRecording, int elapsedSeconds, boolean isScheduled, Long scheduledStartTimeMs) {
        this.isRecording = isRecording;
        this.elapsedSeconds = elapsedSeconds;
        this.isScheduled = isScheduled;
        this.scheduledStartTimeMs = scheduledStartTimeMs;
    }

    /**
     * Bit 4 replaces isScheduled with false and bit 8 replaces scheduledStartTimeMs with null.
     * Other bits are ignored, and the first two arguments are always used as given. For example,
     * mask 12 yields (isRecording, elapsedSeconds, false, null). The marker argument is not read.
     */
    public RecordingStatusDto(boolean isRecording, int elapsedSeconds, boolean isScheduled, Long scheduledStartTimeMs, int mask, DefaultConstructorMarker defaultMarker) {
        this(
                isRecording,
                elapsedSeconds,
                (mask & 4) != 0 ? false : isScheduled,
                (mask & 8) != 0 ? null : scheduledStartTimeMs
        );
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1231 or 1237, matching Boolean.hashCode. For example, true, 10, false,
        // null gives 38171, then 1184538, then 36720678.
        int criteria = ((this.isRecording ? 1231 : 1237) * 31) + this.elapsedSeconds;
        int additional = (criteria * 31) + (this.isScheduled ? 1231 : 1237);
        return (additional * 31) + (this.scheduledStartTimeMs == null ? 0 : this.scheduledStartTimeMs.hashCode());
    }

    @Override
    public boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof RecordingStatusDto)) {
                return false;
            }
            RecordingStatusDto scope = (RecordingStatusDto) param;
            if (this.isRecording != scope.isRecording) {
                return false;
            }
            if (this.elapsedSeconds != scope.elapsedSeconds) {
                return false;
            }
            if (this.isScheduled != scope.isScheduled) {
                return false;
            }

            // The only nullable field, so it is compared null-safely instead of with !=.
            return ComposeUtils.nullSafeEquals(this.scheduledStartTimeMs, scope.scheduledStartTimeMs);
        }
        return true;
    }

    @Override
    public String toString() {
        return "RecordingStatusDto(isRecording=" + this.isRecording + ", elapsedSeconds=" + this.elapsedSeconds + ", isScheduled=" + this.isScheduled + ", scheduledStartTimeMs=" + this.scheduledStartTimeMs + ')';
    }
}
