/*
 * Runs one of 21 unrelated suspend actions, chosen by kind, each casting payload to the type its
 * case expects. arg is read only by case 18. Most cases return Unit, while cases 1, 6, 14 and 19
 * return the result of the call they make. A payload of the wrong type for its kind fails the
 * cast, and any kind above 20 falls through to the ReadinessGate case.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

public class TimeoutBlock(private val kind: Int, private val payload: Any?) : suspend (Any?) -> Any? {

    public override suspend fun invoke(arg: Any?): Any? {
        when (this.kind) {
        0 -> {
            val owner = payload as StreamController
            // coroutineScope suspends until RtmpPublishLoop and every child it starts have
            // finished.
            coroutineScope(RtmpPublishLoop(owner, null, 5))
            return Unit
        }
        1 -> {
            val session = payload as DeviceSession
            // Suspends until the first status matching the predicate arrives and returns it, and
            // first throws if the flow completes with no match.
            return session.statusFlow.first(StatusPredicate(2, null, 8))
        }
        2 -> {
            val captureState = payload as CaptureState
            val source = captureState.eventsFlow as DeviceStatusSource
            val targetSession = source.requireSession()
            // A null session skips the fetch and the case still returns Unit.
            if (targetSession != null) {
                source.fetchAndStoreEvents(targetSession)
            }
            return Unit
        }
        3 -> {
            val speed = (payload as CameraController).speed
            speed.snapTo(0.0f)
            return Unit
        }
        4 -> {
            val callback = payload as AudioSourceReleaseCallback
            callback.release()
            return Unit
        }
        5 -> {
            val store = SettingsStores.storeFor((payload as SettingsHolder).source)
            val value = PaintHelpers.DEFAULT
            store.update(DispatchEvent(value, null, 1))
            return Unit
        }
        6 -> {
            val channelConfig = payload as ChannelConfig
            return channelConfig.fetch()
        }
        7 -> {
            val request = payload as SaveRequest
            val primary = request.primaryState
            val secondary = request.secondaryState
            // The transform and the dispatcher are built anew on each call, as is the IntHolder
            // handed to the collector.
            val transform = PairTransform(3, null)
            val dispatcher = StateDispatcher(request, 23)
            // Every combined value of both states goes to the collector
            combine(primary, secondary, transform).collect(CollectorBlock(IntHolder(), dispatcher, 7))
            return Unit
        }
        8 -> {
            val source = payload as ValueSource
            // Suspends until ArgsBlock completes on the Main dispatcher.
            withContext(Dispatchers.Main, ArgsBlock(source, null, 0))
            return Unit
        }
        9 -> {
            val owner = payload as StreamController
            val state = owner.state as StreamState
            // collect suspends until the updates flow completes, with a fresh ObjectHolder per
            // call.
            state.updates.collect(CollectorBlock(ObjectHolder(), owner, 20))
            return Unit
        }
        10 -> {
            val session = payload as PollingSession
            val sessionCounter = IntHolder()
            // The counter starts at 1 before the probe reads it.
            sessionCounter.value = 1
            val flow = CombinatorHelpers.observe(SessionProbe(session, sessionCounter, 12))
            AutomationComposables.collectValues(flow, GalleryLoadJob(session, null))
            return Unit
        }
        11 -> {
            val emitter = payload as EventEmitter
            CloseableUtils.runScoped(EmitterTask(emitter, null, 6))
            return Unit
        }
        12 -> {
            val animatedOffset = (payload as OffsetAnimator).animatedOffset
            // Packed pair of unspecified (NaN) coordinates
            val unspecified = PackedOffset(9205357640488583168L)
            animatedOffset.snapTo(unspecified)
            return Unit
        }
        13 -> {
            val state = payload as SelectionState2
            var copiedText: StyledText? = null
            // Cut: remove the selected text and keep a copy for the clipboard
            if (!TextRangeUtils.isCollapsed(state.currentValue().selection) && state.isEditable() && state.visualTransformation !is PasswordTransformation) {
                // The copy is taken before onValueChange, while currentValue() still holds the
                // selected text.
                copiedText = TimeCalc.selectedText(state.currentValue())
                val before = TimeCalc.textBeforeSelection(state.currentValue(), state.currentValue().annotatedString.text.length)
                val after = TimeCalc.textAfterSelection(state.currentValue(), state.currentValue().annotatedString.text.length)
                val builder = TextBuilder(before)
                builder.append(after)
                // The remaining text is the part before the selection joined to the part after it,
                // for example "hello world" with selection 0 to 6 becomes "world".
                val remaining = builder.build()
                // min puts the cursor at the start of the removed range even when the selection
                // runs backwards, 0 in the example above.
                val cursor = TextRangeUtils.min(state.currentValue().selection)
                val newValue = SelectionState2.createValue(remaining, TextRangeFactory.create(cursor, cursor))
                state.onValueChange.invoke(newValue)
                state.setHandleState(SelectionMode.None)
                state.undoManager.forceNextSnapshot = true
            }
            // copiedText stays null for a collapsed selection, a field that is not editable or a
            // password field, so nothing reaches the clipboard then.
            if (copiedText != null) {
                val clipboard = state.clipboard
                if (clipboard != null) {
                    clipboard.setEntry(Equality.toClipEntry(copiedText))
                }
            }
            return Unit
        }
        14 -> {
            val job: Job = payload as RtmpJob
            return job.join()
        }
        15 -> {
            val counter = IntHolder()
            val subscriber = payload as StreamSubscriber
            val events = subscriber.channel.events
            events.collect(CollectorBlock(counter, subscriber, 22))
            return Unit
        }
        16 -> {
            val action = payload as SuspendAction
            action.invoke()
            return Unit
        }
        17 -> {
            val operation = payload as PendingOperation
            operation.await()
            return Unit
        }
        18 -> {
            // arg must be a Boolean here, and it enables or disables the RescheduleReceiver
            // component.
            PlatformActions.setEnabled(payload as Context, RescheduleReceiver::class.java, arg as Boolean)
            return Unit
        }
        19 -> {
            @Suppress("UNCHECKED_CAST")
            val entries = payload as List<SourceEntry>
            // Each entry's value is converted and copied into a new ArrayList for the batch
            // request.
            val list = entries.map { DebugFlags.convert(it.value()) }
            val request = BatchRequest(ArrayList(list), false, RequestDefaults.current())
            return DataProvider.load(request)
        }
        20 -> {
            // The check runs only after 1000 ms, so a use that starts within that second keeps the
            // closer open.
            delay(1000L)
            val closer = payload as DelayedCloser
            // Closes only if it is not closed yet and nothing is active
            synchronized(closer.lock) {
                // Both flags are read and set under the lock, so at most one call marks the closer
                // closed and goes on to release.
                if (closer.closed || closer.activeCount != 0) return Unit
                closer.scheduledJob = null
                closer.closed = true
            }
            ((payload as DelayedCloser).closeable as ReleaseHandle).release()
            return Unit
        }
        else -> {
            val gate = payload as ReadinessGate
            gate.awaitReady()
            return Unit
        }
    }
    }
}
