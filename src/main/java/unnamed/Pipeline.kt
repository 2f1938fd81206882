/*
 * Runs each stored step in order, passing an environment built from the rect.
 */
package unnamed

class Pipeline {
    val steps = StepList(arrayOfNulls<Step>(16), 0)

    suspend fun runAll(rect: Rect2) {
        val items = steps.items
        var i = 0
        val size = steps.size
        while (i < size) {
            StepRunner.run(items[i] as Step, StepEnv(rect, 10))
            i = i + 1
        }
    }
}
