/*
 * Carries the authentication settings as JSON: an enabled flag with admin credentials, optional
 * viewer-account fields and a viewerConfigured flag. Moshi generates its adapter from the
 * @JsonClass annotation. The no-argument constructor passes through the mask constructor with all
 * seven bits set, which yields an all-default instance. equals and hashCode cover all seven fields
 * in declaration order. A null viewerEnabled or viewerUsername counts as its own value and is
 * never treated as false or "".
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class AuthWebHandler$AuthConfigDto {
	public final boolean enabled;

	public final String username;

	public final String password;
	/** Null leaves the viewer account as stored (AuthSettingsMapper); false removes it. */
	public final Boolean viewerEnabled;

	public final String viewerUsername;

	public final String viewerPassword;
	public final boolean viewerConfigured;

	public AuthWebHandler$AuthConfigDto(boolean enabled, String username, String password, Boolean viewerEnabled,
			String viewerUsername, String viewerPassword, boolean viewerConfigured) {
		this.enabled = enabled;
        this.username = username;
        this.password = password;
        this.viewerEnabled = viewerEnabled;
        this.viewerUsername = viewerUsername;
        this.viewerPassword = viewerPassword;
        this.viewerConfigured = viewerConfigured;
	}

	// Set bits in mask select the default value of the matching parameter
	public AuthWebHandler$AuthConfigDto(boolean enabled, String username, String password, Boolean viewerEnabled,
			String viewerUsername, String viewerPassword, boolean viewerConfigured, int mask,
			DefaultConstructorMarker marker) {
		// viewerEnabled and viewerUsername default to null. The other strings default to "" and the
		// flags to false.
		this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? "" : username, (mask & 4) != 0 ? "" : password,
				(mask & 8) != 0 ? null : viewerEnabled, (mask & 0x10) != 0 ? null : viewerUsername,
				(mask & 0x20) != 0 ? "" : viewerPassword, (mask & 0x40) != 0 ? false : viewerConfigured);
	}

	/**
	 * 127 sets all seven mask bits, which gives false, "", "", null, null, "", false. The
	 * arguments passed here are never used.
	 */
	public AuthWebHandler$AuthConfigDto() {
		this(false, null, null, false, null, null, false, 127, null);
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field's
		// contribution is multiplied by 31 before the next one is added.
		int hash = (this.enabled ? 1231 : 1237) * 31;
		hash = Packetizer.hashStep(this.username, hash, 31);
		// viewerEnabled has three states. Null adds 0, while false adds 1237, so a request that
		// leaves the viewer account as stored hashes differently from one that removes it.
		hash = (Packetizer.hashStep(this.password, hash, 31) + (this.viewerEnabled == null ? 0 : this.viewerEnabled ? 1231 : 1237)) * 31;
		String viewerUsername = this.viewerUsername;
		// viewerUsername can be null, so this step checks for null itself and adds 0 in that case.
		hash = (hash + (viewerUsername == null ? 0 : viewerUsername.hashCode())) * 31;
		// The last field is added without a further multiplication by 31, which ends the
		// polynomial.
		return Packetizer.hashStep(this.viewerPassword, hash, 31) + (this.viewerConfigured ? 1231 : 1237);
	}

	@Override
	public String toString() {
		return "AuthConfigDto(enabled=" + this.enabled + ", username=" + this.username + ", password=" + this.password
				+ ", viewerEnabled=" + this.viewerEnabled + ", viewerUsername=" + this.viewerUsername
				+ ", viewerPassword=" + this.viewerPassword + ", viewerConfigured=" + this.viewerConfigured + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuthWebHandler$AuthConfigDto)) {
			return false;
		}
		AuthWebHandler$AuthConfigDto other = (AuthWebHandler$AuthConfigDto) o;
		if (this.enabled != other.enabled) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.username, other.username)) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.password, other.password)) {
			return false;
		}
		// Boolean comparison keeps null and false apart, matching the three states used in
		// hashCode.
		if (!ComposeUtils.areEqual(this.viewerEnabled, other.viewerEnabled)) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.viewerUsername, other.viewerUsername)) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.viewerPassword, other.viewerPassword)) {
			return false;
		}
		return this.viewerConfigured == other.viewerConfigured;
	}
}
