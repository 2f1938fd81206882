/*
 * Applies map to source and forwards each result to the collector. kind is checked for every
 * value, so an unknown kind fails through Errors.fail only when the first value arrives.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * source.map { ... } by kind: 1 the recording start a recording state (CaptureRepository.frames) waits
 * for (hq3, or fq3.a none), 2 whether a recording runs; 3 a selection's mode flag, 4 its selected paths,
 * 5 the ids of the favorite captures in a capture history.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.map { value ->
        when (kind.toInt()) {
            // value must be a Pair whose second is a Long or null; anything else throws
            // ClassCastException.
            1 -> ((value as Pair<*, *>).second as Long?)?.let { hq3(it) } ?: fq3.a
            2 -> (value as Pair<*, *>).first as Boolean
            3 -> (value as SelectionState).selectionMode
            4 -> (value as SelectionState).selectedPaths
            // Entries that are not favorites are dropped, and duplicate ids collapse into one in
            // the resulting set.
            5 -> (value as List<*>).filter { (it as CaptureHistory).favorite }.map { (it as CaptureHistory).id }.toSet()
            else -> Errors.fail()
        }
    }.collect(collector)
}
