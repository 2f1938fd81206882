/*
 * Runs the request through the manager; kind 0 passes 0 as second argument, any other kind passes
 * 1.
 */
package unnamed

class SafeCallCoroutine(
    private val manager: StreamManager,
    private val request: ImageRequest?,
    private val kind: Byte
) : suspend (Any?) -> Any? {

    override suspend operator fun invoke(scope: Any?): Any? {
        return if (kind.toInt() == 0) manager.execute(request, 0) else manager.execute(request, 1)
    }
}
