/*
 * Maps each byte to the constructor of one service, wiring in the other services it depends on
 * through MainApplication's accessors and lazies. Because several cases read other lazies,
 * building one service can force others to be built first.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of the application's services for its lazy, chosen by the byte MainApplication gives
 * it. Each call builds a new object; the lazy keeps the first.
 */
public final class ServiceLambda implements ValueSource {
  public final MainApplication application;
  public final byte type;

  public ServiceLambda(MainApplication mainApplication, byte b) {
    this.application = mainApplication;
    this.type = b;
  }

  @Override
  public final Object get() {
    MainApplication this_ = this.application;
    switch (this.type) {
      case 0:
        return new CrashMarkerStore(this_);
      case 3:
        return new CameraProvider(this_);
      case 6:
        return new PowerHolder(this_);
      case 7:
        return new LensStore(this_);
      case 9:
        // The media key provider is fetched from the application now and handed in ready.
        return new MediaSaveOwner(this_, this_.mediaKeyProvider());
      case 10:
        return new CameraSession(this_);
      case 11:
        return new MicController(this_);
      case 12:
        return new ConnectivityMonitor(this_);
      case 13:
        return new StreamWatchdog(this_);
      case 14:
        return new SettingsStore(this_);
      case 15:
        {
          // The manager and the watchdog are handed over as factories, so the session forces
          // their lazies only when it first needs them.
          Function0 watchdogFactory = this_::streamWatchdog;
          // The keyguard monitor and power holder lazies are forced here with getValue, so they
          // are built before the session if they do not exist yet; the byte-7 TaggedSupplier is
          // passed unevaluated.
          return new StreamingSession(this_, this_.cameraProvider(), new TaggedSupplier(this_, (byte) 7), this_.cameraSession(), this_.micController(), (KeyguardMonitor) this_.keyguardMonitorLazy.getValue(), (PowerHolder) this_.powerHolder.getValue(), watchdogFactory);
        }
      case 16:
        return new KeyguardMonitor(this_);
      case 19:
        return new SettingsApplier(this_);
      case 20:
        return new ViewerSession(this_);
      case 21:
        // Needs the manager's web-active flow as a MutableStateFlow; the cast throws
        // ClassCastException if it is any other kind of flow. The remaining arguments are deferred
        // tasks and suppliers keyed by bytes.
        return new HeartbeatController(this_, (kotlinx.coroutines.flow.MutableStateFlow) this_.streamingManager().webActiveFlow, new AppStartupTask(this_, null, (byte) 2), new MainApplicationTask(this_, null, (byte) 0), new AppStartupTask(this_, null, (byte) 4), new TaggedSupplier(this_, (byte) 4), new TaggedSupplier(this_, (byte) 6));
      case 24:
        return new RtspHolder(this_.cameraProvider(), this_.settingsStore(), this_.streamingManager());
      case 25:
        {
          // The third argument builds the web API (routes and auth) for the manager's server.
          WebApiStackFactory webApi = new WebApiStackFactory(this_, this_.settingsStore(), (GalleryRepository) this_.lensRepositoryLazy.getValue(), this_.cameraRepository(), this_.getDetectionEventStore(), this_.mediaSaveOwner(), (PushSubscriptionStore) this_.profileRepositoryLazy.getValue(), (KeyStore) this_.vapidKeysLazy.getValue(), this_.sirenService().siren, new StatusSource(this_), null);
          // The web API stack is built first because the manager takes it in its constructor; the
          // ServiceProviderFactory supplies the overlay's lux reading.
          StreamingManager manager = new StreamingManager(this_, this_.micController(), webApi, new ServiceProviderFactory(this_));
          // The MJPEG stream's quality follows the jpeg_quality setting.
          manager.videoEncoder.jpegQuality = new TaggedSupplier(this_, (byte) 25);
          // The quality supplier is attached before the manager is returned, so its first holder
          // never sees it unset.
          return manager;
        }
      default:
        // Bytes 4, 5, 8, 17, 18, 22, 23 and 26 to 29: their services are not written yet.
        throw new IllegalStateException("No service for byte " + this.type);
    }
  }
}
