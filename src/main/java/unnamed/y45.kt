/*
 * Gives StateFlow a local interface type, and of wraps any other StateFlow into it.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

/** kotlinx.coroutines StateFlow: a read-only value holder whose collectors see each new value. */
interface y45 : StateFlow<Any?> {
    companion object {
        /** The flow seen through y45: reads and collects hand on to it. */
        @JvmStatic
        fun of(flow: StateFlow<*>): y45 = flow as? y45 ?: StateFlowView(flow)
    }
}

/**
 * Delegation keeps value, replayCache and collect identical to those of the wrapped flow.
 */
private class StateFlowView(flow: StateFlow<Any?>) : y45, StateFlow<Any?> by flow
