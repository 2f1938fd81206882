/*
 * Frames pass from submit through queue to a single daemon worker, which encodes each one and
 * hands the JPEG to frameHandler on that worker thread. submit starts the worker on first use,
 * stop interrupts it and clears the queue, and a later submit starts a fresh one. encode picks the
 * quality, renders through overlay, compresses with YuvImage and calls count, which publishes
 * Stats about once a second.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function1;

/**
 * The MJPEG (web /stream) encoder: a worker takes the paced frames from its RequestQueue, draws
 * the overlay, compresses them to JPEG at the jpeg_quality setting, held under the quality
 * ceiling (the lower of the thermal and battery ceilings), and hands each JPEG to frameHandler. stats publishes the output rate, quality
 * and last frame size.
 */
public final class MjpegEncoder {
    public final RequestQueue queue;
    public final SubtitleRegionRenderer overlay;
    public volatile Function1 frameHandler;
    /**
     * Starts at 70, the same quality as the initial Stats.
     */
    public volatile int qualityCeiling = 70;
    /** The jpeg_quality setting (an Integer), read for each frame; null: the ceiling alone. */
    public volatile ValueSource jpegQuality;
    public volatile int frameRate = 24;
    public volatile long frameIntervalMs = 1000L / 24;
    public final pc6 stats = qc6.a(new Stats(0, 70, 0));
    private volatile Thread worker;
    private int framesThisSecond;
    private long secondStart;

    public MjpegEncoder(RequestQueue queue, ValueSource overlaySource) {
        this.queue = queue;
        this.overlay = new SubtitleRegionRenderer(1, overlaySource);
    }

    /** One frame in (NV21, already upright); only the newest waiting frame is encoded. The worker starts with the first frame. */
    public final void submit(FrameData frame) {
        // This unlocked check only saves a call; start checks again under the lock, so two racing
        // submits still start just one worker.
        if (this.worker == null) {
            start();
        }
        this.queue.offer(frame);
    }

    public final synchronized void start() {
        if (this.worker != null) {
            return;
        }
        Thread thread = new Thread(this::run, "MjpegEncoder");
        thread.setDaemon(true);
        this.worker = thread;
        thread.start();
    }

    public final synchronized void stop() {
        Thread thread = this.worker;
        this.worker = null;
        if (thread != null) {
            thread.interrupt();
        }
        this.queue.clear();
    }

    private void run() {
        try {
            // Comparing against worker lets a thread replaced by stop and then start exit instead
            // of running beside the new one; the 500 ms timeout bounds how long that takes.
            while (this.worker == Thread.currentThread()) {
                FrameData frame = this.queue.take(500L);
                if (frame == null) {
                    continue;
                }
                byte[] jpeg = encode(frame);
                // Reading the volatile field once keeps the null check and the call on the same
                // handler.
                Function1 handler = this.frameHandler;
                if (jpeg != null && handler != null) {
                    handler.invoke(jpeg);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared; the worker then ends.
            Thread.currentThread().interrupt();
        }
    }

    /** NV21 to JPEG at the jpeg_quality setting under the current ceiling (10..100); null when the frame can't be compressed. */
    public final byte[] encode(FrameData frame) {
        ValueSource setting = this.jpegQuality;
        int ceiling = setting != null ? Math.min(((Number) setting.get()).intValue(), this.qualityCeiling) : this.qualityCeiling;
        // For example, a setting of 85 under a ceiling of 70 gives 70, and a setting of 5 gives
        // 10.
        int quality = Math.max(10, Math.min(100, ceiling));
        try {
            byte[] pixels = this.overlay.renderFrame(frame.bytes, frame.width, frame.height, System.currentTimeMillis(), true, 0);
            YuvImage image = new YuvImage(pixels, ImageFormat.NV21, frame.width, frame.height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, frame.width, frame.height), quality, out);
            byte[] jpeg = out.toByteArray();
            count(quality, jpeg.length);
            return jpeg;
        } catch (RuntimeException e) {
            Log.w("MjpegEncoder", "Frame could not be compressed", e);
            return null;
        }
    }

    private void count(int quality, int bytes) {
        long now = System.currentTimeMillis();
        this.framesThisSecond++;
        // secondStart starts at 0, so the first frame publishes at once with fps 1. After that,
        // fps counts the frames since the previous publish, which can span more than a second when
        // frames are sparse.
        if (now - this.secondStart >= 1000L) {
            this.stats.setValue(new Stats(this.framesThisSecond, quality, bytes));
            this.framesThisSecond = 0;
            this.secondStart = now;
        }
    }

    /** Output frames in the last second, JPEG quality, size of the last JPEG. */
    public static final class Stats {
        public final int fps;
        public final int quality;
        public final int frameBytes;

        public Stats(int fps, int quality, int frameBytes) {
            this.fps = fps;
            this.quality = quality;
            this.frameBytes = frameBytes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Stats && ((Stats) o).fps == this.fps && ((Stats) o).quality == this.quality && ((Stats) o).frameBytes == this.frameBytes;
        }

        @Override
        public int hashCode() {
            // For example, fps 24, quality 70 and 5000 bytes hash to (24 * 31 + 70) * 31 + 5000 =
            // 30234.
            return (this.fps * 31 + this.quality) * 31 + this.frameBytes;
        }
    }
}
