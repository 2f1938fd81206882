/*
 * Pair of camera and streaming settings where both are optional and default to null; hashCode and
 * equals allow null fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SettingsUpdateRequestDto {
	public final CameraSettingsDto camera;
	public final StreamingSettingsDto streaming;

	// Each set bit in mask replaces the matching parameter with its default.
	public SettingsUpdateRequestDto(CameraSettingsDto camera, StreamingSettingsDto streaming, int mask, DefaultConstructorMarker marker) {
		// Bit 0x1 nulls camera and bit 0x2 nulls streaming. Because null is also the default, a
		// set bit gives the same result as passing null for that argument.
		this((mask & 1) != 0 ? null : camera, (mask & 2) != 0 ? null : streaming);
	}

	public SettingsUpdateRequestDto(CameraSettingsDto camera, StreamingSettingsDto streaming) {
		this.camera = camera;
		this.streaming = streaming;
	}

	/**
	 * Same result as passing null for both arguments.
	 */
	public SettingsUpdateRequestDto() {
		this(null, null);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SettingsUpdateRequestDto)) return false;
		final SettingsUpdateRequestDto other = (SettingsUpdateRequestDto) o;
		return ComposeUtils.equal(camera, other.camera)
			&& ComposeUtils.equal(streaming, other.streaming);
	}

	@Override
	public final int hashCode() {
		// Starting at 0 makes the hash of a both-null instance 0. With camera hash h and streaming
		// null, the result is 31 * h.
		int result = 0;
		result = 31 * result + (camera != null ? camera.hashCode() : 0);
		result = 31 * result + (streaming != null ? streaming.hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "SettingsUpdateRequestDto(" + "camera=" + camera + ", streaming=" + streaming + ")";
	}
}
