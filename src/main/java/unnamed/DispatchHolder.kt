/*
 * Routes invoke by kind: kind 10 passes the rule id and fire time to markFired on the camera UI
 * state, and any other kind throws IllegalStateException.
 */
package unnamed


/**
 * A callback of the application chosen by kind. Kind 10 records that an automation rule fired:
 * the rule's lastFiredAt is stored in the settings.
 */
class DispatchHolder(private val app: AppContextHolder, @JvmField val kind: Byte) {

    suspend fun invoke(ruleId: String, firedAt: Long) {
        when (kind.toInt()) {
            10 -> app.cameraUiState().markFired(ruleId, firedAt)
            else -> throw IllegalStateException("No callback for kind $kind")
        }
    }
}
