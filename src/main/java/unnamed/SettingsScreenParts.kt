package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import com.zenrevan.lenscast.update.UpdateViewModel
import unnamed.settingsscreen.composed

/*
 * The parts the settings screen (SettingsScreen.settingsScreen) makes and no file holds, written
 * from its calls: its view models' factory, its top bar, its lifecycle effect and its restart.
 */

/**
 * Makes the settings screen's view models from the dependencies it is handed: the settings view
 * model over the settings repository (first); the update view model over the update checker
 * (first), its downloader (second), store (third) and notification channels (fourth).
 */
class AppViewModelFactory(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SettingsViewModel::class.java -> SettingsViewModel(first as SettingsRepository)
        UpdateViewModel::class.java -> UpdateViewModel(first as UpdateCheckUseCase, third as UpdateStore,
            second as UpdateDownloadUseCase, fourth as NotificationChannels, UpdateRepository(first))
        else -> throw IllegalArgumentException("No view model " + modelClass.name)
    } as T
}

/** The settings screen's top bar: its title, and a back button that calls onBack. */
class TopBarContent(private val onBack: Function0<Any?>, private val kind: Int) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composed(composer) {
        TopAppBar(
            title = { Text(stringResource(R.string.settings_app_title)) },
            navigationIcon = {
                IconButton(onClick = { onBack.invoke() }) {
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
        host.lifecycle.addObserver(observer)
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
        SettingsScreen.settingsScreen(onBack, onOpen, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}
