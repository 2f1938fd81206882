/*
 * Runs the RetrySource step at the given index and returns null once the index is past the last
 * step.
 */
package unnamed

private suspend fun RetrySource.runFrom(step: Int): Any? {
    val callables = steps()
    return if (step < callables.size) callables[step].run() else null
}
