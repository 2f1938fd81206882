package unnamed

/** What the settings view model's dispatchEvent is given besides its value: which camera setting changes. */
interface SettingsEvent
