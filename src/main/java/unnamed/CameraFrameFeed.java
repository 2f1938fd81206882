package unnamed;

import android.util.Log;

import standin.TestPatternCamera;

/**
 * The camera's preview frames for the web live view: while started, each frame of the open camera
 * (the TestPatternCamera stand-in gives ARGB; a phone's analysis output is NV21) goes upright into
 * StreamingManager's frame cache (snapshots, watchdog) and to its MjpegEncoder, at the encoder's rate.
 */
public final class CameraFrameFeed {
    public final StreamingManager manager;
    private volatile Thread worker;

    public CameraFrameFeed(StreamingManager manager) {
        this.manager = manager;
    }

    public final synchronized void start() {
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
        this.worker = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void run() {
        try {
            while (this.worker == Thread.currentThread()) {
                TestPatternCamera camera = TestPatternCamera.current();
                if (camera != null) {
                    byte[] nv21 = toNv21(camera.nextFrame(), camera.width, camera.height);
                    long now = System.nanoTime();
                    this.manager.frameCache.put(nv21, camera.width, camera.height, 0, now);
                    this.manager.videoEncoder.submit(new FrameData(nv21, camera.width, camera.height, 0, now));
                }
                Thread.sleep(Math.max(1L, this.manager.videoEncoder.frameIntervalMs));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            Log.w("CameraFrameFeed", "Camera frames stopped", e);
            this.worker = null;
        }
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
                out[y * width + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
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
