/*
 * Adapts a flow of StreamingSettings into a flow of single values: each incoming settings object
 * becomes exactly one emission to delegate. The caseId fixed at construction picks which field is
 * sent. Most fields pass through unchanged, list fields are turned into sets, and the model state
 * string is mapped to a state object.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.StreamingSettings
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Forwards a single field of each [StreamingSettings], chosen by [caseId],
 * to [delegate].
 */
class SettingsStateMapper(
    val delegate: FlowCollector<Any?>,
    val caseId: Byte,
) : FlowCollector<StreamingSettings> {
    /**
     * Suspends until delegate.emit returns, so the delegate sets the pace; equal values are still
     * emitted each time.
     */
    override suspend fun emit(value: StreamingSettings) =
        when (caseId) {
            0.toByte() -> delegate.emit(value.soundClassificationEnabled)
            1.toByte() -> delegate.emit(value.soundClassificationConfidencePercent)
            // toSet drops duplicates and order, so a list of a, a, b reaches the delegate as the
            // set {a, b}.
            2.toByte() -> delegate.emit(value.soundClassificationAllowedClasses.toSet())
            3.toByte() -> delegate.emit(value.soundTriggerEnabled)
            4.toByte() -> delegate.emit(value.soundTriggerClasses.toSet())
            5.toByte() -> delegate.emit(value.mlDetectionEnabled)
            6.toByte() -> delegate.emit(value.webStreamingEnabled)
            7.toByte() -> delegate.emit(value.mlMinScorePercent)
            8.toByte() -> delegate.emit(value.mlIncludePerson)
            9.toByte() -> delegate.emit(value.mlIncludePets)
            10.toByte() -> delegate.emit(value.mlIncludeVehicles)
            11.toByte() -> delegate.emit(value.tamperDetectionEnabled)
            12.toByte() -> delegate.emit(value.detectionNotificationsEnabled)
            13.toByte() -> delegate.emit(value.alertQuietHoursEnabled)
            14.toByte() -> delegate.emit(value.alertQuietHoursStartMinute)
            15.toByte() -> delegate.emit(value.alertQuietHoursEndMinute)
            16.toByte() -> delegate.emit(value.pushEnabled)
            17.toByte() -> delegate.emit(value.jpegQuality)
            18.toByte() -> delegate.emit(value.unifiedPushEnabled)
            // In the downloading case, mlModelProgress is converted to Float, so a progress of 42
            // becomes 42.0f; any string other than the three listed gives IdleState.INSTANCE.
            19.toByte() ->
                // Maps the model's state string to the matching state object.
                delegate.emit(
                    when (value.mlModelState) {
                        "downloading" -> DownloadingState(value.mlModelProgress.toFloat())
                        "ready" -> ReadyState3(File(""))
                        "failed" -> FailedState(value.mlModelError)
                        else -> IdleState.INSTANCE
                    },
                )
            20.toByte() -> delegate.emit(value.storageQuotaMb)
            21.toByte() -> delegate.emit(value.mediaEncryptionEnabled)
            22.toByte() -> delegate.emit(value.continuousRecording)
            23.toByte() -> delegate.emit(value.continuousSegmentMinutes)
            24.toByte() -> delegate.emit(value.watchdogEnabled)
            25.toByte() -> delegate.emit(value.watchdogMaxRetries)
            26.toByte() -> delegate.emit(value.watchdogCheckIntervalSeconds)
            27.toByte() -> delegate.emit(value.backupEnabled)
            // Any caseId above 28, or any negative one, falls through to the else branch below and
            // emits backupWifiOnly.
            28.toByte() -> delegate.emit(value.adaptiveBitrateEnabled)
            else -> delegate.emit(value.backupWifiOnly)
        }
}
