/*
 * Drives a single daemon worker thread that pulls test-pattern frames, converts them to NV21 and
 * fans them out. start() or ensureRunning() starts it; stop(), an idle check or a runtime failure
 * ends it. The worker field is both the thread handle and the run flag: the loop continues only
 * while the field still points at the running thread. start() also stamps demandedAtMs, which
 * keeps the feed alive for IDLE_MS while the web server is active.
 */
package unnamed;

import android.util.Log;

import standin.TestPatternCamera;

/**
 * The camera's preview frames for the web live view: while started, each frame of the open camera
 * (the TestPatternCamera stand-in gives ARGB; a phone's analysis output is NV21) goes upright into
 * StreamingManager's frame cache (snapshots, watchdog), to its MjpegEncoder and to the encoded
 * stream's frame consumer (RTSP, RTMP, SRT, WHIP, HLS), while the WHIP push runs to the WHIP peer's
 * consumer (LazyProvider 3, held as lazyRtsp) and, while WHEP viewers watch, to the WHEP
 * consumer (LazyProvider 4, held as lazyRtmp), at the MJPEG encoder's rate. It stops by
 * itself once nothing wants frames: no encoded stream or WHIP push runs, no WHEP viewer watches, and the web server is stopped or has
 * no /stream viewer and no viewer that asked for a frame (start()) in the last IDLE_MS.
 */
public final class CameraFrameFeed {
    public final StreamingManager manager;
    public static final long IDLE_MS = 5000L;
    private volatile Thread worker;
    private volatile long demandedAtMs;

    public CameraFrameFeed(StreamingManager manager) {
        this.manager = manager;
    }

    /** A web viewer wants frames now. */
    public final synchronized void start() {
        this.demandedAtMs = System.currentTimeMillis();
        ensureRunning();
    }

    /** The encoded stream wants frames (RTSP started): the feed runs while the encoder does. */
    public final synchronized void ensureRunning() {
        // A running worker is reused, so repeated calls never start a second thread.
        if (this.worker != null) {
            return;
        }
        Thread thread = new Thread(this::run, "CameraFrameFeed");
        thread.setDaemon(true);
        this.worker = thread;
        thread.start();
    }

    public final synchronized void stop() {
        Thread thread = this.worker;
        // Clearing the field first makes the loop condition fail even if the thread is not
        // sleeping; the interrupt cuts a sleep short.
        this.worker = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run() {
        try {
            long refreshedAt = 0L;
            while (this.worker == Thread.currentThread()) {
                // The encoder follows its inputs also when one lapses on its own (an HLS player that stopped fetching).
                if (System.currentTimeMillis() - refreshedAt >= 1000L) {
                    refreshedAt = System.currentTimeMillis();
                    this.manager.videoStreamer.refresh();
                }
                // The unlocked check runs first, and stopIdle repeats it under the lock that
                // start() holds, so a demand arriving in between keeps the worker alive.
                if (!wanted() && stopIdle()) {
                    return;
                }
                TestPatternCamera camera = TestPatternCamera.current();
                if (camera != null) {
                    // The same NV21 buffer and timestamp go to every consumer below; this loop
                    // makes no copy of them.
                    byte[] nv21 = toNv21(camera.nextFrame(), camera.width, camera.height);
                    long now = System.nanoTime();
                    this.manager.frameCache.put(nv21, camera.width, camera.height, 0, now);
                    this.manager.videoEncoder.submit(new FrameData(nv21, camera.width, camera.height, 0, now));
                    ((ComposeFunction1) this.manager.lazyWeb.getValue()).invoke(new RawFrame(nv21, camera.width, camera.height, 0, now));
                    if (this.manager.whipPusher.isActive()) {
                        ((ComposeFunction1) this.manager.lazyRtsp.getValue()).invoke(new RawFrame(nv21, camera.width, camera.height, 0, now));
                    }
                    if (!this.manager.whepOwner.sessions.isEmpty()) {
                        ((ComposeFunction1) this.manager.lazyRtmp.getValue()).invoke(new RawFrame(nv21, camera.width, camera.height, 0, now));
                    }
                }
                // A zero or negative frame interval still sleeps 1 ms, so the loop never spins.
                Thread.sleep(Math.max(1L, this.manager.videoEncoder.frameIntervalMs));
            }
        } catch (InterruptedException e) {
            // Interruption ends the thread with its interrupt flag restored; the worker field is
            // left as it is.
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.w("CameraFrameFeed", "Camera frames stopped", e);
            // Clearing the field lets a later start() or ensureRunning() launch a fresh worker.
            this.worker = null;
        }
    }

    private boolean wanted() {
        StreamingServer server = this.manager.serverController.activeServer;
        return this.manager.videoStreamer.running.get() || this.manager.whipPusher.isActive() || !this.manager.whepOwner.sessions.isEmpty()
                || (server != null && (server.connections.count.get() > 0
                || System.currentTimeMillis() - this.demandedAtMs < IDLE_MS));
    }

    /** Ends the worker, unless a start() came in meanwhile. */
    private synchronized boolean stopIdle() {
        if (wanted()) {
            return false;
        }
        this.worker = null;
        return true;
    }

    /** ARGB pixels (even width and height) to NV21: the luma plane, then V/U pairs per 2x2 block (BT.601). */
    static byte[] toNv21(int[] argb, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = c >> 16 & 0xff;
                int g = c >> 8 & 0xff;
                int b = c & 0xff;
                // White (255,255,255) gives luma ((220*255+128)>>8)+16 = 219+16 = 235, and black
                // gives 16.
                out[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    // There are half as many chroma rows, each at full width, with one V/U byte
                    // pair per even x: at width 4, pixel (0,0) writes uv and uv+1, and pixel (2,0)
                    // writes uv+2 and uv+3.
                    int index = uv + (y / 2) * width + x;
                    out[index] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[index + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
