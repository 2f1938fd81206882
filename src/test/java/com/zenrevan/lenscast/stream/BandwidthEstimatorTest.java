/*
 * Feeds BandwidthEstimator two samples on the rtsp stream under a shadowed SystemClock and reads
 * selectBestEstimate. The first sample sets the label and size with zero bytes. The second brings
 * 62,500 bytes and 30 frames one second later, with null label and size, and the clock then moves
 * on without new samples.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.BandwidthEstimate;
import unnamed.BandwidthEstimator;

/** Throughput over a 5 s window of 250 ms buckets; the last rate fills buckets after the last sample. */
@RunWith(RobolectricTestRunner.class)
public class BandwidthEstimatorTest {
    /**
     * Takes an absolute time and advances by its gap from the current elapsedRealtime, so calls
     * are made in rising order.
     */
    private static void clockAt(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms - SystemClock.elapsedRealtime()));
    }

    @Test
    public void estimatesKbpsAndCarriesTheLastRateForward() {
        BandwidthEstimator estimator = new BandwidthEstimator();
        estimator.addStream("rtsp");
        clockAt(10_000);
        estimator.addSample("rtsp", 10_000, 0, 0, "720p", 1280, 720);
        clockAt(11_000);
        estimator.addSample("rtsp", 11_000, 62_500, 30, null, null, null);

        BandwidthEstimate estimate = estimator.selectBestEstimate();
        // 62500 bytes in the 5 s window: 62500 * 8 / 1000 / 5 = 100 kbps, 30 frames / 5 s.
        assertEquals(100, estimate.kbps);
        assertEquals(6.0, estimate.weightPerSecond, 1e-9);
        // The null label in the second sample leaves the first sample's label in place.
        assertEquals("720p", estimate.label);
        assertEquals(Integer.valueOf(1280), estimate.width);

        // One second without samples: four more buckets at the last rate.
        clockAt(12_000);
        // The last rate is 62,500 bytes over 1 s; four 250 ms buckets at that rate add 62,500
        // more, so 125,000 * 8 / 1000 / 5 = 200.
        assertEquals(200, estimator.selectBestEstimate().kbps);
    }
}
