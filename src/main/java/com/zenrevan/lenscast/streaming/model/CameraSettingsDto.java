/*
 * Holds one camera configuration as an immutable value that Moshi converts through a generated
 * adapter. The mask constructor lets a caller supply only some settings: each of its sixteen bits
 * swaps the matching argument for a fixed default. The no-argument constructor sets all sixteen
 * bits, so every field takes its default. equals and hashCode cover the same sixteen fields, and
 * zoomRatio is compared and hashed by its bit pattern so the two stay consistent.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;
import unnamed.h42;
import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
   generateAdapter = true
)
public final class CameraSettingsDto {
   public final int exposureCompensation;
   public final Integer iso;
   public final Long exposureTime;
   /**
    * The mask constructor defaults this to "AUTO", but the primary constructor accepts null.
    * hashCode dereferences it without a null check, so a null here makes hashCode throw
    * NullPointerException. The same holds for whiteBalance, resolution, hdrMode and
    * nightVisionMode.
    */
   public final String focusMode;
   public final Float focusDistance;
   public final String whiteBalance;
   public final Integer colorTemperature;
   /**
    * Defaults to 1.0 through mask bit 128, so the no-argument path never keeps the 0.0 it passes
    * in.
    */
   public final double zoomRatio;
   /**
    * Defaults to 24 through mask bit 256.
    */
   public final int frameRate;
   public final String resolution;
   public final boolean stabilization;
   public final String hdrMode;
   public final String sceneMode;
   public final String nightVisionMode;
   public final int outputRotation;
   public final boolean orientationLocked;

   /**
    * Takes all sixteen values as given, with no checks and no defaults.
    */
   public CameraSettingsDto(int exposureCompensation, Integer iso, Long exposureTime, String focusMode, Float focusDistance, String whiteBalance, Integer colorTemperature, double zoomRatio, int frameRate, String resolution, boolean stabilization, String hdrMode, String sceneMode, String nightVisionMode, int outputRotation, boolean orientationLocked) {
      this.exposureCompensation = exposureCompensation;
      this.iso = iso;
      this.exposureTime = exposureTime;
      this.focusMode = focusMode;
      this.focusDistance = focusDistance;
      this.whiteBalance = whiteBalance;
      this.colorTemperature = colorTemperature;
      this.zoomRatio = zoomRatio;
      this.frameRate = frameRate;
      this.resolution = resolution;
      this.stabilization = stabilization;
      this.hdrMode = hdrMode;
      this.sceneMode = sceneMode;
      this.nightVisionMode = nightVisionMode;
      this.outputRotation = outputRotation;
      this.orientationLocked = orientationLocked;
   }

   // Fields whose bit is set in the mask take their default value
   public CameraSettingsDto(int exposureCompensation, Integer iso, Long exposureTime, String focusMode, Float focusDistance, String whiteBalance, Integer colorTemperature, double zoomRatio, int frameRate, String resolution, boolean stabilization, String hdrMode, String sceneMode, String nightVisionMode, int outputRotation, boolean orientationLocked, int mask, DefaultConstructorMarker marker) {
      // Bit n of the mask, that is 1 << n, replaces the argument at index n, counting from zero,
      // with its default. The defaults are 0, null, "AUTO", 1.0 zoom, 24 fps, "FHD_1080P",
      // stabilization on, "OFF", rotation 0 and unlocked orientation, each in its own slot. For
      // example, mask 384 (128 + 256) resets only zoomRatio to 1.0 and frameRate to 24, and keeps
      // every other argument.
      this((mask & 1) != 0 ? 0 : exposureCompensation,
            (mask & 2) != 0 ? null : iso,
            (mask & 4) != 0 ? null : exposureTime,
            (mask & 8) != 0 ? "AUTO" : focusMode,
            (mask & 16) != 0 ? null : focusDistance,
            (mask & 32) != 0 ? "AUTO" : whiteBalance,
            (mask & 64) != 0 ? null : colorTemperature,
            (mask & 128) != 0 ? 1.0 : zoomRatio,
            (mask & 256) != 0 ? 24 : frameRate,
            (mask & 512) != 0 ? "FHD_1080P" : resolution,
            (mask & 1024) != 0 ? true : stabilization,
            (mask & 2048) != 0 ? "OFF" : hdrMode,
            (mask & 4096) != 0 ? null : sceneMode,
            (mask & 8192) != 0 ? "OFF" : nightVisionMode,
            (mask & 16384) != 0 ? 0 : outputRotation,
            (mask & 0x8000) != 0 ? false : orientationLocked);
   }

   public CameraSettingsDto() {
      // Mask 65535 (0xFFFF) sets all sixteen bits from 1 up to 0x8000, so every placeholder
      // argument here is discarded. The object then gets the full default set, for example
      // focusMode "AUTO", zoomRatio 1.0, frameRate 24 and resolution "FHD_1080P".
      this(0, (Integer)null, (Long)null, (String)null, (Float)null, (String)null, (Integer)null, 0.0, 0, (String)null, false, (String)null, (String)null, (String)null, 0, false, 65535, (DefaultConstructorMarker)null);
   }

   @Override
   public final String toString() {
      // Lists every field in declaration order, and a null field is printed as the text null.
      StringBuilder builder = new StringBuilder();
      builder.append("CameraSettingsDto(exposureCompensation=");
      builder.append(this.exposureCompensation);
      builder.append(", iso=");
      builder.append(this.iso);
      builder.append(", exposureTime=");
      builder.append(this.exposureTime);
      builder.append(", focusMode=");
      builder.append(this.focusMode);
      builder.append(", focusDistance=");
      builder.append(this.focusDistance);
      builder.append(", whiteBalance=");
      builder.append(this.whiteBalance);
      builder.append(", colorTemperature=");
      builder.append(this.colorTemperature);
      builder.append(", zoomRatio=");
      builder.append(this.zoomRatio);
      builder.append(", frameRate=");
      builder.append(this.frameRate);
      builder.append(", resolution=");
      builder.append(this.resolution);
      builder.append(", stabilization=");
      builder.append(this.stabilization);
      builder.append(", hdrMode=");
      builder.append(this.hdrMode);
      builder.append(", sceneMode=");
      builder.append(this.sceneMode);
      builder.append(", nightVisionMode=");
      builder.append(this.nightVisionMode);
      builder.append(", outputRotation=");
      builder.append(this.outputRotation);
      builder.append(", orientationLocked=");
      builder.append(this.orientationLocked);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // The primitive exposureCompensation seeds the fold directly, and the remaining fields
      // follow in the same order that equals checks them.
      int result = this.exposureCompensation * 31;
      Integer iso = this.iso;
      result = (result + (iso == null ? 0 : iso.hashCode())) * 31;
      Long exposureTime = this.exposureTime;
      result = (result + (exposureTime == null ? 0 : exposureTime.hashCode())) * 31;
      result = (result + this.focusMode.hashCode()) * 31;
      Float focusDistance = this.focusDistance;
      result = (result + (focusDistance == null ? 0 : focusDistance.hashCode())) * 31;
      result = (result + this.whiteBalance.hashCode()) * 31;
      Integer colorTemperature = this.colorTemperature;
      result = (result + (colorTemperature == null ? 0 : colorTemperature.hashCode())) * 31;
      // Folds the 64-bit pattern into 32 bits as high XOR low. This is the value Double.hashCode
      // gives, and it matches the bitwise comparison that Double.compare makes in equals.
      long zoomBits = Double.doubleToLongBits(this.zoomRatio);
      result = ((result + (int) (zoomBits ^ zoomBits >>> 32)) * 31 + this.frameRate) * 31;
      // Stabilization adds 1231 for true and 1237 for false, as Boolean.hashCode does.
      result = ((result + this.resolution.hashCode()) * 31 + (this.stabilization ? 1231 : 1237)) * 31;
      result = (result + this.hdrMode.hashCode()) * 31;
      String sceneMode = this.sceneMode;
      result = (result + (sceneMode != null ? sceneMode.hashCode() : 0)) * 31;
      // Ends with outputRotation and orientationLocked, and the last term is not multiplied by 31.
      return ((result + this.nightVisionMode.hashCode()) * 31 + this.outputRotation) * 31 + (this.orientationLocked ? 1231 : 1237);
   }

   @Override
   public final boolean equals(Object other) {
      // A same-reference check returns true before any field is read.
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraSettingsDto)) {
         return false;
      } else {
         CameraSettingsDto dto = (CameraSettingsDto)other;
         if (this.exposureCompensation != dto.exposureCompensation) {
            return false;
         } else if (!h42.B(this.iso, dto.iso)) {
            return false;
         } else if (!h42.B(this.exposureTime, dto.exposureTime)) {
            return false;
         } else if (!h42.B(this.focusMode, dto.focusMode)) {
            return false;
         } else if (!h42.B(this.focusDistance, dto.focusDistance)) {
            return false;
         } else if (!h42.B(this.whiteBalance, dto.whiteBalance)) {
            return false;
         } else if (!h42.B(this.colorTemperature, dto.colorTemperature)) {
            return false;
         } else if (Double.compare(this.zoomRatio, dto.zoomRatio) != 0) {
            return false;
         } else if (this.frameRate != dto.frameRate) {
            return false;
         } else if (!h42.B(this.resolution, dto.resolution)) {
            return false;
         } else if (this.stabilization != dto.stabilization) {
            return false;
         } else if (!h42.B(this.hdrMode, dto.hdrMode)) {
            return false;
         } else if (!h42.B(this.sceneMode, dto.sceneMode)) {
            return false;
         } else if (!h42.B(this.nightVisionMode, dto.nightVisionMode)) {
            return false;
         } else if (this.outputRotation != dto.outputRotation) {
            return false;
         } else {
            // Reached only after all fifteen earlier fields match, so this last comparison decides
            // the result.
            return this.orientationLocked == dto.orientationLocked;
         }
      }
   }
}
