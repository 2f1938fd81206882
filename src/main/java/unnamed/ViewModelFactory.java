/*
 * The constructor chosen sets the variant byte, and create switches on it to decide which view
 * model to build. All dependencies are kept in generic slots and cast back to their types in
 * create. The requested model class is never consulted, so the caller must request the type that
 * matches the constructor used.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zenrevan.lenscast.capture.BackupWorker;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import com.zenrevan.lenscast.update.UpdateViewModel;

import java.util.Objects;

import kotlin.reflect.KClass;

/** Creates a SettingsViewModel or an UpdateViewModel, depending on the constructor used. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * 0 is set by the settings constructor and 1 by the update constructor; any value other than 0
     * takes the update branch.
     */
    public final byte variant;
    /**
     * The meaning of each slot depends on the variant. The casts in create must follow the same
     * slot order the matching constructor used, or a ClassCastException follows.
     */
    public final Object dependency1;
    public final SettingsStore dependency5;
    public final Object dependency2;
    public final Object dependency3;
    public final Object dependency4;

    @Override
    public ViewModel create(Class modelClass) {
        switch (this.variant) {
            case 0:
                SettingsRepository settingsDataSource = (SettingsRepository) this.dependency1;
                CameraProvider mediaKeyStore = (CameraProvider) this.dependency2;
                BackupWorker.Companion nsdHelper = (BackupWorker.Companion) this.dependency3;
                WebAuthSource connectivityHelper = (WebAuthSource) this.dependency4;
                SettingsStore applicationContext = this.dependency5;
                // The argument order differs from the slot numbering: dependency5 is passed
                // second, before dependency2, dependency3 and dependency4.
                return new SettingsViewModel(settingsDataSource, applicationContext, mediaKeyStore, nsdHelper, connectivityHelper);
            default:
                UpdateCheckUseCase hashingHelper = (UpdateCheckUseCase) this.dependency1;
                UpdateStore updateChecker = (UpdateStore) this.dependency2;
                UpdateDownloadUseCase cacheControl = (UpdateDownloadUseCase) this.dependency3;
                NotificationChannels settingsDataSource2 = (NotificationChannels) this.dependency4;
                SettingsStore applicationContext2 = this.dependency5;
                return new UpdateViewModel(hashingHelper, updateChecker, cacheControl, settingsDataSource2, applicationContext2);
        }
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        switch (this.variant) {
            case 0:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        switch (this.variant) {
            case 0:
                // Both branches hand on to the Factory interface's own create unchanged.
                return ViewModelProvider.Factory.super.create(modelClass, extras);
            default:
                return ViewModelProvider.Factory.super.create(modelClass, extras);
        }
    }

    /**
     * mediaKeyStore is the only argument left unchecked, so dependency2 may be null in variant 0
     * and is passed on to the settings model as null.
     */
    public ViewModelFactory(SettingsRepository settingsDataSource, SettingsStore applicationContext, CameraProvider mediaKeyStore,
            BackupWorker.Companion nsdHelper, WebAuthSource connectivityHelper) {
        this.variant = 0;
        Objects.requireNonNull(settingsDataSource);
        Objects.requireNonNull(applicationContext);
        Objects.requireNonNull(nsdHelper);
        Objects.requireNonNull(connectivityHelper);
        this.dependency1 = settingsDataSource;
        this.dependency5 = applicationContext;
        this.dependency2 = mediaKeyStore;
        this.dependency3 = nsdHelper;
        this.dependency4 = connectivityHelper;
    }

    /**
     * All five update dependencies are null-checked before being stored.
     */
    public ViewModelFactory(UpdateCheckUseCase hashingHelper, UpdateStore updateChecker, UpdateDownloadUseCase cacheControl,
            NotificationChannels settingsDataSource, SettingsStore applicationContext) {
        this.variant = 1;
        Objects.requireNonNull(hashingHelper);
        Objects.requireNonNull(updateChecker);
        Objects.requireNonNull(cacheControl);
        Objects.requireNonNull(settingsDataSource);
        Objects.requireNonNull(applicationContext);
        this.dependency1 = hashingHelper;
        this.dependency2 = updateChecker;
        this.dependency3 = cacheControl;
        this.dependency4 = settingsDataSource;
        this.dependency5 = applicationContext;
    }
}
