package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory

/**
 * Mode 0 tells whether the flag is set and no history entry carries [id];
 * the other mode emits the first state that differs from the default one.
 */
class CaptureHistoryCheckCoroutine private constructor(private val mode: Int, private val id: String?) {
    constructor(id: String) : this(0, id)
    constructor() : this(1, null)

    suspend fun run(first: Any?, second: Any?): Any? {
        if (mode == 0) {
            val histories = first as List<CaptureHistory>
            val enabled = second as Boolean
            // A clear flag gives false whatever the history holds. With the flag set, an empty
            // list gives true.
            if (!enabled) return false
            for (element in histories) {
                if (element.captureId == id) return false
            }
            return true
        }
        val collector = first as ValueCollector
        val states = second as Array<StatusValue>
        var selected: StatusValue? = null
        for (state in states) {
            // If every state is the default one, or the array is empty, the default state is
            // emitted.
            if (state != DefaultState.INSTANCE) {
                selected = state
                break
            }
        }
        collector.emit(selected ?: DefaultState.INSTANCE)
        return Unit
    }
}
