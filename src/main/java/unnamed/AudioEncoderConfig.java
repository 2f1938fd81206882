/*
 * start() must succeed before encode() does anything. encode splits each PCM buffer over the
 * codec's input buffers, stamps each with a time derived from the samples queued so far, and after
 * every queued input drains finished output to sink. config starts as a computed
 * AudioSpecificConfig and is replaced by whatever the codec reports. start, stop and encode share
 * one monitor, so the codec is never released in the middle of an encode.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

/**
 * The live AAC-LC encoder of the encoded stream (EncoderController): start() creates the codec
 * (AudioEncoderSupplier 1) at sampleRate/channelCount/bitRate, encode() takes the microphone's
 * 16-bit PCM and hands each raw AAC access unit to sink; config holds the AudioSpecificConfig the
 * outputs announce (RTMP's AAC sequence header).
 */
public final class AudioEncoderConfig {
    public static final String TAG = "AudioEncoder";
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public final int sampleRate;
    public final int channelCount;
    public final int bitRate;
    public final Function1 sink;
    /** The codec being created, null once it runs (or failed). */
    public volatile Object pendingCodec;
    public volatile byte[] config;
    private MediaCodec codec;
    /**
     * Frames queued so far, used to stamp each input's presentation time.
     */
    private long samples;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public AudioEncoderConfig(int sampleRate, int channelCount, int bitRate, Function1 sink) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitRate = bitRate;
        this.sink = sink;
    }

    /** True when the codec runs; a device without an AAC encoder leaves the stream without audio. */
    public final synchronized boolean start() {
        try {
            MediaCodec created = ((Encoder) new AudioEncoderSupplier(this, (byte) 1).invoke()).codec;
            // Kept here until the codec starts, so the catch block can release a codec whose
            // configure or start threw.
            this.pendingCodec = created;
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, this.sampleRate, this.channelCount);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.bitRate);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            created.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            created.start();
            this.codec = created;
            this.pendingCodec = null;
            // Until the codec gives its own (a CODEC_CONFIG buffer), the config follows from the format.
            this.config = audioSpecificConfig(this.sampleRate, this.channelCount);
            Log.d(TAG, (String) new AudioEncoderSupplier(this, (byte) 0).invoke());
            return true;
        } catch (Exception e) {
            Log.w(TAG, "AAC encoder not available; the stream goes on without audio", e);
            MediaCodec created = (MediaCodec) this.pendingCodec;
            this.pendingCodec = null;
            if (created != null) {
                created.release();
            }
            return false;
        }
    }

    public final synchronized void stop() {
        MediaCodec running = this.codec;
        this.codec = null;
        if (running == null) {
            return;
        }
        try {
            // stop() can throw IllegalStateException in some codec states; release still runs
            // afterwards.
            running.stop();
        } catch (IllegalStateException ignored) {
        }
        running.release();
    }

    /** Queues one PCM buffer (split to the codec's input size) and hands on what the codec has encoded. */
    public final synchronized void encode(byte[] pcm) {
        MediaCodec running = this.codec;
        if (running == null) {
            return;
        }
        try {
            int offset = 0;
            while (offset < pcm.length) {
                // Waits up to 10 ms (the timeout is in microseconds) for an input buffer; if none
                // frees up, the rest of this PCM buffer is not queued.
                int index = running.dequeueInputBuffer(10_000L);
                if (index < 0) {
                    break;
                }
                ByteBuffer input = running.getInputBuffer(index);
                input.clear();
                // A PCM buffer larger than the codec's input slot is split over several inputs.
                int count = Math.min(input.remaining(), pcm.length - offset);
                input.put(pcm, offset, count);
                // The time is taken before samples advances: at 44100 Hz stereo, a 4096-byte input
                // is 4096 / (2 * 2) = 1024 frames, so the next input is stamped 1024 * 1000000 /
                // 44100 = 23219 us.
                long ptsUs = this.samples * 1_000_000L / this.sampleRate;
                this.samples += count / (2L * this.channelCount);
                running.queueInputBuffer(index, 0, count, ptsUs, 0);
                offset += count;
                drain(running);
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "AAC encoding failed", e);
        }
    }

    private void drain(MediaCodec running) {
        while (true) {
            // A zero timeout never blocks; only INFO_TRY_AGAIN_LATER ends the loop, and any other
            // negative code loops again.
            int index = running.dequeueOutputBuffer(this.info, 0L);
            if (index < 0) {
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return;
                }
                MediaFormat format = index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED ? running.getOutputFormat() : null;
                // The codec's csd-0, given on a format change, replaces the computed config.
                ByteBuffer csd = format != null && format.containsKey("csd-0") ? format.getByteBuffer("csd-0") : null;
                if (csd != null && csd.remaining() > 0) {
                    byte[] given = new byte[csd.remaining()];
                    // duplicate() reads the bytes without moving the format buffer's own position.
                    csd.duplicate().get(given);
                    this.config = given;
                }
                continue;
            }
            ByteBuffer output = running.getOutputBuffer(index);
            byte[] data = new byte[this.info.size];
            // Only info.size bytes from info.offset are copied, and the buffer goes back to the
            // codec before sink runs.
            output.position(this.info.offset);
            output.get(data);
            running.releaseOutputBuffer(index, false);
            // A CODEC_CONFIG buffer holds the AudioSpecificConfig rather than audio, so it updates
            // config instead of reaching sink.
            if ((this.info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                this.config = data;
            } else if (data.length > 0) {
                this.sink.invoke(data);
            }
        }
    }

    /** The 2-byte AudioSpecificConfig of AAC-LC: object type 2, the rate's index, the channel count. */
    static byte[] audioSpecificConfig(int sampleRate, int channels) {
        // A rate not in the table keeps index 4, the slot of 44100.
        int rateIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                rateIndex = i;
            }
        }
        // The bits are 5 for object type 2, 4 for the rate index, 4 for the channels and 3 zero
        // bits. At 44100 Hz mono: 2<<11 | 4<<7 | 1<<3 = 4616 = 0x1208, giving the bytes 0x12 0x08.
        int value = 2 << 11 | rateIndex << 7 | channels << 3;
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
