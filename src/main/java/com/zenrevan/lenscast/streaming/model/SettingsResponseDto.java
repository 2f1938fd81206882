/*
 * Immutable pair of camera and streaming settings, with equals, hashCode and toString based on
 * both fields.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SettingsResponseDto {
	public final CameraSettingsDto camera;
	public final StreamingSettingsDto streaming;

	public SettingsResponseDto(CameraSettingsDto camera, StreamingSettingsDto streaming) {
		this.camera = camera;
		this.streaming = streaming;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SettingsResponseDto)) return false;
		final SettingsResponseDto other = (SettingsResponseDto) o;
		// Both fields are dereferenced directly, so equals and hashCode throw NullPointerException
		// if either field is null; SettingsResponseDtoJsonAdapter builds instances only when both
		// fields are set.
		return camera.equals(other.camera)
			&& streaming.equals(other.streaming);
	}

	@Override
	public final int hashCode() {
		int result = camera.hashCode();
		result = 31 * result + streaming.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "SettingsResponseDto(" + "camera=" + camera + ", streaming=" + streaming + ")";
	}
}
