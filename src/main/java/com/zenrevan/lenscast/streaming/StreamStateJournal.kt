/*
 * Nests a JSON-serialisable record of stream flags, while the outer class itself has no members.
 */
package com.zenrevan.lenscast.streaming

import com.squareup.moshi.JsonClass

public class StreamStateJournal {
    /**
     * Moshi generates the adapter, and every flag absent from the JSON reads as false.
     */
    @JsonClass(generateAdapter = true)
    public data class State(
        public val web: Boolean = false,
        public val rtsp: Boolean = false,
        public val userStopped: Boolean = false,
        public val fsiResumePrompted: Boolean = false,
        public val cameraBearing: Boolean = false
    )
}
