/*
 * Immutable status snapshot that holds streaming state, thermal and camera strings, battery data,
 * torch and siren flags, zoom and lens details, three ranges, adaptive bitrate, connection
 * quality, watchdog state and the encoded video bitrate. A mask-taking constructor replaces
 * selected arguments with defaults and then delegates to the full constructor. equals, hashCode
 * and toString cover all sixteen fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StatusResponseDto {
	public final StreamingStatusDto streaming;
	public final String thermal;
	public final String camera;
	public final BatteryStatusDto battery;
	public final boolean torchOn;
	public final boolean sirenActive;
	/**
	 * Becomes 1.0, not 0, when bit 0x40 is set in the mask constructor.
	 */
	public final double zoomRatio;
	public final String lensId;
	public final String lensLabel;
	public final RangeDto zoomRange;
	public final RangeDto exposureCompensationRange;
	public final RangeDto isoRange;
	public final AdaptiveBitrateStatusDto adaptiveBitrate;
	public final ConnectionQualityStatusDto connectionQuality;
	public final WatchdogStatusDto watchdog;
	/**
	 * Becomes 0 when bit 0x8000 is set in the mask constructor.
	 */
	public final int encodedVideoBitrate;

	// Each set bit in mask replaces the matching parameter with its default.
	public StatusResponseDto(
		StreamingStatusDto streaming,
		String thermal,
		String camera,
		BatteryStatusDto battery,
		boolean torchOn,
		boolean sirenActive,
		double zoomRatio,
		String lensId,
		String lensLabel,
		RangeDto zoomRange,
		RangeDto exposureCompensationRange,
		RangeDto isoRange,
		AdaptiveBitrateStatusDto adaptiveBitrate,
		ConnectionQualityStatusDto connectionQuality,
		WatchdogStatusDto watchdog,
		int encodedVideoBitrate,
		int mask,
		DefaultConstructorMarker marker
	) {
		// Bits 0x1 to 0x8 are never tested, so streaming, thermal, camera and battery always pass
		// through. Bits 0x10 to 0x8000 map in order to torchOn through encodedVideoBitrate.
		// Example: mask 0x48 keeps battery as given, because 0x8 is ignored, but turns zoomRatio
		// into 1.0, because 0x40 is set.
		this(streaming, thermal, camera, battery,
			(mask & 0x10) != 0 ? false : torchOn,
			(mask & 0x20) != 0 ? false : sirenActive,
			(mask & 0x40) != 0 ? 1.0 : zoomRatio,
			(mask & 0x80) != 0 ? null : lensId,
			(mask & 0x100) != 0 ? null : lensLabel,
			(mask & 0x200) != 0 ? null : zoomRange,
			(mask & 0x400) != 0 ? null : exposureCompensationRange,
			(mask & 0x800) != 0 ? null : isoRange,
			(mask & 0x1000) != 0 ? null : adaptiveBitrate,
			(mask & 0x2000) != 0 ? null : connectionQuality,
			(mask & 0x4000) != 0 ? null : watchdog,
			(mask & 0x8000) != 0 ? 0 : encodedVideoBitrate);
	}

	public StatusResponseDto(
		StreamingStatusDto streaming,
		String thermal,
		String camera,
		BatteryStatusDto battery,
		boolean torchOn,
		boolean sirenActive,
		double zoomRatio,
		String lensId,
		String lensLabel,
		RangeDto zoomRange,
		RangeDto exposureCompensationRange,
		RangeDto isoRange,
		AdaptiveBitrateStatusDto adaptiveBitrate,
		ConnectionQualityStatusDto connectionQuality,
		WatchdogStatusDto watchdog,
		int encodedVideoBitrate
	) {
		this.streaming = streaming;
		this.thermal = thermal;
		this.camera = camera;
		this.battery = battery;
		this.torchOn = torchOn;
		this.sirenActive = sirenActive;
		this.zoomRatio = zoomRatio;
		this.lensId = lensId;
		this.lensLabel = lensLabel;
		this.zoomRange = zoomRange;
		this.exposureCompensationRange = exposureCompensationRange;
		this.isoRange = isoRange;
		this.adaptiveBitrate = adaptiveBitrate;
		this.connectionQuality = connectionQuality;
		this.watchdog = watchdog;
		this.encodedVideoBitrate = encodedVideoBitrate;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof StatusResponseDto)) return false;
		final StatusResponseDto other = (StatusResponseDto) o;
		// zoomRatio is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
		// which matches the doubleToLongBits hash below.
		return ComposeUtils.equal(streaming, other.streaming)
			&& ComposeUtils.equal(thermal, other.thermal)
			&& ComposeUtils.equal(camera, other.camera)
			&& ComposeUtils.equal(battery, other.battery)
			&& torchOn == other.torchOn
			&& sirenActive == other.sirenActive
			&& Double.compare(zoomRatio, other.zoomRatio) == 0
			&& ComposeUtils.equal(lensId, other.lensId)
			&& ComposeUtils.equal(lensLabel, other.lensLabel)
			&& ComposeUtils.equal(zoomRange, other.zoomRange)
			&& ComposeUtils.equal(exposureCompensationRange, other.exposureCompensationRange)
			&& ComposeUtils.equal(isoRange, other.isoRange)
			&& ComposeUtils.equal(adaptiveBitrate, other.adaptiveBitrate)
			&& ComposeUtils.equal(connectionQuality, other.connectionQuality)
			&& ComposeUtils.equal(watchdog, other.watchdog)
			&& encodedVideoBitrate == other.encodedVideoBitrate;
	}

	@Override
	public final int hashCode() {
		// The first four fields are dereferenced without null checks, so hashCode throws
		// NullPointerException if any of them is null; the later object fields hash null as 0.
		int result = streaming.hashCode();
		result = 31 * result + thermal.hashCode();
		result = 31 * result + camera.hashCode();
		result = 31 * result + battery.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = 31 * result + (torchOn ? 1231 : 1237);
		result = 31 * result + (sirenActive ? 1231 : 1237);
		// Folding the high 32 bits into the low 32 matches Double.hashCode. Example: 1.0 has bits
		// 0x3FF0000000000000, which gives 0x3FF00000.
		long _doubleBits = Double.doubleToLongBits(zoomRatio);
		result = 31 * result + (int) (_doubleBits ^ (_doubleBits >>> 32));
		result = 31 * result + (lensId != null ? lensId.hashCode() : 0);
		result = 31 * result + (lensLabel != null ? lensLabel.hashCode() : 0);
		result = 31 * result + (zoomRange != null ? zoomRange.hashCode() : 0);
		result = 31 * result + (exposureCompensationRange != null ? exposureCompensationRange.hashCode() : 0);
		result = 31 * result + (isoRange != null ? isoRange.hashCode() : 0);
		result = 31 * result + (adaptiveBitrate != null ? adaptiveBitrate.hashCode() : 0);
		result = 31 * result + (connectionQuality != null ? connectionQuality.hashCode() : 0);
		result = 31 * result + (watchdog != null ? watchdog.hashCode() : 0);
		result = 31 * result + encodedVideoBitrate;
		return result;
	}

	@Override
	public final String toString() {
		// Lists every field in declaration order; string concatenation prints null for any null
		// field.
		return "StatusResponseDto(" + "streaming=" + streaming + ", thermal=" + thermal + ", camera=" + camera + ", battery=" + battery + ", torchOn=" + torchOn + ", sirenActive=" + sirenActive + ", zoomRatio=" + zoomRatio + ", lensId=" + lensId + ", lensLabel=" + lensLabel + ", zoomRange=" + zoomRange + ", exposureCompensationRange=" + exposureCompensationRange + ", isoRange=" + isoRange + ", adaptiveBitrate=" + adaptiveBitrate + ", connectionQuality=" + connectionQuality + ", watchdog=" + watchdog + ", encodedVideoBitrate=" + encodedVideoBitrate + ")";
	}
}
