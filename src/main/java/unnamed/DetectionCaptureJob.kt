/*
 * Runs one of two suspendable jobs, chosen by mode, that share the same constructor slots. Mode 0
 * computes a target for a StepRunner from its owner and spec, then runs a StepAction and a
 * StepCompletion through the runner. Mode 1 resolves a range for the given text on the resolver's
 * dispatcher, maps both ends through the offset mapper and writes the result back as the editor's
 * selection. invoke builds a fresh copy through create and starts it, so each instance acts as a
 * template. On every invokeSuspend call, the resumed flag decides between a first run and a
 * resumption after suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DetectionCaptureJob : ContinuationImpl2, Function2<Any?, Any?, Any?> {

    /**
     * Set just before the first suspending call, so a later invokeSuspend treats result as the
     * resumed value instead of starting the work again.
     */
    var resumed = false
    /**
     * Set by the constructor and never changed: 0 for the step-runner job and 1 for the range job.
     * Both create and invokeSuspend branch on it.
     */
    val mode: Byte
    /**
     * In mode 1 this is the RangeResolver given to the constructor. In mode 0 it is the value
     * passed to create, read later as a StepScope.
     */
    var receiver: Any? = null
    val sessionName: Any?
    val timeoutMillis: Long
    val requestedTime: Any?
    val cameraSource: Any?
    val detectorConfig: Any?

    constructor(
        receiver: RangeResolver,
        sessionName: String,
        timeoutMillis: Long,
        requestedTime: PackedRange,
        cameraSource: EditorState,
        detectorConfig: OffsetMapper,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        mode = 1
        this.receiver = receiver
        this.sessionName = sessionName
        this.timeoutMillis = timeoutMillis
        this.requestedTime = requestedTime
        this.cameraSource = cameraSource
        this.detectorConfig = detectorConfig
    }

    /**
     * Mode 0 constructor. The step objects go into the slots named for mode 1: runner in
     * sessionName, owner in requestedTime, spec in cameraSource and handler in detectorConfig. The
     * mode 0 branches read them back from those same slots.
     */
    constructor(
        runner: StepRunner,
        owner: StepOwner,
        spec: StepSpec,
        timeoutMillis: Long,
        handler: StepHandler,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        mode = 0
        this.sessionName = runner
        this.requestedTime = owner
        this.cameraSource = spec
        this.timeoutMillis = timeoutMillis
        this.detectorConfig = handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the completion and p1 the receiver value; the copy made by create starts at once
        // with a Unit result.
        return (create(p2 as Continuation<*>, p1) as DetectionCaptureJob).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (mode.toInt()) {
            0 -> {
                val instance = DetectionCaptureJob(
                    sessionName as StepRunner,
                    requestedTime as StepOwner,
                    cameraSource as StepSpec,
                    timeoutMillis,
                    detectorConfig as StepHandler,
                    completion as Continuation<Any?>
                )
                // Only mode 0 takes the incoming value, as the scope it later hands to StepAction;
                // mode 1 below ignores it and keeps the constructor's receiver.
                instance.receiver = value
                return instance
            }
            else -> {
                return DetectionCaptureJob(
                    receiver as RangeResolver,
                    sessionName as String,
                    timeoutMillis,
                    requestedTime as PackedRange,
                    cameraSource as EditorState,
                    detectorConfig as OffsetMapper,
                    completion as Continuation<Any?>
                )
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val spec = cameraSource as StepSpec
                val owner = requestedTime as StepOwner
                val runner = sessionName as StepRunner
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = Unit
                if (resumed) {
                    if (resumed) {
                        ResultSupport.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // First run: a failed result is rethrown here before any work starts.
                    ResultSupport.throwOnFailure(result)
                    val scope = receiver as StepScope
                    // The target must be set on the runner before run is called, because the
                    // action and completion built next receive the same runner.
                    runner.target = owner.computeTarget(spec, timeoutMillis)
                    val handler = detectorConfig as StepHandler
                    val action = StepAction(owner, runner, handler, scope)
                    val completionAction = StepCompletion(owner, runner, spec, 4.toByte())
                    // Marked before run so that, if run suspends and later resumes this
                    // continuation, the resumed branch above is taken instead of repeating the
                    // setup.
                    resumed = true
                    // Any value run returns other than the suspension marker is dropped, and the
                    // job finishes with Unit.
                    if (runner.run(action, completionAction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val mapper = detectorConfig as OffsetMapper
                val text = sessionName as String
                val editor = cameraSource as EditorState
                val suspended = COROUTINE_SUSPENDED
                val transformed: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                    // On resumption, the value delivered by withContext is the resolved range, or
                    // null.
                    transformed = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val resolver = receiver as RangeResolver
                    resumed = true
                    val resolverImpl = resolver as RangeResolverImpl

                    // Resolve a new range only for non-empty text and a non-empty current range
                    transformed = if (text.length != 0 && !PackedRange.isZero(timeoutMillis)) {
                        // In this mode timeoutMillis holds the current packed range. The block
                        // captures it together with the text and runs on the resolver's
                        // dispatcher, and this continuation receives its result if withContext
                        // suspends.
                        val block = ResolveRangeBlock(timeoutMillis, null, resolverImpl, text)
                        CoroutineHelpers.withContext(
                            resolverImpl.dispatcher,
                            ContextTask(resolverImpl, block, null, 4.toByte()),
                            this
                        )
                    } else {
                        null
                    }

                    if (transformed === suspended) {
                        return suspended
                    }
                }

                // A null value (empty text, empty range or nothing resolved) skips the update, and
                // the job completes with Unit.
                val sourceAligned = transformed as PackedRange?
                if (sourceAligned != null) {
                    // Map both packed ends through the offset mapper
                    val packed = sourceAligned.value
                    // The upper and lower 32 bits are mapped separately and then repacked. For
                    // example, ends 5 and 9 under a mapper that adds 2 become 7 and 11.
                    val aligned = RangeMath.pack(
                        mapper.map((packed shr 32).toInt()),
                        mapper.map((packed and 0xffffffffL).toInt())
                    )

                    // Apply only if the range changed while text and mapping are still the same
                    if (!PackedRange.equalsImpl(aligned, requestedTime as PackedRange) &&
                        editor.snapshot().value.text == text &&
                        mapper === editor.offsetMapper
                    ) {
                        // The editor is updated through its value callback with the selection
                        // replaced, and lastSelection is then set to the same range so that both
                        // agree.
                        editor.valueCallback.update(EditorState.withSelection(editor.snapshot().value, aligned))
                        editor.lastSelection = PackedRange(aligned)
                    }
                }

                return Unit
            }
        }
    }
}
