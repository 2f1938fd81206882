/*
 * Tracks at most one pending FocusableItem and announces its start and end through the
 * EventEmitter in buffer, which must be set before any of these calls. ensurePending and
 * releasePending suspend while emitting, while flushPending only tries to emit, so detach, reset,
 * release and input cancellation can all drop the pending item.
 */
package unnamed

class JobQueueService : ScopedNode(), PointerInputNode {

    @JvmField
    var buffer: EventEmitter? = null
    @JvmField
    var pending: FocusableItem? = null

    override fun onDetach() = flushPending()

    override fun onReset() = flushPending()

    override fun onRelease() = flushPending()

    override fun onInputConfigChange() {}

    override fun boundsExpansion(): Long = InputBounds.NONE

    override fun sharesInputWithSiblings(): Boolean = false

    suspend fun ensurePending() {
        if (pending == null) {
            val focus = FocusableItem()
            // The item is stored only after emit returns, so if emit is cancelled, pending stays
            // null and the next call emits again.
            buffer!!.emit(focus)
            pending = focus
        }
    }

    suspend fun releasePending() {
        val current = pending ?: return
        buffer!!.emit(ReleasedItem(current))
        pending = null
    }

    // Releases the pending item without suspending.
    fun flushPending() {
        val item = pending
        if (item != null) {
            buffer!!.tryEmit(ReleasedItem(item))
            pending = null
        }
    }

    override fun onCancelInput() = flushPending()

    override fun onPointerEvent(ev: SelectionInput, pass: EventPass, timestamp: Long) {
        // Events from every pass other than Main are ignored.
        if (pass != EventPass.Main) return

        // Type 4 launches PointerEventTask with 0 and type 5 with 1; other types launch nothing.
        if (ev.type == 4.toByte()) {
            CoroutineUtils.launchTask(
                nodeScope(), null, null,
                PointerEventTask(this, null, 0), 3
            )
        } else if (ev.type == 5.toByte()) {
            CoroutineUtils.launchTask(
                nodeScope(), null, null,
                PointerEventTask(this, null, 1), 3
            )
        }
    }
}
