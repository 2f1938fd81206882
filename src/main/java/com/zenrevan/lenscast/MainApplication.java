/*
 * Holds the app-wide objects in SynchronizedLazy fields that the constructor only wires up; each
 * object is built on the first getValue, reached through accessor methods, several of which are
 * aliases that return the same instance under another name. onCreate then starts the app in a
 * fixed order: a crash handler first, a Wi-Fi callback and a screen/keyguard receiver each
 * registered once, the RTSP holder's coroutines, then the settings, viewer, heartbeat and
 * streaming hooks, and finally the stream starter's watchers. Nearly all of this work is launched
 * on one supervisor scope over the default dispatcher. deviceId returns an id that stays the same
 * across restarts, and newStreamManager builds a fresh manager for each call.
 */
package com.zenrevan.lenscast;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.MotionSync;
import unnamed.SoundSync;
import unnamed.AppContainer;
import unnamed.SystemApi;
import com.zenrevan.lenscast.streaming.model.StorageInfoDto;
import unnamed.AppContextHolder;
import unnamed.AppStartupLambda;
import unnamed.AppStartupTask;
import unnamed.AutomationComposables;
import unnamed.BackgroundTask;
import unnamed.BooleanRef;
import unnamed.BooleanUpdateJob;
import unnamed.CameraProvider;
import unnamed.CameraRepository2;
import unnamed.CameraSession;
import unnamed.CameraUiState2;
import unnamed.CompanionRoster;
import unnamed.ComponentMarker;
import unnamed.ComponentRegistry;
import unnamed.ConnectivityMonitor;
import unnamed.CrashRelaunchHandler;
import unnamed.DecoderProvider;
import unnamed.DetectionEventStore;
import unnamed.DispatchLambda;
import unnamed.DispatcherHandle;
import unnamed.FactoryLambda;
import unnamed.Failure;
import unnamed.FlagUpdateJob;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import unnamed.FlowUtils;
import unnamed.HeartbeatController;
import unnamed.ImageKeys;
import unnamed.KeyConstants;
import unnamed.KeyguardMonitor;
import unnamed.KeyguardReceiver;
import unnamed.LensStore;
import unnamed.MainApplicationTask;
import unnamed.MediaKeyProvider;
import unnamed.MediaSaveOwner;
import unnamed.MemoryCache;
import unnamed.MicController;
import unnamed.MutableRef;
import unnamed.NetworkCallbackImpl;
import unnamed.NetworkMonitor;
import unnamed.KeepAwakeController;
import unnamed.NodeReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.ProviderCallback;
import unnamed.ReceiverRegistrar;
import unnamed.RegistryKey;
import unnamed.RegistryMap;
import unnamed.RenderHelper;
import unnamed.ResolveDeviceJob;
import unnamed.RtspAltTask;
import unnamed.RtspHolder;
import unnamed.RtspHolderBlock;
import unnamed.RtspTask;
import unnamed.RtspTlsContinuation;
import unnamed.ScopeHandle;
import unnamed.ScopeKt;
import unnamed.ServiceFactory;
import unnamed.ServiceHolder;
import unnamed.ServiceLambda;
import unnamed.SettingSync;
import unnamed.NotificationCleaner;
import unnamed.CameraService;
import unnamed.BatteryMonitor;
import unnamed.LightSensor;
import unnamed.DetectionCoordinator2;
import unnamed.LocalNotifier;
import unnamed.MqttAlertPublisher;
import unnamed.RecordingController;
import unnamed.SessionManager2;
import unnamed.SirenService;
import unnamed.StreamKind;
import unnamed.TorchController;
import unnamed.WebhookSender;
import unnamed.DetectionSettings;
import unnamed.ThermalMonitor;
import unnamed.ServerController;
import unnamed.SettingsApplier;
import unnamed.SettingsStore;
import unnamed.SettingsRepository;
import unnamed.AppGraph;
import unnamed.WebAuthSource;
import unnamed.UpdateDownloadUseCase;
import unnamed.UpdateStore;
import unnamed.NotificationChannels;
import unnamed.SharedState;
import unnamed.StateWatcher;
import unnamed.StreamLambda;
import unnamed.StreamManager;
import unnamed.StreamManagerProvider;
import unnamed.StreamSession;
import unnamed.StreamStarter;
import unnamed.StreamWatchdog;
import unnamed.StreamingManager;
import unnamed.StreamingBackend;
import unnamed.StreamingSession;
import unnamed.StringUtils;
import unnamed.SuspendTask;
import unnamed.SuspendWrapper2;
import com.zenrevan.lenscast.capture.BackupWorker;
import unnamed.SynchronizedLazy;
import unnamed.UpdateCheckUseCase;
import unnamed.TaggedSupplier;
import kotlinx.coroutines.Job;
import unnamed.ValueFlow;
import unnamed.ValueUpdateJob;
import unnamed.ViewerSession;

/**
 * MainActivity casts the Application to AppContextHolder and then to this class to reach
 * cameraProvider. The running Application must therefore be this class.
 */
public final class MainApplication extends Application
        implements StreamManagerProvider, AppContextHolder, ComponentMarker, AppContainer {

    public static final int STABILITY = 0;
    public static final int STABLE = STABILITY;
    public static final int stableFlag = STABILITY;

    public volatile boolean initialized;

    /**
     * Every field of this type builds its object only when getValue is first called, and then
     * returns that same object on later calls. The factories passed in hold this application and a
     * tag, so the application must finish constructing before any getValue is called.
     */
    public final SynchronizedLazy analyticsLazy;
    public final SynchronizedLazy updateCheckerLazy;
    public final SynchronizedLazy cameraProviderLazy;
    public final SynchronizedLazy companionDeviceStoreLazy;
    public final SynchronizedLazy cameraInfoLazy;
    public final SynchronizedLazy vapidKeysLazy;
    public final SynchronizedLazy cameraRepositoryLazy;
    public final SynchronizedLazy tlsProvider;
    public final SynchronizedLazy profileRepositoryLazy;
    public final SynchronizedLazy profileControllerLazy;
    public final SynchronizedLazy modelStoreLazy;
    public final SynchronizedLazy modelDownloaderLazy;
    public final SynchronizedLazy rtspLazy;
    public final SynchronizedLazy srtLazy;
    public final SynchronizedLazy lensRepositoryLazy;
    public final SynchronizedLazy exposureLazy;
    public final SynchronizedLazy discoveryLazy;
    public final SynchronizedLazy webLazy;
    public final SynchronizedLazy cameraSessionLazy;
    public final SynchronizedLazy mediaSaveOwnerLazy;
    public final SynchronizedLazy cameraUiStateLazy;
    public final SynchronizedLazy mediaKeyProviderLazy;
    public final SynchronizedLazy keyguardHelperLazy;
    public final SynchronizedLazy screenLazy;
    public final SynchronizedLazy powerHolder;
    public final SynchronizedLazy cameraHelperLazy;
    public final SynchronizedLazy previewLazy;
    public final SynchronizedLazy controlStateLazy;
    public final SynchronizedLazy lensStoreLazy;
    public final SynchronizedLazy dnsLazy;
    public final SynchronizedLazy settingsStore2Lazy;
    public final SynchronizedLazy streamingServerLazy;
    public final SynchronizedLazy streamWatchdogLazy;
    public final SynchronizedLazy streamingManagerLazy;
    public final SynchronizedLazy streamingSessionLazy;
    public final SynchronizedLazy micControllerLazy;
    public final SynchronizedLazy connectivityMonitorLazy;
    public final SynchronizedLazy keyguardMonitorLazy;
    public final SynchronizedLazy wakeLockLazy;
    public final SynchronizedLazy networkMonitorLazy;
    public final SynchronizedLazy playbackControllerLazy;
    public final SynchronizedLazy streamSessionLazy;
    public final SynchronizedLazy streamStarterLazy;
    public final SynchronizedLazy repositoryLazy;
    public final SynchronizedLazy settingsStoreLazy;
    public final SynchronizedLazy serviceConfigLazy;
    public final SynchronizedLazy sensorLazy;
    public final SynchronizedLazy audioLazy;
    public final SynchronizedLazy telemetryLazy;
    public final SynchronizedLazy rtspHolderLazy;
    public final SynchronizedLazy logLazy;
    public final SynchronizedLazy focusLazy;
    public final SynchronizedLazy zoomLazy;
    public final SynchronizedLazy settingsApplier;
    public final SynchronizedLazy viewerSessionLazy;
    public final SynchronizedLazy heartbeatControllerLazy;
    public final SynchronizedLazy crashMarkerJournal;
    public final SynchronizedLazy settingSync;
    public final SynchronizedLazy notificationCleaner;
    public final SynchronizedLazy cameraServiceLazy;
    public final SynchronizedLazy batteryMonitorLazy;
    public final SynchronizedLazy lightSensorLazy;
    public final SynchronizedLazy webServerConfigLazy;
    public final SynchronizedLazy clockHolderLazy;
    public final SynchronizedLazy captureControllerLazy;
    public final SynchronizedLazy sirenServiceLazy;
    public final SynchronizedLazy configStoreLazy;
    public final SynchronizedLazy appStateLazy;
    public final SynchronizedLazy settingsHolderLazy;
    public final SynchronizedLazy sessionManager$delegate;

    /**
     * These start as a boxed Integer 0 and a boxed Long 0L respectively, so readers must cast each
     * value to the matching type.
     */
    public final MutableStateFlow countState;
    public final MutableStateFlow timestampState;

    /**
     * applicationScope is assigned the same object, so jobs launched through either field share
     * one parent job.
     */
    public final ScopeHandle appScope;
    public final ScopeHandle applicationScope;

    // Set once the delayed startup task has been launched.
    public volatile boolean delayedTaskLaunched;

    public MainApplication() {
        // No getValue runs in the constructor. The lambdas below read this.appScope,
        // settingsStore() and the other fields only when first built, so the order of these
        // assignments does not matter to them.
        this.analyticsLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 19));
        this.updateCheckerLazy = new SynchronizedLazy(() -> new UpdateCheckUseCase(this, settingsStore()));
        this.cameraProviderLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 3));
        this.companionDeviceStoreLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 9));
        this.cameraInfoLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 23));
        this.vapidKeysLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 0));
        this.cameraRepositoryLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 21));
        this.tlsProvider = new SynchronizedLazy(new ServiceFactory(this, (byte) 7));
        this.profileRepositoryLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 1));
        this.profileControllerLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 2));
        this.modelStoreLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 3));
        this.modelDownloaderLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 4));
        this.rtspLazy = new SynchronizedLazy(new FactoryLambda(this, (byte) 20));
        this.srtLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 5));
        this.lensRepositoryLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 20));
        this.exposureLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 27));
        this.discoveryLazy = new SynchronizedLazy(new FactoryLambda(this, (byte) 21));
        this.webLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 8));
        this.cameraSessionLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 10));
        this.mediaSaveOwnerLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 9));
        this.cameraUiStateLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 6));
        // This is the only factory here built without a reference to this application.
        this.mediaKeyProviderLazy = new SynchronizedLazy(new FactoryLambda((byte) 22));
        this.keyguardHelperLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 4));
        this.screenLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 5));
        this.powerHolder = new SynchronizedLazy(new ServiceLambda(this, (byte) 6));
        this.cameraHelperLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 24));
        this.previewLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 23));
        this.controlStateLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 22));
        this.lensStoreLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 7));
        this.dnsLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 10));
        this.settingsStore2Lazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 15));
        this.streamingServerLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 17));
        this.streamWatchdogLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 13));
        this.streamingManagerLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 25));
        this.streamingSessionLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 15));
        this.micControllerLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 11));
        this.connectivityMonitorLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 12));
        this.keyguardMonitorLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 16));
        this.wakeLockLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 18));
        this.networkMonitorLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 11));
        this.playbackControllerLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 12));
        this.streamSessionLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 13));
        this.streamStarterLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 14));
        this.repositoryLazy = new SynchronizedLazy(new ServiceFactory(this, (byte) 16));
        this.settingsStoreLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 14));
        this.serviceConfigLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 8));
        this.sensorLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 17));
        this.audioLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 18));
        this.telemetryLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 22));
        this.rtspHolderLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 24));
        this.logLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 26));
        this.focusLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 28));
        this.zoomLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 29));
        this.settingsApplier = new SynchronizedLazy(new ServiceLambda(this, (byte) 19));
        this.viewerSessionLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 20));
        this.heartbeatControllerLazy = new SynchronizedLazy(new ServiceLambda(this, (byte) 21));
        this.crashMarkerJournal = new SynchronizedLazy(new ServiceLambda(this, (byte) 0));
        // Building this lazy also builds the SettingsApplier through settingsApplier. The consumer
        // starts the applier's server when it gets true and stops it when it gets false.
        this.settingSync = new SynchronizedLazy(() -> {
            SettingsApplier applier = (SettingsApplier) this.settingsApplier.getValue();
            return new SettingSync(applier.enabled, (java.util.function.Consumer<Boolean>) on -> {
                ServerController server = applier.server;
                if (on) {
                    // The running check and the start happen under server.lock, so two true values
                    // arriving at once cannot both start the server. Stopping does not take the
                    // lock.
                    synchronized (server.lock) {
                        if (!server.running.get()) server.start();
                    }
                } else {
                    server.stop();
                }
            });
        });
        this.notificationCleaner = new SynchronizedLazy(() -> new NotificationCleaner(this));
        this.cameraServiceLazy = new SynchronizedLazy(() -> new CameraService(this.cameraProvider()));
        this.batteryMonitorLazy = new SynchronizedLazy(() -> new BatteryMonitor(this));
        this.lightSensorLazy = new SynchronizedLazy(() -> new LightSensor(this));
        // The Wi-Fi state the automation conditions read is the connectivity monitor's.
        this.webServerConfigLazy = this.connectivityMonitorLazy;
        this.countState = StateFlowKt.MutableStateFlow(0);
        this.timestampState = StateFlowKt.MutableStateFlow(0L);
        // SupervisorJob(null) gives a root job with no parent. Under a supervisor, a child
        // coroutine that fails does not cancel its siblings, so each task launched in onCreate
        // fails alone.
        this.appScope = ScopeKt.createScope(FlowUtils.combineContexts(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
        this.applicationScope = this.appScope;
        // appScope is assigned a few lines above and is read only when getValue runs, so the
        // RecordingController always receives the live scope.
        this.clockHolderLazy = new SynchronizedLazy(() -> new RecordingController(this.cameraProvider(), this.appScope));
        this.captureControllerLazy = new SynchronizedLazy(() -> new TorchController(this.cameraProvider()));
        this.sirenServiceLazy = new SynchronizedLazy(() -> new SirenService(this));
        this.configStoreLazy = new SynchronizedLazy(() -> new WebhookSender(new DetectionSettings(this.settingsStore())));
        this.appStateLazy = new SynchronizedLazy(() -> new LocalNotifier(this));
        // The MQTT alert publisher: broker settings, this device, which streams are up, telemetry.
        this.settingsHolderLazy = new SynchronizedLazy(() -> new MqttAlertPublisher(new TaggedSupplier(this, (byte) 9), this.deviceId(), Build.MODEL,
                () -> java.util.Map.of(StreamKind.WEB, this.streamingManager().webServerActive.getValue(), StreamKind.RTSP, this.streamingManager().rtspServerActive.getValue()),
                new TaggedSupplier(this, (byte) 12)));
        // The value of srtLazy must be a DetectionCoordinator2, or building the session manager
        // throws ClassCastException.
        this.sessionManager$delegate = new SynchronizedLazy(() -> new SessionManager2((DetectionCoordinator2) this.srtLazy.getValue()));
    }

    @Override
    public final StreamManager newStreamManager(Context context) {
        // Each call builds a new manager with its own registry and cache, so no two managers share
        // decoded state. Of the five component lists, only the decoder list gets an entry: one
        // DecoderProvider over a new SharedState.
        NodeReference builder = new NodeReference(context, (byte) 11);
        ArrayList interceptorList = new ArrayList<>();
        ArrayList mapperList = new ArrayList<>();
        ArrayList keyerList = new ArrayList<>();
        ArrayList fetcherList = new ArrayList<>();
        ArrayList decoderList = new ArrayList<>();
        SharedState sharedState = new SharedState();
        decoderList.add(new DecoderProvider(sharedState, (byte) 0));
        // The registry receives converted copies of the lists through
        // RenderHelper.toImmutableList.
        builder.components =
                new ComponentRegistry(RenderHelper.toImmutableList(interceptorList), RenderHelper.toImmutableList(mapperList), RenderHelper.toImmutableList(keyerList), RenderHelper.toImmutableList(fetcherList), RenderHelper.toImmutableList(decoderList));
        RegistryKey firstKey = KeyConstants.DEFAULT_KEY;
        RegistryKey secondKey = ImageKeys.DEFAULT_KEY;
        MemoryCache memoryCache = new MemoryCache(200);
        // This step requires builder.slot to already hold a RegistryMap once the NodeReference is
        // constructed. The 200-sized MemoryCache is stored under ImageKeys.DEFAULT_KEY.
        RegistryMap registryMap = (RegistryMap) builder.slot;
        registryMap.entries.put(ImageKeys.DEFAULT_KEY, memoryCache);
        return builder.build();
    }

    /**
     * Returns ANDROID_ID when it can be read and is not blank. Otherwise it returns a random UUID
     * that is created the first time it is needed and kept in preferences, so later calls and
     * later launches get the same id. (Not getDeviceId: Context.getDeviceId() is the virtual
     * device's int id since API 34.)
     */
    public final String deviceId() {
        Object result;
        try {
            result = Settings.Secure.getString(this.getContentResolver(), "android_id");
        } catch (Throwable thrown) {
            result = new Failure(thrown);
        }
        // A Failure means the read threw an exception, and both that case and a null result become
        // null here. A blank id is also discarded. For example, "   " passes the null check,
        // isBlank is true, and so the preference fallback is used instead.
        String nonNullId = result instanceof Failure ? null : (String) result;
        if (nonNullId != null &&
                StringUtils.isBlank(nonNullId)) {
            nonNullId = null;
        }
        if (nonNullId != null) {
            return nonNullId;
        }
        // Without a usable ANDROID_ID, a random id is created once and kept in preferences.
        Context appCtx = this;
        // Example: on the first call with no usable ANDROID_ID, the key is absent, so a UUID is
        // generated, stored and returned. Every later call, in this launch or a later one, reads
        // back that same string.
        SharedPreferences prefs = appCtx.getSharedPreferences("lenscast_device_id", Context.MODE_PRIVATE);
        String fallbackId = prefs.getString("fallback_device_id", null);
        if (fallbackId == null) {
            String randomUuid = UUID.randomUUID().toString();
            // getClass acts only as a non-null check on the UUID string.
            randomUuid.getClass();
            fallbackId = randomUuid;
            // apply writes to disk in the background, but the preferences object in memory changes
            // at once, so an immediate second getString in this process already sees the id.
            prefs.edit().putString("fallback_device_id", randomUuid).apply();
        }
        return fallbackId;
    }

    public final CameraProvider cameraProvider() {
        return (CameraProvider) this.cameraProviderLazy.getValue();
    }

    public final CameraRepository2 cameraRepository() {
        return (CameraRepository2) this.cameraRepositoryLazy.getValue();
    }

    public final CompanionRoster companionDeviceStore() {
        return (CompanionRoster) this.companionDeviceStoreLazy.getValue();
    }

    public final DetectionEventStore repository() {
        return (DetectionEventStore) this.repositoryLazy.getValue();
    }

    public final SettingsStore settingsStore() {
        return (SettingsStore) this.settingsStoreLazy.getValue();
    }

    /**
     * settings, getSettings and dataStore all return the one SettingsStore held by
     * settingsStoreLazy.
     */
    public final SettingsStore settings() {
        return settingsStore();
    }

    /** The app's storage as the gallery's storage line shows it: the captures' bytes against the quota or the data partition. */
    public final StorageInfoDto getAppState() {
        // A new SystemApi is made on every call, so the storage figures are computed fresh each
        // time rather than cached.
        return new SystemApi(this, cameraRepository(), settingsStore(), null).storage();
    }

    public final SettingsStore getSettings() {
        return settingsStore();
    }

    // What the settings screen hands its view models' factory (SettingsScreen.settingsScreen, through
    // ViewModelFactory): the settings repository over the store, the store, the camera, the backup
    // worker's scheduler, the web login, and the update's store, download and notification channels.
    public final SynchronizedLazy settingsRepositoryLazy = new SynchronizedLazy(() -> new SettingsRepository(settingsStore()));
    /**
     * Instance field initializers like these run before the constructor body, wherever they appear
     * in the file, so these lazies already exist when the constructor runs. backupManagerLazy
     * simply returns the existing BackupWorker.Companion.
     */
    public final SynchronizedLazy backupManagerLazy = new SynchronizedLazy(() -> BackupWorker.Companion);
    public final SynchronizedLazy authManagerLazy = new SynchronizedLazy(() -> new WebAuthSource(settingsStore()));
    /**
     * These three are built with no-argument constructors, so they get no reference to this
     * application.
     */
    public final SynchronizedLazy updateDownloaderLazy = new SynchronizedLazy(UpdateStore::new);
    public final SynchronizedLazy updateInstallerLazy = new SynchronizedLazy(UpdateDownloadUseCase::new);
    public final SynchronizedLazy updateNotifierLazy = new SynchronizedLazy(NotificationChannels::new);

    public final SettingsRepository settingsRepository() {
        return (SettingsRepository) this.settingsRepositoryLazy.getValue();
    }

    public final SettingsStore dataStore() {
        return settingsStore();
    }

    public final CameraProvider cameraController() {
        return cameraProvider();
    }

    /** The app's container as the audio settings reach it: its context provider holds this application. */
    public final AppGraph getContainer() {
        // A new AppGraph is built on every call, so two calls return different instances over the
        // same application.
        return new AppGraph(this);
    }

    public final MediaKeyProvider mediaKeyProvider() {
        return (MediaKeyProvider) this.mediaKeyProviderLazy.getValue();
    }

    public final MediaSaveOwner mediaSaveOwner() {
        return (MediaSaveOwner) this.mediaSaveOwnerLazy.getValue();
    }

    public final CameraSession cameraSession() {
        return (CameraSession) this.cameraSessionLazy.getValue();
    }

    public final LensStore lensStore() {
        return (LensStore) this.lensStoreLazy.getValue();
    }

    public final CameraUiState2 cameraUiState() {
        return (CameraUiState2) this.cameraUiStateLazy.getValue();
    }

    public final NetworkMonitor networkMonitor() {
        return (NetworkMonitor) this.networkMonitorLazy.getValue();
    }

    public final StreamingBackend streamingServer() {
        return (StreamingBackend) this.streamingServerLazy.getValue();
    }

    public final StreamWatchdog streamWatchdog() {
        return (StreamWatchdog) this.streamWatchdogLazy.getValue();
    }

    public final StreamingManager streamingManager() {
        return (StreamingManager) this.streamingManagerLazy.getValue();
    }

    public final StreamingSession streamingSession() {
        return (StreamingSession) this.streamingSessionLazy.getValue();
    }

    public final MicController micController() {
        return (MicController) this.micControllerLazy.getValue();
    }

    // The names other classes call these accessors by.
    public final CameraUiState2 getCameraUiState() {
        return cameraUiState();
    }

    public final CameraRepository2 getCameraRepository() {
        return cameraRepository();
    }

    public final MediaKeyProvider getMediaKeyProvider() {
        return mediaKeyProvider();
    }

    public final DetectionEventStore getDetectionEventStore() {
        // This reads repositoryLazy directly, so it returns the same DetectionEventStore as
        // repository().
        return (DetectionEventStore) this.repositoryLazy.getValue();
    }

    public final NetworkMonitor getNetworkMonitor() {
        return networkMonitor();
    }

    public final StreamingBackend getStreamingServer() {
        return streamingServer();
    }

    public final StreamingManager getStreamingManager() {
        return streamingManager();
    }

    public final BatteryMonitor batteryMonitor() {
        return (BatteryMonitor) this.batteryMonitorLazy.getValue();
    }

    public final ThermalMonitor thermalMonitor() {
        // Calling this builds the MicController first if it does not exist yet, because the
        // ThermalMonitor comes from its field.
        return micController().thermalMonitor;
    }

    public final RecordingController getClockHolder() {
        return (RecordingController) this.clockHolderLazy.getValue();
    }

    public final TorchController getCaptureController() {
        return (TorchController) this.captureControllerLazy.getValue();
    }

    public final SirenService sirenService() {
        return (SirenService) this.sirenServiceLazy.getValue();
    }

    /**
     * This returns the same BatteryMonitor instance as batteryMonitor().
     */
    public final BatteryMonitor getStreamStats() {
        return batteryMonitor();
    }

    /**
     * This returns the LightSensor held by lightSensorLazy, the same instance every call.
     */
    public final LightSensor getAppLogger() {
        return (LightSensor) this.lightSensorLazy.getValue();
    }

    public final ThermalMonitor getFrameStats() {
        return thermalMonitor();
    }

    public final CameraService getCameraService() {
        return (CameraService) this.cameraServiceLazy.getValue();
    }

    public final MediaSaveOwner getClockSource() {
        return mediaSaveOwner();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler existing = Thread.getDefaultUncaughtExceptionHandler();
        long timestamp = SystemClock.elapsedRealtime();
        // The handler is installed first, so a crash anywhere later in onCreate is already
        // covered. It keeps the previous default handler and the elapsedRealtime value taken at
        // this moment.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashRelaunchHandler(this, timestamp, existing));

        ConnectivityMonitor connMon = (ConnectivityMonitor) this.connectivityMonitorLazy.getValue();
        // The registered flag keeps the callback from being added twice. It is set only after
        // registration succeeds, so a failed attempt leaves the flag false.
        if (!connMon.registered) {
            try {
                Object cm = connMon.context.getSystemService("connectivity");
                // If the system service were null, getClass would throw a NullPointerException.
                // The catch below logs it, and onCreate continues without Wi-Fi updates.
                cm.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) cm;
                // The request asks only for Wi-Fi transport, so the callback receives Wi-Fi
                // networks only.
                NetworkRequest networkRequest =
                        new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .build();
                connectivityManager.registerNetworkCallback(
                        networkRequest,
                        new NetworkCallbackImpl(connMon, (byte) 0));
                connMon.registered = true;
                Log.d("ConnectivityMonitor", "Connectivity monitoring started (wifi=" + connMon.wifiState.getValue() + ")");
            } catch (Exception cause) {
                Log.e("ConnectivityMonitor", "Failed to register connectivity callback", cause);
            }
        }

        KeyguardMonitor kmon = (KeyguardMonitor) this.keyguardMonitorLazy.getValue();
        KeyguardReceiver recv = kmon.receiver;
        // As with connectivity, the flag guards against a second registration. Any exception is
        // logged, and onCreate goes on with the next step.
        if (!kmon.registered) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.SCREEN_OFF");
                // On API 33 and up, the receiver is registered through ReceiverRegistrar; on older
                // versions, through the plain Context.registerReceiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReceiverRegistrar.register(kmon.context, recv, filter);
                } else {
                    kmon.context.registerReceiver(recv, filter);
                }
                kmon.registered = true;
                Log.d("KeyguardMonitor", "Keyguard monitoring started (locked=" + kmon.lockedState.getValue() + ")");
            } catch (Exception cause) {
                Log.e("KeyguardMonitor", "Failed to register keyguard receivers", cause);
            }
        }

        RtspHolder rtspHolder = (RtspHolder) this.rtspHolderLazy.getValue();
        ScopeHandle scope = this.appScope;
        rtspHolder.getClass();
        scope.getClass();
        // The holder is marked started and the camera provider's commandBlock is set before any of
        // its coroutines are launched.
        rtspHolder.started = true;
        CameraProvider cp = rtspHolder.cameraProvider;
        cp.getClass();
        cp.commandBlock = new RtspHolderBlock(rtspHolder, null, (byte) 4);
        // This is the first of 28 launches on appScope, each over the same rtspHolder and each
        // passing null, null and 3. Because the scope is a supervisor, one task failing leaves the
        // rest running.
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 24), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 25), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 26), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 27), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 28), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 29), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTlsContinuation(rtspHolder, null, (byte) 0), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTlsContinuation(rtspHolder, null, (byte) 2), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 1), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 3), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 4), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 5), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 6), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 7), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 8), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 9), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 10), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 11), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 12), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 13), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 14), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 15), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 16), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 17), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspAltTask(rtspHolder, null, (byte) 1), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 19), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 21), 3);
        AutomationComposables.launchInScope(scope, null, null,
                new RtspTask(rtspHolder, null, (byte) 23), 3);

        Log.d("SettingsApplier", "Settings applier started");
        SettingsApplier settingsApplier = (SettingsApplier) this.settingsApplier.getValue();
        // The observer runs on appScope. The SettingsApplier it belongs to is the same one that
        // settingSync uses to start and stop the server.
        settingsApplier.observer.start(this.appScope);

        ViewerSession viewerSession = (ViewerSession) this.viewerSessionLazy.getValue();
        viewerSession.start(this.appScope);

        HeartbeatController heartbeatController =
                (HeartbeatController) this.heartbeatControllerLazy.getValue();
        // The heartbeat controller's scope is assigned before its monitor starts on that same
        // scope.
        heartbeatController.scope = this.appScope;
        heartbeatController.monitor.start(this.appScope);

        this.cameraProvider().callback = new ProviderCallback(this, (byte) 0);

        // onRequest is set before MotionSync.start receives the streaming manager, so the handler
        // is already in place when syncing begins.
        this.streamingManager().onRequest = new DispatchLambda(this, (byte) 9);
        MotionSync.start(this.appScope, this.settingsStore(), this.streamingManager());
        SoundSync.start(this);

        this.streamingManager().onError = new StreamLambda(this, (byte) 0);

        StreamingManager manager = this.streamingManager();
        StreamLambda settingsListener = new StreamLambda(this, (byte) 1);
        // The settings listener is attached through the manager's changeHandler, not directly on
        // the manager.
        manager.changeHandler.listener = settingsListener;

        // The ServiceHolder combines the network monitor with the manager's streamSettings and
        // serviceConfig. Its task runs on appScope.
        ServiceHolder serviceHolder =
                new ServiceHolder(
                        this.networkMonitor(),
                        this.streamingManager().streamSettings,
                        this.streamingManager().serviceConfig,
                        this.appScope);
        AutomationComposables.launchInScope(this.appScope, null, null,
                new BackgroundTask(serviceHolder, null, (byte) 7), 3);
        AutomationComposables.launchInScope(this.appScope, null, null,
                new AppStartupLambda(this, null, (byte) 1), 3);
        AutomationComposables.launchInScope(this.appScope, null, null,
                new AppStartupLambda(this, null, (byte) 2), 3);
        AutomationComposables.launchInScope(this.appScope, null, null,
                new AppStartupLambda(this, null, (byte) 3), 3);

        StreamSession streamSession =
                (StreamSession) this.streamSessionLazy.getValue();
        {
            Job job = streamSession.job;
            // A new job is launched only when there is none or the previous one has finished or
            // been cancelled. This launch uses the session's own scope rather than appScope.
            if (job == null || !job.isActive()) {
                streamSession.job = AutomationComposables.launchInScope(streamSession.scope, null, null,
                        new SuspendTask(streamSession, null, (byte) 1), 3);
            }
        }

        StreamStarter streamStarter =
                (StreamStarter) this.streamStarterLazy.getValue();
        // The started flag makes this wiring run at most once per StreamStarter, and it is set
        // before any watcher is launched.
        if (!streamStarter.started) {
            streamStarter.started = true;
            DispatcherHandle sourceHandle = streamStarter.source.handle;
            ResolveDeviceJob resolveJob = new ResolveDeviceJob(streamStarter, null, (byte) 3);
            // The device-resolving job collects the source's handle on the starter's scope.
            FlowKt.launchIn(
                    new SuspendWrapper2(sourceHandle, resolveJob, (byte) 2),
                    streamStarter.scope);
            {
                // Each watcher starts from the current value and reacts to later changes.
                BooleanRef enabledRef = new BooleanRef();
                BatteryMonitor enabledSession = streamStarter.cameraSession;
                boolean enabledInit = enabledSession.isEnabled();
                enabledRef.value = enabledInit;
                Flow enabledFlow = enabledSession.stateFlow;
                FlowKt.launchIn(
                        new SuspendWrapper2(
                                enabledFlow,
                                new FlagUpdateJob(
                                        enabledRef, streamStarter, null, (byte) 0),
                                (byte) 2),
                        streamStarter.scope);
                MutableRef cameraRef = new MutableRef();
                BatteryMonitor cameraSessionRef = streamStarter.cameraSession;
                cameraRef.value = cameraSessionRef.cameraFlow.delegate.getValue();
                ValueFlow cameraFlow = cameraSessionRef.cameraFlow;
                FlowKt.launchIn(
                        new SuspendWrapper2(
                                cameraFlow,
                                new ValueUpdateJob(cameraRef, streamStarter, null, (byte) 0),
                                (byte) 2),
                        streamStarter.scope);
                MutableRef settingsRef = new MutableRef();
                LightSensor settings = streamStarter.settings;
                settingsRef.value = settings.flow.delegate.getValue();
                ValueFlow settingsFlow = settings.flow;
                FlowKt.launchIn(
                        new SuspendWrapper2(
                                settingsFlow,
                                new ValueUpdateJob(settingsRef, streamStarter, null, (byte) 1),
                                (byte) 2),
                        streamStarter.scope);
                BooleanRef broadcastRef = new BooleanRef();
                StreamingManager broadcastStreaming = streamStarter.streaming;
                broadcastRef.value = ((Boolean) broadcastStreaming.broadcastState.delegate.getValue()).booleanValue();
                ValueFlow broadcastFlow = broadcastStreaming.broadcastState;
                FlowKt.launchIn(
                        new SuspendWrapper2(
                                broadcastFlow,
                                new FlagUpdateJob(
                                        broadcastRef, streamStarter, null, (byte) 1),
                                (byte) 2),
                        streamStarter.scope);
                BooleanRef clientRef = new BooleanRef();
                StreamingManager clientStreaming = streamStarter.streaming;
                // Example: a client count of 0 seeds false, and 2 seeds true. BooleanUpdateJob
                // then receives each later count.
                int clients = ((Number) clientStreaming.clientCount.getValue())
                        .intValue();
                clientRef.value = clients > 0;
                MutableStateFlow clientCount = clientStreaming.clientCount;
                FlowKt.launchIn(
                        new SuspendWrapper2(
                                clientCount,
                                new BooleanUpdateJob(clientRef, streamStarter, null),
                                (byte) 2),
                        streamStarter.scope);
            }
        }
        // This startup task is launched only after the stream starter's watchers have been
        // launched.
        AutomationComposables.launchInScope(this.appScope, null, null,
                new AppStartupLambda(this, null, (byte) 0), 3);

        NodeReference restartWatcher =
                new NodeReference(
                        new AppStartupTask(this, null, (byte) 3),
                        this.cameraUiState().shutterState,
                        this.cameraSession(),
                        this.appScope);
        // The watcher's job is stored back in its slot. A check against an already-set slot would
        // skip launching a second job.
        if (restartWatcher.slot == null) {
            restartWatcher.slot = AutomationComposables.launchInScope(this.appScope, null, null,
                    new SuspendTask(restartWatcher, null, (byte) 7), 3);
        }

        // The StateWatcher reads the BatteryMonitor's stateFlow and routes values to three
        // TaggedSupplier handlers or to the StreamLambda fallback. Its job is stored so it can be
        // launched only once.
        Flow cameraStates = this.batteryMonitor().stateFlow;
        TaggedSupplier firstSupplier = new TaggedSupplier(this, (byte) 0);
        TaggedSupplier secondSupplier = new TaggedSupplier(this, (byte) 10);
        TaggedSupplier thirdSupplier = new TaggedSupplier(this, (byte) 20);
        StreamLambda fallbackHandler = new StreamLambda(this, (byte) 4);
        StateWatcher stateWatcher = new StateWatcher();
        stateWatcher.source = cameraStates;
        stateWatcher.firstHandler = firstSupplier;
        stateWatcher.secondHandler = secondSupplier;
        stateWatcher.thirdHandler = thirdSupplier;
        stateWatcher.fallbackHandler = fallbackHandler;
        if (stateWatcher.job == null) {
            stateWatcher.job = AutomationComposables.launchInScope(this.appScope, null, null,
                    new BackgroundTask(stateWatcher, null, (byte) 9), 3);
        }
        // These three tasks are launched in the order 1, 3, 2. On the default dispatcher, launch
        // order does not set the order in which they run, so none of them can rely on another
        // having finished.
        AutomationComposables.launchInScope(this.appScope, null, null,
                new MainApplicationTask(this, null, (byte) 1), 3);

        AutomationComposables.launchInScope(this.appScope, null, null,
                new MainApplicationTask(this, null, (byte) 3), 3);

        AutomationComposables.launchInScope(this.appScope, null, null,
                new MainApplicationTask(this, null, (byte) 2), 3);
        // The last two steps run directly on the main thread rather than as launched coroutines.
        BackupWorker.watchSettings(this);
        KeepAwakeController.start(this);
    }
}
