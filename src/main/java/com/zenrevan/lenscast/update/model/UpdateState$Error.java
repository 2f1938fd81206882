/*
 * Immutable value wrapping an error message string, which alone decides equality, hashing and the
 * text form.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UpdateState$Error {
    public final String message;

    public UpdateState$Error(String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Calls equals on this.message, so message must be non-null here and in hashCode, or
            // both throw NullPointerException.
            return (obj instanceof UpdateState$Error) && this.message.equals(((UpdateState$Error) obj).message);
        }
        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return StringJoiner.concatThree("Error(message=", this.message, ")");
    }
}
