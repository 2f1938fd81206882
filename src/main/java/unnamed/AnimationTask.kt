/*
 * Runs one of several coroutine bodies chosen by streamId: collecting flows, waiting out delays,
 * animating values to a target, timing snackbar dismissal, ticking stream durations and
 * heartbeats, closing a socket and releasing handles. invoke asks create for a copy of this task
 * with the lambda argument bound, then runs invokeSuspend on that copy with Unit. Most bodies are
 * two-step state machines: flag is false on first entry and is set just before the suspending
 * call, so a resumption skips straight to the code after it. subject and baseAccess carry the
 * captured values that create hands to each copy.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassifier
import com.zenrevan.lenscast.MainActivity
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import java.net.Socket
import java.util.LinkedHashMap

/**
 * Several suspend lambda bodies sharing one class; [streamId] selects the body that runs.
 */
class AnimationTask : SuspendLambdaBase, BinaryFunction {
	/**
	 * Fixed at construction and passed on by create, so a copy runs the same body; create turns
	 * any value outside 0..23 into 24.
	 */
	val streamId: Byte

	/** First captured value, or the lambda argument for bodies that take one. */
	var subject: Any? = null

	/** Set once the body has suspended; body 18 uses it for its captured boolean instead. */
	var flag: Boolean = false

	/**
	 * Second captured value, fixed at construction, such as the socket for body 8, the tracker for
	 * body 5 or the view for body 23.
	 */
	val baseAccess: Any?

	constructor(selection: SelectionHolder?, expected: Int, callback: SelectionCallback?, completion: CoroutineContinuation?) : super(2, completion) {
		streamId = 18
		subject = selection
		flag = expected != 0
		baseAccess = callback
	}

	/**
	 * Used for bodies that take a lambda argument: subject stays null until create assigns the
	 * argument to it.
	 */
	constructor(captured: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
		streamId = kind
		baseAccess = captured
	}

	/**
	 * Used for bodies whose subject is captured rather than passed in; flag starts false.
	 */
	constructor(first: Any?, captured: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
		streamId = kind
		subject = first
		baseAccess = captured
	}

	/**
	 * p1 is the lambda argument and p2 the continuation. A fresh copy is made on every call, so
	 * each run starts with flag false. Body 18 has no suspension point, so its result is dropped
	 * and Unit returned; other bodies may hand COROUTINE_SUSPENDED back to the caller.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val unit = UnitValue.INSTANCE
		val task = create(p2 as CoroutineContinuation?, p1) as AnimationTask
		if (streamId.toInt() == 18) {
			task.invokeSuspend(unit)
			return unit
		}
		return task.invokeSuspend(unit)
	}

	/**
	 * Bodies in the first branch get the argument as their subject. The remaining branches ignore
	 * the argument and copy the captured subject, so a body such as 0 reuses the subject supplied
	 * to its constructor.
	 */
	override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
		val captured = baseAccess
		when (streamId.toInt()) {
			4, 5, 7, 8, 10, 14, 16, 19, 21, 22 -> {
				val task = AnimationTask(captured, completion, streamId)
				task.subject = value
				return task
			}
			// flag is turned back into 1 or 0 for the constructor, so flag true rebuilds a task
			// that expects index 1.
			18 -> return AnimationTask(subject as SelectionHolder?, if (flag) 1 else 0, captured as SelectionCallback?, completion)
			in 0..23 -> return AnimationTask(subject, captured, completion, streamId)
			else -> return AnimationTask(subject, captured, completion, 24)
		}
	}

	/**
	 * Called first with Unit and later with the value the suspending call resumed with.
	 * throwOnFailure rethrows a failed resumption before any other work, except where a body
	 * catches it.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		val unit: Any = UnitValue.INSTANCE
		val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
		when (streamId.toInt()) {
			0 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val scrolling = subject as ScrollController
					flag = true
					// flag is set before scrolling, so a resumption falls through to Unit instead
					// of scrolling a second time.
					if (scrolling.scroll(ScrollPriority.UserInput, baseAccess as BinaryFunction, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			1 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					// A null activity or a null event flow ends the body at once with Unit.
					val activity = subject as MainActivity? ?: return unit
					val events = activity.eventFlow ?: return unit
					val collector = CollectorLambda(baseAccess, 7)
					flag = true
					if (HotFlow.collect(events, collector, this) == suspended) {
						return suspended
					}
				}
				// collect on this flow is treated as never returning normally, so this path goes
				// through nothingValue before the null return.
				KotlinErrors.nothingValue()
				return null
			}
			2 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					flag = true
					if (Delays.delay(1000L, this) == suspended) {
						return suspended
					}
				}
				// Runs after the 1000 ms delay resumes: the message is logged and
				// ConstraintsNotMet(7) is offered to the captured channel.
				WorkLogger.get().debug(NetworkConstraintLogging.TAG,
					"NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
				(baseAccess as ConstraintsChannel).trySend(ConstraintsNotMet(7))
				return unit
			}
			3 -> {
				ResultChecks.throwOnFailure(result)
				if (flag) {
					// On resumption the block's value is passed through unchanged as this body's
					// result.
					return result
				}
				// A null classifier returns null without calling the block.
				val classifier = subject as TextClassifier? ?: return null
				flag = true
				// The block's return value, whether suspended or final, becomes this body's result
				// directly.
				return (baseAccess as BinaryFunction).invoke(classifier, this)
			}
			4 -> {
				// Resumed after the editor suspended: the copy stored in subject before suspension
				// is the result.
				if (flag) {
					val edited = subject as EditablePreferences?
					ResultChecks.throwOnFailure(result)
					return edited
				}
				ResultChecks.throwOnFailure(result)
				val preferences = subject as EditablePreferences
				// The editor receives a wrapper around a new LinkedHashMap of the current entries.
				// It is stored in subject before the call, so either path can return it.
				val edited = EditablePreferences(LinkedHashMap(preferences.asMap()), false)
				subject = edited
				flag = true
				val outcome = (baseAccess as PreferencesEditor).invoke(edited, this)
				return if (outcome === suspended) suspended else edited
			}
			5 -> {
				val tracker = baseAccess as StreamDurationTracker
				val seconds = tracker.elapsedSeconds
				val millis = tracker.elapsedMillis
				val status = subject as StreamStatus?
				ResultChecks.throwOnFailure(result)
				// On first entry a non-streaming status resets both counters to zero and stops; a
				// streaming status enters the tick loop.
				if (!flag && status !is StreamingStatus) {
					millis.updateState(null, 0L)
					seconds.updateState(null, 0)
					return unit
				}
				// Publish the elapsed streaming time on every tick.
				while (true) {
					// Elapsed time is measured from startedAt; a start 12500 ms ago publishes
					// 12500 ms and 12 s, because seconds use integer division.
					val elapsed = System.currentTimeMillis() - (status as StreamingStatus).startedAt
					millis.updateState(null, elapsed)
					seconds.updateState(null, (elapsed / 1000L).toInt())
					// status is kept in subject and flag set, so after each delay resumes the loop
					// continues with the same status.
					subject = status
					flag = true
					if (Delays.delay(tracker.tickIntervalMs, this) == suspended) {
						return suspended
					}
				}
			}
			6 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val statusFlow = subject as StatusFlow
					// A body-5 task collects each status. invoke copies it per value, and every
					// copy shares the tracker captured here.
					val ticker = AnimationTask(baseAccess, null, 5)
					flag = true
					if (FlowOperators.collectWith(statusFlow, ticker, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			7 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val scope = subject
					val owner = baseAccess as StreamOwner
					val flow = owner.stateHolder.flow
					val collector = FlowCollectorLambda(owner, scope, 7)
					flag = true
					if (HotFlow.collect(flow, collector, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			8 -> {
				val scope = subject
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					subject = scope
					flag = true
					// Waits 2000 ms before closing the socket; a null socket just ends the body.
					if (Delays.delay(2000L, this) == suspended) {
						return suspended
					}
				}
				val socket = baseAccess as Socket?
				if (socket != null) {
					try {
						socket.close()
					} catch (e: Throwable) {
						// the socket is being discarded, a failed close changes nothing
					}
				}
				return unit
			}
			9 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val event = subject as ScrollEvent
					// The delta is passed through times with sign -1.0f when the event is reversed
					// and 1.0f otherwise.
					val sign = if (event.reversed) -1.0f else 1.0f
					val scrolling = (baseAccess as ScrollableNode).scrollController
					val delta = OffsetMath.times(event.delta, sign)
					flag = true
					if (scrolling.dispatchScroll(delta, false, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			10 -> {
				val update = subject as SettingsUpdate?
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val repository = (baseAccess as SettingsViewModel).repository
					// The update has already been read into a local, so subject is cleared and the
					// task holds no reference to it while suspended.
					subject = null
					flag = true
					if (repository.save(update, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			11 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val animatable = (subject as OffsetAnimationHolder).animatable
					val target = PackedOffset(0L)
					flag = true
					if (AnimatableValue.animateTo(animatable, target, baseAccess as OffsetAnimationSpec, this, 12) == suspended) {
						return suspended
					}
				}
				return unit
			}
			12 -> {
				val snackbar = subject as SnackbarData?
				if (!flag) {
					ResultChecks.throwOnFailure(result)
					if (snackbar == null) {
						return unit
					}
					val visuals = snackbar.visuals
					val duration = visuals.duration
					val hasAction = visuals.actionLabel != null
					val accessibility = baseAccess as AccessibilityHelper?
					var timeout = Long.MAX_VALUE
					// Indefinite maps to Long.MAX_VALUE, Long to 10000 ms and Short to 4000 ms.
					val durationMillis = when (duration) {
						SnackbarDuration.Indefinite -> Long.MAX_VALUE
						SnackbarDuration.Long -> 10000L
						SnackbarDuration.Short -> 4000L
						else -> {
							KotlinErrors.noWhenBranchMatched()
							return null
						}
					}
					if (accessibility != null) {
						val manager: AccessibilityManager = (accessibility as PlatformAccessibilityHelper).accessibilityManager
						// Only durations below Int.MAX_VALUE go to the accessibility service;
						// Indefinite keeps its Long.MAX_VALUE duration.
						if (durationMillis < 2147483647L) {
							// content flags: icons and text, plus controls when an action is shown
							val contentFlags = if (hasAction) 7 else 3
							if (Build.VERSION.SDK_INT >= 29) {
								// From API 29 the manager's recommended timeout replaces the
								// duration; an Int.MAX_VALUE answer leaves the timeout unlimited.
								val recommended = AccessibilityTimeouts.recommendedTimeout(manager, durationMillis.toInt(), contentFlags)
								if (recommended != Int.MAX_VALUE) {
									timeout = recommended.toLong()
								}
							} else if (!hasAction || !manager.isTouchExplorationEnabled) {
								timeout = durationMillis
							}
						} else {
							timeout = durationMillis
						}
					} else {
						timeout = durationMillis
					}
					flag = true
					if (Delays.delay(timeout, this) == suspended) {
						return suspended
					}
				} else {
					ResultChecks.throwOnFailure(result)
				}
				// Reached only after the delay completes, and snackbar was checked non-null before
				// that delay started.
				snackbar!!.dismiss()
				return unit
			}
			13 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val source = subject as FlowSource
					val collector = ForwardingCollector(baseAccess, 1)
					flag = true
					if (source.collect(collector, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			14 -> {
				val publisher = baseAccess as SrtPublisher
				// On resumption a failure from the writer is captured as a FailureResult instead
				// of propagating.
				val outcome: Any = if (flag) {
					try {
						ResultChecks.throwOnFailure(result)
						unit
					} catch (e: Throwable) {
						FailureResult(e)
					}
				} else {
					ResultChecks.throwOnFailure(result)
					try {
						subject = null
						flag = true
						if (publisher.runMediaWriter(this) == suspended) {
							return suspended
						}
						unit
					} catch (e: Throwable) {
						FailureResult(e)
					}
				}
				// An error is logged only while the publisher is still marked running; either way
				// the body returns Unit once the writer has finished.
				val error = ResultValues.exceptionOrNull(outcome)
				if (error != null && publisher.running.get()) {
					LogUtils.logPrefixed("SRT media writer ended: ", error.message, "SrtPublisher")
				}
				return unit
			}
			15 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val flow = (((subject as SessionHost).component as SessionComponent).store as SessionStore).flow
					val collector = CollectorLambda(baseAccess, 10)
					flag = true
					if (HotFlow.collect(flow, collector, this) == suspended) {
						return suspended
					}
				}
				KotlinErrors.nothingValue()
				return null
			}
			16 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val downstream = subject
					// A new ValueRef is made for each run and handed to the collector together
					// with the downstream subject.
					val previous = ValueRef()
					val collector = FlowCollectorLambda(previous, downstream, 11)
					flag = true
					if (HotFlow.collect(baseAccess as BufferedFlow, collector, this) == suspended) {
						return suspended
					}
				}
				KotlinErrors.nothingValue()
				return null
			}
			17 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val animatable = (subject as FloatAnimationHolder).animatable as AnimatableValue
					flag = true
					if (AnimatableValue.animateTo(animatable, 0.0f, baseAccess as FloatAnimationSpec, this, 12) == suspended) {
						return suspended
					}
				}
				return unit
			}
			18 -> {
				ResultChecks.throwOnFailure(result)
				val current = ((subject as SelectionHolder).state as ValueState).value as SelectionInfo
				// The callback fires only when the current selection index equals the expected one
				// held in flag, where true means 1 and false means 0.
				if (current.index == (if (flag) 1 else 0)) {
					SelectionCallback.fire(baseAccess as SelectionCallback)
				}
				return unit
			}
			19 -> {
				ResultChecks.throwOnFailure(result)
				if (flag) {
					return result
				}
				val request = subject as SessionRequest
				val registry = baseAccess as SessionRegistry
				flag = true
				// As in body 3, the return value of register, whether suspended or final, is
				// returned directly, and a resumed value passes through as the result.
				return registry.register(request, this)
			}
			20 -> {
				val handle = baseAccess as ReleaseHandle
				if (!flag) {
					ResultChecks.throwOnFailure(result)
				}
				// release runs after fetchAll completes or fails, including a failure delivered on
				// resumption. While the body is suspended, release is not called.
				try {
					if (flag) {
						ResultChecks.throwOnFailure(result)
					} else {
						val registry = subject as SessionRegistry
						flag = true
						if (registry.fetchAll(this) == suspended) {
							return suspended
						}
					}
				} catch (e: Throwable) {
					handle.release()
					throw e
				}
				handle.release()
				return unit
			}
			21 -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					val value = subject
					flag = true
					if ((baseAccess as EmitTarget).emit(value, this) == suspended) {
						return suspended
					}
				}
				return unit
			}
			22 -> {
				val scope = subject
				ResultChecks.throwOnFailure(result)
				val sender = baseAccess as HeartbeatSender
				// After a delay resumes, the pending heartbeat is sent first and the loop then
				// delays again. Heartbeats go out every 2000 ms with their errors swallowed, and
				// the loop is left only through the delay.
				if (flag) {
					try {
						sender.sendHeartbeat()
					} catch (e: Throwable) {
						// a failed heartbeat is retried on the next tick
					}
				}
				while (true) {
					subject = scope
					flag = true
					if (Delays.delay(2000L, this) == suspended) {
						return suspended
					}
					try {
						sender.sendHeartbeat()
					} catch (e: Throwable) {
						// a failed heartbeat is retried on the next tick
					}
				}
			}
			23 -> {
				val runner = subject as CompositionRunner
				val view = baseAccess as View
				if (!flag) {
					ResultChecks.throwOnFailure(result)
				}
				try {
					if (flag) {
						ResultChecks.throwOnFailure(result)
					} else {
						flag = true
						// flag is set before switching to the runner's frame clock context, so a
						// resumption only checks the result.
						val outcome = ContextSwitch.withContext(runner.frameClock, ContextLambda(2, null, 3), this)
						if (outcome == suspended) {
							return suspended
						}
					}
				} catch (e: Throwable) {
					// The view's composition-context tag is cleared on both success and failure,
					// but only while it still points at this runner, so a different context set
					// elsewhere is kept.
					if (ViewCompositionTags.compositionContext(view) === runner) {
						view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
					}
					throw e
				}
				if (ViewCompositionTags.compositionContext(view) === runner) {
					view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
				}
				return unit
			}
			else -> {
				ResultChecks.throwOnFailure(result)
				if (!flag) {
					// Also serves any streamId outside 0..23, because create maps those values to
					// 24.
					val source: FlowSource = subject as StateSource
					val collector = CollectorLambda(baseAccess, 12)
					flag = true
					if (source.collect(collector, this) == suspended) {
						return suspended
					}
				}
				KotlinErrors.nothingValue()
				return null
			}
		}
	}
}
