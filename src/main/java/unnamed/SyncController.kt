/*
 * Assembles the sync facade. Status and entries flows are turned into state on scope with
 * SharingPolicy(5000, Long.MAX_VALUE). Each public command launches a block on scope rather than
 * running inline. Pending items and the syncing flag live in private mutable cells that are
 * exposed only through read-only views. A SyncBlock is launched from the constructor, so work
 * begins as soon as the controller exists.
 */
package unnamed

import java.util.concurrent.CancellationException

/** Exposes the pending list, sync status and sharing state, and runs sync work on [scope]. */
class SyncController(
    val source: Dispatchers3,
    val store: WebhookHandler,
    val config: PlaybackController,
    statusFlow: ReadableState,
    val settings: SyncSettings,
    val scope: TaskScope,
) : SyncApi {

    val shareState: ReadableState = source.shareState
    val storeFlow: ReadableState = store.state
    val connectedState: ReadableState = statusFlow
    val statusState: ReadableState
    val pendingItems: StateCell
    val syncingFlag: StateCell
    val pendingView: ReadableState
    val syncingView: ReadableState
    val available: Boolean
    val entryState: ReadableState
    val lock: SyncLock

    init {
        val updates = settings.updates
        val mapped = MappedFlow(updates, this, 8)
        val start = StartBlock(this, null, 8)
        val withStart = BlockFlow(start, mapped)
        val onError = ErrorBlock(this, null, 1)
        // Status is built from settings updates mapped through this controller and combined with
        // StartBlock and ErrorBlock. Its initial value records whether settings currently holds a
        // session.
        statusState = CoroutineBuilders.stateIn(
            MappedFlow(withStart, onError, 1),
            scope,
            SharingPolicy(5000L, Long.MAX_VALUE),
            SyncStatus(null, settings.session != null),
        )
        // These cells must be assigned before the SyncBlock launch below, because that block holds
        // this while the constructor is still running.
        pendingItems = StateFactory.create(EmptyItems.INSTANCE)
        syncingFlag = StateFactory.create(false)
        pendingView = CoroutineBuilders.readOnly(pendingItems)
        syncingView = CoroutineBuilders.readOnly(syncingFlag)
        CoroutineUtils.launch(scope, null, null, SyncBlock(this, null, 0), 3)
        available = true
        val block = FlowBlock(this, null, 10)
        // Entries come from SuspendTask2 kind 7, which runs FlowBlock as a flow body, and start
        // from an empty list.
        entryState = CoroutineBuilders.stateIn(
            SuspendTask2(block, 7),
            scope,
            SharingPolicy(5000L, Long.MAX_VALUE),
            emptyList(),
        )
        lock = SyncLock()
    }

    override fun enqueue(items: ArrayList<*>): TaskHandle {
        val block = EnqueueBlock(this, items, null, 3)
        // Unlike the other commands, enqueue returns its async handle so that callers can await
        // the result.
        return CoroutineUtils.async(scope, null, null, block, 3)
    }

    override fun pending(): StateSource = pendingView

    override fun syncing(): ReadableState = syncingView

    override fun status(): ReadableState = statusState

    override fun sync() {
        val block = SyncBlock(this, null, 1)
        CoroutineUtils.launch(scope, null, null, block, 3)
    }

    override fun connected(): StateSource = connectedState

    override fun isAvailable(): Boolean = available

    override fun shareControl(): ReadableState = shareState

    override fun storeState(): ReadableState = storeFlow

    override fun entries(): ReadableState = entryState

    override fun post(kind: String) {
        val block = PostBlock(this, kind, null, 20)
        CoroutineUtils.launch(scope, null, null, block, 3)
    }

    /** Loads the pending list, retrying every second on failure, then marks syncing as started. */
    suspend fun refreshPending() {
        var list: List<*>
        // Only cancellation escapes the loop. Any other exception waits 1000 ms and retries, so a
        // source that keeps failing keeps this call suspended.
        while (true) {
            try {
                list =
                    source.loadPending() as List<*>
                break
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Retry after a pause until the list loads.
                Timing.sleep(1000L)
            }
        }
        // The list is published before the syncing flag changes, so an observer that sees true
        // already has the list.
        pendingItems.publish(list)
        val k = syncingFlag
        // A flag that is already true is left untouched.
        if (!(k.value as Boolean)) {
            k.compareAndUpdate(null, true)
        }
    }

    override fun setEnabled(v: Boolean) {
        val block = EnabledBlock(this, v, null, 2)
        CoroutineUtils.launch(scope, null, null, block, 3)
    }
}
