/*
 * Composes this device's settings screen. It builds two view-model factories from the
 * MainApplication's dependencies and obtains a SettingsViewModel and an UpdateViewModel from the
 * current ViewModelStoreOwner. It installs a remembered lifecycle effect on the current
 * LifecycleHost and reads the app's version label once. It then collects the settings model's
 * flows and the update model's three flows as states, and hands them to SettingsBody inside a
 * scaffold whose top bar is TopBarContent. After the restart group ends, SettingsScreenRestart is
 * registered so the same call can run again.
 */
package unnamed

import android.content.Context

import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel
import unnamed.settingsscreen.CommonUtils
import unnamed.settingsscreen.ComposerConstants
import unnamed.settingsscreen.EmptyViewModelExtras
import unnamed.settingsscreen.ExtrasProvider
import unnamed.settingsscreen.Fail
import unnamed.settingsscreen.Fn0
import unnamed.settingsscreen.Fn1
import unnamed.settingsscreen.HostActivity
import unnamed.settingsscreen.KotlinReflection
import unnamed.settingsscreen.LambdaMemo
import unnamed.settingsscreen.LifecycleHost
import unnamed.settingsscreen.LifecycleLocals
import unnamed.settingsscreen.ScreenScaffold
import unnamed.settingsscreen.SharedUtils
import unnamed.settingsscreen.SideEffects
import unnamed.settingsscreen.ViewModelExtras
import unnamed.settingsscreen.ViewModelOwners
import unnamed.settingsscreen.*
import unnamed.viewer.updateBlock

/**
 * The settings screen, moved unchanged out of the merged LensCastHelpers (its companion's
 * settingsScreen): the settings and update view models, a lifecycle effect, the collected settings
 * states, and a scaffold with a top bar and SettingsBody. The names it gives the libraries' pieces
 * stand in unnamed.settingsscreen.
 */
object SettingsScreen {
    /**
     * Both view models come from the current ViewModelStoreOwner, so they share its lifetime.
     * The screen fails when no owner is provided.
     */
    @JvmStatic
    fun settingsScreen(onBack: Fn0, onOpen: Fn0, composer: UiComposer, changed: Int) {
        // This is read only when no version has been remembered yet, and it keeps "unknown" unless
        // the package manager returns a non-null versionName.
        var versionLabel = "unknown"
        composer.startRestartGroup(-58555284)
        // dirty adds to changed 4 or 2 for onBack and 32 or 16 for onOpen, depending on whether
        // the composer reports each instance as changed. With changed 0 and neither lambda
        // changed, dirty is 2 or 16 = 18; with only onBack changed it is 4 or 16 = 20.
        val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or (if (composer.changedInstance(onOpen)) 32 else 16)
        // The first argument is the low bit of dirty, which only SettingsScreenRestart sets (it
        // passes changed or 1). The second is false only when the 0x13 bits equal 18: 18 and 0x13
        // = 18 gives false, while 20 and 0x13 = 16 gives true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            // The context must be a HostActivity and its application context a MainApplication, or
            // the casts throw ClassCastException.
            val host = context as HostActivity
            val application = host.applicationContext as MainApplication
            // With a SettingsRepository first, AppViewModelFactory takes its settings branch and
            // casts the other four arguments in this order.
            val settingsFactory = AppViewModelFactory(
                application.settingsRepository(),
                application.dataStore(),
                application.cameraController(),
                application.backupManagerLazy.value,
                application.authManagerLazy.value
            )
            // A missing owner ends the call right after Fail.illegalState, before any view model
            // is obtained.
            val owner = ViewModelOwners.current(composer)
            if (owner == null) {
                Fail.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            // An owner that is an ExtrasProvider supplies its default extras; any other owner gets
            // the empty extras.
            val extras: ViewModelExtras = if (owner is ExtrasProvider) owner.defaultExtras() else EmptyViewModelExtras.INSTANCE
            // The result is cast to SettingsViewModel, so any other class coming back throws
            // ClassCastException.
            val model = CommonUtils.obtainViewModel(
                KotlinReflection.classOf(SettingsViewModel::class.java), owner, settingsFactory, extras, composer
            ) as SettingsViewModel
            // The first argument here is the update checker, so AppViewModelFactory takes its
            // update branch. That branch expects the settings store last rather than second.
            val updateFactory = AppViewModelFactory(
                application.updateCheckerLazy.value,
                application.updateDownloaderLazy.value,
                application.updateInstallerLazy.value,
                application.updateNotifierLazy.value,
                application.dataStore()
            )
            // The owner is looked up again for the update view model, with the same failure and
            // extras rules as above.
            val updateOwner = ViewModelOwners.current(composer)
            if (updateOwner == null) {
                Fail.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val updateExtras: ViewModelExtras =
                if (updateOwner is ExtrasProvider) updateOwner.defaultExtras() else EmptyViewModelExtras.INSTANCE
            val updateModel = CommonUtils.obtainViewModel(
                KotlinReflection.classOf(UpdateViewModel::class.java), updateOwner, updateFactory, updateExtras, composer
            ) as UpdateViewModel
            val lifecycleHost = composer.consume(LifecycleLocals.LOCAL_HOST) as LifecycleHost
            // The effect is rebuilt when the settings model or the lifecycle host is a different
            // instance than last time, or when the remembered slot still holds
            // ComposerConstants.EMPTY. Otherwise the remembered effect is reused.
            val effectChanged = composer.changedInstance(model) or composer.changedInstance(lifecycleHost)
            var effect = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (effectChanged || effect === empty) {
                effect = SettingsLifecycleEffect(lifecycleHost, model, 4)
                composer.updateRememberedValue(effect)
            }
            // The effect is registered keyed on the lifecycle host. When run, it adds an observer
            // that refreshes the model status on each resume, and its disposal removes that
            // observer.
            SideEffects.disposableEffect(lifecycleHost, effect as Fn1, composer)
            // The version label is read from the package manager once and then kept as a
            // remembered value across recompositions.
            var version = composer.rememberedValue()
            if (version === empty) {
                try {
                    // Flags 0 asks for basic package info only; a null versionName leaves
                    // "unknown".
                    val versionName = host.packageManager.getPackageInfo(host.packageName, 0).versionName
                    if (versionName != null) {
                        versionLabel = versionName
                    }
                } catch (e: Exception) {
                    // the "unknown" label stays when the package info can't be read
                }
                // The label is remembered even when it is "unknown", so a failed read is not
                // retried on recomposition.
                composer.updateRememberedValue(versionLabel)
                version = versionLabel
            }
            val appVersion = version as String
            // Each flow becomes a state here, in the same order on every composition, and the
            // state objects themselves, not their values, go to SettingsBody.
            val updatePreferencesState = SharedUtils.collectAsState(model.updatePreferencesState, composer)
            val maskingState = SharedUtils.collectAsState(model.maskingState, composer)
            val cameraState = SharedUtils.collectAsState(model.cameraState, composer)
            val streamingState = SharedUtils.collectAsState(model.streamingState, composer)
            val recordingState = SharedUtils.collectAsState(model.recordingState, composer)
            val overlayState = SharedUtils.collectAsState(model.overlayState, composer)
            val motionState = SharedUtils.collectAsState(model.motionState, composer)
            val soundState = SharedUtils.collectAsState(model.soundState, composer)
            val detectionState = SharedUtils.collectAsState(model.detectionState, composer)
            val webhookState = SharedUtils.collectAsState(model.webhookState, composer)
            val alertState = SharedUtils.collectAsState(model.alertState, composer)
            val backupState = SharedUtils.collectAsState(model.backupState, composer)
            val telegramState = SharedUtils.collectAsState(model.telegramState, composer)
            val mqttState = SharedUtils.collectAsState(model.mqttState, composer)
            val pushState = SharedUtils.collectAsState(model.pushState, composer)
            val storageState = SharedUtils.collectAsState(model.storageState, composer)
            val retentionState = SharedUtils.collectAsState(model.retentionState, composer)
            val encryptionState = SharedUtils.collectAsState(model.encryptionState, composer)
            val rtspState = SharedUtils.collectAsState(model.rtspState, composer)
            val rtmpState = SharedUtils.collectAsState(model.rtmpState, composer)
            val authState = SharedUtils.collectAsState(model.authState, composer)
            val whipState = SharedUtils.collectAsState(model.whipState, composer)
            val srtState = SharedUtils.collectAsState(model.srtState, composer)
            val onvifState = SharedUtils.collectAsState(model.onvifState, composer)
            val hlsState = SharedUtils.collectAsState(model.hlsState, composer)
            val mdnsState = SharedUtils.collectAsState(model.mdnsState, composer)
            // themeState is taken from the model as it is, without collectAsState, and passed on
            // in that form.
            val themeState = model.themeState
            val watchdogState = SharedUtils.collectAsState(model.watchdogState, composer)
            val audioState = SharedUtils.collectAsState(model.audioState, composer)
            val networkState = SharedUtils.collectAsState(model.networkState, composer)
            val deviceState = SharedUtils.collectAsState(model.deviceState, composer)
            val scheduleState = SharedUtils.collectAsState(model.scheduleState, composer)
            val deterrenceState = SharedUtils.collectAsState(model.deterrenceState, composer)
            // The update view model contributes three states: the update info, whether a check is
            // running, and the download progress.
            val updateInfo = SharedUtils.collectAsState(updateModel.updateInfo, composer)
            val isChecking = SharedUtils.collectAsState(updateModel.isChecking, composer)
            val downloadProgress = SharedUtils.collectAsState(updateModel.downloadProgress, composer)
            // The scaffold gets two remembered lambdas: TopBarContent holding onBack, and
            // SettingsBody holding every collected state, both models, onOpen and the version
            // label.
            ScreenScaffold.scaffold(
                null,
                LambdaMemo.rememberLambda(-1870871504, TopBarContent(onBack, 1), composer),
                null, null, null, 0, 0L, 0L, null,
                LambdaMemo.rememberLambda(
                    -285029061,
                    SettingsBody(
                        downloadProgress, isChecking, updateModel, updateInfo, host, overlayState, model,
                        streamingState, cameraState, recordingState, whipState, srtState, onvifState, deviceState,
                        mdnsState, onOpen, audioState, networkState, scheduleState, deterrenceState, themeState,
                        watchdogState, backupState, telegramState, mqttState, hlsState, application, pushState,
                        storageState, retentionState, encryptionState, authState, rtspState, rtmpState, motionState,
                        context, webhookState, soundState, detectionState, alertState, maskingState,
                        updatePreferencesState, appVersion
                    ),
                    composer
                ),
                composer, 805306416, 509
            )
        } else {
            // When shouldExecute declines, the group's contents are skipped and nothing is
            // composed.
            composer.skipToGroupEnd()
        }
        // The restart block is given the original changed flags, so a restart repeats the same
        // call.
        val scope = composer.endRestartGroup()
        // A null scope means no restart block is registered.
        if (scope != null) {
            scope.updateBlock = SettingsScreenRestart(onBack, onOpen, changed, 0)
        }
    }
}
