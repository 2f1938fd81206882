/*
 * Tests each input with == true, so null or any non-Boolean value counts as false; the combined
 * result is always a Boolean.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The combined stream state of StreamingManager: true while any of its five inputs is true. */
class StreamStateCombiner(completion: Continuation<*>?) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(web: Any?, rtmp: Any?, whep: Any?, active: Any?, recording: Any?): Any? =
        web == true || rtmp == true || whep == true || active == true || recording == true
}
