package unnamed

import android.util.Log

private const val TAG = "ResumeController"

/**
 * Decides, for each [ResumeTrigger], whether the web and RTSP streams should come back up and
 * starts the ones the verdict names. The single entry point is [onTrigger].
 */
class ResumeController(
    private val journal: DeviceStateJournal,
    private val bootQuery: AppStartupTask,
    private val relaunchQuery: AppStartupTask,
    private val rearmQuery: AppStartupTask,
    private val webSetter: (Boolean) -> Unit,
    private val rtspSetter: (Boolean) -> Unit,
    private val streamStarter: StreamingBackend,
) {

    /**
     * Applies one resume decision: hands the web and RTSP flags to their setters when given,
     * logs the verdict, then starts the streams the decision names.
     */
    suspend fun applyResume(
        decision: StreamType,
        verdictReason: String,
        webIntentWasJustMarkedResumed: Boolean?,
        rtspIntentWasJustMarkedResumed: Boolean?,
    ) {
        // Null leaves a flag unchanged. Boot passes null for both, so only a relaunch touches the
        // setters.
        webIntentWasJustMarkedResumed?.let(webSetter)
        rtspIntentWasJustMarkedResumed?.let(rtspSetter)
        Log.d(TAG, verdictReason)
        when (decision) {
            StreamType.BOTH -> streamStarter.startBoth()
            StreamType.WEB -> streamStarter.start(StreamTarget.WEB)
            StreamType.RTSP -> streamStarter.start(StreamTarget.RTSP)
            StreamType.NONE -> Unit
        }
    }

    /** Dispatches [trigger] to the matching resume policy. */
    suspend fun onTrigger(trigger: ResumeTrigger) {
        when (trigger) {
            ResumeTrigger.Boot -> resumeOnBoot()
            ResumeTrigger.Relaunch -> resumeOnRelaunch()
        }
    }

    /** Boot-time policy: resumes the streams the journal recorded as active, if boot resume is enabled. */
    suspend fun resumeOnBoot() {
        // Snapshot taken before the flag is cleared, so the decision below still sees userStopped
        // and yields NONE on this boot.
        val state = journal.currentState()

        // A stop by the user before shutdown vetoes the boot resume; the flag is cleared so it
        // applies only once.
        if (state.userStopped) {
            // Re-reads the journal and changes only userStopped, so a later boot resumes normally.
            journal.saveState(journal.currentState().copy(userStopped = false))
            Log.d(TAG, "User stopped the stream before shutdown; skipping boot resume (flag consumed)")
        }

        // The cast throws if the query returns anything but a Boolean.
        val enabled = bootQuery() as Boolean
        val rtspActive = state.rtsp
        // For example, enabled with webActive true and rtspActive false gives WEB. Disabled always
        // gives NONE.
        val decision =
            if (state.userStopped) {
                StreamType.NONE
            } else if (enabled) {
                if (state.web) {
                    if (rtspActive) StreamType.BOTH else StreamType.WEB
                } else if (rtspActive) {
                    StreamType.RTSP
                } else {
                    StreamType.NONE
                }
            } else {
                StreamType.NONE
            }
        applyResume(
            decision = decision,
            verdictReason = "Boot stream resume verdict: $decision",
            webIntentWasJustMarkedResumed = null,
            rtspIntentWasJustMarkedResumed = null,
        )
    }

    /** Relaunch re-arm policy: brings back the servers both queries report, unless the user stopped the stream. */
    suspend fun resumeOnRelaunch() {
        // Both queries run even when the user stop vetoes the resume.
        val webIntentWasJustMarked = relaunchQuery() as Boolean
        val rtspIntentWasJustMarked = rearmQuery() as Boolean

        val state = journal.currentState()

        // A user stop vetoes every automatic resume.
        val decision =
            when {
                state.userStopped -> StreamType.NONE
                webIntentWasJustMarked -> if (rtspIntentWasJustMarked) StreamType.BOTH else StreamType.WEB
                rtspIntentWasJustMarked -> StreamType.RTSP
                else -> StreamType.NONE
            }
        // Both flags are non-null here, so the setters always receive them, even when the decision
        // is NONE.
        return applyResume(
            decision = decision,
            verdictReason = "Relaunch re-arm verdict: $decision",
            webIntentWasJustMarkedResumed = webIntentWasJustMarked,
            rtspIntentWasJustMarkedResumed = rtspIntentWasJustMarked,
        )
    }

}
