/*
 * One Emitter class whose handleEvent switches on caseId and casts target, holder and sink to that
 * case's types, so an id paired with other objects fails at the cast. State that must last between
 * values lives in those captured objects rather than in this class: the last key, the running job,
 * the pass-through flag, the count or the active interactions. Cases 2 and 11 go through
 * applyKeepAwake and case 10 through a new KeepAwakeCollector. Ids without a branch, such as 12,
 * emit through ContextSwitch.
 */
package unnamed

import android.util.Log

/**
 * The cases of ConsoleEventHandler other than the console's live-view rungs (3 to 5), moved here
 * unchanged (same kinds, same captured values) until the types they use are built;
 * ConsoleEventHandler keeps the rungs.
 *
 * Collector whose behaviour is selected by [caseId]; [target], [holder] and [sink]
 * carry the state each case works on.
 */
class ConsoleEventHandler2(
    val target: Any?,
    val holder: Any?,
    val sink: Any?,
    val caseId: Byte,
) : Emitter {

    /**
     * Builds case 12: the upstream emitter is wrapped in an EmitForwarder and the context state is
     * captured now, not at emit time.
     */
    constructor(upstream: Emitter, context: CoroutineContext2) :
        this(context, ContextState.capture(context), EmitForwarder(upstream, null, 17), 12)

    /**
     * Argument order differs from the primary constructor: lastKey becomes target and distinct
     * becomes holder.
     */
    constructor(distinct: DistinctFlow, lastKey: MutableRef, downstream: Emitter) :
        this(lastKey, distinct, downstream, 6)

    /** Boolean handlers used by cases 2, 10 and 11. */
    suspend fun applyKeepAwake(enabled: Boolean) {
        // Only caseId 2 runs the pulse; 11 and every other id reach the flag branch.
        when (caseId.toInt()) {
            // Pulse: scale up to 1.05 and settle back to 1.0
            2 -> {
                // Only true triggers the pulse; the two suspend animate calls run one after the
                // other.
                if (!enabled) return
                val anim = target as AnimatableHolder
                anim.animate(1.05f, holder as StateProvider)
                anim.animate(1.0f, sink as StateProvider)
            }
            // Keep awake (case 10): KeepAwakeCollector in KeepAwakeController.kt
            // Re-read the flag from the controller when the request differs and forward a change
            else -> {
                val state = target as BooleanRef
                // Example: with stored false and request true, the controller is read. If its flag
                // is still false, nothing is forwarded; if it is true, the state becomes true and
                // true is emitted.
                if (enabled == state.value) return
                val controller = (holder as ControllerHolder).controller
                // Compares the controller's current flag, not the requested value, with the stored
                // state, and forwards only when that flag changed.
                val current = controller.readFlag(ControlCatalog.toggle.key as ControlKey) as Boolean
                if (current != state.value) {
                    state.value = current
                    (sink as Emitter).handleEvent(current)
                }
            }
        }
    }

    override suspend fun handleEvent(value: Any?) {
        when (caseId.toInt()) {
            // Cancel the running job, wait for it, then start a new one for this value
            0 -> {
                // Waits for the previous job to finish before the next launch; UNDISPATCHED runs
                // the block in the caller until its first suspension.
                val job = (target as MutableRef).value as CancellableJob?
                if (job != null) {
                    job.invokeOnCancel(Failure())
                    job.join()
                }
                // The new job is written back into target's MutableRef, where the next value finds
                // it.
                val scope = holder as CoroutineScope2
                (target as MutableRef).value =
                    launch2(scope, start = StartMode.UNDISPATCHED) { (sink as suspend (Any?) -> Any?)(value) }
            }
            // Mirror the predicate result into the state holder
            1 -> {
                // When enabled is false, false is written without reading sink. When it is true,
                // sink's two-argument function decides from the resource URL and the state value.
                val enabled = value as Boolean
                val idle = holder as ViewerIdle
                (target as MutableStateHolder).value =
                    if (enabled) ((sink as ReadableStateHolder).value as (Any?, Any?) -> Any?)
                        .invoke(idle.config.resourceUrl, (idle.state as StateDelegate).value) as Boolean else false
            }
            // Case 2 feeds the value to the pulse branch of applyKeepAwake, so a false value does
            // nothing.
            2 -> applyKeepAwake(value as Boolean)
            // Emit only when the key differs from the previous one
            6 -> {
                val lastKey = target as MutableRef
                val distinct = holder as DistinctFlow
                val key = distinct.keyOf(value)
                // Keys, not values, are compared and stored, so values whose keys isSameKey
                // reports as the same are dropped even if the values differ.
                val previous = lastKey.value
                // UNSET makes the first value always pass; the key is stored before the value is
                // forwarded.
                if (previous === StateSentinel.UNSET || !(distinct.isSameKey(previous, key) as Boolean)) {
                    lastKey.value = key
                    (sink as Emitter).handleEvent(value)
                }
            }
            // Track active interactions and publish the latest one
            7 -> {
                // A value of another type fails this cast. A UserInteraction subtype not listed
                // below changes nothing, but the latest interaction is still republished.
                val interaction = value as UserInteraction
                val active = target as ArrayList<Any?>
                // Exit, lost, release and cancel events remove the start interaction they carry in
                // origin, so a matching start and end leave the list as it was.
                when (interaction) {
                    is HoverEnter -> active.add(interaction)
                    is HoverExit -> active.remove(interaction.origin)
                    is FocusGained -> active.add(interaction)
                    is FocusLost -> active.remove(interaction.origin)
                    is PressStart -> active.add(interaction)
                    is PressRelease -> active.remove(interaction.origin)
                    is PressCancel -> active.remove(interaction.origin)
                }
                // The update runs in its own coroutine in the holder scope, so this call does not
                // wait for it.
                val latest = lastElement(active) as UserInteraction?
                launch2(holder as CoroutineScope2) { (sink as InteractionTarget).update(latest) }
            }
            // Skip values while the predicate holds, then pass everything through
            8 -> {
                // The forwarding emitter is holder here, not sink, which holds the predicate.
                val emitter = holder as Emitter
                // Once the predicate has returned false, the flag stays true and the predicate is
                // never called again.
                if ((target as BooleanRef).value) {
                    emitter.handleEvent(value)
                } else if (!((sink as suspend (Any?) -> Any?)(value) as Boolean)) {
                    (target as BooleanRef).value = true
                    emitter.handleEvent(value)
                }
            }
            // Count values; the value that reaches the count (here the first) goes through Emitter2, which emits it and ends the flow
            9 -> {
                // CounterState keeps the count across calls. If it starts at 0, the first value
                // raises it to 1, which is not below 1, so that value goes to Emitter2.process.
                val count = ++(target as CounterState).count
                if (count < 1) (holder as Emitter).handleEvent(value)
                else Emitter2.process((holder as Emitter), value, sink)
            }
            // A fresh KeepAwakeCollector is built for each value from the same captured target,
            // holder and sink.
            10 -> KeepAwakeCollector(target, holder, sink).applyKeepAwake(value as Boolean)
            // Case 11 runs this class's own applyKeepAwake and reaches its flag branch, since its
            // id is not 2.
            11 -> applyKeepAwake(value as Boolean)
            // Emit in the captured context
            else -> ContextSwitch.runIn(target as CoroutineContext2, value, holder, sink as EmitForwarder)
        }
    }
}
