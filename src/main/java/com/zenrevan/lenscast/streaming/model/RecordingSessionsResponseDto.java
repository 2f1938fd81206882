/*
 * Immutable response wrapper around a list of RecordingSessionDto, with equality, hash and string
 * form all delegated to that list.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RecordingSessionsResponseDto {
    public final List<RecordingSessionDto> sessions;

    public RecordingSessionsResponseDto(List<RecordingSessionDto> sessions) {
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordingSessionsResponseDto)) {
            return false;
        }
        RecordingSessionsResponseDto other = (RecordingSessionsResponseDto) o;
        // Equality is ordered and element-wise, using RecordingSessionDto.equals for each pair.
        return sessions.equals(other.sessions);
    }

    @Override
    public final int hashCode() {
        return sessions.hashCode();
    }

    @Override
    public final String toString() {
        return "RecordingSessionsResponseDto(sessions=" + sessions + ")";
    }
}
