/*
 * Each invoke runs its body once on a fresh copy made by create, which keeps table, index and
 * kind; the argument passed to invoke is cast by kind but not stored. The resumed flag is set
 * before the single suspending call, so a later invokeSuspend only checks the result for failure
 * and then finishes. In the third body the order matters: the table must settle before the
 * position is applied.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Three suspend lambdas share this class: kind 0 moves to the previous page, kind 1 to the next,
// any other kind settles the table and then applies the position of the given index.
class IndexSuspendLambda(val table: PageTable, val index: Int, completion: Continuation<Any?>?, val kind: Byte) : ChunkSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * False until the body has started its suspending call; true tells invokeSuspend that it is
     * being resumed.
     */
    var resumed = false
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p2 as Continuation<Any?>, p1 as LaunchScope) as IndexSuspendLambda).invokeSuspend(Unit)
        1 -> (create(p2 as Continuation<Any?>, p1 as LaunchScope) as IndexSuspendLambda).invokeSuspend(Unit)
        else -> (create(p2 as Continuation<Any?>, p1 as IndexEvent) as IndexSuspendLambda).invokeSuspend(Unit)
    }


    /**
     * The value is dropped; only table, index and kind carry over to the new instance.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = when (kind.toInt()) {
        0 -> IndexSuspendLambda(table, index, completion as Continuation<Any?>, 0)
        1 -> IndexSuspendLambda(table, index, completion as Continuation<Any?>, 1)
        else -> IndexSuspendLambda(table, index, completion as Continuation<Any?>, 2)
    }


    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    if (resumed)
                        // Rethrows a failed result; otherwise the scroll has finished and the
                        // lambda completes with Unit.
                        CommonUtils.throwOnFailure(result)
                    else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    resumed = true
                    // Asks for the page just before index, with no range check here: index 4
                    // scrolls to 3, and index 0 asks for -1.
                    if (PageTableOps.scrollTo(table, index - 1, this) == COROUTINE_SUSPENDED)
                        outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }


            1 -> {
                if (resumed) {
                    if (resumed)
                        CommonUtils.throwOnFailure(result)
                    else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)
                    resumed = true
                    // Same as the previous body but one page ahead: index 4 scrolls to 5.
                    if (PageTableOps.scrollTo(table, index + 1, this) == COROUTINE_SUSPENDED)
                        outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }


            else -> {
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonUtils.throwOnFailure(result)
                } else {
                    CommonUtils.throwOnFailure(result)
                    resumed = true
                    // Whether awaitIdle suspends or returns at once, applyPosition runs only after
                    // it, either on this call or on the resume.
                    if (table.awaitIdle(this) == COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED
                }
                // Moves to the page that pageFor gives for index, with an offset of 0.0f.
                table.applyPosition(0.0f, table.pageFor(index), true)
                return outcome
            }
        }
    }

}
