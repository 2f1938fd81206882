/*
 * Implements several flow collectors in one class: a variant byte fixed at construction picks what
 * emit does, and four untyped slots are cast to the types that variant needs. Variant 0 cancels
 * and joins the job it launched last, then launches a new one undispatched for each value. Variant
 * 2 counts press, hover and focus interactions and writes the derived flags to a node. Variant 3
 * formats notice events into a snackbar message. Any other variant, including the 4 set by the
 * typed constructor, compares table version arrays and emits the names that changed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// The variant chosen at construction decides what emit() does with the captured values
class SettingsFlowCollector : FlowCollector<Any?> {
    val variant: Byte
    val first: Any?
    val fourth: Any?
    val second: Any?
    val third: Any?

    constructor(
        versionsRef: Ref.ObjectRef<IntArray?>,
        downstream: FlowCollector<Set<String>>,
        tableNames: Array<String>,
        tableIds: IntArray,
    ) {
        // The typed constructor always lands in the else branch of emit.
        variant = 4
        first = versionsRef
        fourth = downstream
        second = tableNames
        third = tableIds
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Byte) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * On the first call nothing is stored, so every table name is emitted. Later calls emit only
     * names whose version at their table id moved, and emit nothing when none did. Example:
     * previous [1,5], new [1,6], ids [0,1] for names a and b emits {b}.
     */
    suspend fun onTableVersions(versions: IntArray) {
        val tableNames = second as Array<String>
        val downstream = fourth as FlowCollector<Set<String>>
        val lastVersions = first as Ref.ObjectRef<IntArray?>
        if (lastVersions.element == null) {
            downstream.emit(tableNames.toSet())
        } else {
            val tableIds = third as IntArray
            val changed = ArrayList<String>()
            for ((index, name) in tableNames.withIndex()) {
                val previous = checkNotNull(lastVersions.element)
                val tableId = tableIds[index]
                // Versions are indexed by table id, not by name position, so both arrays must
                // cover every id in tableIds.
                if (previous[tableId] != versions[tableId]) {
                    changed.add(name)
                }
            }
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // The new array is stored even when nothing was emitted, so the next call diffs against
        // it.
        lastVersions.element = versions
    }

    override suspend fun emit(value: Any?) {
        when (variant.toInt()) {
            0 -> {
                val jobRef = first as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                // Joining after cancel waits for the old child to finish, so at most one child
                // launched by this collector runs at a time.
                if (previous != null) {
                    previous.cancel(xx0("Child of the scoped flow was cancelled"))
                    previous.join()
                }
                // UNDISPATCHED runs the block in the caller's thread up to its first suspension
                // before emit returns.
                jobRef.element = (second as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = yw0(third as bx0, fourth as FlowCollector<Any?>, value, null),
                )
            }
            1 -> {
                val state = first as ph3
                val field = third as yt6
                // Values must be Booleans; a false value or a false state.b() leads to oo.v.
                if ((value as Boolean) && state.b()) {
                    oo.P(second as lv6, state, field.l(), fourth as r23, field.b)
                } else {
                    oo.v(state)
                }
            }
            2 -> {
                val pressCount = first as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val focusCount = third as Ref.IntRef
                val interaction = value as c73
                when (interaction) {
                    is zx4 -> pressCount.element++
                    is ay4 -> pressCount.element--
                    is yx4 -> pressCount.element--
                    is nw2 -> hoverCount.element++
                    is ow2 -> hoverCount.element--
                    is og2 -> focusCount.element++
                    is pg2 -> focusCount.element--
                }
                // A flag stays true while its counter is above zero, so two presses and one
                // release still leave pressed true.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as ui1
                var changed = false
                if (node.u0 != pressed) {
                    node.u0 = pressed
                    changed = true
                }
                if (node.v0 != hovered) {
                    node.v0 = hovered
                    changed = true
                }
                if (node.w0 != focused) {
                    node.w0 = focused
                    changed = true
                }
                // xg1.C is called at most once per emission, and only when at least one flag
                // differs from the node's stored value.
                if (changed) {
                    xg1.C(node)
                }
            }
            3 -> {
                val snackbar = first as c66
                // A toggle notice uses the third slot's format when enabled and the fourth
                // otherwise; every format gets the notice value.
                when (val notice = value as NoticeEvent) {
                    is PlainNoticeEvent ->
                        snackbar.b(String.format(second as String, notice.value))
                    is ToggleNoticeEvent ->
                        snackbar.b(
                            String.format(
                                if (notice.enabled) third as String else fourth as String,
                                notice.value,
                            )
                        )
                }
            }
            else -> onTableVersions(value as IntArray)
        }
    }
}
