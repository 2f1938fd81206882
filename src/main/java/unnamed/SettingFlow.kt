package unnamed

import kotlinx.coroutines.flow.StateFlow

/** One of the settings view model's flows (SettingsRepository hands them out): a state flow of a stored setting. */
class SettingFlow<T>(@JvmField val delegate: StateFlow<T>) : StateFlow<T> by delegate
