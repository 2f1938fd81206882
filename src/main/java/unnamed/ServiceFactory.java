/*
 * Builds one application-level object chosen by the type byte fixed at construction. get()
 * switches on that byte and returns a new instance, a shared singleton, or a value already held by
 * one of the application's lazy fields. Most branches get their dependencies from the
 * application's getters and lazy fields. Case 5 creates further ServiceFactory objects with types
 * 25 to 29 as deferred suppliers, so those values are fetched only when the consumer calls get().
 * Case 0 loads or creates a push key pair on disk. Any throwable, checked or not, leaves get()
 * unchanged through rethrow.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;

import com.zenrevan.lenscast.MainApplication;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import kotlin.io.FilesKt;

public final class ServiceFactory implements ValueSource {
  public final MainApplication application;
  /**
   * Selects the branch in get(): values 0 to 28 have their own cases, and every other value,
   * including 29, takes the default branch.
   */
  public final byte type;

  public ServiceFactory(MainApplication mainApplication, byte b) {
    this.application = mainApplication;
    this.type = b;
  }

  @Override
  public final Object get() {
    // The try covers the whole switch so that checked exceptions from key generation and file I/O
    // can pass out through rethrow.
    try {
      switch (this.type) {
        case 0:
          {
            MainApplication this_ = this.application;
            int i = MainApplication.STABLE;
            byte[] header = KeyStore.encodedParams;
            // The key file is push/vapid.key under filesDir; mkdirs has no effect when the
            // directory already exists, and its result is ignored.
            File file = new File(this_.getFilesDir(), "push");
            File file2 = new File(file, "vapid.key");
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
              parentFile.mkdirs();
            }
            if (file2.exists()) {
              Object stored;
              // A decode failure is turned into a ResultFailure value instead of being thrown, so
              // an unreadable file falls through to regeneration.
              try {
                stored = KeyDecoder.decode(FilesKt.readBytes(file2));
              } catch (Throwable t) {
                stored = new ResultFailure(t);
              }
              if (!(stored instanceof ResultFailure)) {
                return (KeyStore) stored;
              }
              Throwable exceptionOrNull = ResultSupport.exceptionOrNull(stored);
              if (exceptionOrNull != null) {
                // After logging, the code continues to generate a new pair, which replaces the
                // stored file.
                CoreUtils.log("Stored VAPID key unreadable; regenerating key pair: ", exceptionOrNull.getMessage(), "VapidKeys");
              }
            }
            // An EC key pair on the P-256 curve (secp256r1), as used for VAPID.
            KeyPairGenerator instance = KeyPairGenerator.getInstance("EC");
            instance.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
            KeyPair generateKeyPair = instance.generateKeyPair();
            generateKeyPair.getClass();
            byte[] encoded = generateKeyPair.getPrivate().getEncoded();
            byte[] encoded2 = generateKeyPair.getPublic().getEncoded();
            // File layout: the encodedParams bytes, then a 4-byte big-endian private key length,
            // then the encoded private key, then the public key up to the end of the file. A
            // 138-byte private key gives 00 00 00 8A, and that prefix is what lets a reader find
            // where the public key begins.
            byte[] bytes = ByteUtils.concat(ByteUtils.concat(KeyStore.encodedParams, new byte[]{(byte) (encoded.length >>> 24), (byte) (encoded.length >>> 16), (byte) (encoded.length >>> 8), (byte) encoded.length}), encoded);
            encoded2.getClass();
            // writeBytes replaces the whole file, including any unreadable earlier content.
            FilesKt.writeBytes(file2, ByteUtils.concat(bytes, encoded2));
            return new KeyStore(generateKeyPair);
          }
        case 1:
          int i2 = MainApplication.STABLE;
          return new PushSubscriptionStore(this.application);
        case 2:
          {
            MainApplication this_2 = this.application;
            int i3 = MainApplication.STABLE;
            // The sender gets a TaggedSupplier plus the subscription store and key store already
            // held in the application's lazy fields.
            return new WebPushSender(new TaggedSupplier(this_2, (byte) 14), (PushSubscriptionStore) this_2.profileRepositoryLazy.getValue(), (KeyStore) this_2.vapidKeysLazy.getValue());
          }
        case 3:
          {
            MainApplication this_3 = this.application;
            int i4 = MainApplication.STABLE;
            // Cases 3 and 4 both point at the same models directory under filesDir.
            return new DetectionModelStore(new File(this_3.getFilesDir(), "models"));
          }
        case 4:
          {
            MainApplication this_4 = this.application;
            int i5 = MainApplication.STABLE;
            return new ModelDownloader(new File(this_4.getFilesDir(), "models"));
          }
        case 5:
          {
            MainApplication this_5 = this.application;
            int i6 = MainApplication.STABLE;
            DetectionSettings cameraUiState = new DetectionSettings(this_5.settingsStore());
            RecordingController clockHolder = this_5.getClockHolder();
            MediaSaveOwner clockSource = this_5.getClockSource();
            WebhookSender configStore = (WebhookSender) this_5.configStoreLazy.getValue();
            DetectionEventStore eventStore = this_5.getDetectionEventStore();
            CameraRepository2 cameraRepository = this_5.getCameraRepository();
            DetectionModelStore modelStore = (DetectionModelStore) this_5.modelStoreLazy.getValue();
            ModelDownloader modelDownloader = (ModelDownloader) this_5.modelDownloaderLazy.getValue();
            SettingsStore2 settingsStore = (SettingsStore2) this_5.settingsStore2Lazy.getValue();
            // The ServiceFactory suppliers for types 25 to 28 map to the cases below, and type 29
            // reaches the default branch.
            return new DetectionCoordinator2(cameraUiState, clockHolder, clockSource, configStore, eventStore, cameraRepository, this_5, modelStore, modelDownloader, new ServiceFactory(this_5, (byte) 25), new ServiceFactory(this_5, (byte) 26), new ServiceFactory(this_5, (byte) 27), new ServiceFactory(this_5, (byte) 28), new ServiceFactory(this_5, (byte) 29), new TaggedSupplier(this_5, (byte) 1), settingsStore);
          }
        case 6:
          int i8 = MainApplication.STABLE;
          return new CameraUiState2(this.application);
        case 7:
          int i9 = MainApplication.STABLE;
          return new AuthInterceptor(this.application);
        case 8:
          Context this_6 = this.application;
          int i10 = MainApplication.STABLE;
          NotificationChannels notificationChannels = new NotificationChannels();
          NotificationManager systemService = this_6.getSystemService(NotificationManager.class);
          notificationChannels.createChannels(this_6);
          return notificationChannels;
        case 9:
          MainApplication this_7 = this.application;
          com.squareup.moshi.Moshi moshi = MoshiHolder.moshi;
          return new CompanionRoster(this_7.getFilesDir());
        case 10:
          Context this_8 = this.application;
          int i11 = MainApplication.STABLE;
          UpdateStore updateStore = new UpdateStore();
          // The updates cache directory is created before the store is returned.
          new File(this_8.getCacheDir(), "updates").mkdirs();
          return updateStore;
        case 11:
          int i12 = MainApplication.STABLE;
          return new NetworkMonitor(this.application);
        case 12:
          int i13 = MainApplication.STABLE;
          return new PlaybackController(this.application);
        case 13:
          MainApplication this_9 = this.application;
          int i14 = MainApplication.STABLE;
          return new StreamSession(this_9.getCameraUiState(), (PlaybackController) this_9.playbackControllerLazy.getValue(), new DispatchHolder(this_9, (byte) 10), new LensWebHandler(this_9.getStreamStats(), (ConnectivityMonitor) this_9.webServerConfigLazy.getValue(), this_9.getFrameStats(), this_9.getStreamingManager(), this_9.getCaptureController(), this_9.getClockHolder(), this_9.getCameraUiState(), this_9.getAppLogger()));
        case 14:
          MainApplication this_10 = this.application;
          int i15 = MainApplication.STABLE;
          return new StreamStarter((StreamSession) this_10.streamSessionLazy.getValue(), this_10.getDetectionEventStore(), this_10.getStreamStats(), this_10.getStreamingManager(), this_10.getAppLogger(), this_10.appScope);
        case 15:
          return new SettingsStore2(this.application.appScope);
        case 16:
          MainApplication this_11 = this.application;
          int i16 = MainApplication.STABLE;
          Object lock = DetectionEventStore.LOCK;
          TaggedSupplier supplier = new TaggedSupplier(this_11, (byte) 13);
          // Double-checked locking: the first read avoids the lock, and the second read inside it
          // ensures that only one store is built when threads race. That store is kept in the
          // static instance and returned to every caller.
          DetectionEventStore store = DetectionEventStore.instance;
          if (store == null) {
            synchronized (lock) {
              store = DetectionEventStore.instance;
              if (store == null) {
                // Events are kept in detection_events.json under the application context's
                // filesDir.
                store = new DetectionEventStore(new File(this_11.getApplicationContext().getFilesDir(), "detection_events.json"), supplier);
                DetectionEventStore.instance = store;
              }
            }
          }
          return store;
        case 17:
          MainApplication this_12 = this.application;
          int i17 = MainApplication.STABLE;
          return new StreamingBackend(this_12.getStreamingManager(), this_12.streamingSession());
        case 18:
          MainApplication this_13 = this.application;
          int i18 = MainApplication.STABLE;
          // The two SetterReference arguments bind the streaming manager's setWebStreamingEnabled
          // and setRtspEnabled methods so that the controller can toggle them.
          return new ResumeController(this_13.getNetworkMonitor(), new AppStartupTask(this_13, null, (byte) 5), new AppStartupTask(this_13, null, (byte) 6), new AppStartupTask(this_13, null, (byte) 7), new SetterReference(1, this_13.getStreamingManager(), StreamingManager.class, "setWebStreamingEnabled", "setWebStreamingEnabled(Z)V", 0, (byte) 0), new SetterReference(1, this_13.getStreamingManager(), StreamingManager.class, "setRtspEnabled", "setRtspEnabled(Z)V", 0, (byte) 1), this_13.getStreamingServer());
        case 19:
          int i19 = MainApplication.STABLE;
          return new AutomationTestRunner(this.application);
        case 20:
          MainApplication this_14 = this.application;
          int i20 = MainApplication.STABLE;
          ContentResolver contentResolver = this_14.getContentResolver();
          MediaKeyProvider mediaKeyProvider = this_14.getMediaKeyProvider();
          // Media reads and writes for the gallery go through the content resolver, with keys from
          // the application's media key provider.
          EncryptedMediaIo comparables = new EncryptedMediaIo(contentResolver, mediaKeyProvider, (byte) 0);
          return new GalleryRepository(this_14, this_14.getCameraRepository(), comparables);
        case 21:
          MainApplication this_15 = this.application;
          int i21 = MainApplication.STABLE;
          return new CameraRepository2(this_15, new TaggedSupplier(this_15, (byte) 16), new TaggedSupplier(this_15, (byte) 17), new ProviderHelper(this_15, (byte) 3));
        case 22:
          MainApplication this_16 = this.application;
          int i22 = MainApplication.STABLE;
          return new ControlState(this_16.getCameraRepository(), (GalleryRepository) this_16.lensRepositoryLazy.getValue(), this_16.appScope);
        case 23:
          MainApplication this_17 = this.application;
          int i23 = MainApplication.STABLE;
          return new FrameProcessor(this_17.getCameraRepository(), (ControlState) this_17.controlStateLazy.getValue(), this_17.getMediaKeyProvider(), this_17.appScope);
        case 24:
          MainApplication this_18 = this.application;
          int i24 = MainApplication.STABLE;
          return new ControllerHolder(this_18.getDetectionEventStore(), this_18.appScope);
        // Cases 25 to 28 and the default branch create nothing and return objects the application
        // already holds.
        case 25:
          int i25 = MainApplication.STABLE;
          return this.application.sirenService();
        case 26:
          int i26 = MainApplication.STABLE;
          return this.application.getCaptureController();
        case 27:
          MainApplication this_19 = this.application;
          int i27 = MainApplication.STABLE;
          return (MqttAlertPublisher) this_19.settingsHolderLazy.getValue();
        case 28:
          MainApplication this_20 = this.application;
          int i28 = MainApplication.STABLE;
          return (WebPushSender) this_20.profileControllerLazy.getValue();
        default:
          MainApplication this_21 = this.application;
          int i29 = MainApplication.STABLE;
          return (LocalNotifier) this_21.appStateLazy.getValue();
      }
    } catch (Throwable thrown) {
      // rethrow never returns normally; the throw lets get() end on this path without a return
      // value.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked throwable escapes without being wrapped
    // or declared.
    throw (T) thrown;
  }
}
