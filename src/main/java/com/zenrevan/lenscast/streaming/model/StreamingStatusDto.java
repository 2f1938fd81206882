/*
 * Immutable value object whose full constructor stores 24 public final fields. A second
 * constructor takes a bit mask, swaps selected arguments for fixed defaults, then delegates to the
 * full one. equals, hashCode and toString each read every field in declaration order, so two
 * instances with the same field values compare equal and hash alike. The JsonClass annotation with
 * generateAdapter asks Moshi to generate a JSON adapter for the class.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.DataClassSupport;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.ObjectUtils;

/**
 * Runtime status snapshot of the web, audio, RTSP, RTMP, WHIP and SRT outputs.
 */
@JsonClass(generateAdapter = true)
public final class StreamingStatusDto {
    public final boolean isActive;
    public final String url;
    /**
     * The mask constructor defaults this field to true, while every other boolean it defaults is
     * set to false.
     */
    public final boolean webStreamingEnabled;
    public final boolean webStreamingActive;
    public final int clientCount;
    public final boolean audioEnabled;
    public final String audioUrl;
    public final boolean rtspEnabled;
    public final boolean rtspStreamingActive;
    /**
     * The mask constructor fills this with an empty string, not null, when bit 0x200 is set.
     */
    public final String rtspUrl;

    public final boolean rtmpEnabled;
    public final boolean rtmpActive;
    /**
     * The mask constructor puts "idle" here and null in rtmpError; the WHIP and SRT status and
     * error pairs get the same defaults.
     */
    public final String rtmpStatus;
    public final String rtmpError;

    public final boolean whipEnabled;
    public final boolean whipActive;
    public final String whipStatus;
    public final String whipError;

    public final boolean srtEnabled;
    public final boolean srtActive;
    public final String srtStatus;
    public final String srtError;
    /**
     * Boxed so it can hold null. The mask default is null, and hashCode counts a null here as 0.
     */
    public final Integer srtRttMs;

    /**
     * Defaults to 0 in the mask constructor. It is the final term of hashCode, so it is added
     * without a further multiply.
     */
    public final int whepClients;

    public StreamingStatusDto(
            boolean isActive,
            String url,
            boolean webStreamingEnabled,
            boolean webStreamingActive,
            int clientCount,
            boolean audioEnabled,
            String audioUrl,
            boolean rtspEnabled,
            boolean rtspStreamingActive,
            String rtspUrl,
            boolean rtmpEnabled,
            boolean rtmpActive,
            String rtmpStatus,
            String rtmpError,
            boolean whipEnabled,
            boolean whipActive,
            String whipStatus,
            String whipError,
            boolean srtEnabled,
            boolean srtActive,
            String srtStatus,
            String srtError,
            Integer srtRttMs,
            int whepClients
    ) {
        // Arguments are stored exactly as given, with no checks, so null strings or negative
        // counts pass straight through to the fields.
        this.isActive = isActive;
        this.url = url;
        this.webStreamingEnabled = webStreamingEnabled;
        this.webStreamingActive = webStreamingActive;
        this.clientCount = clientCount;
        this.audioEnabled = audioEnabled;
        this.audioUrl = audioUrl;
        this.rtspEnabled = rtspEnabled;
        this.rtspStreamingActive = rtspStreamingActive;
        this.rtspUrl = rtspUrl;
        this.rtmpEnabled = rtmpEnabled;
        this.rtmpActive = rtmpActive;
        this.rtmpStatus = rtmpStatus;
        this.rtmpError = rtmpError;
        this.whipEnabled = whipEnabled;
        this.whipActive = whipActive;
        this.whipStatus = whipStatus;
        this.whipError = whipError;
        this.srtEnabled = srtEnabled;
        this.srtActive = srtActive;
        this.srtStatus = srtStatus;
        this.srtError = srtError;
        this.srtRttMs = srtRttMs;
        this.whepClients = whepClients;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public StreamingStatusDto(boolean isActive, String url, boolean webStreamingEnabled, boolean webStreamingActive,
            int clientCount, boolean audioEnabled, String audioUrl, boolean rtspEnabled, boolean rtspStreamingActive,
            String rtspUrl, boolean rtmpEnabled, boolean rtmpActive, String rtmpStatus, String rtmpError,
            boolean whipEnabled, boolean whipActive, String whipStatus, String whipError, boolean srtEnabled,
            boolean srtActive, String srtStatus, String srtError, Integer srtRttMs, int whepClients, int mask,
            DefaultConstructorMarker marker) {
        // Bit n of mask stands for the argument at zero-based position n. For example, 0x200 is
        // position 9 (rtspUrl) and 0x800000 is position 23 (whepClients). Bits 0, 1, 4, 5 and 6
        // are never tested, so isActive, url, clientCount, audioEnabled and audioUrl always pass
        // through unchanged. Tracing mask = 0x1200: 0x200 & 0x1200 is nonzero, so rtspUrl becomes
        // ""; 0x1000 & 0x1200 is nonzero, so rtmpStatus becomes "idle"; every other argument is
        // kept.
        this(isActive, url, (mask & 4) != 0 ? true : webStreamingEnabled, (mask & 8) != 0 ? false : webStreamingActive,
                clientCount, audioEnabled, audioUrl, (mask & 0x80) != 0 ? false : rtspEnabled,
                (mask & 0x100) != 0 ? false : rtspStreamingActive, (mask & 0x200) != 0 ? "" : rtspUrl,
                (mask & 0x400) != 0 ? false : rtmpEnabled, (mask & 0x800) != 0 ? false : rtmpActive,
                (mask & 0x1000) != 0 ? "idle" : rtmpStatus, (mask & 0x2000) != 0 ? null : rtmpError,
                (mask & 0x4000) != 0 ? false : whipEnabled, (0x8000 & mask) != 0 ? false : whipActive,
                (0x10000 & mask) != 0 ? "idle" : whipStatus, (0x20000 & mask) != 0 ? null : whipError,
                (0x40000 & mask) != 0 ? false : srtEnabled, (0x80000 & mask) != 0 ? false : srtActive,
                (0x100000 & mask) != 0 ? "idle" : srtStatus, (0x200000 & mask) != 0 ? null : srtError,
                (0x400000 & mask) != 0 ? null : srtRttMs, (mask & 0x800000) != 0 ? 0 : whepClients);
    }

    @Override
    public final int hashCode() {
        // Builds the hash as the usual running total: multiply by 31, then add the next field's
        // code. Booleans contribute 1231 or 1237, the same values Boolean.hashCode uses. The int
        // arithmetic wraps on overflow without error. Reordering any term changes every hash
        // value, though equality is unaffected.
        int result = (isActive ? 1231 : 1237) * 31;
        int h1 = ((((DataClassSupport.hashStep(url, result, 31) + (webStreamingEnabled ? 1231 : 1237)) * 31
                + (webStreamingActive ? 1231 : 1237)) * 31 + clientCount) * 31 + (audioEnabled ? 1231 : 1237)) * 31;
        int h2 = ((DataClassSupport.hashStep(audioUrl, h1, 31) + (rtspEnabled ? 1231 : 1237)) * 31
                + (rtspStreamingActive ? 1231 : 1237)) * 31;
        int h3 = ((DataClassSupport.hashStep(rtspUrl, h2, 31) + (rtmpEnabled ? 1231 : 1237)) * 31
                + (rtmpActive ? 1231 : 1237)) * 31;
        int h4 = DataClassSupport.hashStep(rtmpStatus, h3, 31);
        // The nullable error strings are folded in inline, with null counted as 0, rather than
        // through hashStep.
        int h5 = (((h4 + (rtmpError == null ? 0 : rtmpError.hashCode())) * 31 + (whipEnabled ? 1231 : 1237)) * 31
                + (whipActive ? 1231 : 1237)) * 31;
        int h6 = DataClassSupport.hashStep(whipStatus, h5, 31);
        int h7 = (((h6 + (whipError == null ? 0 : whipError.hashCode())) * 31 + (srtEnabled ? 1231 : 1237)) * 31
                + (srtActive ? 1231 : 1237)) * 31;
        int h8 = DataClassSupport.hashStep(srtStatus, h7, 31);
        int h9 = (h8 + (srtError == null ? 0 : srtError.hashCode())) * 31;
        // The hash covers the same 24 fields that equals compares, so equal objects always get
        // equal hashes.
        return (h9 + (srtRttMs != null ? srtRttMs.hashCode() : 0)) * 31 + whepClients;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StreamingStatusDto(isActive=");
        builder.append(isActive);
        builder.append(", url=");
        builder.append(url);
        builder.append(", webStreamingEnabled=");
        builder.append(webStreamingEnabled);
        builder.append(", webStreamingActive=");
        builder.append(webStreamingActive);
        builder.append(", clientCount=");
        builder.append(clientCount);
        builder.append(", audioEnabled=");
        builder.append(audioEnabled);
        builder.append(", audioUrl=");
        builder.append(audioUrl);
        builder.append(", rtspEnabled=");
        builder.append(rtspEnabled);
        builder.append(", rtspStreamingActive=");
        builder.append(rtspStreamingActive);
        builder.append(", rtspUrl=");
        builder.append(rtspUrl);
        builder.append(", rtmpEnabled=");
        builder.append(rtmpEnabled);
        builder.append(", rtmpActive=");
        builder.append(rtmpActive);
        builder.append(", rtmpStatus=");
        // The next line appends the whipEnabled value directly, so this call must leave the
        // builder ending with the ", whipEnabled=" label it is given. The SRT call below ends with
        // ", srtRttMs=" in the same way.
        DataClassSupport.appendFields(builder, rtmpStatus, ", rtmpError=", rtmpError, ", whipEnabled=");
        builder.append(whipEnabled);
        builder.append(", whipActive=");
        builder.append(whipActive);
        builder.append(", whipStatus=");
        DataClassSupport.appendFields(builder, whipStatus, ", whipError=", whipError, ", srtEnabled=");
        builder.append(srtEnabled);
        builder.append(", srtActive=");
        builder.append(srtActive);
        builder.append(", srtStatus=");
        DataClassSupport.appendFields(builder, srtStatus, ", srtError=", srtError, ", srtRttMs=");
        // Produces the form StreamingStatusDto(isActive=…, …, whepClients=…). A null srtRttMs is
        // appended as the text null.
        return builder.append(srtRttMs).append(", whepClients=").append(whepClients).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof StreamingStatusDto)) {
            return false;
        }
        StreamingStatusDto dto = (StreamingStatusDto) other;
        if (isActive != dto.isActive) {
            return false;
        }
        if (!ObjectUtils.areEqual(url, dto.url)) {
            return false;
        }
        if (webStreamingEnabled != dto.webStreamingEnabled) {
            return false;
        }
        if (webStreamingActive != dto.webStreamingActive) {
            return false;
        }
        if (clientCount != dto.clientCount) {
            return false;
        }
        if (audioEnabled != dto.audioEnabled) {
            return false;
        }
        if (!ObjectUtils.areEqual(audioUrl, dto.audioUrl)) {
            return false;
        }
        if (rtspEnabled != dto.rtspEnabled) {
            return false;
        }
        if (rtspStreamingActive != dto.rtspStreamingActive) {
            return false;
        }
        if (!ObjectUtils.areEqual(rtspUrl, dto.rtspUrl)) {
            return false;
        }
        if (rtmpEnabled != dto.rtmpEnabled) {
            return false;
        }
        if (rtmpActive != dto.rtmpActive) {
            return false;
        }
        if (!ObjectUtils.areEqual(rtmpStatus, dto.rtmpStatus)) {
            return false;
        }
        if (!ObjectUtils.areEqual(rtmpError, dto.rtmpError)) {
            return false;
        }
        if (whipEnabled != dto.whipEnabled) {
            return false;
        }
        if (whipActive != dto.whipActive) {
            return false;
        }
        if (!ObjectUtils.areEqual(whipStatus, dto.whipStatus)) {
            return false;
        }
        if (!ObjectUtils.areEqual(whipError, dto.whipError)) {
            return false;
        }
        if (srtEnabled != dto.srtEnabled) {
            return false;
        }
        if (srtActive != dto.srtActive) {
            return false;
        }
        if (!ObjectUtils.areEqual(srtStatus, dto.srtStatus)) {
            return false;
        }
        if (!ObjectUtils.areEqual(srtError, dto.srtError)) {
            return false;
        }
        // Compared through areEqual rather than ==, because == on two Integer objects compares
        // references, not values.
        if (!ObjectUtils.areEqual(srtRttMs, dto.srtRttMs)) {
            return false;
        }
        // Reached only when every earlier field matched, since each check returns false at the
        // first difference.
        return whepClients == dto.whepClients;
    }
}
