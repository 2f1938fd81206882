/*
 * Thin facade that forwards start and stop to StreamingManager and exposes the manager's own lock
 * and flag objects, not copies, both read once at construction.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The web stream server as SettingsApplier's readers switch it: `running` is the manager's
 * web-active flag and `lock` its server lock, which callers hold around a check-and-start.
 */
class ServerController(private val manager: StreamingManager) {
    @JvmField val lock: Any = manager.serverController.lock
    @JvmField val running: AtomicBoolean = manager.webActive

    fun start(): Boolean = manager.startWeb()

    fun stop() = manager.stopWeb()
}
