/*
 * Converts StreamingSettingsDto to and from JSON through lists that run in parallel by property
 * index: NAMES, adapters, PLACEHOLDERS, PARAMETER_TYPES and the getter list in toJson. fromJson
 * fills an argument array with placeholders, overwrites each slot whose key appears and clears
 * that property's mask bit, then calls the defaults constructor by reflection with the four masks
 * and a null marker. toJson writes all 122 keys in NAMES order. Adding, removing or moving a
 * property means changing every one of these lists at the same index, or values land in the wrong
 * parameter.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.SecretString;

/**
 * Reads and writes StreamingSettingsDto, the adapter Moshi looks up for its
 * {@code @JsonClass(generateAdapter = true)}. All 122 properties are optional on input: each absent
 * one takes the data class's own default through its defaults constructor (one mask int per 32
 * properties, bit n % 32 of mask n / 32 for property n). A JSON null for any property is an error.
 */
public final class StreamingSettingsDtoJsonAdapter extends JsonAdapter<StreamingSettingsDto> {
  /** The JSON names, in the data class's parameter order; selectName returns the index. */
  private static final String[] NAMES = {
      "port", "webStreamingEnabled", "jpegQuality", "showPreview",
      "streamAudioEnabled", "streamAudioBitrateKbps", "streamAudioChannels", "streamAudioEchoCancellation",
      "recordingAudioEnabled", "rtspEnabled", "rtspTlsEnabled", "rtspBasicAuthCompat",
      "rtspPort", "rtspInputFormat", "rtspResolution", "rtspVideoCodec",
      "rtmpEnabled", "rtmpUrl", "whipEnabled", "whipUrl",
      "whipToken", "whipStunServer", "srtEnabled", "srtUrl",
      "adaptiveBitrateEnabled", "adaptiveEncodedBitrateEnabled", "rtspSubStreamEnabled", "hlsDvrSegments",
      "overlayEnabled", "showTimestamp", "timestampFormat", "showBranding",
      "brandingText", "showStatus", "showIlluminance", "showCustomText",
      "customText", "overlayPosition", "overlayFontSize", "overlayTextColor",
      "overlayBackgroundColor", "overlayPadding", "overlayLineHeight", "maskingEnabled",
      "maskingZones", "watchdogEnabled", "watchdogMaxRetries", "watchdogCheckIntervalSeconds",
      "fsiCameraResumeEnabled", "mdnsEnabled", "motionDetectionEnabled", "motionSensitivityPercent",
      "motionZones", "motionRecordingEnabled", "motionPostRollSeconds", "motionArmScheduleEnabled",
      "motionArmStartMinute", "motionArmEndMinute", "motionArmDaysMask", "soundDetectionEnabled",
      "soundThresholdPercent", "soundAdaptiveNoiseFloor", "soundRecordingEnabled", "motionCooldownSeconds",
      "soundCooldownSeconds", "soundClassificationEnabled", "soundClassificationConfidencePercent", "soundClassificationAllowedClasses",
      "soundTriggerEnabled", "soundTriggerClasses", "webhookEnabled", "webhookUrl",
      "webhookHeaders", "autoSiren", "autoTorch", "sirenDurationSeconds",
      "autoDeterrenceCooldownSeconds", "backupEnabled", "backupWifiOnly", "backupTarget",
      "backupWebdavUrl", "backupWebdavUsername", "backupWebdavPassword", "telegramChatId",
      "telegramBotToken", "apiTokenEnabled", "apiTokenConfigured", "apiToken",
      "httpsEnabled", "audioDeviceId", "detectionNotificationsEnabled", "alertQuietHoursEnabled",
      "alertQuietHoursStartMinute", "alertQuietHoursEndMinute", "keepAwakeEnabled", "tamperDetectionEnabled",
      "mqttEnabled", "mqttBrokerHost", "mqttBrokerPort", "mqttUsername",
      "mqttPassword", "mqttTls", "mqttDiscoveryPrefix", "mqttTelemetryEnabled",
      "pushEnabled", "unifiedPushEnabled", "captureRetentionDays", "eventRetentionDays",
      "storageQuotaMb", "mediaEncryptionEnabled", "mlDetectionEnabled", "mlMinScorePercent",
      "mlIncludePerson", "mlIncludePets", "mlIncludeVehicles", "mlModelState",
      "mlModelProgress", "mlModelError", "continuousRecording", "continuousSegmentMinutes",
      "onvifEnabled", "ecoIdleFpsEnabled",
  };

  /**
   * selectName matches keys against these names and returns the NAMES index, which also indexes
   * adapters, args and the mask bits.
   */
  public final JsonReader.Options options = JsonReader.Options.of(NAMES);

  public final JsonAdapter<Integer> intAdapter;
  public final JsonAdapter<Boolean> booleanAdapter;
  public final JsonAdapter<Double> doubleAdapter;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<SecretString> secretStringAdapter;
  public final JsonAdapter<List<MaskingZoneDto>> listOfMaskingZoneDtoAdapter;
  public final JsonAdapter<List<MotionZoneDto>> listOfMotionZoneDtoAdapter;
  public final JsonAdapter<List<String>> listOfStringAdapter;

  /** The adapter of each property, by index. */
  private final JsonAdapter<?>[] adapters;

  /** Looked up on first use, then reused. A race between threads only repeats the same lookup. */
  public volatile Constructor<StreamingSettingsDto> constructorRef;

  public StreamingSettingsDtoJsonAdapter(Moshi moshi) {
    // Integer.TYPE and Boolean.TYPE ask Moshi for the primitive adapters; each is shared by every
    // property of that type, and the name given is just that of its first user, labelling lookup
    // errors.
    this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "port");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "webStreamingEnabled");
    // The only double property is mlModelProgress, at index 116.
    this.doubleAdapter = moshi.adapter(Double.TYPE, Collections.emptySet(), "mlModelProgress");
    this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "rtspInputFormat");
    // SecretString is the type of some URL, token and password properties, such as rtmpUrl at
    // index 17 and mqttPassword at index 100.
    this.secretStringAdapter = moshi.adapter(SecretString.class, Collections.emptySet(), "rtmpUrl");
    // The list types are built with Types so Moshi can choose the element adapter; PARAMETER_TYPES
    // needs only the raw List class, because the constructor is looked up by erased types.
    this.listOfMaskingZoneDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, MaskingZoneDto.class), Collections.emptySet(), "maskingZones");
    this.listOfMotionZoneDtoAdapter = moshi.adapter(Types.newParameterizedType(List.class, MotionZoneDto.class), Collections.emptySet(), "motionZones");
    // Shared by soundClassificationAllowedClasses (index 67) and soundTriggerClasses (index 69).
    this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Collections.emptySet(), "soundClassificationAllowedClasses");
    // Slot i is the adapter for NAMES[i]: index 0, port, is an int, 17, rtmpUrl, a SecretString,
    // and 44, maskingZones, a list of MaskingZoneDto.
    this.adapters = new JsonAdapter<?>[] {
        intAdapter, booleanAdapter, intAdapter, booleanAdapter,
        booleanAdapter, intAdapter, intAdapter, booleanAdapter,
        booleanAdapter, booleanAdapter, booleanAdapter, booleanAdapter,
        intAdapter, stringAdapter, stringAdapter, stringAdapter,
        booleanAdapter, secretStringAdapter, booleanAdapter, stringAdapter,
        secretStringAdapter, stringAdapter, booleanAdapter, secretStringAdapter,
        booleanAdapter, booleanAdapter, booleanAdapter, intAdapter,
        booleanAdapter, booleanAdapter, stringAdapter, booleanAdapter,
        stringAdapter, booleanAdapter, booleanAdapter, booleanAdapter,
        stringAdapter, stringAdapter, intAdapter, stringAdapter,
        stringAdapter, intAdapter, intAdapter, booleanAdapter,
        listOfMaskingZoneDtoAdapter, booleanAdapter, intAdapter, intAdapter,
        booleanAdapter, booleanAdapter, booleanAdapter, intAdapter,
        listOfMotionZoneDtoAdapter, booleanAdapter, intAdapter, booleanAdapter,
        intAdapter, intAdapter, intAdapter, booleanAdapter,
        intAdapter, booleanAdapter, booleanAdapter, intAdapter,
        intAdapter, booleanAdapter, intAdapter, listOfStringAdapter,
        booleanAdapter, listOfStringAdapter, booleanAdapter, stringAdapter,
        stringAdapter, booleanAdapter, booleanAdapter, intAdapter,
        intAdapter, booleanAdapter, booleanAdapter, stringAdapter,
        stringAdapter, stringAdapter, secretStringAdapter, stringAdapter,
        secretStringAdapter, booleanAdapter, booleanAdapter, secretStringAdapter,
        booleanAdapter, stringAdapter, booleanAdapter, booleanAdapter,
        intAdapter, intAdapter, booleanAdapter, booleanAdapter,
        booleanAdapter, stringAdapter, intAdapter, stringAdapter,
        secretStringAdapter, booleanAdapter, stringAdapter, booleanAdapter,
        booleanAdapter, booleanAdapter, intAdapter, intAdapter,
        intAdapter, booleanAdapter, booleanAdapter, intAdapter,
        booleanAdapter, booleanAdapter, booleanAdapter, stringAdapter,
        doubleAdapter, stringAdapter, booleanAdapter, intAdapter,
        booleanAdapter, booleanAdapter,
    };
  }

  @Override
  public StreamingSettingsDto fromJson(JsonReader reader) throws IOException {
    // Absent primitives carry a placeholder (the reflective call cannot pass null to them) and
    // their mask bit tells the constructor to take the default instead.
    Object[] args = new Object[NAMES.length + 5];
    // Layout of args: indexes 0 to 121 are the properties, 122 to 125 the four masks, and 126 the
    // marker, which stays null.
    for (int i = 0; i < NAMES.length; i++) {
      // Each placeholder matches its parameter's type: 0 for int, false for boolean, 0.0 for the
      // double at 116 and null for reference types.
      args[i] = PLACEHOLDERS[i];
    }
    // All bits start set, so every property counts as absent until read; 122 properties need four
    // ints, and the last one uses only bits 0 to 25.
    int[] masks = {-1, -1, -1, -1};
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      // An unknown key gives -1 and is skipped with its value, leaving args and masks untouched.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
        continue;
      }
      // A repeated name overwrites the earlier value.
      Object value = adapters[index].fromJson(reader);
      if (value == null) {
        throw JsonUtils.unexpectedNull(NAMES[index], NAMES[index], reader);
      }
      args[index] = value;
      // Example: watchdogEnabled is index 45, so masks[1] loses bit 13 (45 / 32 = 1, 45 % 32 =
      // 13); mlModelProgress at 116 clears bit 20 of masks[3].
      masks[index / 32] &= ~(1 << (index % 32));
    }
    reader.endObject();
    for (int i = 0; i < masks.length; i++) {
      // The masks go right after the properties, at 122 to 125, matching the four int slots that
      // PARAMETER_TYPES lists before the marker class.
      args[NAMES.length + i] = masks[i];
    }
    try {
      Constructor<StreamingSettingsDto> constructor = this.constructorRef;
      if (constructor == null) {
        // PARAMETER_TYPES must match the defaults constructor exactly; any difference makes this
        // throw NoSuchMethodException, which the second catch turns into IllegalStateException.
        constructor = StreamingSettingsDto.class.getDeclaredConstructor(PARAMETER_TYPES);
        this.constructorRef = constructor;
      }
      // For every set mask bit the constructor uses the property's own default, so the placeholder
      // in that slot is never kept.
      return constructor.newInstance(args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // An exception thrown inside the constructor reaches the caller as itself instead of wrapped
      // in InvocationTargetException.
      throw sneakyThrow(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Other reflective failures, such as a missing or inaccessible constructor, are wrapped in
      // an unchecked exception.
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void toJson(JsonWriter writer, StreamingSettingsDto value) throws IOException {
    // A null root is refused with NullPointerException instead of being written as JSON null.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // The getters must follow NAMES exactly: values[i] is written under NAMES[i] with adapters[i].
    Object[] values = {
        value.getPort(), value.getWebStreamingEnabled(), value.getJpegQuality(),
        value.getShowPreview(), value.getStreamAudioEnabled(), value.getStreamAudioBitrateKbps(),
        value.getStreamAudioChannels(), value.getStreamAudioEchoCancellation(), value.getRecordingAudioEnabled(),
        value.getRtspEnabled(), value.getRtspTlsEnabled(), value.getRtspBasicAuthCompat(),
        value.getRtspPort(), value.getRtspInputFormat(), value.getRtspResolution(),
        value.getRtspVideoCodec(), value.getRtmpEnabled(), value.getRtmpUrl(),
        value.getWhipEnabled(), value.getWhipUrl(), value.getWhipToken(),
        value.getWhipStunServer(), value.getSrtEnabled(), value.getSrtUrl(),
        value.getAdaptiveBitrateEnabled(), value.getAdaptiveEncodedBitrateEnabled(), value.getRtspSubStreamEnabled(),
        value.getHlsDvrSegments(), value.getOverlayEnabled(), value.getShowTimestamp(),
        value.getTimestampFormat(), value.getShowBranding(), value.getBrandingText(),
        value.getShowStatus(), value.getShowIlluminance(), value.getShowCustomText(),
        value.getCustomText(), value.getOverlayPosition(), value.getOverlayFontSize(),
        value.getOverlayTextColor(), value.getOverlayBackgroundColor(), value.getOverlayPadding(),
        value.getOverlayLineHeight(), value.getMaskingEnabled(), value.getMaskingZones(),
        value.getWatchdogEnabled(), value.getWatchdogMaxRetries(), value.getWatchdogCheckIntervalSeconds(),
        value.getFsiCameraResumeEnabled(), value.getMdnsEnabled(), value.getMotionDetectionEnabled(),
        value.getMotionSensitivityPercent(), value.getMotionZones(), value.getMotionRecordingEnabled(),
        value.getMotionPostRollSeconds(), value.getMotionArmScheduleEnabled(), value.getMotionArmStartMinute(),
        value.getMotionArmEndMinute(), value.getMotionArmDaysMask(), value.getSoundDetectionEnabled(),
        value.getSoundThresholdPercent(), value.getSoundAdaptiveNoiseFloor(), value.getSoundRecordingEnabled(),
        value.getMotionCooldownSeconds(), value.getSoundCooldownSeconds(), value.getSoundClassificationEnabled(),
        value.getSoundClassificationConfidencePercent(), value.getSoundClassificationAllowedClasses(), value.getSoundTriggerEnabled(),
        value.getSoundTriggerClasses(), value.getWebhookEnabled(), value.getWebhookUrl(),
        value.getWebhookHeaders(), value.getAutoSiren(), value.getAutoTorch(),
        value.getSirenDurationSeconds(), value.getAutoDeterrenceCooldownSeconds(), value.getBackupEnabled(),
        value.getBackupWifiOnly(), value.getBackupTarget(), value.getBackupWebdavUrl(),
        value.getBackupWebdavUsername(), value.getBackupWebdavPassword(), value.getTelegramChatId(),
        value.getTelegramBotToken(), value.getApiTokenEnabled(), value.getApiTokenConfigured(),
        value.getApiToken(), value.getHttpsEnabled(), value.getAudioDeviceId(),
        value.getDetectionNotificationsEnabled(), value.getAlertQuietHoursEnabled(), value.getAlertQuietHoursStartMinute(),
        value.getAlertQuietHoursEndMinute(), value.getKeepAwakeEnabled(), value.getTamperDetectionEnabled(),
        value.getMqttEnabled(), value.getMqttBrokerHost(), value.getMqttBrokerPort(),
        value.getMqttUsername(), value.getMqttPassword(), value.getMqttTls(),
        value.getMqttDiscoveryPrefix(), value.getMqttTelemetryEnabled(), value.getPushEnabled(),
        value.getUnifiedPushEnabled(), value.getCaptureRetentionDays(), value.getEventRetentionDays(),
        value.getStorageQuotaMb(), value.getMediaEncryptionEnabled(), value.getMlDetectionEnabled(),
        value.getMlMinScorePercent(), value.getMlIncludePerson(), value.getMlIncludePets(),
        value.getMlIncludeVehicles(), value.getMlModelState(), value.getMlModelProgress(),
        value.getMlModelError(), value.getContinuousRecording(), value.getContinuousSegmentMinutes(),
        value.getOnvifEnabled(), value.getEcoIdleFpsEnabled(),
    };
    writer.beginObject();
    // Every property is written on every call, so the output always has all 122 keys, whatever the
    // input held; the unchecked adapter cast below holds only while adapters[i] fits the type of
    // values[i].
    for (int i = 0; i < NAMES.length; i++) {
      writer.name(NAMES[i]);
      ((JsonAdapter<Object>) adapters[i]).toJson(writer, values[i]);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(StreamingSettingsDto)";
  }

  /** Placeholders for absent primitive properties; null for the others. */
  private static final Object[] PLACEHOLDERS = {
      0, Boolean.FALSE, 0, Boolean.FALSE, Boolean.FALSE, 0,
      0, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
      0, null, null, null, Boolean.FALSE, null,
      Boolean.FALSE, null, null, null, Boolean.FALSE, null,
      Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 0, Boolean.FALSE, Boolean.FALSE,
      null, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE,
      null, null, 0, null, null, 0,
      0, Boolean.FALSE, null, Boolean.FALSE, 0, 0,
      Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 0, null, Boolean.FALSE,
      0, Boolean.FALSE, 0, 0, 0, Boolean.FALSE,
      0, Boolean.FALSE, Boolean.FALSE, 0, 0, Boolean.FALSE,
      0, null, Boolean.FALSE, null, Boolean.FALSE, null,
      null, Boolean.FALSE, Boolean.FALSE, 0, 0, Boolean.FALSE,
      Boolean.FALSE, null, null, null, null, null,
      null, Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, null,
      Boolean.FALSE, Boolean.FALSE, 0, 0, Boolean.FALSE, Boolean.FALSE,
      Boolean.FALSE, null, 0, null, null, Boolean.FALSE,
      null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, 0, 0,
      0, Boolean.FALSE, Boolean.FALSE, 0, Boolean.FALSE, Boolean.FALSE,
      Boolean.FALSE, null, 0.0D, null, Boolean.FALSE, 0,
      Boolean.FALSE, Boolean.FALSE,
  };

  /** The defaults constructor: the 122 properties, four mask ints, then the marker. */
  private static final Class<?>[] PARAMETER_TYPES = {
      Integer.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE,
      Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE,
      Boolean.TYPE, Boolean.TYPE, Integer.TYPE, String.class, String.class,
      String.class, Boolean.TYPE, SecretString.class, Boolean.TYPE, String.class,
      SecretString.class, String.class, Boolean.TYPE, SecretString.class, Boolean.TYPE,
      Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE,
      String.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE,
      Boolean.TYPE, String.class, String.class, Integer.TYPE, String.class,
      String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, List.class,
      Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE,
      Boolean.TYPE, Integer.TYPE, List.class, Boolean.TYPE, Integer.TYPE,
      Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE,
      Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE,
      Boolean.TYPE, Integer.TYPE, List.class, Boolean.TYPE, List.class,
      Boolean.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE,
      Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, String.class,
      String.class, String.class, SecretString.class, String.class, SecretString.class,
      Boolean.TYPE, Boolean.TYPE, SecretString.class, Boolean.TYPE, String.class,
      Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE,
      Boolean.TYPE, Boolean.TYPE, String.class, Integer.TYPE, String.class,
      SecretString.class, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE,
      Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE,
      Boolean.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE,
      String.class, Double.TYPE, String.class, Boolean.TYPE, Integer.TYPE,
      Boolean.TYPE, Boolean.TYPE,
      Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonUtils.markerClass,
  };

  // Rethrows the constructor's own exception unchanged and unwrapped.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked, so the throwable leaves unchanged; callers write
    // throw sneakyThrow(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
