/*
 * Applies a masked copy call to a StreamingSettings by replaying it one property at a time. The
 * argument array's last four Ints are the mask words, and each cleared bit is looked up in PATCHES
 * to find which argument holds the new Int and which one-property copy stores it. Set bits leave
 * their property as it is.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.StreamingSettings

/**
 * The masked copy that the streaming-setting patches (SettingsPatcher) call: 72 values (the copy of
 * another StreamingSettings version), then the copy's four mask words. As in Kotlin's copy, a
 * cleared bit n (bit n % 32 of word n / 32) sets property n of StreamingSettings (declaration order)
 * and a set bit keeps it. Each patch clears one bit and puts its value at one position: those
 * positions, each with the property its bit names (all Int properties), are the ones below. No other
 * position can be joined to a property: the 72 values don't line up with the 120 properties.
 */
object StreamingSettingsPatch {
    /**
     * position indexes the argument array; set returns a new StreamingSettings with that one
     * property replaced.
     */
    private class Patch(val position: Int, val set: (StreamingSettings, Int) -> StreamingSettings)

    /** Property index (mask bit) to its value's position among the 72 and its setter. */
    private val PATCHES = mapOf(
        0 to Patch(0) { s, v -> s.copy(port = v) },
        2 to Patch(2) { s, v -> s.copy(jpegQuality = v) },
        5 to Patch(4) { s, v -> s.copy(streamAudioBitrateKbps = v) },
        10 to Patch(9) { s, v -> s.copy(rtspPort = v) },
        26 to Patch(23) { s, v -> s.copy(hlsDvrSegments = v) },
        45 to Patch(25) { s, v -> s.copy(watchdogMaxRetries = v) },
        46 to Patch(26) { s, v -> s.copy(watchdogCheckIntervalSeconds = v) },
        49 to Patch(29) { s, v -> s.copy(motionSensitivityPercent = v) },
        52 to Patch(31) { s, v -> s.copy(motionPostRollSeconds = v) },
        54 to Patch(33) { s, v -> s.copy(motionArmStartMinute = v) },
        55 to Patch(34) { s, v -> s.copy(motionArmEndMinute = v) },
        56 to Patch(35) { s, v -> s.copy(motionArmDaysMask = v) },
        58 to Patch(37) { s, v -> s.copy(soundThresholdPercent = v) },
        61 to Patch(40) { s, v -> s.copy(motionCooldownSeconds = v) },
        62 to Patch(41) { s, v -> s.copy(soundCooldownSeconds = v) },
        64 to Patch(43) { s, v -> s.copy(soundClassificationConfidencePercent = v) },
        90 to Patch(56) { s, v -> s.copy(alertQuietHoursStartMinute = v) },
        91 to Patch(57) { s, v -> s.copy(alertQuietHoursEndMinute = v) },
        106 to Patch(62) { s, v -> s.copy(storageQuotaMb = v) },
        109 to Patch(65) { s, v -> s.copy(mlMinScorePercent = v) },
        117 to Patch(70) { s, v -> s.copy(continuousSegmentMinutes = v) },
    )

    @JvmStatic
    fun copy(settings: StreamingSettings, args: Array<out Any?>): StreamingSettings {
        // Index of the first mask word; with the expected 76 arguments it is 72.
        val masks = args.size - 4
        var result = settings
        for (property in 0 until 120) {
            // Worked example: property 49 reads word args[73] and bit 17; when that bit is clear,
            // PATCHES[49] takes args[29] as motionSensitivityPercent.
            if ((args[masks + property / 32] as Int) and (1 shl (property % 32)) != 0) continue
            // A cleared bit with no entry aborts the whole copy, and no partial result is
            // returned.
            val patch = PATCHES[property] ?: throw IllegalArgumentException("No value of the masked copy stands for property $property")
            // Each copy starts from the previous result, so all cleared properties accumulate; a
            // non-Int value at the position throws ClassCastException.
            result = patch.set(result, args[patch.position] as Int)
        }
        return result
    }
}
