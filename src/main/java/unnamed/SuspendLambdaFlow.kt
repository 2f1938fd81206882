/*
 * Each invoke runs its body on a fresh copy from create. Kinds 0 and 2 each start one collect on
 * the same Collector, with DispatchMode.Default and DispatchMode.UserInput respectively, and
 * complete with Unit once it returns or resumes. Kind 1 never suspends and closes the collector
 * when the Boolean it was given is false.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Three suspend lambdas share this class; kind selects the body that runs.
class SuspendLambdaFlow(
	val flow: Collector,

	completion: Continuation<Any?>?,
	val kind: Byte
) : ChunkSuspendLambda(2, completion), (Any?, Any?) -> Any? {
	/**
	 * For kinds 0 and 2 this marks that collect has started; for kind 1, create stores the Boolean
	 * argument here instead.
	 */
	var resumed = false

	override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
		0 -> (create(p2 as Continuation<Any?>, p1 as LaunchScope) as SuspendLambdaFlow).invokeSuspend(Unit)

		1 -> {
			// Kind 1 runs its body at once and returns Unit, whatever the body returns.
			val value = p1 as Boolean
			(create(p2 as Continuation<Any?>, value) as SuspendLambdaFlow).invokeSuspend(Unit)
			Unit
		}

		else -> (create(p2 as Continuation<Any?>, p1 as LaunchScope) as SuspendLambdaFlow).invokeSuspend(Unit)
	}

	override fun create(completion: Continuation<*>, value: Any?): Continuation<*> = when (kind.toInt()) {
		0 -> SuspendLambdaFlow(flow, completion as Continuation<Any?>, 0)
		1 -> SuspendLambdaFlow(flow, completion as Continuation<Any?>, 1).also { it.resumed = value as Boolean }

		else -> SuspendLambdaFlow(flow, completion as Continuation<Any?>, 2)

	}

	override fun invokeSuspend(result: Any?): Any? {
		when (kind.toInt()) {
			0 -> {
				if (resumed) {
					if (!resumed) {
						Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					CommonUtils.throwOnFailure(result)
				} else {
					CommonUtils.throwOnFailure(result)
					resumed = true
					if (flow.collect(DispatchMode.Default, this) == COROUTINE_SUSPENDED)
						return COROUTINE_SUSPENDED
				}

				return Unit
			}

			1 -> {
				CommonUtils.throwOnFailure(result)
				// Invoked with false, kind 1 closes the collector; with true it does nothing.
				if (!resumed)
					flow.close()

				return Unit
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
					if (flow.collect(DispatchMode.UserInput, this) == COROUTINE_SUSPENDED)
						return COROUTINE_SUSPENDED
				}
			}
		}
		return Unit
	}
}
