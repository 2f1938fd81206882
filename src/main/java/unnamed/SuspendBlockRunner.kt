package unnamed

internal class SuspendBlockRunner(
    private val block: suspend () -> Any?,
    private val stateIndex: Byte,
) {
    suspend fun run(): Any? {
        // The block runs for every variant, even when its result is dropped.
        val result = block()
        // Variants 0..2 finish with Unit; any other variant hands the block's result on.
        return if (stateIndex.toInt() in 0..2) Unit else result
    }
}
