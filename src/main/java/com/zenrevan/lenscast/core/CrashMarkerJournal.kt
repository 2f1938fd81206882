package com.zenrevan.lenscast.core

import com.squareup.moshi.JsonClass

/** The crash marker's wire form; the file itself is kept by CrashMarkerStore. */
class CrashMarkerJournal {
    /** How many crashes came in a row, and when the last one was (epoch ms). */
    @JsonClass(generateAdapter = true)
    class State(
        @JvmField val consecutiveCrashes: Int = 0,
        @JvmField val lastCrashAtMs: Long = 0L,
    )
}
