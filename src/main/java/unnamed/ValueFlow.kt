package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow (kotlinx.coroutines asStateFlow); delegate is the flow it reads. */
class ValueFlow(@JvmField val delegate: StateFlow<Any?>) : StateFlow<Any?> by delegate
