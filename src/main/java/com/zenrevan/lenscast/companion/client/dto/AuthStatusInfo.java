/*
 * Immutable value holding one boolean, required, with equals, hashCode and toString based on that
 * value. The JsonClass annotation asks Moshi to generate an adapter for it.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AuthStatusInfo {
    public final boolean required;

    public AuthStatusInfo(boolean required) {
        this.required = required;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof AuthStatusInfo)) return false;
            // Instances of any other type are unequal; instances of this type are equal when their
            // required flags match.
            if (this.required == ((AuthStatusInfo)object).required) return true;
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean bl = this.required;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal
        // objects hash alike.
        if (bl) return 1231;
        return 1237;
    }

    @Override
    public final String toString() {
        return "AuthStatusInfo(required=" + this.required + ")";
    }
}
