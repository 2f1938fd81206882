/*
 * Supplies the pieces the settings screen builds during composition: the factory chooser, the top
 * bar, the lifecycle effect and the restart block. The effect's observer lives from registration
 * until the effect is disposed. The restart block calls settingsScreen again with the low changed
 * bit set.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.BackupWorker
import com.zenrevan.lenscast.settings.SettingsViewModel
import unnamed.settingsscreen.composed
import unnamed.ui.buttonLabel

/*
 * The parts the settings screen (SettingsScreen.settingsScreen) names and no file holds, written
 * from its calls: its name for its view models' factory, its top bar, its lifecycle effect and its
 * restart.
 */

/**
 * The ViewModelFactory under the settings screen's name for it, with the arguments as
 * the screen hands them (the app's lazies give them untyped): the settings view model's (the
 * settings repository first) or the update view model's, in ViewModelFactory's order.
 */
fun AppViewModelFactory(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): ViewModelFactory =
    if (first is SettingsRepository) {
        // Each cast throws ClassCastException if the screen passes a different type; the settings
        // branch expects the settings store second.
        ViewModelFactory(first, second as SettingsStore, third as CameraProvider, fourth as BackupWorker.Companion, fifth as WebAuthSource)
    } else {
        // Any first argument that is not a SettingsRepository lands here, so a wrong one fails on
        // the UpdateCheckUseCase cast.
        ViewModelFactory(first as UpdateCheckUseCase, second as UpdateStore, third as UpdateDownloadUseCase, fourth as NotificationChannels,
            fifth as SettingsStore)
    }

/** The settings screen's top bar: its title, and a back button that calls onBack. */
class TopBarContent(private val onBack: Function0<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composed(composer) {
        TopAppBar(
            title = { Row { buttonLabel(25) } },
            navigationIcon = {
                IconButton(onClick = { onBack.invoke() }) {
                    // The back icon's content description comes from the companion_back string
                    // resource.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                }
            },
        )
    }
}

/**
 * The settings screen's lifecycle effect: while the screen shows, each return to it (resume) has
 * the repository read the detection model's status again.
 */
class SettingsLifecycleEffect(private val host: LifecycleOwner, private val model: SettingsViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) model.settingsRepository.refreshModelStatus()
        }
        // Adding an observer to a lifecycle that is already resumed delivers ON_RESUME to it at
        // once, so the status is also refreshed when the effect starts.
        host.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps a rebuilt effect from leaving a second observer
        // on the same lifecycle.
        return (scope as DisposableEffectScope).onDispose { host.lifecycle.removeObserver(observer) }
    }
}

/** Composes the settings screen again with the same arguments (its restart block). */
class SettingsScreenRestart(
    private val onBack: Function0<Any?>,
    private val onOpen: Function0<Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        // or 1 sets the low bit of changed, which settingsScreen passes as shouldExecute's first
        // argument. For example, the 0 that SettingsScreenLambda passes becomes 1.
        SettingsScreen.settingsScreen(onBack, onOpen, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}
