/*
 * Runs a capture of the stored request on the service when invoked and returns the capture's
 * result unchanged; the supplied scope is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ResumableInvoker(
    private val service: CaptureService,
    private val input: CaptureRequest2,
    private val label: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variant 0 passes mode 0, every other variant passes mode 1.
        return service.capture(input, if (label.toInt() == 0) 0 else 1)
    }
}
