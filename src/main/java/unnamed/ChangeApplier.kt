/*
 * Walks the operation array, adding or removing at the sink through the applier.
 */
package unnamed

class ChangeApplier(
    private val operations: Array<OperationType>,
    private val applier: Applier,
    private val output: Sink
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        val size = operations.size
        var pos = 0
        var idx = 0
        while (idx < size) {
            when (operations[idx]) {
                OperationType.ADD -> applier.add(output, pos)
                OperationType.NO_OP -> {}
                OperationType.REMOVE -> applier.remove(output, pos)
            }
            // Position moves with the index even on NO_OP, so each operation acts at its own array
            // index.
            idx++
            pos++
        }
    }
}
