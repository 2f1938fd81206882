/*
 * Runs a four-step restart in sequence and folds the outcome into a RestartFailure or
 * RestartSuccess. Each step is wrapped in runCatching, so a throwing step never stops the later
 * ones. Only the results of bindCheck and afterRebind decide the result.
 */
package unnamed

class CameraRestarter(
    val startAction: RestartStep,
    val rebindAction: RestartStep,
    val bindCheck: CameraRebindStep,
    val afterRebind: ServerStartStep,
) {
    suspend fun execute(): Any {
        // Results of the first two steps are discarded, so neither an exception nor a returned
        // value from them can change the outcome.
        runCatching { startAction.invoke() }
        runCatching { rebindAction.invoke() }
        val rebindResult = runCatching { bindCheck.invoke() }

        // The server start runs even when the camera rebind failed.
        val pushResult = runCatching { afterRebind.invoke() }
        // A failed value from the server start wins over every other problem, including a thrown
        // rebind check.
        val failedStart = pushResult.getOrNull()?.takeIf { it.hasFailed() }
        if (failedStart != null) {
            // Only these two failure types carry a protocol; any other failed value gets the
            // generic message.
            val protocol = when (failedStart) {
                is ServerStartFailure -> failedStart.protocol
                is ServerStartRejection -> failedStart.protocol
                else -> null
            }
            val message = if (protocol == null) {
                "Failed to start server"
            } else {
                "Failed to start ${protocol.displayName()} streaming."
            }
            return RestartFailure("startServer", message)
        }

        pushResult.exceptionOrNull()?.let { throwable ->
            return RestartFailure("startServer", throwable.message ?: throwable::class.java.simpleName)
        }
        // Reached only when the server start neither threw nor failed, so a run where both steps
        // fail reports only "startServer".
        if (rebindResult.getOrNull() == false) {
            return RestartFailure("rebindCamera", "camera rebind did not bind (denied or timed out)")
        }
        rebindResult.exceptionOrNull()?.let { throwable ->
            return RestartFailure("rebindCamera", throwable.message ?: throwable::class.java.simpleName)
        }
        return RestartSuccess
    }
}
