/*
 * Holds one snapshot of 117 settings values as public final fields and gives it value semantics
 * through equals, hashCode and toString. Three constructors fill the same fields. The full one
 * stores its arguments as they are. The masked one swaps in a per-field default for each set bit
 * across four int masks and then delegates to the full one. The no-arg one sets every mask bit, so
 * its instance carries only defaults. All three value methods walk the fields in declaration
 * order, so a new field needs a line in each method, a slot in both constructors and a mask bit at
 * the matching position.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.OverlaySettings;
import unnamed.h42;
import unnamed.q81;

/**
 * Moshi reads this annotation and generates a JsonAdapter for the class. Every field is public
 * final, so which values and which list references an instance holds is fixed once a constructor
 * returns. The contents of the four List fields are fixed only if the lists passed in are never
 * changed.
 */
@JsonClass(generateAdapter = true)
public final class StreamingSettingsDto {
    /**
     * Default 8080, picked when bit 0x1 of mask0 is set. It is the first value in hashCode, where
     * it seeds the running hash directly instead of being added after a multiply.
     */
    public final int port;
    /**
     * Default true (mask0 bit 0x2). Like every boolean field, it adds 1231 to hashCode when true
     * and 1237 when false.
     */
    public final boolean webStreamingEnabled;
    /**
     * Default 70 (mask0 bit 0x4). No constructor checks its range, so any int the caller passes,
     * negative or above 100, is kept as given.
     */
    public final int jpegQuality;
    /**
     * Default true (mask0 bit 0x8).
     */
    public final boolean showPreview;
    /**
     * Default true (mask0 bit 0x10).
     */
    public final boolean streamAudioEnabled;
    /**
     * Default 128 (mask0 bit 0x20). It is stored unchecked, like every int field here.
     */
    public final int streamAudioBitrateKbps;
    /**
     * Default 1 (mask0 bit 0x40).
     */
    public final int streamAudioChannels;
    /**
     * Default true (mask0 bit 0x80).
     */
    public final boolean streamAudioEchoCancellation;
    /**
     * Default true (mask0 bit 0x100). It is the last of five boolean fields that default to true
     * in the first mask0 byte range.
     */
    public final boolean recordingAudioEnabled;
    /**
     * Default false (mask0 bit 0x200).
     */
    public final boolean rtspEnabled;
    /**
     * Default 8554 (mask0 bit 0x400). It is an int like port, so it is compared with != and added
     * directly in hashCode.
     */
    public final int rtspPort;
    /**
     * Default is the empty string literal (mask0 bit 0x800). hashCode calls hashCode() on this
     * field, so the field has to be non-null when hashCode runs.
     */
    public final String rtspInputFormat;
    /**
     * Default "720p" (mask0 bit 0x1000). The value is kept as free text; nothing here checks it
     * against a fixed set.
     */
    public final String rtspResolution;
    /**
     * Default "h264" (mask0 bit 0x2000). Like the resolution, it is unchecked text.
     */
    public final String rtspVideoCodec;
    /**
     * Default false (mask0 bit 0x4000).
     */
    public final boolean rtmpEnabled;
    /**
     * Default empty string (mask0 bit 0x8000). The URL text is not parsed or checked anywhere in
     * this class.
     */
    public final String rtmpUrl;
    /**
     * Default false (mask0 bit 0x10000).
     */
    public final boolean whipEnabled;
    /**
     * Default empty string (mask0 bit 0x20000).
     */
    public final String whipUrl;
    /**
     * Default empty string (mask0 bit 0x40000). It is compared in equals and printed by toString
     * like any other String field.
     */
    public final String whipToken;
    /**
     * Default empty string (mask0 bit 0x80000).
     */
    public final String whipStunServer;
    /**
     * Default false (mask0 bit 0x100000).
     */
    public final boolean srtEnabled;
    /**
     * Default empty string (mask0 bit 0x200000).
     */
    public final String srtUrl;
    /**
     * Default false (mask0 bit 0x400000). This field and the next one are separate flags with
     * separate mask bits and separate hash steps.
     */
    public final boolean adaptiveBitrateEnabled;
    /**
     * Default false (mask0 bit 0x800000).
     */
    public final boolean adaptiveEncodedBitrateEnabled;
    /**
     * Default false (mask0 bit 0x1000000).
     */
    public final boolean rtspSubStreamEnabled;
    /**
     * Default 0 (mask0 bit 0x2000000, which is 1 << 25 because this is the parameter at position
     * 25).
     */
    public final int hlsDvrSegments;
    /**
     * This field and the thirteen after it, through overlayLineHeight, take their defaults from
     * fields of OverlaySettings.DEFAULT instead of literals. They use mask0 bits 0x4000000 to
     * 0x80000000 and mask1 bits 0x1 to 0x80, so changing OverlaySettings.DEFAULT changes what a
     * masked or no-arg construction yields.
     */
    public final boolean overlayEnabled;
    /**
     * Default OverlaySettings.DEFAULT.showTimestamp (mask0 bit 0x8000000).
     */
    public final boolean showTimestamp;
    /**
     * Default OverlaySettings.DEFAULT.timestampFormat (mask0 bit 0x10000000). hashCode
     * dereferences it, so the value must be non-null.
     */
    public final String timestampFormat;
    /**
     * Default OverlaySettings.DEFAULT.showBranding (mask0 bit 0x20000000).
     */
    public final boolean showBranding;
    /**
     * Default OverlaySettings.DEFAULT.brandingText (mask0 bit 0x40000000).
     */
    public final String brandingText;
    /**
     * Its mask bit is 0x80000000, the int sign bit, so the literal is negative. The masked
     * constructor still works because it tests (mask0 & 0x80000000) != 0, a comparison against
     * zero, not greater than zero.
     */
    public final boolean showStatus;
    /**
     * The first field on mask1, at bit 0x1, because it is parameter position 32.
     */
    public final boolean showCustomText;
    /**
     * Default OverlaySettings.DEFAULT.customText (mask1 bit 0x2).
     */
    public final String customText;
    /**
     * Held as a String. Its default is the name() of OverlaySettings.DEFAULT.position, so equals
     * and hashCode work on that name text, not on the position value itself.
     */
    public final String overlayPosition;
    /**
     * Default OverlaySettings.DEFAULT.fontSize (mask1 bit 0x8).
     */
    public final int overlayFontSize;
    /**
     * Default OverlaySettings.DEFAULT.textColor (mask1 bit 0x10). It is kept as text with no
     * format check.
     */
    public final String overlayTextColor;
    /**
     * Default OverlaySettings.DEFAULT.backgroundColor (mask1 bit 0x20).
     */
    public final String overlayBackgroundColor;
    /**
     * Default OverlaySettings.DEFAULT.padding (mask1 bit 0x40).
     */
    public final int overlayPadding;
    /**
     * Default OverlaySettings.DEFAULT.lineHeight (mask1 bit 0x80). It is the last of the fourteen
     * overlay-derived fields.
     */
    public final int overlayLineHeight;
    /**
     * Default false (mask1 bit 0x100).
     */
    public final boolean maskingEnabled;
    /**
     * Declared as a raw List, while the full constructor takes List<MaskingZoneDto>, so only
     * callers of that constructor get the element type checked at compile time. Its default is
     * q81.i (mask1 bit 0x200). hashCode uses the list's own hashCode, which the List contract
     * bases on its elements in order.
     */
    public final List maskingZones;
    /**
     * Default false (mask1 bit 0x400).
     */
    public final boolean watchdogEnabled;
    /**
     * Default 5 (mask1 bit 0x800).
     */
    public final int watchdogMaxRetries;
    /**
     * Default 5 (mask1 bit 0x1000), the same number as the retry count but a separate bit and
     * field.
     */
    public final int watchdogCheckIntervalSeconds;
    /**
     * Default true (mask1 bit 0x2000). It is the only field in the mask1 range from 0x100 upward
     * that defaults to true.
     */
    public final boolean mdnsEnabled;
    /**
     * Default false (mask1 bit 0x4000).
     */
    public final boolean motionDetectionEnabled;
    /**
     * Default 50 (mask1 bit 0x8000). It is stored without clamping to any range.
     */
    public final int motionSensitivityPercent;
    /**
     * A raw List, like maskingZones. The full constructor types it as List<MotionZoneDto>, and its
     * default is q81.i (mask1 bit 0x10000).
     */
    public final List motionZones;
    /**
     * Default false (mask1 bit 0x20000).
     */
    public final boolean motionRecordingEnabled;
    /**
     * Default 10 (mask1 bit 0x40000).
     */
    public final int motionPostRollSeconds;
    /**
     * Default false (mask1 bit 0x80000).
     */
    public final boolean motionArmScheduleEnabled;
    /**
     * Default 0 (mask1 bit 0x100000). No constructor checks it against the end value that follows.
     */
    public final int motionArmStartMinute;
    /**
     * Default 1439 (mask1 bit 0x200000). Start and end are stored independently, so a start
     * greater than the end is accepted as given.
     */
    public final int motionArmEndMinute;
    /**
     * Default 127 (mask1 bit 0x400000), which is binary 1111111, the seven lowest bits set. As an
     * int, the field can hold bits above those seven.
     */
    public final int motionArmDaysMask;
    /**
     * Default false (mask1 bit 0x800000).
     */
    public final boolean soundDetectionEnabled;
    /**
     * Default 30 (mask1 bit 0x1000000).
     */
    public final int soundThresholdPercent;
    /**
     * Default false (mask1 bit 0x2000000).
     */
    public final boolean soundAdaptiveNoiseFloor;
    /**
     * Default false (mask1 bit 0x4000000).
     */
    public final boolean soundRecordingEnabled;
    /**
     * Declared among the sound fields, so its mask bit (mask1 0x8000000), its hash step and its
     * equals check all sit at this position. Moving the field means moving it in both
     * constructors, hashCode, toString and equals together. Its default is 10.
     */
    public final int motionCooldownSeconds;
    /**
     * Default 10 (mask1 bit 0x10000000).
     */
    public final int soundCooldownSeconds;
    /**
     * Default false (mask1 bit 0x20000000).
     */
    public final boolean soundClassificationEnabled;
    /**
     * Default 60 (mask1 bit 0x40000000).
     */
    public final int soundClassificationConfidencePercent;
    /**
     * A raw List whose full-constructor parameter is List<String>. Its default is q81.i via mask1
     * bit 0x80000000, the sign bit, which closes mask1.
     */
    public final List soundClassificationAllowedClasses;
    /**
     * The first field on mask2, at bit 0x1, as parameter position 64. Its default is false.
     */
    public final boolean soundTriggerEnabled;
    /**
     * A raw List with a List<String> constructor parameter. Its default is q81.i (mask2 bit 0x2).
     */
    public final List soundTriggerClasses;
    /**
     * Default false (mask2 bit 0x4).
     */
    public final boolean webhookEnabled;
    /**
     * Default empty string (mask2 bit 0x8).
     */
    public final String webhookUrl;
    /**
     * A single String, default empty (mask2 bit 0x10). Any structure inside it is not parsed by
     * this class.
     */
    public final String webhookHeaders;
    /**
     * Default false (mask2 bit 0x20).
     */
    public final boolean autoSiren;
    /**
     * Default false (mask2 bit 0x40).
     */
    public final boolean autoTorch;
    /**
     * Default 10 (mask2 bit 0x80).
     */
    public final int sirenDurationSeconds;
    /**
     * Default 60 (mask2 bit 0x100).
     */
    public final int autoDeterrenceCooldownSeconds;
    /**
     * Default false (mask2 bit 0x200).
     */
    public final boolean backupEnabled;
    /**
     * Default true (mask2 bit 0x400).
     */
    public final boolean backupWifiOnly;
    /**
     * Default "webdav" (mask2 bit 0x800). It is unchecked text, compared through h42.B in equals.
     */
    public final String backupTarget;
    /**
     * Default empty string (mask2 bit 0x1000).
     */
    public final String backupWebdavUrl;
    /**
     * Default empty string (mask2 bit 0x2000).
     */
    public final String backupWebdavUsername;
    /**
     * Default empty string (mask2 bit 0x4000). It takes part in equals, hashCode and toString like
     * every other field.
     */
    public final String backupWebdavPassword;
    /**
     * Default empty string (mask2 bit 0x8000).
     */
    public final String telegramChatId;
    /**
     * Default empty string (mask2 bit 0x10000).
     */
    public final String telegramBotToken;
    /**
     * Default false (mask2 bit 0x20000).
     */
    public final boolean apiTokenEnabled;
    /**
     * A boolean stored apart from apiToken, default false (mask2 bit 0x40000). No constructor ties
     * its value to whether apiToken is empty.
     */
    public final boolean apiTokenConfigured;
    /**
     * Default empty string (mask2 bit 0x80000).
     */
    public final String apiToken;
    /**
     * Default false (mask2 bit 0x100000).
     */
    public final boolean httpsEnabled;
    /**
     * Default empty string (mask2 bit 0x200000).
     */
    public final String audioDeviceId;
    /**
     * Default true (mask2 bit 0x400000).
     */
    public final boolean detectionNotificationsEnabled;
    /**
     * Default false (mask2 bit 0x800000).
     */
    public final boolean alertQuietHoursEnabled;
    /**
     * Default 1320 (mask2 bit 0x1000000). It is larger than the default end of 420, and the class
     * stores both without comparing them.
     */
    public final int alertQuietHoursStartMinute;
    /**
     * Default 420 (mask2 bit 0x2000000).
     */
    public final int alertQuietHoursEndMinute;
    /**
     * Default false (mask2 bit 0x4000000).
     */
    public final boolean tamperDetectionEnabled;
    /**
     * Default false (mask2 bit 0x8000000).
     */
    public final boolean mqttEnabled;
    /**
     * Default empty string (mask2 bit 0x10000000).
     */
    public final String mqttBrokerHost;
    /**
     * Default 1883 (mask2 bit 0x20000000).
     */
    public final int mqttBrokerPort;
    /**
     * Default empty string (mask2 bit 0x40000000).
     */
    public final String mqttUsername;
    /**
     * Its mask bit is 0x80000000, the sign bit of mask2, which closes the third mask. Its default
     * is the empty string.
     */
    public final String mqttPassword;
    /**
     * The first field on mask3, at bit 0x1, as parameter position 96. Its default is false.
     */
    public final boolean mqttTls;
    /**
     * Default "homeassistant" (mask3 bit 0x2).
     */
    public final String mqttDiscoveryPrefix;
    /**
     * Default false (mask3 bit 0x4).
     */
    public final boolean mqttTelemetryEnabled;
    /**
     * Default false (mask3 bit 0x8).
     */
    public final boolean pushEnabled;
    /**
     * Default false (mask3 bit 0x10). It is a separate flag from pushEnabled with its own bit and
     * hash step.
     */
    public final boolean unifiedPushEnabled;
    /**
     * Default 0 (mask3 bit 0x20).
     */
    public final int captureRetentionDays;
    /**
     * Default 0 (mask3 bit 0x40).
     */
    public final int eventRetentionDays;
    /**
     * Default 2048 (mask3 bit 0x80). It is an int, so the largest value it can hold is
     * Integer.MAX_VALUE.
     */
    public final int storageQuotaMb;
    /**
     * Default false (mask3 bit 0x100).
     */
    public final boolean mediaEncryptionEnabled;
    /**
     * Default false (mask3 bit 0x200).
     */
    public final boolean mlDetectionEnabled;
    /**
     * Default 60 (mask3 bit 0x400).
     */
    public final int mlMinScorePercent;
    /**
     * Default true (mask3 bit 0x800). It is the first of three include flags, all defaulting to
     * true.
     */
    public final boolean mlIncludePerson;
    /**
     * Default true (mask3 bit 0x1000).
     */
    public final boolean mlIncludePets;
    /**
     * Default true (mask3 bit 0x2000).
     */
    public final boolean mlIncludeVehicles;
    /**
     * Default "not_downloaded" (mask3 bit 0x4000). It is free text, not checked against a fixed
     * set of states.
     */
    public final String mlModelState;
    /**
     * The only double field, default -1.0 (mask3 bit 0x8000). It is hashed through
     * Double.doubleToLongBits and compared with Double.compare, not with ==.
     */
    public final double mlModelProgress;
    /**
     * Default empty string (mask3 bit 0x10000).
     */
    public final String mlModelError;
    /**
     * Default false (mask3 bit 0x20000).
     */
    public final boolean continuousRecording;
    /**
     * Default 15 (mask3 bit 0x40000).
     */
    public final int continuousSegmentMinutes;
    /**
     * Default false (mask3 bit 0x80000).
     */
    public final boolean onvifEnabled;
    /**
     * The last field, at mask3 bit 0x100000 (parameter position 116). That makes 0x100000 the
     * highest bit any mask uses and sets the 2097151 literal in the no-arg constructor. Its
     * default is false.
     */
    public final boolean ecoIdleFpsEnabled;

    /**
     * Default-argument constructor: every set bit in the masks replaces the matching
     * argument with its default value.
     */
    public StreamingSettingsDto(
            final int port,
            final boolean webStreamingEnabled,
            final int jpegQuality,
            final boolean showPreview,
            final boolean streamAudioEnabled,
            final int streamAudioBitrateKbps,
            final int streamAudioChannels,
            final boolean streamAudioEchoCancellation,
            final boolean recordingAudioEnabled,
            final boolean rtspEnabled,
            final int rtspPort,
            final String rtspInputFormat,
            final String rtspResolution,
            final String rtspVideoCodec,
            final boolean rtmpEnabled,
            final String rtmpUrl,
            final boolean whipEnabled,
            final String whipUrl,
            final String whipToken,
            final String whipStunServer,
            final boolean srtEnabled,
            final String srtUrl,
            final boolean adaptiveBitrateEnabled,
            final boolean adaptiveEncodedBitrateEnabled,
            final boolean rtspSubStreamEnabled,
            final int hlsDvrSegments,
            final boolean overlayEnabled,
            final boolean showTimestamp,
            final String timestampFormat,
            final boolean showBranding,
            final String brandingText,
            final boolean showStatus,
            final boolean showCustomText,
            final String customText,
            final String overlayPosition,
            final int overlayFontSize,
            final String overlayTextColor,
            final String overlayBackgroundColor,
            final int overlayPadding,
            final int overlayLineHeight,
            final boolean maskingEnabled,
            final List maskingZones,
            final boolean watchdogEnabled,
            final int watchdogMaxRetries,
            final int watchdogCheckIntervalSeconds,
            final boolean mdnsEnabled,
            final boolean motionDetectionEnabled,
            final int motionSensitivityPercent,
            final List motionZones,
            final boolean motionRecordingEnabled,
            final int motionPostRollSeconds,
            final boolean motionArmScheduleEnabled,
            final int motionArmStartMinute,
            final int motionArmEndMinute,
            final int motionArmDaysMask,
            final boolean soundDetectionEnabled,
            final int soundThresholdPercent,
            final boolean soundAdaptiveNoiseFloor,
            final boolean soundRecordingEnabled,
            final int motionCooldownSeconds,
            final int soundCooldownSeconds,
            final boolean soundClassificationEnabled,
            final int soundClassificationConfidencePercent,
            final List soundClassificationAllowedClasses,
            final boolean soundTriggerEnabled,
            final List soundTriggerClasses,
            final boolean webhookEnabled,
            final String webhookUrl,
            final String webhookHeaders,
            final boolean autoSiren,
            final boolean autoTorch,
            final int sirenDurationSeconds,
            final int autoDeterrenceCooldownSeconds,
            final boolean backupEnabled,
            final boolean backupWifiOnly,
            final String backupTarget,
            final String backupWebdavUrl,
            final String backupWebdavUsername,
            final String backupWebdavPassword,
            final String telegramChatId,
            final String telegramBotToken,
            final boolean apiTokenEnabled,
            final boolean apiTokenConfigured,
            final String apiToken,
            final boolean httpsEnabled,
            final String audioDeviceId,
            final boolean detectionNotificationsEnabled,
            final boolean alertQuietHoursEnabled,
            final int alertQuietHoursStartMinute,
            final int alertQuietHoursEndMinute,
            final boolean tamperDetectionEnabled,
            final boolean mqttEnabled,
            final String mqttBrokerHost,
            final int mqttBrokerPort,
            final String mqttUsername,
            final String mqttPassword,
            final boolean mqttTls,
            final String mqttDiscoveryPrefix,
            final boolean mqttTelemetryEnabled,
            final boolean pushEnabled,
            final boolean unifiedPushEnabled,
            final int captureRetentionDays,
            final int eventRetentionDays,
            final int storageQuotaMb,
            final boolean mediaEncryptionEnabled,
            final boolean mlDetectionEnabled,
            final int mlMinScorePercent,
            final boolean mlIncludePerson,
            final boolean mlIncludePets,
            final boolean mlIncludeVehicles,
            final String mlModelState,
            final double mlModelProgress,
            final String mlModelError,
            final boolean continuousRecording,
            final int continuousSegmentMinutes,
            final boolean onvifEnabled,
            final boolean ecoIdleFpsEnabled,
            final int mask0,
            final int mask1,
            final int mask2,
            final int mask3,
            final DefaultConstructorMarker marker) {
        // Each argument is chosen by one bit: the parameter at zero-based position p reads bit p %
        // 32 of mask number p / 32. The 117 parameters therefore fill all 32 bits of mask0, mask1
        // and mask2 and the low 21 bits of mask3. Example: overlayPosition is position 34, so it
        // reads mask1 & (1 << 2), that is mask1 & 4. A clear bit passes the caller's value
        // through, so with all four masks zero this acts like the full constructor. marker is
        // never read; its type only keeps this signature apart from the full one.
        this(
                (mask0 & 1) != 0 ? 8080 : port,
                (mask0 & 2) != 0 ? true : webStreamingEnabled,
                (mask0 & 4) != 0 ? 70 : jpegQuality,
                (mask0 & 8) != 0 ? true : showPreview,
                (mask0 & 0x10) != 0 ? true : streamAudioEnabled,
                (mask0 & 0x20) != 0 ? 128 : streamAudioBitrateKbps,
                (mask0 & 0x40) != 0 ? 1 : streamAudioChannels,
                (mask0 & 0x80) != 0 ? true : streamAudioEchoCancellation,
                (mask0 & 0x100) != 0 ? true : recordingAudioEnabled,
                (mask0 & 0x200) != 0 ? false : rtspEnabled,
                (mask0 & 0x400) != 0 ? 8554 : rtspPort,
                (mask0 & 0x800) != 0 ? "" : rtspInputFormat,
                (mask0 & 0x1000) != 0 ? "720p" : rtspResolution,
                (mask0 & 0x2000) != 0 ? "h264" : rtspVideoCodec,
                (mask0 & 0x4000) != 0 ? false : rtmpEnabled,
                (mask0 & 0x8000) != 0 ? "" : rtmpUrl,
                (mask0 & 0x10000) != 0 ? false : whipEnabled,
                (mask0 & 0x20000) != 0 ? "" : whipUrl,
                (mask0 & 0x40000) != 0 ? "" : whipToken,
                (mask0 & 0x80000) != 0 ? "" : whipStunServer,
                (mask0 & 0x100000) != 0 ? false : srtEnabled,
                (mask0 & 0x200000) != 0 ? "" : srtUrl,
                (mask0 & 0x400000) != 0 ? false : adaptiveBitrateEnabled,
                (mask0 & 0x800000) != 0 ? false : adaptiveEncodedBitrateEnabled,
                (mask0 & 0x1000000) != 0 ? false : rtspSubStreamEnabled,
                (mask0 & 0x2000000) != 0 ? 0 : hlsDvrSegments,
                (mask0 & 0x4000000) != 0 ? OverlaySettings.DEFAULT.enabled : overlayEnabled,
                (mask0 & 0x8000000) != 0 ? OverlaySettings.DEFAULT.showTimestamp : showTimestamp,
                (mask0 & 0x10000000) != 0 ? OverlaySettings.DEFAULT.timestampFormat : timestampFormat,
                (mask0 & 0x20000000) != 0 ? OverlaySettings.DEFAULT.showBranding : showBranding,
                (mask0 & 0x40000000) != 0 ? OverlaySettings.DEFAULT.brandingText : brandingText,
                (mask0 & 0x80000000) != 0 ? OverlaySettings.DEFAULT.showStatus : showStatus,
                (mask1 & 1) != 0 ? OverlaySettings.DEFAULT.showCustomText : showCustomText,
                (mask1 & 2) != 0 ? OverlaySettings.DEFAULT.customText : customText,
                (mask1 & 4) != 0 ? OverlaySettings.DEFAULT.position.name() : overlayPosition,
                (mask1 & 8) != 0 ? OverlaySettings.DEFAULT.fontSize : overlayFontSize,
                (mask1 & 0x10) != 0 ? OverlaySettings.DEFAULT.textColor : overlayTextColor,
                (mask1 & 0x20) != 0 ? OverlaySettings.DEFAULT.backgroundColor : overlayBackgroundColor,
                (mask1 & 0x40) != 0 ? OverlaySettings.DEFAULT.padding : overlayPadding,
                (mask1 & 0x80) != 0 ? OverlaySettings.DEFAULT.lineHeight : overlayLineHeight,
                (mask1 & 0x100) != 0 ? false : maskingEnabled,
                (mask1 & 0x200) != 0 ? q81.i : maskingZones,
                (mask1 & 0x400) != 0 ? false : watchdogEnabled,
                (mask1 & 0x800) != 0 ? 5 : watchdogMaxRetries,
                (mask1 & 0x1000) != 0 ? 5 : watchdogCheckIntervalSeconds,
                (mask1 & 0x2000) != 0 ? true : mdnsEnabled,
                (mask1 & 0x4000) != 0 ? false : motionDetectionEnabled,
                (mask1 & 0x8000) != 0 ? 50 : motionSensitivityPercent,
                (mask1 & 0x10000) != 0 ? q81.i : motionZones,
                (mask1 & 0x20000) != 0 ? false : motionRecordingEnabled,
                (mask1 & 0x40000) != 0 ? 10 : motionPostRollSeconds,
                (mask1 & 0x80000) != 0 ? false : motionArmScheduleEnabled,
                (mask1 & 0x100000) != 0 ? 0 : motionArmStartMinute,
                (mask1 & 0x200000) != 0 ? 1439 : motionArmEndMinute,
                (mask1 & 0x400000) != 0 ? 127 : motionArmDaysMask,
                (mask1 & 0x800000) != 0 ? false : soundDetectionEnabled,
                (mask1 & 0x1000000) != 0 ? 30 : soundThresholdPercent,
                (mask1 & 0x2000000) != 0 ? false : soundAdaptiveNoiseFloor,
                (mask1 & 0x4000000) != 0 ? false : soundRecordingEnabled,
                (mask1 & 0x8000000) != 0 ? 10 : motionCooldownSeconds,
                (mask1 & 0x10000000) != 0 ? 10 : soundCooldownSeconds,
                (mask1 & 0x20000000) != 0 ? false : soundClassificationEnabled,
                (mask1 & 0x40000000) != 0 ? 60 : soundClassificationConfidencePercent,
                (mask1 & 0x80000000) != 0 ? q81.i : soundClassificationAllowedClasses,
                (mask2 & 1) != 0 ? false : soundTriggerEnabled,
                (mask2 & 2) != 0 ? q81.i : soundTriggerClasses,
                (mask2 & 4) != 0 ? false : webhookEnabled,
                (mask2 & 8) != 0 ? "" : webhookUrl,
                (mask2 & 0x10) != 0 ? "" : webhookHeaders,
                (mask2 & 0x20) != 0 ? false : autoSiren,
                (mask2 & 0x40) != 0 ? false : autoTorch,
                (mask2 & 0x80) != 0 ? 10 : sirenDurationSeconds,
                (mask2 & 0x100) != 0 ? 60 : autoDeterrenceCooldownSeconds,
                (mask2 & 0x200) != 0 ? false : backupEnabled,
                (mask2 & 0x400) != 0 ? true : backupWifiOnly,
                (mask2 & 0x800) != 0 ? "webdav" : backupTarget,
                (mask2 & 0x1000) != 0 ? "" : backupWebdavUrl,
                (mask2 & 0x2000) != 0 ? "" : backupWebdavUsername,
                (mask2 & 0x4000) != 0 ? "" : backupWebdavPassword,
                (mask2 & 0x8000) != 0 ? "" : telegramChatId,
                (mask2 & 0x10000) != 0 ? "" : telegramBotToken,
                (mask2 & 0x20000) != 0 ? false : apiTokenEnabled,
                (mask2 & 0x40000) != 0 ? false : apiTokenConfigured,
                (mask2 & 0x80000) != 0 ? "" : apiToken,
                (mask2 & 0x100000) != 0 ? false : httpsEnabled,
                (mask2 & 0x200000) != 0 ? "" : audioDeviceId,
                (mask2 & 0x400000) != 0 ? true : detectionNotificationsEnabled,
                (mask2 & 0x800000) != 0 ? false : alertQuietHoursEnabled,
                (mask2 & 0x1000000) != 0 ? 1320 : alertQuietHoursStartMinute,
                (mask2 & 0x2000000) != 0 ? 420 : alertQuietHoursEndMinute,
                (mask2 & 0x4000000) != 0 ? false : tamperDetectionEnabled,
                (mask2 & 0x8000000) != 0 ? false : mqttEnabled,
                (mask2 & 0x10000000) != 0 ? "" : mqttBrokerHost,
                (mask2 & 0x20000000) != 0 ? 1883 : mqttBrokerPort,
                (mask2 & 0x40000000) != 0 ? "" : mqttUsername,
                (mask2 & 0x80000000) != 0 ? "" : mqttPassword,
                (mask3 & 1) != 0 ? false : mqttTls,
                (mask3 & 2) != 0 ? "homeassistant" : mqttDiscoveryPrefix,
                (mask3 & 4) != 0 ? false : mqttTelemetryEnabled,
                (mask3 & 8) != 0 ? false : pushEnabled,
                (mask3 & 0x10) != 0 ? false : unifiedPushEnabled,
                (mask3 & 0x20) != 0 ? 0 : captureRetentionDays,
                (mask3 & 0x40) != 0 ? 0 : eventRetentionDays,
                (mask3 & 0x80) != 0 ? 2048 : storageQuotaMb,
                (mask3 & 0x100) != 0 ? false : mediaEncryptionEnabled,
                (mask3 & 0x200) != 0 ? false : mlDetectionEnabled,
                (mask3 & 0x400) != 0 ? 60 : mlMinScorePercent,
                (mask3 & 0x800) != 0 ? true : mlIncludePerson,
                (mask3 & 0x1000) != 0 ? true : mlIncludePets,
                (mask3 & 0x2000) != 0 ? true : mlIncludeVehicles,
                (mask3 & 0x4000) != 0 ? "not_downloaded" : mlModelState,
                (mask3 & 0x8000) != 0 ? -1.0 : mlModelProgress,
                (mask3 & 0x10000) != 0 ? "" : mlModelError,
                (mask3 & 0x20000) != 0 ? false : continuousRecording,
                (mask3 & 0x40000) != 0 ? 15 : continuousSegmentMinutes,
                (mask3 & 0x80000) != 0 ? false : onvifEnabled,
                (mask3 & 0x100000) != 0 ? false : ecoIdleFpsEnabled);
    }

    /**
     * Every other constructor ends here, and this is the only place fields get assigned. Arguments
     * are stored with no null check, range check or copy, so whatever the caller passes, including
     * null strings or lists, is what the instance holds.
     */
    public StreamingSettingsDto(
            final int port,
            final boolean webStreamingEnabled,
            final int jpegQuality,
            final boolean showPreview,
            final boolean streamAudioEnabled,
            final int streamAudioBitrateKbps,
            final int streamAudioChannels,
            final boolean streamAudioEchoCancellation,
            final boolean recordingAudioEnabled,
            final boolean rtspEnabled,
            final int rtspPort,
            final String rtspInputFormat,
            final String rtspResolution,
            final String rtspVideoCodec,
            final boolean rtmpEnabled,
            final String rtmpUrl,
            final boolean whipEnabled,
            final String whipUrl,
            final String whipToken,
            final String whipStunServer,
            final boolean srtEnabled,
            final String srtUrl,
            final boolean adaptiveBitrateEnabled,
            final boolean adaptiveEncodedBitrateEnabled,
            final boolean rtspSubStreamEnabled,
            final int hlsDvrSegments,
            final boolean overlayEnabled,
            final boolean showTimestamp,
            final String timestampFormat,
            final boolean showBranding,
            final String brandingText,
            final boolean showStatus,
            final boolean showCustomText,
            final String customText,
            final String overlayPosition,
            final int overlayFontSize,
            final String overlayTextColor,
            final String overlayBackgroundColor,
            final int overlayPadding,
            final int overlayLineHeight,
            final boolean maskingEnabled,
            final List<MaskingZoneDto> maskingZones,
            final boolean watchdogEnabled,
            final int watchdogMaxRetries,
            final int watchdogCheckIntervalSeconds,
            final boolean mdnsEnabled,
            final boolean motionDetectionEnabled,
            final int motionSensitivityPercent,
            final List<MotionZoneDto> motionZones,
            final boolean motionRecordingEnabled,
            final int motionPostRollSeconds,
            final boolean motionArmScheduleEnabled,
            final int motionArmStartMinute,
            final int motionArmEndMinute,
            final int motionArmDaysMask,
            final boolean soundDetectionEnabled,
            final int soundThresholdPercent,
            final boolean soundAdaptiveNoiseFloor,
            final boolean soundRecordingEnabled,
            final int motionCooldownSeconds,
            final int soundCooldownSeconds,
            final boolean soundClassificationEnabled,
            final int soundClassificationConfidencePercent,
            final List<String> soundClassificationAllowedClasses,
            final boolean soundTriggerEnabled,
            final List<String> soundTriggerClasses,
            final boolean webhookEnabled,
            final String webhookUrl,
            final String webhookHeaders,
            final boolean autoSiren,
            final boolean autoTorch,
            final int sirenDurationSeconds,
            final int autoDeterrenceCooldownSeconds,
            final boolean backupEnabled,
            final boolean backupWifiOnly,
            final String backupTarget,
            final String backupWebdavUrl,
            final String backupWebdavUsername,
            final String backupWebdavPassword,
            final String telegramChatId,
            final String telegramBotToken,
            final boolean apiTokenEnabled,
            final boolean apiTokenConfigured,
            final String apiToken,
            final boolean httpsEnabled,
            final String audioDeviceId,
            final boolean detectionNotificationsEnabled,
            final boolean alertQuietHoursEnabled,
            final int alertQuietHoursStartMinute,
            final int alertQuietHoursEndMinute,
            final boolean tamperDetectionEnabled,
            final boolean mqttEnabled,
            final String mqttBrokerHost,
            final int mqttBrokerPort,
            final String mqttUsername,
            final String mqttPassword,
            final boolean mqttTls,
            final String mqttDiscoveryPrefix,
            final boolean mqttTelemetryEnabled,
            final boolean pushEnabled,
            final boolean unifiedPushEnabled,
            final int captureRetentionDays,
            final int eventRetentionDays,
            final int storageQuotaMb,
            final boolean mediaEncryptionEnabled,
            final boolean mlDetectionEnabled,
            final int mlMinScorePercent,
            final boolean mlIncludePerson,
            final boolean mlIncludePets,
            final boolean mlIncludeVehicles,
            final String mlModelState,
            final double mlModelProgress,
            final String mlModelError,
            final boolean continuousRecording,
            final int continuousSegmentMinutes,
            final boolean onvifEnabled,
            final boolean ecoIdleFpsEnabled) {
        // No assignment reads another field, so their order carries no dependency. They follow the
        // declaration order used by hashCode, toString and equals.
        this.port = port;
        this.webStreamingEnabled = webStreamingEnabled;
        this.jpegQuality = jpegQuality;
        this.showPreview = showPreview;
        this.streamAudioEnabled = streamAudioEnabled;
        this.streamAudioBitrateKbps = streamAudioBitrateKbps;
        this.streamAudioChannels = streamAudioChannels;
        this.streamAudioEchoCancellation = streamAudioEchoCancellation;
        this.recordingAudioEnabled = recordingAudioEnabled;
        this.rtspEnabled = rtspEnabled;
        this.rtspPort = rtspPort;
        this.rtspInputFormat = rtspInputFormat;
        this.rtspResolution = rtspResolution;
        this.rtspVideoCodec = rtspVideoCodec;
        this.rtmpEnabled = rtmpEnabled;
        this.rtmpUrl = rtmpUrl;
        this.whipEnabled = whipEnabled;
        this.whipUrl = whipUrl;
        this.whipToken = whipToken;
        this.whipStunServer = whipStunServer;
        this.srtEnabled = srtEnabled;
        this.srtUrl = srtUrl;
        this.adaptiveBitrateEnabled = adaptiveBitrateEnabled;
        this.adaptiveEncodedBitrateEnabled = adaptiveEncodedBitrateEnabled;
        this.rtspSubStreamEnabled = rtspSubStreamEnabled;
        this.hlsDvrSegments = hlsDvrSegments;
        this.overlayEnabled = overlayEnabled;
        this.showTimestamp = showTimestamp;
        this.timestampFormat = timestampFormat;
        this.showBranding = showBranding;
        this.brandingText = brandingText;
        this.showStatus = showStatus;
        this.showCustomText = showCustomText;
        this.customText = customText;
        this.overlayPosition = overlayPosition;
        this.overlayFontSize = overlayFontSize;
        this.overlayTextColor = overlayTextColor;
        this.overlayBackgroundColor = overlayBackgroundColor;
        this.overlayPadding = overlayPadding;
        this.overlayLineHeight = overlayLineHeight;
        this.maskingEnabled = maskingEnabled;
        // The caller's list reference is stored, not copied. If the caller later changes that
        // list, this object's maskingZones, equals result and hashCode change with it.
        this.maskingZones = maskingZones;
        this.watchdogEnabled = watchdogEnabled;
        this.watchdogMaxRetries = watchdogMaxRetries;
        this.watchdogCheckIntervalSeconds = watchdogCheckIntervalSeconds;
        this.mdnsEnabled = mdnsEnabled;
        this.motionDetectionEnabled = motionDetectionEnabled;
        this.motionSensitivityPercent = motionSensitivityPercent;
        // The same reference rule as maskingZones applies: the caller's motionZones list is
        // shared, not copied.
        this.motionZones = motionZones;
        this.motionRecordingEnabled = motionRecordingEnabled;
        this.motionPostRollSeconds = motionPostRollSeconds;
        this.motionArmScheduleEnabled = motionArmScheduleEnabled;
        this.motionArmStartMinute = motionArmStartMinute;
        this.motionArmEndMinute = motionArmEndMinute;
        this.motionArmDaysMask = motionArmDaysMask;
        this.soundDetectionEnabled = soundDetectionEnabled;
        this.soundThresholdPercent = soundThresholdPercent;
        this.soundAdaptiveNoiseFloor = soundAdaptiveNoiseFloor;
        this.soundRecordingEnabled = soundRecordingEnabled;
        this.motionCooldownSeconds = motionCooldownSeconds;
        this.soundCooldownSeconds = soundCooldownSeconds;
        this.soundClassificationEnabled = soundClassificationEnabled;
        this.soundClassificationConfidencePercent = soundClassificationConfidencePercent;
        // The list reference is stored as given; later changes to the caller's list show through
        // here.
        this.soundClassificationAllowedClasses = soundClassificationAllowedClasses;
        this.soundTriggerEnabled = soundTriggerEnabled;
        // The list reference is shared with the caller, like the other three list fields.
        this.soundTriggerClasses = soundTriggerClasses;
        this.webhookEnabled = webhookEnabled;
        this.webhookUrl = webhookUrl;
        this.webhookHeaders = webhookHeaders;
        this.autoSiren = autoSiren;
        this.autoTorch = autoTorch;
        this.sirenDurationSeconds = sirenDurationSeconds;
        this.autoDeterrenceCooldownSeconds = autoDeterrenceCooldownSeconds;
        this.backupEnabled = backupEnabled;
        this.backupWifiOnly = backupWifiOnly;
        this.backupTarget = backupTarget;
        this.backupWebdavUrl = backupWebdavUrl;
        this.backupWebdavUsername = backupWebdavUsername;
        this.backupWebdavPassword = backupWebdavPassword;
        this.telegramChatId = telegramChatId;
        this.telegramBotToken = telegramBotToken;
        this.apiTokenEnabled = apiTokenEnabled;
        this.apiTokenConfigured = apiTokenConfigured;
        this.apiToken = apiToken;
        this.httpsEnabled = httpsEnabled;
        this.audioDeviceId = audioDeviceId;
        this.detectionNotificationsEnabled = detectionNotificationsEnabled;
        this.alertQuietHoursEnabled = alertQuietHoursEnabled;
        this.alertQuietHoursStartMinute = alertQuietHoursStartMinute;
        this.alertQuietHoursEndMinute = alertQuietHoursEndMinute;
        this.tamperDetectionEnabled = tamperDetectionEnabled;
        this.mqttEnabled = mqttEnabled;
        this.mqttBrokerHost = mqttBrokerHost;
        this.mqttBrokerPort = mqttBrokerPort;
        this.mqttUsername = mqttUsername;
        this.mqttPassword = mqttPassword;
        this.mqttTls = mqttTls;
        this.mqttDiscoveryPrefix = mqttDiscoveryPrefix;
        this.mqttTelemetryEnabled = mqttTelemetryEnabled;
        this.pushEnabled = pushEnabled;
        this.unifiedPushEnabled = unifiedPushEnabled;
        this.captureRetentionDays = captureRetentionDays;
        this.eventRetentionDays = eventRetentionDays;
        this.storageQuotaMb = storageQuotaMb;
        this.mediaEncryptionEnabled = mediaEncryptionEnabled;
        this.mlDetectionEnabled = mlDetectionEnabled;
        this.mlMinScorePercent = mlMinScorePercent;
        this.mlIncludePerson = mlIncludePerson;
        this.mlIncludePets = mlIncludePets;
        this.mlIncludeVehicles = mlIncludeVehicles;
        this.mlModelState = mlModelState;
        // The double is stored as passed, including NaN or -0.0. Both of those affect equals and
        // hashCode through Double.compare and doubleToLongBits.
        this.mlModelProgress = mlModelProgress;
        this.mlModelError = mlModelError;
        this.continuousRecording = continuousRecording;
        this.continuousSegmentMinutes = continuousSegmentMinutes;
        this.onvifEnabled = onvifEnabled;
        this.ecoIdleFpsEnabled = ecoIdleFpsEnabled;
    }

    /**
     * The placeholder zeros, false values and nulls passed here never reach the fields. The masks
     * mark every parameter for replacement, so the result holds only the defaults from the masked
     * constructor.
     */
    public StreamingSettingsDto() {
        // Each -1 has all 32 bits set, which covers mask0 to mask2 completely. 2097151 is
        // 0x1FFFFF, bits 0 through 20, exactly the 21 bits mask3 uses from 0x1 (mqttTls) to
        // 0x100000 (ecoIdleFpsEnabled). A field added at position 117 would need bit 21, so this
        // literal would have to become 4194303 (0x3FFFFF), or the new field would keep its
        // placeholder. The final null is the marker, which is never read.
        this(0, false, 0, false, false, 0, 0, false, false, false, 0, null, null, null, false, null, false, null,
                null, null, false, null, false, false, false, 0, false, false, null, false, null, false, false, null,
                null, 0, null, null, 0, 0, false, null, false, 0, 0, false, false, 0, null, false, 0, false, 0, 0, 0,
                false, 0, false, false, 0, 0, false, 0, null, false, null, false, null, null, false, false, 0, 0, false,
                false, null, null, null, null, null, null, false, false, null, false, null, false, false, 0, 0, false,
                false, null, 0, null, null, false, null, false, false, false, 0, 0, 0, false, false, 0, false, false,
                false, null, 0.0, null, false, 0, false, false, -1, -1, -1, 2097151, null);
    }

    /**
     * Folds every field into one int, in declaration order, with the multiply-by-31-then-add
     * scheme. The same fields decide equals, so objects that are equal produce the same hash.
     * Overflow wraps silently in int arithmetic. Each String and List field is dereferenced with
     * hashCode(), so a null in any reference field throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        // Starting from port instead of a constant means port is never multiplied at its own step.
        // After the 116 later steps, a change of 1 in port moves the final hash by 31 to the power
        // 116, wrapped to 32 bits.
        int hash = this.port;
        // Booleans add 1231 when true and 1237 when false, the same values Boolean.hashCode
        // returns. Flipping one flag changes the sum at that step by 6 before later
        // multiplications spread it.
        hash = (31 * hash)
                + (this.webStreamingEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.jpegQuality;
        hash = (31 * hash)
                + (this.showPreview ? 1231 : 1237);
        hash = (31 * hash)
                + (this.streamAudioEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.streamAudioBitrateKbps;
        hash = (31 * hash) + this.streamAudioChannels;
        hash = (31 * hash)
                + (this.streamAudioEchoCancellation ? 1231 : 1237);
        hash = (31 * hash)
                + (this.recordingAudioEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.rtspEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.rtspPort;
        // The first String step uses String.hashCode. equals compares these fields through h42.B,
        // so changing how either method treats a reference field without the other can give equal
        // objects different hashes.
        hash = (31 * hash) + this.rtspInputFormat.hashCode();
        hash = (31 * hash) + this.rtspResolution.hashCode();
        hash = (31 * hash) + this.rtspVideoCodec.hashCode();
        hash = (31 * hash)
                + (this.rtmpEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.rtmpUrl.hashCode();
        hash = (31 * hash)
                + (this.whipEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.whipUrl.hashCode();
        hash = (31 * hash) + this.whipToken.hashCode();
        hash = (31 * hash) + this.whipStunServer.hashCode();
        hash = (31 * hash)
                + (this.srtEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.srtUrl.hashCode();
        hash = (31 * hash)
                + (this.adaptiveBitrateEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.adaptiveEncodedBitrateEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.rtspSubStreamEnabled ? 1231 : 1237);
        // hlsDvrSegments is added as is; a default of 0 still shifts the hash because the running
        // total is multiplied by 31 first.
        hash = (31 * hash) + this.hlsDvrSegments;
        hash = (31 * hash)
                + (this.overlayEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.showTimestamp ? 1231 : 1237);
        hash = (31 * hash) + this.timestampFormat.hashCode();
        hash = (31 * hash)
                + (this.showBranding ? 1231 : 1237);
        hash = (31 * hash) + this.brandingText.hashCode();
        hash = (31 * hash)
                + (this.showStatus ? 1231 : 1237);
        hash = (31 * hash)
                + (this.showCustomText ? 1231 : 1237);
        hash = (31 * hash) + this.customText.hashCode();
        hash = (31 * hash) + this.overlayPosition.hashCode();
        hash = (31 * hash) + this.overlayFontSize;
        hash = (31 * hash) + this.overlayTextColor.hashCode();
        hash = (31 * hash) + this.overlayBackgroundColor.hashCode();
        hash = (31 * hash) + this.overlayPadding;
        hash = (31 * hash) + this.overlayLineHeight;
        hash = (31 * hash)
                + (this.maskingEnabled ? 1231 : 1237);
        // A List contributes its own hashCode. Under the List contract that depends on every
        // element and its order, so two lists with the same zones in a different order give
        // different hashes.
        hash = (31 * hash) + this.maskingZones.hashCode();
        hash = (31 * hash)
                + (this.watchdogEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.watchdogMaxRetries;
        hash = (31 * hash) + this.watchdogCheckIntervalSeconds;
        hash = (31 * hash)
                + (this.mdnsEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.motionDetectionEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.motionSensitivityPercent;
        // motionZones follows the same list rule as maskingZones.
        hash = (31 * hash) + this.motionZones.hashCode();
        hash = (31 * hash)
                + (this.motionRecordingEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.motionPostRollSeconds;
        hash = (31 * hash)
                + (this.motionArmScheduleEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.motionArmStartMinute;
        hash = (31 * hash) + this.motionArmEndMinute;
        hash = (31 * hash) + this.motionArmDaysMask;
        hash = (31 * hash)
                + (this.soundDetectionEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.soundThresholdPercent;
        hash = (31 * hash)
                + (this.soundAdaptiveNoiseFloor ? 1231 : 1237);
        hash = (31 * hash)
                + (this.soundRecordingEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.motionCooldownSeconds;
        hash = (31 * hash) + this.soundCooldownSeconds;
        hash = (31 * hash)
                + (this.soundClassificationEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + this.soundClassificationConfidencePercent;
        // The list of allowed classes adds its contents and order through List.hashCode.
        hash = (31 * hash)
                + this.soundClassificationAllowedClasses.hashCode();
        hash = (31 * hash)
                + (this.soundTriggerEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.soundTriggerClasses.hashCode();
        hash = (31 * hash)
                + (this.webhookEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.webhookUrl.hashCode();
        hash = (31 * hash) + this.webhookHeaders.hashCode();
        hash = (31 * hash)
                + (this.autoSiren ? 1231 : 1237);
        hash = (31 * hash)
                + (this.autoTorch ? 1231 : 1237);
        hash = (31 * hash) + this.sirenDurationSeconds;
        hash = (31 * hash) + this.autoDeterrenceCooldownSeconds;
        hash = (31 * hash)
                + (this.backupEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.backupWifiOnly ? 1231 : 1237);
        hash = (31 * hash) + this.backupTarget.hashCode();
        hash = (31 * hash) + this.backupWebdavUrl.hashCode();
        hash = (31 * hash) + this.backupWebdavUsername.hashCode();
        hash = (31 * hash) + this.backupWebdavPassword.hashCode();
        hash = (31 * hash) + this.telegramChatId.hashCode();
        hash = (31 * hash) + this.telegramBotToken.hashCode();
        hash = (31 * hash)
                + (this.apiTokenEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.apiTokenConfigured ? 1231 : 1237);
        hash = (31 * hash) + this.apiToken.hashCode();
        hash = (31 * hash)
                + (this.httpsEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.audioDeviceId.hashCode();
        hash = (31 * hash)
                + (this.detectionNotificationsEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.alertQuietHoursEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.alertQuietHoursStartMinute;
        hash = (31 * hash) + this.alertQuietHoursEndMinute;
        hash = (31 * hash)
                + (this.tamperDetectionEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.mqttEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.mqttBrokerHost.hashCode();
        // mqttBrokerPort is an int, so it is added directly instead of through a hashCode() call
        // like the host string before it.
        hash = (31 * hash) + this.mqttBrokerPort;
        hash = (31 * hash) + this.mqttUsername.hashCode();
        hash = (31 * hash) + this.mqttPassword.hashCode();
        hash = (31 * hash)
                + (this.mqttTls ? 1231 : 1237);
        hash = (31 * hash)
                + this.mqttDiscoveryPrefix.hashCode();
        hash = (31 * hash)
                + (this.mqttTelemetryEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.pushEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.unifiedPushEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.captureRetentionDays;
        hash = (31 * hash) + this.eventRetentionDays;
        hash = (31 * hash) + this.storageQuotaMb;
        hash = (31 * hash)
                + (this.mediaEncryptionEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.mlDetectionEnabled ? 1231 : 1237);
        hash = (31 * hash) + this.mlMinScorePercent;
        hash = (31 * hash)
                + (this.mlIncludePerson ? 1231 : 1237);
        hash = (31 * hash)
                + (this.mlIncludePets ? 1231 : 1237);
        hash = (31 * hash)
                + (this.mlIncludeVehicles ? 1231 : 1237);
        hash = (31 * hash) + this.mlModelState.hashCode();
        // Converts the double to its raw 64-bit pattern. doubleToLongBits maps every NaN to one
        // pattern, so all NaN progress values hash alike, while 0.0 and -0.0 give different
        // patterns.
        long mlModelProgressLong = Double.doubleToLongBits(this.mlModelProgress);
        // XORs the high and low 32-bit halves, the same fold Double.hashCode uses. For the default
        // -1.0 the bits are 0xBFF0000000000000, so high 0xBFF00000 XOR low 0 gives 0xBFF00000 as
        // this step's addend.
        hash = (31 * hash) + (int) (mlModelProgressLong ^ (mlModelProgressLong >>> 32));
        hash = (31 * hash) + this.mlModelError.hashCode();
        hash = (31 * hash)
                + (this.continuousRecording ? 1231 : 1237);
        hash = (31 * hash) + this.continuousSegmentMinutes;
        hash = (31 * hash)
                + (this.onvifEnabled ? 1231 : 1237);
        hash = (31 * hash)
                + (this.ecoIdleFpsEnabled ? 1231 : 1237);
        // The result comes from the last step, ecoIdleFpsEnabled. Adding a field means adding a
        // step here in the same position it takes in equals.
        return hash;
    }

    /**
     * Builds one string that lists each field as name=value in declaration order, wrapped in
     * StreamingSettingsDto(...). Because it uses string concatenation, a null field prints as
     * "null" instead of throwing, unlike hashCode.
     */
    @Override
    public String toString() {
        // Lists print through their own toString, and the double prints in Java's default decimal
        // form, so the default progress shows as -1.0.
        return "StreamingSettingsDto(port=" + this.port
                + ", webStreamingEnabled=" + this.webStreamingEnabled
                + ", jpegQuality=" + this.jpegQuality
                + ", showPreview=" + this.showPreview
                + ", streamAudioEnabled=" + this.streamAudioEnabled
                + ", streamAudioBitrateKbps=" + this.streamAudioBitrateKbps
                + ", streamAudioChannels=" + this.streamAudioChannels
                + ", streamAudioEchoCancellation=" + this.streamAudioEchoCancellation
                + ", recordingAudioEnabled=" + this.recordingAudioEnabled
                + ", rtspEnabled=" + this.rtspEnabled
                + ", rtspPort=" + this.rtspPort
                + ", rtspInputFormat=" + this.rtspInputFormat
                + ", rtspResolution=" + this.rtspResolution
                + ", rtspVideoCodec=" + this.rtspVideoCodec
                + ", rtmpEnabled=" + this.rtmpEnabled
                + ", rtmpUrl=" + this.rtmpUrl
                + ", whipEnabled=" + this.whipEnabled
                + ", whipUrl=" + this.whipUrl
                + ", whipToken=" + this.whipToken
                + ", whipStunServer=" + this.whipStunServer
                + ", srtEnabled=" + this.srtEnabled
                + ", srtUrl=" + this.srtUrl
                + ", adaptiveBitrateEnabled=" + this.adaptiveBitrateEnabled
                + ", adaptiveEncodedBitrateEnabled=" + this.adaptiveEncodedBitrateEnabled
                + ", rtspSubStreamEnabled=" + this.rtspSubStreamEnabled
                + ", hlsDvrSegments=" + this.hlsDvrSegments
                + ", overlayEnabled=" + this.overlayEnabled
                + ", showTimestamp=" + this.showTimestamp
                + ", timestampFormat=" + this.timestampFormat
                + ", showBranding=" + this.showBranding
                + ", brandingText=" + this.brandingText
                + ", showStatus=" + this.showStatus
                + ", showCustomText=" + this.showCustomText
                + ", customText=" + this.customText
                + ", overlayPosition=" + this.overlayPosition
                + ", overlayFontSize=" + this.overlayFontSize
                + ", overlayTextColor=" + this.overlayTextColor
                + ", overlayBackgroundColor=" + this.overlayBackgroundColor
                + ", overlayPadding=" + this.overlayPadding
                + ", overlayLineHeight=" + this.overlayLineHeight
                + ", maskingEnabled=" + this.maskingEnabled
                + ", maskingZones=" + this.maskingZones
                + ", watchdogEnabled=" + this.watchdogEnabled
                + ", watchdogMaxRetries=" + this.watchdogMaxRetries
                + ", watchdogCheckIntervalSeconds=" + this.watchdogCheckIntervalSeconds
                + ", mdnsEnabled=" + this.mdnsEnabled
                + ", motionDetectionEnabled=" + this.motionDetectionEnabled
                + ", motionSensitivityPercent=" + this.motionSensitivityPercent
                + ", motionZones=" + this.motionZones
                + ", motionRecordingEnabled=" + this.motionRecordingEnabled
                + ", motionPostRollSeconds=" + this.motionPostRollSeconds
                + ", motionArmScheduleEnabled=" + this.motionArmScheduleEnabled
                + ", motionArmStartMinute=" + this.motionArmStartMinute
                + ", motionArmEndMinute=" + this.motionArmEndMinute
                + ", motionArmDaysMask=" + this.motionArmDaysMask
                + ", soundDetectionEnabled=" + this.soundDetectionEnabled
                + ", soundThresholdPercent=" + this.soundThresholdPercent
                + ", soundAdaptiveNoiseFloor=" + this.soundAdaptiveNoiseFloor
                + ", soundRecordingEnabled=" + this.soundRecordingEnabled
                + ", motionCooldownSeconds=" + this.motionCooldownSeconds
                + ", soundCooldownSeconds=" + this.soundCooldownSeconds
                + ", soundClassificationEnabled=" + this.soundClassificationEnabled
                + ", soundClassificationConfidencePercent=" + this.soundClassificationConfidencePercent
                + ", soundClassificationAllowedClasses=" + this.soundClassificationAllowedClasses
                + ", soundTriggerEnabled=" + this.soundTriggerEnabled
                + ", soundTriggerClasses=" + this.soundTriggerClasses
                + ", webhookEnabled=" + this.webhookEnabled
                + ", webhookUrl=" + this.webhookUrl
                + ", webhookHeaders=" + this.webhookHeaders
                + ", autoSiren=" + this.autoSiren
                + ", autoTorch=" + this.autoTorch
                + ", sirenDurationSeconds=" + this.sirenDurationSeconds
                + ", autoDeterrenceCooldownSeconds=" + this.autoDeterrenceCooldownSeconds
                + ", backupEnabled=" + this.backupEnabled
                + ", backupWifiOnly=" + this.backupWifiOnly
                + ", backupTarget=" + this.backupTarget
                + ", backupWebdavUrl=" + this.backupWebdavUrl
                + ", backupWebdavUsername=" + this.backupWebdavUsername
                + ", backupWebdavPassword=" + this.backupWebdavPassword
                + ", telegramChatId=" + this.telegramChatId
                + ", telegramBotToken=" + this.telegramBotToken
                + ", apiTokenEnabled=" + this.apiTokenEnabled
                + ", apiTokenConfigured=" + this.apiTokenConfigured
                + ", apiToken=" + this.apiToken
                + ", httpsEnabled=" + this.httpsEnabled
                + ", audioDeviceId=" + this.audioDeviceId
                + ", detectionNotificationsEnabled=" + this.detectionNotificationsEnabled
                + ", alertQuietHoursEnabled=" + this.alertQuietHoursEnabled
                + ", alertQuietHoursStartMinute=" + this.alertQuietHoursStartMinute
                + ", alertQuietHoursEndMinute=" + this.alertQuietHoursEndMinute
                + ", tamperDetectionEnabled=" + this.tamperDetectionEnabled
                + ", mqttEnabled=" + this.mqttEnabled
                + ", mqttBrokerHost=" + this.mqttBrokerHost
                + ", mqttBrokerPort=" + this.mqttBrokerPort
                + ", mqttUsername=" + this.mqttUsername
                + ", mqttPassword=" + this.mqttPassword
                + ", mqttTls=" + this.mqttTls
                + ", mqttDiscoveryPrefix=" + this.mqttDiscoveryPrefix
                + ", mqttTelemetryEnabled=" + this.mqttTelemetryEnabled
                + ", pushEnabled=" + this.pushEnabled
                + ", unifiedPushEnabled=" + this.unifiedPushEnabled
                + ", captureRetentionDays=" + this.captureRetentionDays
                + ", eventRetentionDays=" + this.eventRetentionDays
                + ", storageQuotaMb=" + this.storageQuotaMb
                + ", mediaEncryptionEnabled=" + this.mediaEncryptionEnabled
                + ", mlDetectionEnabled=" + this.mlDetectionEnabled
                + ", mlMinScorePercent=" + this.mlMinScorePercent
                + ", mlIncludePerson=" + this.mlIncludePerson
                + ", mlIncludePets=" + this.mlIncludePets
                + ", mlIncludeVehicles=" + this.mlIncludeVehicles
                + ", mlModelState=" + this.mlModelState
                + ", mlModelProgress=" + this.mlModelProgress
                + ", mlModelError=" + this.mlModelError
                + ", continuousRecording=" + this.continuousRecording
                + ", continuousSegmentMinutes=" + this.continuousSegmentMinutes
                + ", onvifEnabled=" + this.onvifEnabled
                + ", ecoIdleFpsEnabled=" + this.ecoIdleFpsEnabled
                + ")";
    }

    /**
     * Compares all 117 fields in declaration order and returns false at the first difference. int
     * and boolean fields use !=, the double uses Double.compare, and every String and List field
     * goes through h42.B.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same reference is equal without reading any field.
        if (this == o) {
            return true;
        }
        // The pattern instanceof rejects null and any other type and binds the cast object to dto
        // in one step. The class is final, so no subclass can make this check give different
        // answers in the two directions.
        if (!(o instanceof StreamingSettingsDto dto)) {
            return false;
        }
        // Primitive int comparison; two ports are equal only if they are the exact same number.
        if (this.port != dto.port) {
            return false;
        }
        if (this.webStreamingEnabled != dto.webStreamingEnabled) {
            return false;
        }
        if (this.jpegQuality != dto.jpegQuality) {
            return false;
        }
        if (this.showPreview != dto.showPreview) {
            return false;
        }
        if (this.streamAudioEnabled != dto.streamAudioEnabled) {
            return false;
        }
        if (this.streamAudioBitrateKbps != dto.streamAudioBitrateKbps) {
            return false;
        }
        if (this.streamAudioChannels != dto.streamAudioChannels) {
            return false;
        }
        if (this.streamAudioEchoCancellation != dto.streamAudioEchoCancellation) {
            return false;
        }
        if (this.recordingAudioEnabled != dto.recordingAudioEnabled) {
            return false;
        }
        if (this.rtspEnabled != dto.rtspEnabled) {
            return false;
        }
        if (this.rtspPort != dto.rtspPort) {
            return false;
        }
        // The first reference-field check. Each String and List field passes this object's value
        // as the first argument to h42.B and the other object's value as the second.
        if (!h42.B(this.rtspInputFormat, dto.rtspInputFormat)) {
            return false;
        }
        if (!h42.B(this.rtspResolution, dto.rtspResolution)) {
            return false;
        }
        if (!h42.B(this.rtspVideoCodec, dto.rtspVideoCodec)) {
            return false;
        }
        if (this.rtmpEnabled != dto.rtmpEnabled) {
            return false;
        }
        if (!h42.B(this.rtmpUrl, dto.rtmpUrl)) {
            return false;
        }
        if (this.whipEnabled != dto.whipEnabled) {
            return false;
        }
        if (!h42.B(this.whipUrl, dto.whipUrl)) {
            return false;
        }
        if (!h42.B(this.whipToken, dto.whipToken)) {
            return false;
        }
        if (!h42.B(this.whipStunServer, dto.whipStunServer)) {
            return false;
        }
        if (this.srtEnabled != dto.srtEnabled) {
            return false;
        }
        if (!h42.B(this.srtUrl, dto.srtUrl)) {
            return false;
        }
        if (this.adaptiveBitrateEnabled != dto.adaptiveBitrateEnabled) {
            return false;
        }
        if (this.adaptiveEncodedBitrateEnabled != dto.adaptiveEncodedBitrateEnabled) {
            return false;
        }
        if (this.rtspSubStreamEnabled != dto.rtspSubStreamEnabled) {
            return false;
        }
        if (this.hlsDvrSegments != dto.hlsDvrSegments) {
            return false;
        }
        if (this.overlayEnabled != dto.overlayEnabled) {
            return false;
        }
        if (this.showTimestamp != dto.showTimestamp) {
            return false;
        }
        // The overlay-derived string fields are compared the same way as the rest, whether they
        // hold a caller value or an OverlaySettings.DEFAULT value.
        if (!h42.B(this.timestampFormat, dto.timestampFormat)) {
            return false;
        }
        if (this.showBranding != dto.showBranding) {
            return false;
        }
        if (!h42.B(this.brandingText, dto.brandingText)) {
            return false;
        }
        if (this.showStatus != dto.showStatus) {
            return false;
        }
        if (this.showCustomText != dto.showCustomText) {
            return false;
        }
        if (!h42.B(this.customText, dto.customText)) {
            return false;
        }
        if (!h42.B(this.overlayPosition, dto.overlayPosition)) {
            return false;
        }
        if (this.overlayFontSize != dto.overlayFontSize) {
            return false;
        }
        if (!h42.B(this.overlayTextColor, dto.overlayTextColor)) {
            return false;
        }
        if (!h42.B(this.overlayBackgroundColor, dto.overlayBackgroundColor)) {
            return false;
        }
        if (this.overlayPadding != dto.overlayPadding) {
            return false;
        }
        if (this.overlayLineHeight != dto.overlayLineHeight) {
            return false;
        }
        if (this.maskingEnabled != dto.maskingEnabled) {
            return false;
        }
        // Lists go through h42.B like strings. The element types, MaskingZoneDto here, take part
        // only through whatever comparison that call makes.
        if (!h42.B(this.maskingZones, dto.maskingZones)) {
            return false;
        }
        if (this.watchdogEnabled != dto.watchdogEnabled) {
            return false;
        }
        if (this.watchdogMaxRetries != dto.watchdogMaxRetries) {
            return false;
        }
        if (this.watchdogCheckIntervalSeconds != dto.watchdogCheckIntervalSeconds) {
            return false;
        }
        if (this.mdnsEnabled != dto.mdnsEnabled) {
            return false;
        }
        if (this.motionDetectionEnabled != dto.motionDetectionEnabled) {
            return false;
        }
        if (this.motionSensitivityPercent != dto.motionSensitivityPercent) {
            return false;
        }
        // motionZones is compared the same way as maskingZones.
        if (!h42.B(this.motionZones, dto.motionZones)) {
            return false;
        }
        if (this.motionRecordingEnabled != dto.motionRecordingEnabled) {
            return false;
        }
        if (this.motionPostRollSeconds != dto.motionPostRollSeconds) {
            return false;
        }
        if (this.motionArmScheduleEnabled != dto.motionArmScheduleEnabled) {
            return false;
        }
        if (this.motionArmStartMinute != dto.motionArmStartMinute) {
            return false;
        }
        if (this.motionArmEndMinute != dto.motionArmEndMinute) {
            return false;
        }
        if (this.motionArmDaysMask != dto.motionArmDaysMask) {
            return false;
        }
        if (this.soundDetectionEnabled != dto.soundDetectionEnabled) {
            return false;
        }
        if (this.soundThresholdPercent != dto.soundThresholdPercent) {
            return false;
        }
        if (this.soundAdaptiveNoiseFloor != dto.soundAdaptiveNoiseFloor) {
            return false;
        }
        if (this.soundRecordingEnabled != dto.soundRecordingEnabled) {
            return false;
        }
        if (this.motionCooldownSeconds != dto.motionCooldownSeconds) {
            return false;
        }
        if (this.soundCooldownSeconds != dto.soundCooldownSeconds) {
            return false;
        }
        if (this.soundClassificationEnabled != dto.soundClassificationEnabled) {
            return false;
        }
        if (this.soundClassificationConfidencePercent != dto.soundClassificationConfidencePercent) {
            return false;
        }
        // The allowed-classes list is compared through h42.B with this object's list first.
        if (!h42.B(this.soundClassificationAllowedClasses, dto.soundClassificationAllowedClasses)) {
            return false;
        }
        if (this.soundTriggerEnabled != dto.soundTriggerEnabled) {
            return false;
        }
        if (!h42.B(this.soundTriggerClasses, dto.soundTriggerClasses)) {
            return false;
        }
        if (this.webhookEnabled != dto.webhookEnabled) {
            return false;
        }
        if (!h42.B(this.webhookUrl, dto.webhookUrl)) {
            return false;
        }
        if (!h42.B(this.webhookHeaders, dto.webhookHeaders)) {
            return false;
        }
        if (this.autoSiren != dto.autoSiren) {
            return false;
        }
        if (this.autoTorch != dto.autoTorch) {
            return false;
        }
        if (this.sirenDurationSeconds != dto.sirenDurationSeconds) {
            return false;
        }
        if (this.autoDeterrenceCooldownSeconds != dto.autoDeterrenceCooldownSeconds) {
            return false;
        }
        if (this.backupEnabled != dto.backupEnabled) {
            return false;
        }
        if (this.backupWifiOnly != dto.backupWifiOnly) {
            return false;
        }
        if (!h42.B(this.backupTarget, dto.backupTarget)) {
            return false;
        }
        if (!h42.B(this.backupWebdavUrl, dto.backupWebdavUrl)) {
            return false;
        }
        if (!h42.B(this.backupWebdavUsername, dto.backupWebdavUsername)) {
            return false;
        }
        if (!h42.B(this.backupWebdavPassword, dto.backupWebdavPassword)) {
            return false;
        }
        if (!h42.B(this.telegramChatId, dto.telegramChatId)) {
            return false;
        }
        if (!h42.B(this.telegramBotToken, dto.telegramBotToken)) {
            return false;
        }
        if (this.apiTokenEnabled != dto.apiTokenEnabled) {
            return false;
        }
        if (this.apiTokenConfigured != dto.apiTokenConfigured) {
            return false;
        }
        // apiToken is compared separately from apiTokenConfigured; two instances whose flag
        // matches but whose token differs are not equal.
        if (!h42.B(this.apiToken, dto.apiToken)) {
            return false;
        }
        if (this.httpsEnabled != dto.httpsEnabled) {
            return false;
        }
        if (!h42.B(this.audioDeviceId, dto.audioDeviceId)) {
            return false;
        }
        if (this.detectionNotificationsEnabled != dto.detectionNotificationsEnabled) {
            return false;
        }
        if (this.alertQuietHoursEnabled != dto.alertQuietHoursEnabled) {
            return false;
        }
        if (this.alertQuietHoursStartMinute != dto.alertQuietHoursStartMinute) {
            return false;
        }
        if (this.alertQuietHoursEndMinute != dto.alertQuietHoursEndMinute) {
            return false;
        }
        if (this.tamperDetectionEnabled != dto.tamperDetectionEnabled) {
            return false;
        }
        if (this.mqttEnabled != dto.mqttEnabled) {
            return false;
        }
        if (!h42.B(this.mqttBrokerHost, dto.mqttBrokerHost)) {
            return false;
        }
        if (this.mqttBrokerPort != dto.mqttBrokerPort) {
            return false;
        }
        if (!h42.B(this.mqttUsername, dto.mqttUsername)) {
            return false;
        }
        if (!h42.B(this.mqttPassword, dto.mqttPassword)) {
            return false;
        }
        if (this.mqttTls != dto.mqttTls) {
            return false;
        }
        if (!h42.B(this.mqttDiscoveryPrefix, dto.mqttDiscoveryPrefix)) {
            return false;
        }
        if (this.mqttTelemetryEnabled != dto.mqttTelemetryEnabled) {
            return false;
        }
        if (this.pushEnabled != dto.pushEnabled) {
            return false;
        }
        if (this.unifiedPushEnabled != dto.unifiedPushEnabled) {
            return false;
        }
        if (this.captureRetentionDays != dto.captureRetentionDays) {
            return false;
        }
        if (this.eventRetentionDays != dto.eventRetentionDays) {
            return false;
        }
        if (this.storageQuotaMb != dto.storageQuotaMb) {
            return false;
        }
        if (this.mediaEncryptionEnabled != dto.mediaEncryptionEnabled) {
            return false;
        }
        if (this.mlDetectionEnabled != dto.mlDetectionEnabled) {
            return false;
        }
        if (this.mlMinScorePercent != dto.mlMinScorePercent) {
            return false;
        }
        if (this.mlIncludePerson != dto.mlIncludePerson) {
            return false;
        }
        if (this.mlIncludePets != dto.mlIncludePets) {
            return false;
        }
        if (this.mlIncludeVehicles != dto.mlIncludeVehicles) {
            return false;
        }
        if (!h42.B(this.mlModelState, dto.mlModelState)) {
            return false;
        }
        // Double.compare is used instead of == to match the doubleToLongBits step in hashCode. It
        // treats NaN as equal to NaN and 0.0 as different from -0.0, where == would call NaN
        // unequal to itself and 0.0 equal to -0.0.
        if (Double.compare(this.mlModelProgress, dto.mlModelProgress) != 0) {
            return false;
        }
        if (!h42.B(this.mlModelError, dto.mlModelError)) {
            return false;
        }
        if (this.continuousRecording != dto.continuousRecording) {
            return false;
        }
        if (this.continuousSegmentMinutes != dto.continuousSegmentMinutes) {
            return false;
        }
        if (this.onvifEnabled != dto.onvifEnabled) {
            return false;
        }
        // The last field returns its comparison directly. A new field needs a check added before
        // this line, in the same position as its hashCode step.
        return this.ecoIdleFpsEnabled == dto.ecoIdleFpsEnabled;
    }

}
