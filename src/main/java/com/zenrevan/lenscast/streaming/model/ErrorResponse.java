/*
 * Immutable error envelope serialized through a Moshi-generated adapter, with value equality,
 * hashing and text form over both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

/**
 * Error envelope: a success flag and an error message.
 */
@JsonClass(generateAdapter = true)
public final class ErrorResponse {

    public final boolean success;

    public final String error;

    public ErrorResponse(boolean success, String error) {
        this.success = success;
        this.error = error;
    }

    public /*synthetic*/ ErrorResponse(boolean success, String error, int mask, DefaultConstructorMarker kotlin) {
        // Only bit 0 of the mask is read: when it is set, success becomes false whatever was
        // passed. error is never defaulted and is forwarded unchanged, so mask 1 with error "x"
        // yields success false and error "x".
        this((mask & 1) != 0 ? false : success, error);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorResponse)) return false;
        ErrorResponse other = (ErrorResponse) o;
        if (this.success != other.success) return false;
        if (!this.error.equals(other.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (success ? 1231 : 1237);
        result = 31 * result + this.error.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorResponse(success=" + success + ", error=" + this.error + ")";
    }
}
