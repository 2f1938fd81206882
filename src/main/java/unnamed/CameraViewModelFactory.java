/*
 * Builds the camera screen's view model from ten dependencies that are captured once at
 * construction. Every create overload ends in a CameraViewModel, whatever model class is asked
 * for. The overload taking a ModelClass hands off to FactoryDefaults.create, and the one taking
 * extras drops them. Each call builds a new view model over the same shared dependencies.
 */
package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.camera.CameraViewModel;

public final class CameraViewModelFactory implements ViewModelFactory {
   public final Context context;
   public final CameraSettings settingsStore;
   public final CaptureRepository captureRepository;
   public final ThermalMonitor sensorSource;
   public final SettingsStore permissionManager;
   public final MediaStoreRepository mediaStore;
   public final StreamRepository streamRepository;
   public final AppLogger logger;
   public final TaskDispatcher dispatcher;
   public final PreferenceStore preferences;

   public CameraViewModelFactory(Context context, CameraSettings settingsStore, CaptureRepository captureRepository, ThermalMonitor sensorSource, SettingsStore permissionManager, MediaStoreRepository mediaStore, StreamRepository streamRepository, AppLogger logger, TaskDispatcher dispatcher, PreferenceStore preferences) {
      super();
      this.context = context;
      this.settingsStore = settingsStore;
      this.captureRepository = captureRepository;
      this.sensorSource = sensorSource;
      this.permissionManager = permissionManager;
      this.mediaStore = mediaStore;
      this.streamRepository = streamRepository;
      this.logger = logger;
      this.dispatcher = dispatcher;
      this.preferences = preferences;
   }

   @Override
   public ViewModelBase create(Class modelClass) {
      TaskDispatcher dispatcher = this.dispatcher;
      PreferenceStore preferences = this.preferences;
      Context context = this.context;
      CameraSettings settingsStore = this.settingsStore;
      CaptureRepository captureRepository = this.captureRepository;
      ThermalMonitor sensorSource = this.sensorSource;
      SettingsStore permissionManager = this.permissionManager;
      MediaStoreRepository mediaStore = this.mediaStore;
      StreamRepository streamRepository = this.streamRepository;
      AppLogger logger = this.logger;
      return new CameraViewModel(context, settingsStore, captureRepository, sensorSource, permissionManager, mediaStore, streamRepository, logger, dispatcher, preferences);
   }

   @Override
   public ViewModelBase create(Class modelClass, CreationParams extras) {
      // Creation params play no part; this gives the same result as the single-argument create.
      return create(modelClass);
   }

   @Override
   public ViewModelBase create(ModelClass modelClass, CreationParams extras) {
      // Delegates to FactoryDefaults.create with this factory; what that chooses is decided there.
      return FactoryDefaults.create(this, modelClass, extras);
   }
}
