/*
 * Maps broadcast intent actions onto AutomationAction values. An action string is ACTION_PREFIX
 * followed by an enum constant's exact name, and parseAction strips the prefix and looks up the
 * rest.
 */
package unnamed

/** What a broadcast to the automation receiver asks for (its action's last part). */
enum class AutomationAction {
    START_STREAM,
    STOP_STREAM,
    CAPTURE_PHOTO,
    START_RECORDING,
    STOP_RECORDING,
    FOCUS_LOCK,
    INTERVAL_CAPTURE,
}

/**
 * The automation receiver's intent actions: "com.zenrevan.lenscast.action." and an [AutomationAction]
 * name (the widget's toggle and photo buttons send them).
 */
object AutomationIntents {
    const val ACTION_PREFIX = "com.zenrevan.lenscast.action."

    /** The action an intent action names; null for a null, foreign or unknown action. */
    @JvmStatic
    fun parseAction(action: String?): AutomationAction? {
        if (action == null || !action.startsWith(ACTION_PREFIX)) return null
        val name = action.substring(ACTION_PREFIX.length)
        // The match is exact and case-sensitive: ACTION_PREFIX + "CAPTURE_PHOTO" gives
        // CAPTURE_PHOTO, while a lower-case suffix or the bare prefix gives null.
        return AutomationAction.entries.firstOrNull { it.name == name }
    }
}
