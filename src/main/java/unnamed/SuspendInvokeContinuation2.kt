/*
 * Passes config.enabled to the owner's setEnabled and returns its result.
 */
package unnamed

internal suspend fun SuspendInvokeContinuation2(host: ServiceHolder, config: ConfigHolder2): Any? {
    val clock = host.owner as MediaSaveOwner
    return clock.setEnabled(config.enabled)
}
