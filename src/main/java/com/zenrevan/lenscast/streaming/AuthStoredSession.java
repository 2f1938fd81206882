/*
 * Holds a token, an expiry value and a role string as an immutable record that Moshi serializes
 * through a generated adapter.
 */
package com.zenrevan.lenscast.streaming;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.UserRole;

@JsonClass(generateAdapter = true)
public final class AuthStoredSession {

    public final String role;

    public final String token;

    public final long expiresAt;

    public AuthStoredSession(String token, long expiresAt, String role) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.role = role;
    }

    // Default-argument constructor: bit 4 of the mask selects the admin role.
    public AuthStoredSession(String token, long expiresAt, String role, int mask, DefaultConstructorMarker marker) {
        // When mask bit 4 is set, the passed role is discarded and the admin wire name is stored
        // instead; otherwise the role passes through unchanged.
        this(token, expiresAt, (mask & 4) != 0 ? UserRole.ADMIN.getWireName() : role);
    }
}
