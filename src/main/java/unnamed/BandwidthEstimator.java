/*
 * Estimates combined throughput over several keyed streams from running byte and weight counters.
 * A key must be registered with addStream first; for an unknown key addSample does nothing and
 * returns null. Each later sample's growth is spread evenly over the 250 ms buckets since the
 * previous sample and stored in that stream's sliding window. selectBestEstimate sums every
 * stream's windowed totals, which estimateStream pads with the last known per-bucket rate for
 * buckets not yet filled, divides them by 5 and reports the label and size of the stream with the
 * most bytes. addStream, addSample and selectBestEstimate touch the stream map only while holding
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class BandwidthEstimator {
    /**
     * Yields the current time in milliseconds as a Number; it is read only through windowNowMs.
     */
    public final Function0 clock;
    /**
     * 20, that is 5000 ms / 250 ms: the most buckets one sample's delta is spread over, so older
     * buckets of a long gap get nothing.
     */
    public final long bucketCount;
    /**
     * How many buckets past the last filled one estimateStream may pad with the stored rate.
     */
    public final long bucketSpan;
    public final Object lock;
    /**
     * Stream key to GeoEntry; an entry's target stays null until its first sample arrives.
     */
    public final HashMap streams;

    public BandwidthEstimator() {
        MonotonicClock clock = MonotonicClock.INSTANCE;
        this.clock = clock;
        this.bucketCount = 5000 / 250;
        this.bucketSpan = 9L;
        this.lock = new Object();
        this.streams = new HashMap();
    }

    /**
     * Registering a key that already exists replaces its entry, dropping its window and its last
     * sample.
     */
    public final void addStream(String key) {
        synchronized (this.lock) {
            HashMap streams = this.streams;
            // Reference to windowNowMs, which the window uses as its clock when it evicts samples.
            WindowNowRef windowNowRef = new WindowNowRef(0, this, BandwidthEstimator.class, "windowNowMs", "windowNowMs()J", 0, (byte) 4);
            SlidingWindow slidingWindow = new SlidingWindow(windowNowRef);
            GeoEntry geoEntry = new GeoEntry();
            geoEntry.source = slidingWindow;
            geoEntry.durationMillis = Long.MIN_VALUE;
            streams.put(key, geoEntry);
        }
    }

    /**
     * bytes and weight are running totals, so only their growth since the stored BucketState is
     * recorded. A WindowSnapshot of elapsed time and growth comes back only when the sample lands
     * in a later bucket. The result is null for an unknown key, for the first sample and for a
     * sample in an earlier bucket. It is also null for a sample in the same bucket; that sample is
     * not stored, so its growth is counted by a later one.
     */
    public final WindowSnapshot addSample(String key, long timeMs, long bytes, long weight, String label, Integer width, Integer height) {
        WindowSnapshot windowSnapshot;
        synchronized (this.lock) {
            GeoEntry geoEntry = (GeoEntry) this.streams.get(key);
            WindowSnapshot windowSnapshot2 = null;
            if (geoEntry != null) {
                // Set even when the sample adds nothing, because selectBestEstimate breaks ties on
                // it.
                geoEntry.durationMillis = timeMs;
                if (label != null) {
                    geoEntry.label = label;
                }
                if (width != null) {
                    int intValue = width.intValue();
                    // A zero or negative size keeps the earlier width; the same holds for height
                    // below.
                    Integer positiveWidth = intValue > 0 ? width : null;
                    if (positiveWidth != null) {
                        geoEntry.width = positiveWidth.intValue();
                    }
                }
                if (height != null) {
                    int intValue2 = height.intValue();
                    Integer positiveHeight = intValue2 > 0 ? height : null;
                    if (positiveHeight != null) {
                        geoEntry.height = positiveHeight.intValue();
                    }
                }
                // Example: timeMs -100 gives quotient 0 and remainder -100 here, and the check
                // below lowers the bucket to -1, so buckets stay 250 ms wide on both sides of
                // zero.
                long bucket = timeMs / 250;
                long remainder = timeMs % 250;
                Long.signum(250L);
                // floor division by the 250 ms bucket width
                if (remainder != 0 && ((timeMs ^ 250) >> 63 | 1) < 0) {
                    bucket--;
                }
                // Negative counters count as 0, and a counter that drops yields a delta of 0 below
                // rather than a negative one.
                long clampedBytes = bytes < 0 ? 0L : bytes;
                long clampedWeight = weight < 0 ? 0L : weight;
                BucketState bucketState = geoEntry.target;
                // The first sample only sets the baseline; nothing goes into the window.
                if (bucketState == null) {
                    geoEntry.target = new BucketState(timeMs, clampedBytes, clampedWeight, bucket);
                } else {
                    long previousBucket = bucketState.bucket;
                    long elapsedBuckets = bucket - previousBucket;
                    if (elapsedBuckets < 0) {
                        // time went backwards: start over with an empty window
                        geoEntry.source = new SlidingWindow(new WindowNowRef(0, this, BandwidthEstimator.class, "windowNowMs", "windowNowMs()J", 0, (byte) 4));
                        geoEntry.latitude = 0.0d;
                        geoEntry.longitude = 0.0d;
                        geoEntry.expiryTime = null;
                        geoEntry.target = new BucketState(timeMs, clampedBytes, clampedWeight, bucket);
                    } else if (elapsedBuckets != 0) {
                        long elapsedMs = timeMs - bucketState.time;
                        long bytesDelta = Math.max(0L, clampedBytes - bucketState.bytes);
                        long weightDelta = Math.max(0L, clampedWeight - bucketState.weight);
                        // After a gap of more than 20 buckets only the last 20 get samples; for
                        // example, 25 elapsed buckets start at index 5.
                        long firstBucket = Math.max(0L, elapsedBuckets - this.bucketCount);
                        // elapsedMs is at least 1 here, because a higher bucket means timeMs is
                        // larger than the stored time.
                        double scale = 250.0d / elapsedMs;
                        // Example: previous sample at 1000 ms (bucket 4), this one at 1750 ms
                        // (bucket 7) with 3000 more bytes gives scale 1/3 and 1000 bytes per
                        // bucket.
                        double bytesPerBucket = bytesDelta * scale;
                        double firstIndex = firstBucket;
                        // Byte amounts are differences of rounded running totals, so the whole
                        // numbers added sum to the rounded total and rounding errors do not build
                        // up.
                        long previousBytes = MathKt.roundToLong(bytesPerBucket * firstIndex);
                        double weightPerBucket = weightDelta * scale;
                        double previousWeight = firstIndex * weightPerBucket;
                        // spread the deltas evenly over the buckets passed since the last sample
                        for (long index = firstBucket; index < elapsedBuckets; index++) {
                            double nextIndex = index + 1;
                            long nextBytes = MathKt.roundToLong(bytesPerBucket * nextIndex);
                            double nextWeight = nextIndex * weightPerBucket;
                            // Samples sit at the midpoints of the buckets from the previous
                            // sample's bucket up to the one before the current bucket; in the
                            // example, 1125, 1375 and 1625 ms get 1000 bytes each.
                            geoEntry.source.add(((previousBucket + index) * 250) + 125, nextBytes - previousBytes, nextWeight - previousWeight);
                            previousWeight = nextWeight;
                            previousBytes = nextBytes;
                        }
                        // These per-bucket rates are what estimateStream uses to pad buckets after
                        // expiryTime.
                        geoEntry.latitude = bytesPerBucket;
                        geoEntry.longitude = weightPerBucket;
                        // Last bucket that received a sample, 6 in the example.
                        geoEntry.expiryTime = Long.valueOf((previousBucket + elapsedBuckets) - 1);
                        // The current sample becomes the baseline for the next delta.
                        geoEntry.target = new BucketState(timeMs, clampedBytes, clampedWeight, bucket);
                        windowSnapshot2 = new WindowSnapshot(elapsedMs, bytesDelta, weightDelta);
                    }
                }
                windowSnapshot = windowSnapshot2;
            } else {
                windowSnapshot = null;
            }
        }
        return windowSnapshot;
    }

    /**
     * Sums the window's bytes and weight after evicting old samples. Once a rate is known, it adds
     * that rate times the number of buckets after expiryTime whose midpoints have passed, counting
     * only recent buckets and at most 9 past expiryTime. Example: nowMs 3000 and expiryTime 6 give
     * startBucket -8, lower bound 7 and endBucket 11; the upper bound is min(15, 11), so 5 buckets
     * are added. This method does not take lock itself.
     */
    public final StreamEstimate estimateStream(GeoEntry geoEntry, long nowMs) {
        long bytes;
        double weight;
        SlidingWindow slidingWindow = geoEntry.source;
        // Eviction and both sums run under the window's own lock, so they see the same set of
        // samples.
        synchronized (slidingWindow.lock) {
            slidingWindow.evict(((Number) slidingWindow.clock.invoke()).longValue());
            Iterator it = slidingWindow.samples.iterator();
            bytes = 0L;
            while (it.hasNext()) {
                bytes += ((WindowSample) it.next()).bytes;
            }
            Iterator it2 = slidingWindow.samples.iterator();
            weight = 0.0d;
            while (it2.hasNext()) {
                weight += ((WindowSample) it2.next()).weight;
            }
        }
        Long expiryTime = geoEntry.expiryTime;
        // No delta has been spread since the last reset, so only the window's own samples count.
        if (expiryTime == null) {
            return new StreamEstimate(bytes, weight);
        }
        long longValue = expiryTime.longValue();
        long windowStart = nowMs - 4876;
        long startBucket = windowStart / 250;
        // floor division by the 250 ms bucket width
        if (windowStart % 250 != 0 && ((windowStart ^ 250) >> 63 | 1) < 0) {
            startBucket--;
        }
        // Padding starts right after the last filled bucket, but never before startBucket.
        long max = Math.max(longValue + 1, startBucket);
        long lastBucket = longValue + this.bucketSpan;
        // endBucket becomes the last bucket whose midpoint is at or before nowMs.
        long windowEnd = nowMs - 125;
        long endBucket = windowEnd / 250;
        if (windowEnd % 250 != 0 && ((windowEnd ^ 250) >> 63 | 1) < 0) {
            endBucket--;
        }
        // buckets without samples are filled with the last known rate
        long missingBuckets = Math.max(0L, Math.min(lastBucket, endBucket) - max + 1);
        double count = missingBuckets;
        return new StreamEstimate(geoEntry.latitude * count + bytes, count * geoEntry.longitude + weight);
    }

    /**
     * Returns null while no stream has a sample. Otherwise every stream with a sample is estimated
     * at one shared time. The totals are turned into kilobits (times 8, divided by 1000) and then
     * into a per-second rate by dividing by 5; for example, 625,000 bytes give 5000 kbit, which is
     * 1000 per second.
     */
    public final BandwidthEstimate selectBestEstimate() {
        BandwidthEstimate bandwidthEstimate;
        synchronized (this.lock) {
            Set entrySet = this.streams.entrySet();
            Iterable filter = entrySet;
            ArrayList arrayList = new ArrayList();
            for (Object element : filter) {
                // Streams without a first sample are left out.
                if (((GeoEntry) ((Map.Entry) element).getValue()).target != null) {
                    arrayList.add(element);
                }
            }
            List sortedWith = CollectionsKt.sortedWith(arrayList, new EntryComparator((byte) 13));
            if (sortedWith.isEmpty()) {
                bandwidthEstimate = null;
            } else {
                // One clock reading for all streams keeps their windows aligned.
                long windowNowMs = windowNowMs();
                Iterator it = sortedWith.iterator();
                // Starting at negative infinity makes the first stream the best so far, so
                // geoEntry is set after the loop.
                double bestKbps = Double.NEGATIVE_INFINITY;
                GeoEntry geoEntry = null;
                double totalBytes = 0.0d;
                double totalWeight = 0.0d;
                while (it.hasNext()) {
                    Object value = ((Map.Entry) it.next()).getValue();
                    GeoEntry geoEntry2 = (GeoEntry) value;
                    StreamEstimate estimateStream = estimateStream(geoEntry2, windowNowMs);
                    totalBytes += estimateStream.bytes;
                    totalWeight += estimateStream.weight;
                    double kbps = (estimateStream.bytes * 8.0d) / 1000.0d;
                    if (kbps > bestKbps) {
                        bestKbps = (estimateStream.bytes * 8.0d) / 1000.0d;
                        geoEntry = geoEntry2;
                    } else if ((estimateStream.bytes * 8.0d) / 1000.0d == bestKbps) {
                        if (geoEntry2.durationMillis > geoEntry.durationMillis) {
                            bestKbps = (estimateStream.bytes * 8.0d) / 1000.0d;
                            geoEntry = geoEntry2;
                        }
                    }
                }
                // Kilobits per second, rounded to the nearest whole number and narrowed to int.
                int roundDoubleToLong = (int) MathKt.roundToLong(((totalBytes * 8.0d) / 1000.0d) / 5.0d);
                bandwidthEstimate = new BandwidthEstimate(roundDoubleToLong, totalWeight / 5.0d, geoEntry.label, geoEntry.width, geoEntry.height);
            }
        }
        return bandwidthEstimate;
    }

    /**
     * A reading exactly on a bucket midpoint moves on by 1 ms (1125 becomes 1126), since addSample
     * places window samples at midpoints.
     */
    public final long windowNowMs() {
        long longValue = ((Number) this.clock.invoke()).longValue();
        // keeps times off the exact middle of a bucket
        return (longValue - 125) % 250 == 0 ? longValue + 1 : longValue;
    }
}
