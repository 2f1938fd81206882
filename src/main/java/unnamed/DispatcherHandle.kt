package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A kotlinx.coroutines MutableSharedFlow of events, read as a SharedFlow; emit sends without suspending. */
class DispatcherHandle(@JvmField val flow: MutableSharedFlow<Any?>) : SharedFlow<Any?> by flow {
    /** tryEmit: false when the buffer is full and its overflow policy is SUSPEND. */
    fun emit(value: Any?): Boolean = flow.tryEmit(value)
}
