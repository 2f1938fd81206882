/*
 * Builds the app's setting delegates and the one DataStore they are declared beside. The static
 * initializer first creates a holder that keeps a migrations producer and a coroutine scope on the
 * main dispatcher. It then creates one delegate per setting: most from a key in CoroutineBuilders
 * and a default value, integer ones also with a lower and upper bound, and structured ones from a
 * default object plus two conversion objects. getDataStore builds the DataStore on its first call
 * from the application context, caches it in the holder and returns that cached instance on every
 * later call. Serializers for zone and automation-rule lists sit next to the generic List types
 * that describe their JSON shape.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.data.MaskingZoneJson;
import com.zenrevan.lenscast.data.MotionZoneJson;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.model.WebUiColumnDto;
import com.zenrevan.lenscast.streaming.model.WebUiLayoutDto;

import java.util.List;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class Defaults {
   /**
    * Property reference array with one entry, created in the static block, whose descriptor string
    * names the getDataStore(Context) accessor declared at the end of this class.
    */
   public static final PropertyRef[] delegates;
   /**
    * Shared holder for the DataStore: getDataStore reads and writes its cachedValue, locks on its
    * observers field, and reads the migrations function and coroutine scope from its listener and
    * callback fields.
    */
   public static final ObserverRegistry dataStoreHolder;
   /**
    * Each $delegate field below is final and assigned exactly once in the static initializer, so
    * reordering the assignments changes nothing except the order the factories run in.
    */
   public static final IntegerConstants defaultStreamSettings$delegate;
   public static final IntegerConstants httpPort$delegate;
   public static final IntegerConstants jpegQuality$delegate;
   public static final IntegerConstants autoReconnect$delegate;
   public static final IntegerConstants mirrorAudio$delegate;
   public static final IntegerConstants recordingMode$delegate;
   public static final IntegerConstants flipMode$delegate;
   public static final IntegerConstants motionDetectEnabled$delegate;
   public static final IntegerConstants motionNotifyEnabled$delegate;
   public static final IntegerConstants motionRecordEnabled$delegate;
   public static final IntegerConstants motionSnapshotEnabled$delegate;
   public static final IntegerConstants snapshotQuality$delegate;
   public static final IntegerConstants maskingEnabled$delegate;
   public static final IntegerConstants maskingInvertEnabled$delegate;
   public static final IntegerConstants maskingPreviewEnabled$delegate;
   public static final IntegerConstants audioMode$delegate;
   public static final IntegerConstants aspectRatio$delegate;
   public static final IntegerConstants overlayEnabled$delegate;
   public static final IntegerConstants timestampEnabled$delegate;
   public static final IntegerConstants bitrateKbps$delegate;
   public static final IntegerConstants frameRateLimit$delegate;
   public static final IntegerConstants nightModeEnabled$delegate;
   public static final IntegerConstants wakeLockEnabled$delegate;
   public static final IntegerConstants keepScreenOn$delegate;
   public static final IntegerConstants webUiLayout$delegate;
   public static final IntegerConstants streamAuthSettings$delegate;
   public static final IntegerConstants authRequired$delegate;
   public static final IntegerConstants rtspPort$delegate;
   public static final IntegerConstants resolutionMode$delegate;
   public static final IntegerConstants videoProfile$delegate;
   public static final IntegerConstants videoCodec$delegate;
   public static final IntegerConstants hardwareEncoderEnabled$delegate;
   public static final IntegerConstants lowLightEnabled$delegate;
   public static final IntegerConstants stabilizationEnabled$delegate;
   public static final IntegerConstants preRollSeconds$delegate;
   public static final IntegerConstants ftpEnabled$delegate;
   public static final IntegerConstants ftpHost$delegate;
   public static final IntegerConstants ftpSecureEnabled$delegate;
   public static final IntegerConstants ftpUser$delegate;
   public static final IntegerConstants ftpPassword$delegate;
   public static final IntegerConstants ftpPath$delegate;
   public static final IntegerConstants ftpPassiveEnabled$delegate;
   public static final IntegerConstants ftpRemoteDir$delegate;
   public static final IntegerConstants scheduleEnabled$delegate;
   public static final IntegerConstants cloudUploadEnabled$delegate;
   public static final IntegerConstants uploadIntervalMinutes$delegate;
   public static final IntegerConstants homeAssistantLayout$delegate;
   public static final IntegerConstants mqttEnabled$delegate;
   public static final IntegerConstants mqttPollSeconds$delegate;
   public static final IntegerConstants mqttRetainEnabled$delegate;
   public static final IntegerConstants quietHoursStartMinute$delegate;
   public static final IntegerConstants quietHoursEndMinute$delegate;
   public static final IntegerConstants maxClientsLimit$delegate;
   public static final IntegerConstants privacyModeEnabled$delegate;
   public static final IntegerConstants privacyTimeoutSeconds$delegate;
   public static final IntegerConstants tamperAlertEnabled$delegate;
   public static final IntegerConstants offlineAlertEnabled$delegate;
   public static final IntegerConstants nightStartMinute$delegate;
   public static final IntegerConstants nightEndMinute$delegate;
   public static final IntegerConstants audioAlertEnabled$delegate;
   public static final IntegerConstants reconnectDelaySeconds$delegate;
   public static final IntegerConstants retryCount$delegate;
   public static final IntegerConstants storageWarnEnabled$delegate;
   public static final IntegerConstants storageCleanupEnabled$delegate;
   public static final IntegerConstants diskSpaceCheckEnabled$delegate;
   public static final IntegerConstants debugLogEnabled$delegate;
   public static final IntegerConstants logRetentionDays$delegate;
   public static final IntegerConstants verboseNetworkEnabled$delegate;
   public static final IntegerConstants healthPollSeconds$delegate;
   public static final IntegerConstants allowedIpSet$delegate;
   public static final IntegerConstants blockedIpEnabled$delegate;
   public static final IntegerConstants trustedNetworkSet$delegate;
   public static final IntegerConstants tlsEnabled$delegate;
   public static final IntegerConstants sessionTimeoutMinutes$delegate;
   public static final IntegerConstants corsEnabled$delegate;
   public static final IntegerConstants upnpEnabled$delegate;
   public static final IntegerConstants mdnsEnabled$delegate;
   public static final IntegerConstants hostnameOverride$delegate;
   public static final IntegerConstants publicBaseUrl$delegate;
   public static final IntegerConstants autoUpdateEnabled$delegate;
   public static final IntegerConstants backupEnabled$delegate;
   public static final IntegerConstants backupIntervalMinutes$delegate;
   public static final IntegerConstants statusRefreshSeconds$delegate;
   public static final IntegerConstants onvifEnabled$delegate;
   public static final IntegerConstants mobileLayout$delegate;
   public static final IntegerConstants webhookEnabled$delegate;
   public static final IntegerConstants webhookVerifyEnabled$delegate;
   public static final IntegerConstants remoteProtocol$delegate;
   public static final IntegerConstants remoteUser$delegate;
   public static final IntegerConstants remotePassword$delegate;
   public static final IntegerConstants remoteHost$delegate;
   public static final IntegerConstants remoteRootPath$delegate;
   public static final IntegerConstants remoteShareName$delegate;
   public static final IntegerConstants remoteSyncEnabled$delegate;
   public static final IntegerConstants remoteKeyPath$delegate;
   public static final IntegerConstants remoteCompressEnabled$delegate;
   public static final IntegerConstants remoteEncryptEnabled$delegate;
   public static final IntegerConstants remoteVerifyEnabled$delegate;
   public static final IntegerConstants remoteTargetDir$delegate;
   public static final IntegerConstants localPreviewEnabled$delegate;
   public static final IntegerConstants localArchiveEnabled$delegate;
   public static final IntegerConstants audioEnabled$delegate;
   public static final IntegerConstants microphoneEnabled$delegate;
   public static final IntegerConstants mqttQosLevel$delegate;
   public static final IntegerConstants mqttSecureEnabled$delegate;
   public static final IntegerConstants mqttTopicPrefix$delegate;
   public static final IntegerConstants mqttPort$delegate;
   public static final IntegerConstants mqttUser$delegate;
   public static final IntegerConstants mqttPassword$delegate;
   public static final IntegerConstants mqttDiscoveryEnabled$delegate;
   public static final IntegerConstants homeAssistantPrefix$delegate;
   public static final IntegerConstants emailAlertEnabled$delegate;
   public static final IntegerConstants pushAlertEnabled$delegate;
   public static final IntegerConstants smsAlertEnabled$delegate;
   public static final IntegerConstants alertMailtoUri$delegate;
   public static final IntegerConstants retentionMinDays$delegate;
   public static final IntegerConstants retentionMaxDays$delegate;
   public static final IntegerConstants chunkSizeBytes$delegate;
   public static final IntegerConstants recordOnMotionEnabled$delegate;
   public static final IntegerConstants autoStartEnabled$delegate;
   public static final IntegerConstants segmentMinutes$delegate;
   public static final IntegerConstants snapshotIntervalSeconds$delegate;
   public static final IntegerConstants zoneSettings$delegate;
   public static final IntegerConstants nightVisionEnabled$delegate;
   public static final IntegerConstants infraredEnabled$delegate;
   public static final IntegerConstants startDelayMillis$delegate;
   public static final IntegerConstants cameraNameOverride$delegate;
   /**
    * Serializer holders for the JSON list settings; each is paired with the List type field
    * declared directly after it.
    */
   public static final SynchronizedLazy maskingZoneSerializer$delegate;
   public static final GenericListType maskingZoneListType;
   public static final SynchronizedLazy motionZoneSerializer$delegate;
   public static final GenericListType motionZoneListType;
   public static final SynchronizedLazy automationRuleSerializer$delegate;
   public static final GenericListType automationRuleListType;
   public static final SynchronizedLazy automationRuleSerializerFactory$delegate;

   static {
      // The descriptor string has to keep naming getDataStore with a Context parameter, because it
      // is the only entry in the delegates array.
      PropertyRef dataStoreProperty = new DataStoreProperty(Defaults.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
      delegates = new PropertyRef[]{dataStoreProperty};
      // The byte argument selects which producer this shared lambda class builds; it is passed to
      // the holder together with the scope on the next line.
      MigrationsLambda produceMigrations = new MigrationsLambda((byte)22);
      // value is not used
      WorkDispatcher unusedDispatcher = WorkDispatchers.defaultDispatcher;
      // SupervisorJob keeps a failing child coroutine from cancelling the scope or its other
      // children, so one failed DataStore operation does not stop later ones that run in this
      // scope.
      dataStoreHolder = new ObserverRegistry(produceMigrations, ScopeKt.createScope(FlowUtils.plus(Dispatchers.getMain(), SupervisorKt.SupervisorJob(null))));
      // The default stream settings object, built with most fields zero, null or false, and paired
      // with the singleton conversion objects rather than with a storage key.
      defaultStreamSettings$delegate = new IntegerConstants(new CameraSettings(0, null, null, null, null, null, null, 0.0F, 0, null, null, false, null, null, 0, false, 262143), ValueReader.INSTANCE, ValueWriter.INSTANCE, (byte)18);
      // Ports are restricted to 1024..65535 in this call, so the privileged range below 1024 is
      // excluded; the default 8080 lies inside it.
      httpPort$delegate = CoreUtils.boundedInt(1024, 65535, CoroutineBuilders.HTTP_PORT, 8080);
      // In every boundedInt call in this block, the first two arguments bracket the last one,
      // which is the default: here 10 <= 70 <= 100.
      jpegQuality$delegate = CoreUtils.boundedInt(10, 100, CoroutineBuilders.JPEG_QUALITY, 70);
      // Boolean settings use createBooleanValue with a key and a default; autoReconnect and
      // mirrorAudio both default to true.
      autoReconnect$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUTO_RECONNECT, true);
      mirrorAudio$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MIRROR_AUDIO, true);
      // Enum settings pass an enum constant as the default; recording and flip both start at OFF.
      recordingMode$delegate = StreamingUtils.createEnumValue(CoroutineBuilders.RECORDING_MODE, RecordingModeEnum.OFF);
      flipMode$delegate = StreamingUtils.createEnumValue(CoroutineBuilders.FLIP_MODE, FlipModeEnum.OFF);
      motionDetectEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MOTION_DETECT_ENABLED, false);
      motionNotifyEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MOTION_NOTIFY_ENABLED, false);
      motionRecordEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MOTION_RECORD_ENABLED, false);
      motionSnapshotEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MOTION_SNAPSHOT_ENABLED, false);
      // Snapshot quality allows 60..100 and defaults to 90, a higher floor than the 10..100 range
      // used for jpegQuality.
      snapshotQuality$delegate = CoreUtils.boundedInt(60, 100, CoroutineBuilders.SNAPSHOT_QUALITY, 90);
      maskingEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MASKING_ENABLED, false);
      maskingInvertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MASKING_INVERT_ENABLED, false);
      maskingPreviewEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MASKING_PREVIEW_ENABLED, false);
      audioMode$delegate = StreamingUtils.createEnumValue(CoroutineBuilders.AUDIO_MODE, AudioModeEnum.OFF);
      aspectRatio$delegate = StreamingUtils.createEnumValue(CoroutineBuilders.ASPECT_RATIO, AspectRatio.R16_9);
      overlayEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.OVERLAY_ENABLED, true);
      timestampEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.TIMESTAMP_ENABLED, true);
      // Bitrate is bounded to 32..320 kbps with 128 as the default.
      bitrateKbps$delegate = CoreUtils.boundedInt(32, 320, CoroutineBuilders.BITRATE_KBPS, 128);
      // The range here is only 1..2, so the setting can take just the two values 1 and 2, and it
      // starts at 1.
      frameRateLimit$delegate = CoreUtils.boundedInt(1, 2, CoroutineBuilders.FRAME_RATE_LIMIT, 1);
      nightModeEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.NIGHT_MODE_ENABLED, true);
      wakeLockEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.WAKE_LOCK_ENABLED, true);
      keepScreenOn$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.KEEP_SCREEN_ON, true);
      // value is not used
      Object unusedLayoutCompanion = WebUiLayoutDto.Companion;
      // The default web layout is a version-1 object with a zero long value, a "default" name, one
      // 320-wide default column, an empty list built by ListFactory and the EMPTY RTC config.
      webUiLayout$delegate = new IntegerConstants(new WebUiLayoutDto(1, 0L, "default", new WebUiColumnDto(320, "default", false), ListFactory.newArrayList(), DefaultRtcConfig.EMPTY), new SettingsMapper((byte)11), new PropertyMerger((byte)11), (byte)18);
      // The auth settings object defaults its first flag to false and leaves the rest null apart
      // from the int argument; the same two-converter pattern as the layout delegate applies.
      streamAuthSettings$delegate = new IntegerConstants(new StreamAuthSettings(false, null, null, null, null, null, 63, null), new SettingsMapper((byte)12), new PropertyMerger((byte)13), (byte)18);
      authRequired$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUTH_REQUIRED, false);
      // The RTSP port uses the same 1024..65535 bounds as the HTTP port, with a default of 8554,
      // so both ports start out different.
      rtspPort$delegate = CoreUtils.boundedInt(1024, 65535, CoroutineBuilders.RTSP_PORT, 8554);
      resolutionMode$delegate = StreamingUtils.createEnumValue(CoroutineBuilders.RESOLUTION_MODE, ResolutionModeEnum.AUTO);
      // The video profile default comes from VideoProfile.defaultProfile() and is computed once,
      // when this class is initialized.
      videoProfile$delegate = new IntegerConstants(VideoProfile.defaultProfile(), new SettingsMapper((byte)13), new PropertyMerger((byte)14), (byte)18);
      // The codec default is the H264 constant, stored through its own SettingsMapper and
      // PropertyMerger pair.
      videoCodec$delegate = new IntegerConstants(VideoCodec.H264, new SettingsMapper((byte)14), new PropertyMerger((byte)15), (byte)18);
      hardwareEncoderEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.HARDWARE_ENCODER_ENABLED, false);
      lowLightEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.LOW_LIGHT_ENABLED, false);
      stabilizationEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.STABILIZATION_ENABLED, false);
      // Pre-roll may be 0..120 seconds, and the default 0 sits at the lower bound.
      preRollSeconds$delegate = CoreUtils.boundedInt(0, 120, CoroutineBuilders.PRE_ROLL_SECONDS, 0);
      ftpEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.FTP_ENABLED, false);
      // FTP string settings use createLazyValue, which takes a third argument, a SettingsMapper,
      // unlike the createDefaultLazyValue calls further down; each defaults to the empty string.
      ftpHost$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.FTP_HOST, "", new SettingsMapper((byte)15));
      ftpSecureEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.FTP_SECURE_ENABLED, false);
      ftpUser$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.FTP_USER, "", new SettingsMapper((byte)16));
      ftpPassword$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.FTP_PASSWORD, "", new SettingsMapper((byte)17));
      ftpPath$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.FTP_PATH, "", new SettingsMapper((byte)18));
      ftpPassiveEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.FTP_PASSIVE_ENABLED, false);
      ftpRemoteDir$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.FTP_REMOTE_DIR, "", new SettingsMapper((byte)19));
      scheduleEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.SCHEDULE_ENABLED, true);
      cloudUploadEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.CLOUD_UPLOAD_ENABLED, false);
      // Upload interval is 1..100 minutes with a default of 50.
      uploadIntervalMinutes$delegate = CoreUtils.boundedInt(1, 100, CoroutineBuilders.UPLOAD_INTERVAL_MINUTES, 50);
      // The Home Assistant layout shares the EMPTY default object with mobileLayout below, but
      // each uses its own converter selectors.
      homeAssistantLayout$delegate = new IntegerConstants(DefaultRtcConfig.EMPTY, new SettingsMapper((byte)20), new PropertyMerger((byte)16), (byte)18);
      mqttEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MQTT_ENABLED, false);
      // MQTT polling allows 0..120 seconds; the default is 10 and the lower bound 0 is permitted.
      mqttPollSeconds$delegate = CoreUtils.boundedInt(0, 120, CoroutineBuilders.MQTT_POLL_SECONDS, 10);
      mqttRetainEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MQTT_RETAIN_ENABLED, false);
      // Minute-of-day bounds 0..1439 cover 00:00 to 23:59 (23*60+59 = 1439); the quiet-hours
      // defaults 0 and 1439 span that whole range.
      quietHoursStartMinute$delegate = CoreUtils.boundedInt(0, 1439, CoroutineBuilders.QUIET_HOURS_START_MINUTE, 0);
      quietHoursEndMinute$delegate = CoreUtils.boundedInt(0, 1439, CoroutineBuilders.QUIET_HOURS_END_MINUTE, 1439);
      // Up to 127 clients, defaulting to the maximum, 127.
      maxClientsLimit$delegate = CoreUtils.boundedInt(1, 127, CoroutineBuilders.MAX_CLIENTS_LIMIT, 127);
      privacyModeEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.PRIVACY_MODE_ENABLED, false);
      // Privacy timeout is 1..100 seconds with a default of 30.
      privacyTimeoutSeconds$delegate = CoreUtils.boundedInt(1, 100, CoroutineBuilders.PRIVACY_TIMEOUT_SECONDS, 30);
      tamperAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.TAMPER_ALERT_ENABLED, false);
      offlineAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.OFFLINE_ALERT_ENABLED, false);
      // 1320 minutes = 22*60, i.e. 22:00; together with the end default of 420 = 7*60 (07:00), the
      // start is numerically greater than the end.
      nightStartMinute$delegate = CoreUtils.boundedInt(0, 1439, CoroutineBuilders.NIGHT_START_MINUTE, 1320);
      nightEndMinute$delegate = CoreUtils.boundedInt(0, 1439, CoroutineBuilders.NIGHT_END_MINUTE, 420);
      audioAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUDIO_ALERT_ENABLED, false);
      // Reconnect delay and retry count share the bounds 1..300 and the default 10.
      reconnectDelaySeconds$delegate = CoreUtils.boundedInt(1, 300, CoroutineBuilders.RECONNECT_DELAY_SECONDS, 10);
      retryCount$delegate = CoreUtils.boundedInt(1, 300, CoroutineBuilders.RETRY_COUNT, 10);
      storageWarnEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.STORAGE_WARN_ENABLED, true);
      storageCleanupEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.STORAGE_CLEANUP_ENABLED, true);
      diskSpaceCheckEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.DISK_SPACE_CHECK_ENABLED, true);
      debugLogEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.DEBUG_LOG_ENABLED, false);
      // Log retention and health polling both use 10..95 with a default of 60.
      logRetentionDays$delegate = CoreUtils.boundedInt(10, 95, CoroutineBuilders.LOG_RETENTION_DAYS, 60);
      verboseNetworkEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.VERBOSE_NETWORK_ENABLED, false);
      healthPollSeconds$delegate = CoreUtils.boundedInt(10, 95, CoroutineBuilders.HEALTH_POLL_SECONDS, 60);
      // The IP set defaults come from StringSets constants, not from the empty string, and each
      // set has its own converter pair.
      allowedIpSet$delegate = new IntegerConstants(StringSets.ALLOWED_DEFAULT, new SettingsMapper((byte)21), new PropertyMerger((byte)17), (byte)18);
      blockedIpEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.BLOCKED_IP_ENABLED, false);
      trustedNetworkSet$delegate = new IntegerConstants(StringSets.TRUSTED_DEFAULT, new SettingsMapper((byte)22), new PropertyMerger((byte)10), (byte)18);
      tlsEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.TLS_ENABLED, false);
      // Session timeout and backup interval share the 5..60 bounds, with defaults of 15 and 10.
      sessionTimeoutMinutes$delegate = CoreUtils.boundedInt(5, 60, CoroutineBuilders.SESSION_TIMEOUT_MINUTES, 15);
      corsEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.CORS_ENABLED, false);
      upnpEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.UPNP_ENABLED, false);
      mdnsEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MDNS_ENABLED, false);
      // createDefaultLazyValue takes only a key and a default, with no mapper argument; hostname
      // and base URL both default to empty.
      hostnameOverride$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.HOSTNAME_OVERRIDE, "");
      publicBaseUrl$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.PUBLIC_BASE_URL, "");
      autoUpdateEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUTO_UPDATE_ENABLED, false);
      backupEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.BACKUP_ENABLED, false);
      backupIntervalMinutes$delegate = CoreUtils.boundedInt(5, 60, CoroutineBuilders.BACKUP_INTERVAL_MINUTES, 10);
      // Status refresh is 30..600 seconds with a default of 60.
      statusRefreshSeconds$delegate = CoreUtils.boundedInt(30, 600, CoroutineBuilders.STATUS_REFRESH_SECONDS, 60);
      onvifEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.ONVIF_ENABLED, false);
      mobileLayout$delegate = new IntegerConstants(DefaultRtcConfig.EMPTY, new SettingsMapper((byte)7), new PropertyMerger((byte)12), (byte)18);
      webhookEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.WEBHOOK_ENABLED, false);
      webhookVerifyEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.WEBHOOK_VERIFY_ENABLED, true);
      // Of the remote settings, only the protocol has a non-empty default, "webdav"; user,
      // password, host, paths and share name all start empty.
      remoteProtocol$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_PROTOCOL, "webdav");
      remoteUser$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_USER, "");
      remotePassword$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_PASSWORD, "");
      remoteHost$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_HOST, "");
      remoteRootPath$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_ROOT_PATH, "");
      remoteShareName$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_SHARE_NAME, "");
      remoteSyncEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.REMOTE_SYNC_ENABLED, false);
      remoteKeyPath$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_KEY_PATH, "");
      remoteCompressEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.REMOTE_COMPRESS_ENABLED, false);
      remoteEncryptEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.REMOTE_ENCRYPT_ENABLED, false);
      remoteVerifyEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.REMOTE_VERIFY_ENABLED, false);
      remoteTargetDir$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.REMOTE_TARGET_DIR, "");
      localPreviewEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.LOCAL_PREVIEW_ENABLED, false);
      localArchiveEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.LOCAL_ARCHIVE_ENABLED, false);
      audioEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUDIO_ENABLED, true);
      microphoneEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MICROPHONE_ENABLED, true);
      mqttQosLevel$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MQTT_QOS_LEVEL, false);
      mqttSecureEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MQTT_SECURE_ENABLED, false);
      // The topic prefix uses the mapper-taking createLazyValue, while MQTT user and password
      // below use createDefaultLazyValue.
      mqttTopicPrefix$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.MQTT_TOPIC_PREFIX, "", new SettingsMapper((byte)8));
      // MQTT port accepts 1..65535, a wider range than the HTTP and RTSP ports, and defaults to
      // 1883.
      mqttPort$delegate = CoreUtils.boundedInt(1, 65535, CoroutineBuilders.MQTT_PORT, 1883);
      mqttUser$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.MQTT_USER, "");
      mqttPassword$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.MQTT_PASSWORD, "");
      mqttDiscoveryEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.MQTT_DISCOVERY_ENABLED, false);
      // A non-empty default, "homeassistant", is given here, unlike the empty topic prefix.
      homeAssistantPrefix$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.HOME_ASSISTANT_PREFIX, "homeassistant", new SettingsMapper((byte)9));
      emailAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.EMAIL_ALERT_ENABLED, false);
      pushAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.PUSH_ALERT_ENABLED, false);
      smsAlertEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.SMS_ALERT_ENABLED, false);
      alertMailtoUri$delegate = StreamingUtils.createLazyValue(CoroutineBuilders.ALERT_MAILTO_URI, "mailto:lenscast@localhost", new SettingsMapper((byte)10));
      // Both retention bounds run 0..365 and both default to 0, so the minimum and maximum start
      // equal.
      retentionMinDays$delegate = CoreUtils.boundedInt(0, 365, CoroutineBuilders.RETENTION_MIN_DAYS, 0);
      retentionMaxDays$delegate = CoreUtils.boundedInt(0, 365, CoroutineBuilders.RETENTION_MAX_DAYS, 0);
      // Chunk size is 100..32768 bytes with a default of 2048.
      chunkSizeBytes$delegate = CoreUtils.boundedInt(100, 32768, CoroutineBuilders.CHUNK_SIZE_BYTES, 2048);
      recordOnMotionEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.RECORD_ON_MOTION_ENABLED, false);
      autoStartEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.AUTO_START_ENABLED, true);
      // Segment length is 1..20 minutes with a default of 5; snapshots run every 3..30 seconds,
      // also defaulting to 5.
      segmentMinutes$delegate = CoreUtils.boundedInt(1, 20, CoroutineBuilders.SEGMENT_MINUTES, 5);
      snapshotIntervalSeconds$delegate = CoreUtils.boundedInt(3, 30, CoroutineBuilders.SNAPSHOT_INTERVAL_SECONDS, 5);
      // Zone settings start from ZoneList.DEFAULT and use singleton list converters rather than
      // selector-built ones.
      zoneSettings$delegate = new IntegerConstants(ZoneList.DEFAULT, ListWriter.INSTANCE, ListReader.INSTANCE, (byte)18);
      nightVisionEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.NIGHT_VISION_ENABLED, true);
      infraredEnabled$delegate = StreamingUtils.createBooleanValue(CoroutineBuilders.INFRARED_ENABLED, false);
      // The only long-valued setting: the default is 0L, and both conversion objects are built
      // with the same START_DELAY_MILLIS key, so both address one stored entry.
      startDelayMillis$delegate = new IntegerConstants(0L, new LongReader(CoroutineBuilders.START_DELAY_MILLIS, (byte)4), new LongWriter(CoroutineBuilders.START_DELAY_MILLIS, (byte)2), (byte)18);
      cameraNameOverride$delegate = StreamingUtils.createDefaultLazyValue(CoroutineBuilders.CAMERA_NAME_OVERRIDE, "");
      // The serializer is not built here; the SynchronizedLazy holds a DefaultSpec whose byte
      // argument selects which serializer it provides.
      maskingZoneSerializer$delegate = new SynchronizedLazy(new DefaultSpec((byte)12));
      // A parameterized List<MaskingZoneJson> type, built eagerly so a JSON array of masking zones
      // can be described as a generic list.
      maskingZoneListType = CodecUtils.newParameterized(List.class, MaskingZoneJson.class);
      motionZoneSerializer$delegate = new SynchronizedLazy(new DefaultSpec((byte)13));
      // The same List-type pairing for motion zones, matching the serializer holder just above.
      motionZoneListType = CodecUtils.newParameterized(List.class, MotionZoneJson.class);
      automationRuleSerializer$delegate = new SynchronizedLazy(new DefaultSpec((byte)14));
      // The List<AutomationRule> type, used alongside the automation-rule serializer holders on
      // either side of it.
      automationRuleListType = CodecUtils.newParameterized(List.class, AutomationRule.class);
      automationRuleSerializerFactory$delegate = new SynchronizedLazy(new DefaultSpec((byte)15));
   }

   /**
    * Returns the single DataStore wrapper and builds it on first use: an unlocked read of the
    * holder's cache serves later calls, while a first caller takes the lock, checks again and
    * builds the store, so concurrent first callers still create only one instance.
    */
   public static final SaveRequest getDataStore(Context context) {
      ObserverRegistry holder = dataStoreHolder;
      // Fast path: once the cache is set, no lock is taken.
      SaveRequest instance = (SaveRequest)holder.cachedValue;
      if (instance == null) {
         SaveRequest created;
         // the DataStore is built once, under the holder's lock
         synchronized (holder.observers) {
            // Checked again under the lock because another thread may have built and cached the
            // store between the unlocked read and acquiring the lock.
            if ((SaveRequest)holder.cachedValue == null) {
               // The application context is used in place of the caller's context, so the cached
               // store does not keep the calling component alive.
               Context applicationContext = context.getApplicationContext();
               // Migrations are produced by invoking the holder's listener function with the
               // application context, once, while the store is being built.
               List migrations = (List)((ComposeFunction1)holder.listener).invoke(applicationContext);
               // The scope stored in the holder becomes the scope passed to the DataStoreBuilder.
               CoroutineScope scope = (CoroutineScope)holder.callback;
               // The file producer gets the application context and the holder, and is wrapped on
               // the next lines into the storage object.
               DataStoreFileProducer produceFile = new DataStoreFileProducer(applicationContext, holder);
               // value is not used
               Object unusedStorageCompanion = EmbeddedFileOpenerMixin.Companion;
               FileSystemWrapper fileSource = new FileSystemWrapper(produceFile, (byte)1);
               EmbeddedFileOpenerMixin storage = new EmbeddedFileOpenerMixin(fileSource);
               MediaItemBuilder corruptionHandler = new MediaItemBuilder((byte)14);
               // The migrations list is wrapped in a one-element initializer list, so the
               // migrations reach the builder as a single initializer.
               List initializers = CollectionHelpers.listOf(new MultiStateCoroutine(migrations, null, (byte)0));
               // The builder receives storage, initializers, the handler built above and the scope
               // in that order, matching its constructor's parameter list.
               DataStoreBuilder builder = new DataStoreBuilder(storage, initializers, corruptionHandler, scope);
               SaveRequest inner = new SaveRequest(builder);
               // Two SaveRequest layers wrap the builder, and only the outer one is cached and
               // returned to all callers.
               holder.cachedValue = new SaveRequest(inner);
            }
            // Read while still holding the lock, so a thread that lost the race returns the
            // instance the winning thread cached.
            created = (SaveRequest)holder.cachedValue;
         }
         return created;
      } else {
         return instance;
      }
   }
}
