/*
 * Drives a MediaCodec encoder in asynchronous mode and turns its output into per-NAL-unit frame
 * lists. start() builds the format, binds a Callback to a private HandlerThread and only then
 * publishes the codec, so encode(), requestKeyframe() and setBitrate() touch a codec only after a
 * successful start. The codec offers free input buffer indexes on that thread, and encode() takes
 * them from freeInputs on the caller's thread. onOutput parses the output on the same handler
 * thread. stop() and a failed start() share release(), which tears down the codec, the thread, the
 * queued indexes and the counter.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * A MediaCodec H.264/H.265 encoder fed with NV21 frames (encode); EncoderTask creates its codec
 * (kind 1) and its start-up log line (kind 0), which calls it EncoderConfig. Each encoded access unit goes
 * to onEncoded as a List of {@link Frame} (one per NAL unit); a key frame is preceded by the
 * parameter sets the codec announced in its config buffer, once all of them are known.
 * pendingFrames counts frames queued and not yet out of the codec.
 */
public final class VideoEncoder {
    public static final String TAG = "VideoEncoder";

    /** 0 = H.264 (AVC), 1 = H.265 (HEVC). */
    public final int codecType;
    /** AvcParameterSets for H.264, HevcParameterSets for H.265. */
    public final Object parameterSets;
    /**
     * Raised in encode() just before a buffer is queued and lowered in onOutput's finally for
     * every non-config output, so it tracks frames inside the codec; release() resets it to 0.
     */
    public final AtomicInteger pendingFrames = new AtomicInteger(0);
    /** The same counter under the name the frame path reads. */
    public final AtomicInteger pending = this.pendingFrames;
    /** The same counter under the name EncoderTask clears before it creates a codec. */
    public final AtomicInteger pendingCodec = this.pendingFrames;
    /** Cleared with it by EncoderTask; nothing else of the tree reads it. */
    public volatile int pendingMuxer;
    public final String mime;
    /** H264 or H265, for the start-up log line. */
    public final String codecName;
    public final int width;
    public final int height;
    public final int fps;
    /** The codec's input layout: semi-planar (NV12), which encode() makes of the camera's NV21. */
    public final int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    public final EncoderInput requestedInputLabel = EncoderInput.NV21;
    public final EncoderInput activeInputLabel = EncoderInput.NV12;
    /**
     * Volatile because setBitrate() may run on any thread while start() reads it for the format.
     */
    public volatile int bitrate;
    /**
     * Read once per output buffer into a local; when null, the unit is dropped but pendingFrames
     * is still lowered.
     */
    public volatile Function1 onEncoded;
    /**
     * Set only after configure() and start() succeed, and nulled first in release(). Every user
     * copies it to a local, so a concurrent release cannot null it between the check and the call.
     */
    public volatile MediaCodec codec;
    private final ConcurrentLinkedQueue<Integer> freeInputs = new ConcurrentLinkedQueue<>();
    private HandlerThread thread;

    public VideoEncoder(VideoCodec videoCodec, int width, int height, int bitrate, int frameRate, Function1 onEncoded) {
        this.codecType = videoCodec == VideoCodec.H265 ? 1 : 0;
        this.parameterSets = this.codecType == 0 ? new AvcParameterSets() : new HevcParameterSets();
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = frameRate;
        this.codecName = videoCodec.name();
        this.mime = this.codecType == 0 ? MediaFormat.MIMETYPE_VIDEO_AVC : MediaFormat.MIMETYPE_VIDEO_HEVC;
        this.onEncoded = onEncoded;
    }

    /** Creates, configures and starts the codec; false (and logged) when the device has none. */
    public final synchronized boolean start() {
        // A second start() while running reports success without building another codec;
        // synchronized keeps two callers from racing here.
        if (this.codec != null) {
            return true;
        }
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = ((Encoder) new EncoderTask(this, (byte) 1).a()).codec;
            MediaFormat format = MediaFormat.createVideoFormat(this.mime, this.width, this.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, this.colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.bitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, this.fps);
            // KEY_I_FRAME_INTERVAL is in seconds, so the codec aims for a key frame every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            this.thread = new HandlerThread("VideoEncoder");
            this.thread.start();
            // MediaCodec runs asynchronously only if the callback is set before configure(); the
            // Handler puts every callback on the new thread.
            mediaCodec.setCallback(new Callback(), new Handler(this.thread.getLooper()));
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
            this.codec = mediaCodec;
            Log.d(TAG, (String) new EncoderTask(this, (byte) 0).a());
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Could not start the " + this.mime + " encoder", e);
            // If the failure came after this.codec was assigned, release() below already owns that
            // codec, and releasing it here as well would release it twice.
            if (mediaCodec != null && mediaCodec != this.codec) {
                mediaCodec.release();
            }
            release();
            return false;
        }
    }

    public final synchronized void stop() {
        release();
    }

    private void release() {
        MediaCodec mediaCodec = this.codec;
        this.codec = null;
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
            } catch (Exception ignored) {
                // already stopped or in error
            }
            mediaCodec.release();
        }
        if (this.thread != null) {
            this.thread.quitSafely();
            this.thread = null;
        }
        this.freeInputs.clear();
        this.pendingFrames.set(0);
    }

    /** Queues one NV21 frame of this encoder's size; dropped when the codec has no free input. */
    public final void encode(byte[] nv21, long timestampNs) {
        MediaCodec mediaCodec = this.codec;
        Integer index = this.freeInputs.poll();
        if (mediaCodec == null || index == null) {
            return;
        }
        try {
            ByteBuffer input = mediaCodec.getInputBuffer(index);
            int ySize = this.width * this.height;
            // A frame is width*height Y bytes followed by half as many interleaved chroma bytes.
            // size caps the copy at that total, or at the array's length if that is shorter. For
            // 4x2: ySize 8, size 12.
            int size = Math.min(nv21.length, ySize * 3 / 2);
            input.clear();
            input.put(nv21, 0, Math.min(ySize, size));
            // NV21 holds V before U; the codec takes NV12 (U before V), so each chroma pair is swapped.
            for (int i = ySize; i + 1 < size; i += 2) {
                input.put(nv21[i + 1]);
                input.put(nv21[i]);
            }
            this.pendingFrames.incrementAndGet();
            // queueInputBuffer takes microseconds, hence the division; the length is how far the
            // copy advanced the buffer.
            mediaCodec.queueInputBuffer(index, 0, input.position(), timestampNs / 1000L, 0);
        } catch (Exception e) {
            Log.w(TAG, "Dropped a frame the encoder refused", e);
        }
    }

    public final void requestKeyframe() {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            mediaCodec.setParameters(params);
        }
    }

    public final void setBitrate(int bitrate) {
        // Kept even while stopped so the next start() configures with it; while running it is also
        // pushed to the live codec.
        this.bitrate = bitrate;
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec != null) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate);
            mediaCodec.setParameters(params);
        }
    }

    /** Handles one output buffer: stores parameter sets, hands on access units. */
    public final void onOutput(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // Config buffers hold parameter sets, not a frame, so they return before the try and never
        // lower pendingFrames.
        boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (config) {
            byte[] units = new byte[info.size];
            buffer.position(info.offset);
            buffer.get(units);
            for (byte[] nal : H264NalTypes.splitNalUnits(units)) {
                // For H.265 every unit of the config buffer goes to update() unfiltered; for H.264
                // only SPS and PPS are kept.
                if (this.codecType == 0) {
                    // H.264 keeps nal_unit_type in the low five bits of the first byte: 7 is an
                    // SPS and 8 a PPS. An empty unit gets -1 and is ignored.
                    int type = nal.length != 0 ? nal[0] & 31 : -1;
                    if (type == 7) {
                        ((AvcParameterSets) this.parameterSets).sps = nal;
                    } else if (type == 8) {
                        ((AvcParameterSets) this.parameterSets).pps = nal;
                    }
                } else {
                    ((HevcParameterSets) this.parameterSets).update(nal);
                }
            }
            return;
        }
        try {
            if (info.size <= 0) {
                return;
            }
            byte[] bytes = new byte[info.size];
            buffer.position(info.offset);
            buffer.get(bytes);
            List<byte[]> nals = H264NalTypes.splitNalUnits(bytes);
            Function1 listener = this.onEncoded;
            if (nals.isEmpty() || listener == null) {
                return;
            }
            // Either the codec's key flag or an IDR slice among the units is enough to treat the
            // access unit as key.
            boolean key = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 || containsIdr(nals);
            List<Frame> frames = new ArrayList<>(nals.size() + 3);
            // An access unit that carries its own parameter sets (an encoder that puts them in
            // line before each IDR) updates the stored ones and needs no copies in front.
            if (key && !storeInlineParameterSets(nals)) {
                byte[][] sets = this.codecType == 0
                        ? new byte[][]{((AvcParameterSets) this.parameterSets).sps, ((AvcParameterSets) this.parameterSets).pps}
                        : new byte[][]{((HevcParameterSets) this.parameterSets).vps, ((HevcParameterSets) this.parameterSets).sps, ((HevcParameterSets) this.parameterSets).pps};
                // Sets are prefixed all or nothing: an H.265 key frame with VPS and SPS stored but
                // no PPS goes out without any of them.
                boolean all = true;
                for (byte[] set : sets) {
                    all &= set != null;
                }
                if (all) {
                    for (byte[] set : sets) {
                        frames.add(new Frame(set, false));
                    }
                }
            }
            for (byte[] nal : nals) {
                frames.add(new Frame(nal, key));
            }
            // This runs on the encoder's handler thread, so a slow listener delays every later
            // output buffer.
            listener.invoke(frames);
        } finally {
            this.pendingFrames.decrementAndGet();
        }
    }

    /** Stores the SPS/PPS (and VPS) found among the units; true when there was any. */
    private boolean storeInlineParameterSets(List<byte[]> nals) {
        boolean found = false;
        for (byte[] nal : nals) {
            if (nal.length == 0) {
                continue;
            }
            if (this.codecType == 0) {
                int type = nal[0] & 31;
                if (type == 7) {
                    ((AvcParameterSets) this.parameterSets).sps = nal;
                    found = true;
                } else if (type == 8) {
                    ((AvcParameterSets) this.parameterSets).pps = nal;
                    found = true;
                }
            } else {
                // H.265 holds the six-bit nal_unit_type in bits 1 to 6 of the first byte; 32, 33
                // and 34 are VPS, SPS and PPS.
                int type = (nal[0] >> 1) & 63;
                if (type >= 32 && type <= 34) {
                    ((HevcParameterSets) this.parameterSets).update(nal);
                    found = true;
                }
            }
        }
        return found;
    }

    private boolean containsIdr(List<byte[]> nals) {
        for (byte[] nal : nals) {
            if (this.codecType == 0) {
                if (nal.length != 0 && (nal[0] & 31) == 5) {
                    return true;
                }
            } else {
                // H.265 headers take two bytes, so shorter units are skipped; 19 and 20 are the
                // two IDR types.
                int type = nal.length < 2 ? -1 : (nal[0] >> 1) & 63;
                if (type == 19 || type == 20) {
                    return true;
                }
            }
        }
        return false;
    }

    private final class Callback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
            VideoEncoder.this.freeInputs.add(index);
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
            try {
                ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                if (buffer != null) {
                    onOutput(buffer, info);
                }
            } finally {
                // Released in finally so the codec gets the buffer back even if onOutput or the
                // listener throws; buffers that are never returned would stall its output.
                mediaCodec.releaseOutputBuffer(index, false);
            }
        }

        @Override
        public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
            Log.e(TAG, "Encoder error", e);
        }

        @Override
        public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat format) {
            Log.d(TAG, "Encoder output format: " + format);
        }
    }
}
