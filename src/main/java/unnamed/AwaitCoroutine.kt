/*
 * Suspends until the wrapped suspender's await returns, ignoring the scope argument.
 */
package unnamed

class AwaitCoroutine(private val waiter: Suspender, private val kind: Byte) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        waiter.await()
    }
}
