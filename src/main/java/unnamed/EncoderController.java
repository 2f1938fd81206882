/*
 * Runs the encoded stream and fans its output out. refresh turns the inputs into a start or stop
 * of the primary VideoEncoder, with the AAC path when audio is enabled, and adds or drops the sub
 * stream encoder. Each VideoEncoder gets an EncodedSink that calls dispatch, and AudioSink sends
 * each AAC unit to the three packet sinks. Encoder lifecycle changes run under lock, and the
 * fields the frame path reads are volatile.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The encoded (H.264/H.265) stream: owns the primary VideoEncoder at the stream size and, while
 * the RTSP sub stream is wanted, a secondary 640x480 one; refresh() starts or stops them by the
 * encoded-stream inputs (is any consumer live). Each encoded access unit goes to the RTSP, RTMP
 * and SRT sinks, to the web socket sink and, while a player fetches the HLS playlist, to the HLS
 * segmenter; the sub stream goes to its own sink. While audio is enabled, the microphone's PCM
 * goes through the AAC encoder (audioEncoder) to the RTSP, RTMP and SRT sinks. Camera frames
 * come in through the frame path (VideoFrameHandler 12), which reads the fields below.
 */
public final class EncoderController {
    public static final String TAG = "EncoderController";

    public final Function0 inputsProvider;
    public final AudioCapture audioCapture;
    public final Function0 audioConfigProvider;
    public final Function0 audioEnabledProvider;
    public final Function0 audioBitrateProvider;
    public final MediaDispatcher rtspSink;
    public final Function1 webSink;
    public final MediaDispatcher rtmpSink;
    public final MediaDispatcher srtSink;
    public final Function1 subStreamSink;
    public final SubtitleRegionRenderer converter;

    /**
     * refresh, reconfigure, updateCaptureSize and rebuildSecondary take this monitor, and
     * startEncoders, startAudio and stopEncoders are only reached inside it.
     */
    public final Object lock = new Object();
    /**
     * Tells whether the stream is meant to run, not whether an encoder started; session shows the
     * latter.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public volatile VideoCodec codec = VideoCodec.H264;
    /** The configured (profile) size, before rotation. */
    public volatile int sourceWidth = 1280;
    public volatile int sourceHeight = 720;
    /** The size the primary encoder runs at. */
    public volatile int width = 1280;
    public volatile int height = 720;
    /** The size the encoder takes at its next start. */
    public volatile int pendingWidth = 1280;
    public volatile int pendingHeight = 720;
    /**
     * When set, startEncoders stores the source size with the sides exchanged: starting at
     * 720x1280 gives sourceWidth 1280 and sourceHeight 720.
     */
    public volatile boolean swapDimensions;
    public volatile boolean rotated;
    public volatile int frameRate = 24;
    public volatile int bitrate = 2_000_000;
    /**
     * Every writer copies this value into session as well, so the two hold the same encoder.
     */
    public volatile VideoEncoder encoder;
    /** The running encoder, null while stopped. */
    public volatile VideoEncoder session;
    /**
     * Null when the sub stream is not wanted or its start failed; refresh retries a null one while
     * it is wanted.
     */
    public volatile VideoEncoder secondaryEncoder;
    public volatile int secondaryWidth = 640;
    public volatile int secondaryHeight = 480;
    public volatile long lastUpdateMs;
    public final AtomicLong frameCount = new AtomicLong(0L);
    public final AtomicInteger droppedFrames = new AtomicInteger(0);
    public final FrameLimiter frameLimiter = new FrameLimiter();
    public final FrameStats frameStats = new FrameStats();
    /** Set when an output asked for a keyframe; cleared when the next keyframe goes out. */
    public final AtomicBoolean keyframeRequested = new AtomicBoolean(false);
    /** The running primary encoder's parameter sets (SPS/PPS, or VPS/SPS/PPS), null while stopped. */
    public volatile Object parameterSets;
    /** The AAC encoder running beside the video while audio is enabled, null otherwise. */
    public volatile AudioEncoderConfig audioEncoder;
    /** Whether startAudio() turned the microphone on (so stopping the stream turns it off). */
    private boolean audioCaptureOwned;

    public EncoderController(Function0 inputsProvider, AudioCapture audioCapture, Function0 audioConfigProvider, Function0 audioEnabledProvider, Function0 audioBitrateProvider, MediaDispatcher rtspSink, Function1 webSink, MediaDispatcher rtmpSink, MediaDispatcher srtSink, Function1 subStreamSink, SubtitleRegionRenderer converter) {
        this.inputsProvider = inputsProvider;
        this.audioCapture = audioCapture;
        this.audioConfigProvider = audioConfigProvider;
        this.audioEnabledProvider = audioEnabledProvider;
        this.audioBitrateProvider = audioBitrateProvider;
        this.rtspSink = rtspSink;
        this.webSink = webSink;
        this.rtmpSink = rtmpSink;
        this.srtSink = srtSink;
        this.subStreamSink = subStreamSink;
        this.converter = converter;
    }

    /** What the encoded stream has to serve now (StreamingManager.encodedStreamInputs()). */
    public static final class Inputs {
        /** Some consumer (RTSP, RTMP, SRT, WHIP, web socket) is live. */
        public final boolean anyConsumer;
        /** The RTSP sub stream is enabled and RTSP runs. */
        public final boolean subStream;

        public Inputs(boolean anyConsumer, boolean subStream) {
            this.anyConsumer = anyConsumer;
            this.subStream = subStream;
        }
    }

    /** Starts or stops the encoders to match the inputs. */
    public final void refresh() {
        Object value = this.inputsProvider.invoke();
        // A provider may return Inputs or a bare Boolean: Boolean.TRUE becomes Inputs(true,
        // false), and any other value, null included, means no consumer.
        Inputs inputs = value instanceof Inputs ? (Inputs) value : new Inputs(Boolean.TRUE.equals(value), false);
        synchronized (this.lock) {
            // Checking and setting running inside the lock keeps two refresh calls from both
            // starting encoders; a start uses the pending size.
            if (inputs.anyConsumer && !this.running.get()) {
                this.running.set(true);
                startEncoders(this.pendingWidth, this.pendingHeight);
            } else if (!inputs.anyConsumer && this.running.get()) {
                this.running.set(false);
                stopEncoders();
                Log.d(TAG, "Encoded stream stopped: no consumer left");
            }
            // The sub stream follows the inputs only while running; stopEncoders has already
            // cleared it on a stop.
            if (this.running.get()) {
                if (inputs.subStream && this.secondaryEncoder == null) {
                    rebuildSecondary();
                } else if (!inputs.subStream && this.secondaryEncoder != null) {
                    this.secondaryEncoder.stop();
                    this.secondaryEncoder = null;
                }
            }
        }
    }

    /** Rebuilds the running encoder at the given size (keeps it for the next start when stopped). */
    public final void reconfigure(int width, int height) {
        synchronized (this.lock) {
            // The pending size is stored even while stopped, so the next start in refresh uses it.
            this.pendingWidth = width;
            this.pendingHeight = height;
            if (this.running.get()) {
                // A full stop and start: audio restarts if it is enabled, and the sub stream stays
                // dropped until the next refresh rebuilds it.
                stopEncoders();
                startEncoders(width, height);
            }
        }
    }

    /** The frame path found the oriented size changed: the primary encoder follows it. */
    public final void updateCaptureSize(int width, int height) {
        synchronized (this.lock) {
            // Unlike reconfigure, this rebuilds only the primary and leaves audio, the sub stream
            // and the pending size alone, so a later stop and start returns to pendingWidth by
            // pendingHeight.
            VideoEncoder old = this.encoder;
            if (old != null) {
                old.stop();
            }
            this.width = width;
            this.height = height;
            VideoEncoder primary = new VideoEncoder(this.codec, width, height, this.bitrate, this.frameRate, new EncodedSink(this, false));
            // If start fails, encoder, session and parameterSets all become null after the old
            // encoder has already stopped.
            this.encoder = primary.start() ? primary : null;
            this.session = this.encoder;
            this.parameterSets = this.encoder != null ? this.encoder.parameterSets : null;
        }
    }

    /** (Re)creates the sub stream encoder at 640x480, in the current orientation. */
    public final void rebuildSecondary() {
        synchronized (this.lock) {
            VideoEncoder old = this.secondaryEncoder;
            if (old != null) {
                old.stop();
            }
            this.secondaryWidth = this.rotated ? 480 : 640;
            this.secondaryHeight = this.rotated ? 640 : 480;
            // Example: with bitrate 2_000_000 the sub stream gets 800_000, and with 500_000 it
            // keeps 500_000. Codec, frame rate and bitrate are taken at build time, and
            // setVideoBitrate does not reach this encoder.
            VideoEncoder secondary = new VideoEncoder(this.codec, this.secondaryWidth, this.secondaryHeight, Math.min(this.bitrate, 800_000), this.frameRate, new EncodedSink(this, true));
            this.secondaryEncoder = secondary.start() ? secondary : null;
        }
    }

    public final void setVideoBitrate(int bitrate) {
        // Runs without the lock: the field feeds encoders built later, and the running primary is
        // changed in place.
        this.bitrate = bitrate;
        VideoEncoder primary = this.encoder;
        if (primary != null) {
            primary.setBitrate(bitrate);
        }
    }

    /** Asks the running encoder for a keyframe (an output that starts needs one to begin with). */
    public final void requestKeyframe() {
        // The flag is set before asking, so the keyframe that answers is the one whose dispatch
        // clears it; set afterwards, an early keyframe could leave it set.
        this.keyframeRequested.set(true);
        VideoEncoder primary = this.encoder;
        if (primary != null) {
            primary.requestKeyframe();
        }
    }

    /** Forgets the frame timing, so pacing starts over with the next frame. */
    public final void resetTiming() {
        this.frameLimiter.reset();
        this.lastUpdateMs = 0L;
    }

    /** Refreshes the frame rate statistics (the frame path calls it at most every 500 ms). */
    public final void refreshStats() {
        this.frameStats.update(this.frameCount.get(), this.droppedFrames.get());
    }

    /**
     * Reached only from refresh and reconfigure with the lock held; it sets the size fields,
     * builds the primary, and adds audio only if the primary started and audio is enabled.
     */
    private void startEncoders(int width, int height) {
        this.width = width;
        this.height = height;
        this.sourceWidth = this.swapDimensions ? height : width;
        this.sourceHeight = this.swapDimensions ? width : height;
        this.frameLimiter.setRate(this.frameRate);
        VideoEncoder primary = new VideoEncoder(this.codec, width, height, this.bitrate, this.frameRate, new EncodedSink(this, false));
        this.encoder = primary.start() ? primary : null;
        this.session = this.encoder;
        this.parameterSets = this.encoder != null ? this.encoder.parameterSets : null;
        Log.d(TAG, "Encoded stream " + (this.session != null ? "started" : "failed to start") + ": " + this.codec + " " + width + "x" + height + " @ " + this.frameRate + " fps");
        if (this.session != null && Boolean.TRUE.equals(this.audioEnabledProvider.invoke())) {
            startAudio();
        }
    }

    /** Starts the microphone (if not running) and the AAC encoder its PCM goes through to the outputs. */
    private void startAudio() {
        AudioParams params = (AudioParams) this.audioConfigProvider.invoke();
        // Ownership is decided before starting: a microphone already running, such as one
        // EcoMonitor keeps on, stays on when this stream stops. The flag is only touched under the
        // lock.
        this.audioCaptureOwned = !this.audioCapture.running.get();
        // If the microphone does not start, video runs on without audio and audioEncoder stays
        // null.
        if (!this.audioCapture.start(params)) {
            return;
        }
        AudioFormatInfo format = this.audioCapture.format;
        // bitrateKbps times 1000 gives bits per second, so 128 becomes 128_000; sample rate and
        // channels come from the format capture opened.
        AudioEncoderConfig aac = new AudioEncoderConfig(format.sampleRate, format.channels, params.bitrateKbps * 1000, new AudioSink(this));
        if (aac.start()) {
            this.audioEncoder = aac;
            // Capture is pointed at the encoder only after a successful start.
            this.audioCapture.encoderInput = aac;
        } else if (this.audioCaptureOwned) {
            this.audioCapture.stop();
        }
    }

    private void stopEncoders() {
        VideoEncoder primary = this.encoder;
        VideoEncoder secondary = this.secondaryEncoder;
        // The fields are cleared before any codec stops, so readers see null rather than an
        // encoder that is shutting down.
        this.encoder = null;
        this.session = null;
        this.parameterSets = null;
        this.secondaryEncoder = null;
        AudioEncoderConfig aac = this.audioEncoder;
        this.audioEncoder = null;
        if (aac != null) {
            // encoderInput is detached before aac.stop so that capture stops feeding a stopping
            // codec; a microphone this stream did not start stays on.
            this.audioCapture.encoderInput = null;
            aac.stop();
            if (this.audioCaptureOwned) {
                this.audioCapture.stop();
            }
        }
        if (primary != null) {
            primary.stop();
        }
        if (secondary != null) {
            secondary.stop();
        }
    }

    /** Hands one encoded access unit on to the sinks. */
    public final void dispatch(List<Frame> frames, boolean subStream) {
        // Sub stream units go only to their own sink; they neither clear keyframeRequested nor
        // reach the other outputs or HLS.
        if (subStream) {
            this.subStreamSink.invoke(frames);
            return;
        }
        // One keyframe anywhere in the unit clears the request; the loop stops at the first one.
        for (Frame frame : frames) {
            if (frame.keyframe) {
                this.keyframeRequested.set(false);
                break;
            }
        }
        // Sinks are called in this order on the calling thread; if one throws, the ones after it
        // miss this unit.
        this.rtspSink.distribute(frames);
        this.rtmpSink.distribute(frames);
        this.srtSink.distribute(frames);
        this.webSink.invoke(frames);
        // HLS is fed only while ClockUtils.isActive(), and each unit goes with the current codec.
        if (ClockUtils.isActive()) {
            ClockUtils.segmenter.offer(frames, this.codec);
        }
    }

    /** Hands each AAC access unit to the RTSP, RTMP and SRT outputs. */
    private static final class AudioSink implements Function1 {
        private final EncoderController owner;

        AudioSink(EncoderController owner) {
            this.owner = owner;
        }

        @Override
        public Object invoke(Object accessUnit) {
            // The access unit must be a byte[]; all three sinks receive the same array object, not
            // copies.
            byte[] data = (byte[]) accessUnit;
            this.owner.rtspSink.sendPacket(data);
            this.owner.rtmpSink.sendPacket(data);
            this.owner.srtSink.sendPacket(data);
            return kotlin.Unit.INSTANCE;
        }
    }

    private static final class EncodedSink implements Function1 {
        private final EncoderController owner;
        private final boolean subStream;

        EncodedSink(EncoderController owner, boolean subStream) {
            this.owner = owner;
            this.subStream = subStream;
        }

        @Override
        public Object invoke(Object frames) {
            this.owner.dispatch((List<Frame>) frames, this.subStream);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Frames encoded per second (from the last refresh) and frames dropped in all. */
    public static final class FrameStats {
        /**
         * Marks of {time in ms, frame total}, oldest first, spanning about the last second.
         */
        private final ArrayDeque<long[]> marks = new ArrayDeque<>();
        private volatile long fps;
        private volatile int dropped;

        public synchronized void update(long frames, int droppedFrames) {
            long now = System.currentTimeMillis();
            this.marks.addLast(new long[]{now, frames});
            // Old marks are dropped until the oldest is within 1000 ms, but one mark always stays,
            // so the deque never empties.
            while (this.marks.size() > 1 && now - this.marks.peekFirst()[0] > 1000L) {
                this.marks.removeFirst();
            }
            long[] first = this.marks.peekFirst();
            long span = now - first[0];
            // Example: marks at 0 ms with 100 frames and at 500 ms with 115 frames give (115 -
            // 100) * 1000 / 500 = 30 fps. The first call, or one more than 1000 ms after the last,
            // leaves a single mark, so span is 0 and fps is 0.
            this.fps = span <= 0L ? 0L : (frames - first[1]) * 1000L / span;
            this.dropped = droppedFrames;
        }

        public long count() {
            return this.fps;
        }

        public int dropped() {
            return this.dropped;
        }
    }
}
