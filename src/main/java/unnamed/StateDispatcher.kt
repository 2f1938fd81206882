/*
 * A flow collector that passes each collected capture status to the controller's handleRequest,
 * one at a time and in emission order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each capture status the observer collects to the continuous-recording controller. */
class StateDispatcher(private val session: ContinuousRecordingController) : FlowCollector<CaptureStatus> {
    override suspend fun emit(value: CaptureStatus) {
        session.handleRequest(value)
    }
}
