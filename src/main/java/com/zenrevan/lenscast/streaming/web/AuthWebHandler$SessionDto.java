/*
 * Describes one session as JSON: a token prefix, an expiry time in milliseconds and a role string.
 * The mask constructor can default only the role, to the value of UserRole.ADMIN. equals and
 * hashCode both use all three fields.
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.UserRole;

@JsonClass(generateAdapter = true)
public final class AuthWebHandler$SessionDto {
	public final String tokenPrefix;
	public final long expiresAtMs;

	public final String role;

	public AuthWebHandler$SessionDto(String tokenPrefix, long expiresAtMs, String role) {
		this.tokenPrefix = tokenPrefix;
        this.expiresAtMs = expiresAtMs;
        this.role = role;
	}

	@Override
	public int hashCode() {
		// The fields are hashed in order as a base-31 polynomial: tokenPrefix times 961, plus the
		// expiry's Long.hashCode times 31, plus role. Neither string is checked for null here.
		return this.tokenPrefix.hashCode() * 31 * 31 + Long.hashCode(this.expiresAtMs) * 31 + this.role.hashCode();
	}

	// Set bits in mask select the default value of the matching parameter
	public AuthWebHandler$SessionDto(String tokenPrefix, long expiresAtMs, String role, int mask,
			DefaultConstructorMarker marker) {
		// Only bit 4, which stands for the third parameter, is checked. tokenPrefix and
		// expiresAtMs always pass through as given.
		this(tokenPrefix, expiresAtMs, (mask & 4) != 0 ? UserRole.ADMIN.getValue() : role);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuthWebHandler$SessionDto)) {
			return false;
		}
		AuthWebHandler$SessionDto other = (AuthWebHandler$SessionDto) o;
		if (!ComposeUtils.areEqual(this.tokenPrefix, other.tokenPrefix)) {
			return false;
		}
		if (this.expiresAtMs != other.expiresAtMs) {
			return false;
		}
		return ComposeUtils.areEqual(this.role, other.role);
	}

	@Override
	public String toString() {
		return "SessionDto(tokenPrefix=" + this.tokenPrefix + ", expiresAtMs=" + this.expiresAtMs + ", role=" + this.role
				+ ")";
	}

}
