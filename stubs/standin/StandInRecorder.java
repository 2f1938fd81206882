/*
 * start configures the encoder and muxer and launches a thread that every 100 ms feeds one camera
 * frame as NV12 and drains finished samples into the muxer; stop raises the flag, waits up to five
 * seconds for that thread, then releases codec and muxer, so stop needs a prior start.
 */
package standin;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * STAND-IN for CameraX's video recorder (VideoCapture/Recorder; CameraX is not served here). While
 * it runs it takes frames of the open test-pattern camera at {@link #FRAME_RATE} frames a second,
 * encodes them with the device's H.264 MediaCodec and writes the samples to an MP4 file through
 * MediaMuxer. Under Robolectric the codec is the one the launcher or test registers and the muxer
 * is Robolectric's (it writes the samples as they come).
 */
public final class StandInRecorder {
    public static final int FRAME_RATE = 10;

    public final File file;
    private final TestPatternCamera camera;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private Thread thread;
    private volatile boolean stopping;
    private long startedAtMs;
    /** Samples written to the file. */
    public volatile int samples;

    /** Throws when no camera is open. */
    public StandInRecorder(File file) {
        this.file = file;
        this.camera = TestPatternCamera.current();
        if (this.camera == null) {
            throw new IllegalStateException("No camera is open");
        }
    }

    public synchronized void start() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, camera.width, camera.height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int track = muxer.addTrack(format);
        muxer.start();
        startedAtMs = System.currentTimeMillis();
        thread = new Thread(() -> run(track), "StandInRecorder");
        thread.start();
    }

    /** Stops, finishes the file and returns how long the recording ran, in milliseconds. */
    public synchronized long stop() {
        stopping = true;
        try {
            thread.join(5000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        codec.stop();
        codec.release();
        muxer.stop();
        muxer.release();
        return System.currentTimeMillis() - startedAtMs;
    }

    private void run(int track) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long frame = 0;
        while (!stopping) {
            // Timestamps count queued frames, not elapsed time: frame 3 gets 300000 µs even when
            // the loop runs late.
            long ptsUs = frame * 1_000_000L / FRAME_RATE;
            int in = codec.dequeueInputBuffer(10_000L);
            if (in >= 0) {
                ByteBuffer input = codec.getInputBuffer(in);
                input.clear();
                input.put(nv12(camera.nextFrame()));
                codec.queueInputBuffer(in, 0, input.position(), ptsUs, 0);
                frame++;
            }
            int out;
            while ((out = codec.dequeueOutputBuffer(info, 10_000L)) >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    samples++;
                }
                codec.releaseOutputBuffer(out, false);
            }
            try {
                Thread.sleep(1000L / FRAME_RATE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** ARGB pixels to NV12 (BT.601). */
    private byte[] nv12(int[] argb) {
        int w = camera.width;
        int h = camera.height;
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = argb[y * w + x];
                int r = (p >> 16) & 0xFF;
                int g = (p >> 8) & 0xFF;
                int b = p & 0xFF;
                out[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int uv = w * h + (y / 2) * w + x;
                    out[uv] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    out[uv + 1] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}
