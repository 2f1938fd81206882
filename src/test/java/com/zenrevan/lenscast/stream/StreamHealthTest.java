/*
 * Pins down StreamHealth.evaluateStreamStatus's stall rule with a fixed StreamHealthState in which
 * only suppression, time, camera frame count, client count and client frame count vary.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import unnamed.StreamHealth;
import unnamed.StreamHealthState;
import unnamed.StreamHealthStatus;

/** The stream watchdog's stall rule: a frame counter that stays put 15 s after the baseline. */
public class StreamHealthTest {

    /** Server and stream up, baseline at 10 000 ms with 5 camera frames and 7 client frames. */
    private static StreamHealthStatus check(boolean suppressed, long now, long frames, int clients, long clientFrames) {
        return StreamHealth.evaluateStreamStatus(new StreamHealthState(false, null, suppressed, true, true, true,
                now, 10_000L, frames, 5L, clients, clientFrames, 7L, false, false, 0, 0L, 0L));
    }

    @Test
    public void framesStuckFor15SecondsAreAStallUnlessChecksAreSuppressed() {
        // 24 999 − 10 000 = 14 999 ms is just under the window, so no status yet; at 25 000
        // exactly 15 000 ms have passed and the unchanged count of 5 stalls.
        assertNull(check(false, 24_999L, 5L, 0, 7L));
        assertEquals(StreamHealthStatus.FRAME_STALL, check(false, 25_000L, 5L, 0, 7L));
        // The camera moves on, but the connected client got no frame since the baseline.
        assertEquals(StreamHealthStatus.FRAME_STALL, check(false, 25_000L, 6L, 1, 7L));
        // One client frame past the baseline's 7 clears the stall.
        assertNull(check(false, 25_000L, 6L, 1, 8L));
        // Suppression wins over a stuck counter.
        assertNull(check(true, 25_000L, 5L, 0, 7L));
    }
}
