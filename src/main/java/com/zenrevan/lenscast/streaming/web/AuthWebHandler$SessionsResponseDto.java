/*
 * Wraps a list of session DTOs and a count as a JSON response. The count is stored on its own, and
 * the constructor does not check it against the list size.
 */
package com.zenrevan.lenscast.streaming.web;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AuthWebHandler$SessionsResponseDto {
	/**
	 * The field is a raw List, although the constructor accepts only a list of SessionDto.
	 */
	public final List sessions;
	public final int count;

	public AuthWebHandler$SessionsResponseDto(List<AuthWebHandler$SessionDto> sessions, int count) {
		this.sessions = sessions;
		this.count = count;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuthWebHandler$SessionsResponseDto)) {
			return false;
		}
		AuthWebHandler$SessionsResponseDto other = (AuthWebHandler$SessionsResponseDto) o;
		return this.sessions.equals(other.sessions) && this.count == other.count;
	}

	@Override
	public int hashCode() {
		// The list hash is multiplied by 31 and the count is added. equals likewise requires both
		// values to match.
		return this.sessions.hashCode() * 31 + this.count;
	}

	@Override
	public String toString() {
		return "SessionsResponseDto(sessions=" + this.sessions + ", count=" + this.count + ")";
	}

}
