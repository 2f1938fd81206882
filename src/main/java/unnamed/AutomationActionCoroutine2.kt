/*
 * Runs one of three suspend bodies, chosen by variant, and each body reads its inputs from the
 * captured slots that the matching constructor filled. Variant 1 walks a list, variant 2 moves a
 * gallery pager to the history with a given id, and variant 3 retargets a transition and rebuilds
 * its seeking state. create builds a fresh instance from the same captures, and only variant 1
 * keeps the value passed to it, as the result it returns for an empty list. The pager variant
 * shares one PagerSync, whose initialized flag decides between jumping and animating.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/**
 * Variants 1 to 3 of AutomationActionCoroutine (a list walk, the gallery pager sync and a seekable
 * transition), moved here unchanged: they call Compose internals under made-up names that do not
 * build yet. Variant 0, the automation receiver's body, stays in AutomationActionCoroutine.
 */
class AutomationActionCoroutine2 private constructor(
    private val variant: Byte,
    private var capturedB: Any? = null,
    private var capturedD: Any? = null,
    private var capturedE: Any? = null,
    private val capturedA: Any? = null,
    private val capturedC: Any? = null,
) {


    /**
     * pagerSync goes to capturedB, historyId to capturedD, pagerState to capturedE, histories to
     * capturedA and dismissHandler to capturedC, which are the slots invokeSuspend and create read
     * them back from.
     */
    constructor(
        pagerSync: PagerSync,
        historyId: String,
        pagerState: rv0,
        histories: MutableState<*>,
        dismissHandler: oy2,
    ) : this(2, pagerSync, historyId, pagerState, histories, dismissHandler)

    /**
     * targetState is kept in capturedB, transitionState in capturedA and transition in capturedC,
     * while capturedD and capturedE stay null.
     */
    constructor(
        transitionState: a34<Any?>,
        targetState: Any?,
        transition: t35<Any?>,
    ) : this(3, targetState, null, null, transitionState, transition)

    /**
     * items lands in capturedA and entries in capturedC, and capturedE stays null until create
     * stores the value passed to it.
     */
    constructor(
        items: List<*>,
        entries: ArrayList<*>,
    ) : this(1, null, null, null, items, entries)

    /**
     * Dispatches on variant, and any value other than 1 or 2 runs the transition body.
     */
    suspend fun invokeSuspend(): Any? {
        when (variant.toInt()) {
            1 -> {
                val items = capturedA as List<*>
                val result = capturedE
                // The loop returns on its first element, so a non-empty list yields null. An empty
                // list yields the value passed to invoke, and a null first element throws.
                for (element in items) {
                    if (element == null) throw NullPointerException()
                    ht3.s()
                    return null
                }
                return result
            }
            2 -> {
                val pagerState = capturedE as rv0
                val pagerSync = capturedB as PagerSync
                @Suppress("UNCHECKED_CAST")
                val histories = (capturedA as MutableState<*>).value as List<CaptureHistory>
                val historyId = capturedD as String
                val currentPage = pagerState.l()
                // A linear search in which the first match wins, so duplicate ids resolve to the
                // earliest history; -1 marks no match.
                var targetIndex = -1
                var position = 0
                for (history in histories) {
                    if (history.id == historyId) {
                        targetIndex = position
                        break
                    }
                    position++
                }
                // A found id that differs from the current page is the target. A missing id clamps
                // the current page to the last index, so size 3 with page 5 gives 2. An empty list
                // gives no move.
                val page: Int? = if (targetIndex >= 0) {
                    if (currentPage != targetIndex) targetIndex else null
                } else {
                    val size = histories.size
                    val clamped = if (size <= 0) null
                        else if (currentPage < size) currentPage
                        else size - 1
                    // A current page still inside the list equals its clamp and so gives no move;
                    // only a page past the end is pulled back.
                    if (clamped == null || clamped == currentPage) null else clamped
                }
                // Animate once the pager has been synced, otherwise jump straight to the page
                val command = if (page != null) {
                    if (pagerSync.initialized) AnimateToPage(page) else JumpToPage(page)
                } else {
                    null
                }
                // initialized is set only once a non-empty list has been seen. The first real
                // selection therefore jumps, and later ones animate.
                if (histories.isNotEmpty()) {
                    pagerSync.initialized = true
                }
                // The flag is set before the move runs, and even when there is no move, so a first
                // non-empty list that already shows the selected page still makes the next change
                // animate.
                if (command != null) {
                    val dismissHandler = capturedC as oy2
                    when (command) {
                        is JumpToPage -> l93.v(pagerState, command.page)
                        is AnimateToPage -> l93.g(pagerState, command.page)
                        is PagerDismiss -> dismissHandler.b()
                    }
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val transitionState = capturedA as a34<Any?>
                val targetState = capturedB
                @Suppress("UNCHECKED_CAST")
                val transition = capturedC as t35<Any?>
                // When the target differs from the stored state, the transition is reset to
                // fraction 0 before the new target is stored.
                val currentState = transitionState.n.value
                if (targetState != currentState) {
                    transitionState.T()
                    transitionState.Y(0.0f)
                    transition.p(targetState)
                    transition.n(0L)
                    transitionState.M(currentState)
                    transitionState.n.value = targetState
                }
                val mutex: jw2 = transitionState.j0
                // L is read between j0.a() and j0.f(null). The finally block makes f(null) run
                // even if the read throws.
                mutex.a()
                val composedState = try {
                    transitionState.L
                } finally {
                    mutex.f(null)
                }
                // When the value read still differs from the target, an l0 equal to Long.MIN_VALUE
                // picks the call of H with o0 on cj.F(coroutineContext); otherwise R runs, and a0
                // follows in both cases.
                if (targetState != composedState) {
                    if (transitionState.l0 == Long.MIN_VALUE) {
                        cj.F(coroutineContext).H(transitionState.o0)
                    } else {
                        transitionState.R()
                    }
                    transitionState.a0()
                }
                val fraction = transitionState.Y
                // When H.value already equals the target, the body ends here and skips both the
                // seeking rebuild and the closing V, M, Z and Y(0) sequence.
                if (transitionState.H.value == targetState) {
                    return Unit
                }
                // Seeking state is rebuilt only while the fraction is below 1, and only when there
                // is no state yet or it already has a spec in b.
                if (fraction.g() < 1.0f) {
                    val seeking = transitionState.n0
                    if (seeking == null || seeking.b != null) {
                        // a34.r0 is the velocity kept when there is no seeking state to take one
                        // from.
                        var velocity = a34.r0
                        val spec = if (seeking != null) seeking.b else null
                        if (seeking != null && spec != null) {
                            velocity = spec.l(seeking.a, seeking.e, a34.s0, seeking.f ?: a34.r0) as kf
                        } else if (seeking != null && seeking.a != 0L) {
                            val duration = seeking.g
                            // Dividing by 1E9 gives seconds. A duration of 500000000 gives 0.5, so
                            // velocity becomes 2.0.
                            val seconds = (if (duration == Long.MIN_VALUE) transitionState.Q else duration) / 1E9f
                            // The negated test also rejects NaN, which leaves the default velocity
                            // in place.
                            if (!(seconds <= 0.0f)) {
                                velocity = kf(1.0f / seconds)
                            }
                        }
                        // An existing seeking state is reused in place, so n0 keeps the same
                        // object; a new t24 is made only when there is none.
                        val state = seeking ?: t24()
                        // b is cleared here, so a later pass rebuilds this state again only after
                        // b has been set anew.
                        state.b = null
                        state.c = false
                        state.d = fraction.g()
                        state.e.e(0, fraction.g())
                        state.g = transitionState.Q
                        state.a = 0L
                        state.f = velocity
                        // h is the remaining share of g. A fraction of 0.25 with g = 1000 gives
                        // 750.
                        state.h = ((1.0 - fraction.g()) * state.g).roundToLong()
                        transitionState.n0 = state
                    }
                }
                // The closing calls store targetState through M and reset Y to 0, the same two
                // steps the retarget branch above takes with the old state.
                transitionState.V()
                transitionState.M(targetState)
                transitionState.Z()
                transitionState.Y(0.0f)
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance from the same captures by calling the public constructor for the
     * variant, which puts each slot back where it came from; value is stored only for variant 1.
     */
    fun create(value: Any?): AutomationActionCoroutine2 = when (variant.toInt()) {
        1 -> AutomationActionCoroutine2(
            capturedA as List<*>,
            capturedC as ArrayList<*>,
        ).also { it.capturedE = value }
        2 -> AutomationActionCoroutine2(
            capturedB as PagerSync,
            capturedD as String,
            capturedE as rv0,
            capturedA as MutableState<*>,
            capturedC as oy2,
        )
        else -> {
            @Suppress("UNCHECKED_CAST")
            AutomationActionCoroutine2(
                capturedA as a34<Any?>,
                capturedB,
                capturedC as t35<Any?>,
            )
        }
    }
}
