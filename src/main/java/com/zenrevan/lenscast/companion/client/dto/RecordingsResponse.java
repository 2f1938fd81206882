/*
 * Holds the list of recording sessions in one response, and delegates equality, hashing and text
 * form to that list.
 */
package com.zenrevan.lenscast.companion.client.dto;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RecordingsResponse {

    public final List<RecordingSession> sessions;

    public RecordingsResponse(List<RecordingSession> sessions) {
        this.sessions = sessions;
    }

    @Override
    public final boolean equals(Object other) {
        // equals and hashCode call into sessions, so they require it to be non-null. The generated
        // adapter only constructs this class with a non-null list.
        if (this != other) {
            return (other instanceof RecordingsResponse) && this.sessions.equals(((RecordingsResponse) other).sessions);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessions.hashCode();
    }

    @Override
    public final String toString() {
        return "RecordingsResponse(sessions=" + this.sessions + ")";
    }
}
