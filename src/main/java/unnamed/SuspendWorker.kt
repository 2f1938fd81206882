/*
 * Runs one of two StreamController jobs: kind 0 collects the status stream's upstream into a
 * StatusCollector, and any other kind runs the reconnector.
 */
package unnamed

/** Runs one of the owner's suspending jobs, selected by [kind]. */
class SuspendWorker(
  private val owner: StreamController,
  private val kind: Byte) : suspend (TaskScope) -> Unit {

  override suspend fun invoke(scope: TaskScope) {
    when (kind.toInt()) {
      0 -> {
        val stream = owner.source.statusStream
        val collector = StatusCollector(owner, 16.toByte())
        stream.upstream.collect(collector)
      }
      else -> {
        val reconnector = owner.reconnector
        reconnector.run()
      }
    }
  }
}
