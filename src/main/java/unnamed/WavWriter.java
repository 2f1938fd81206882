/*
 * Cuts raw PCM WAV data into timed samples on a track output. The constructor checks that the
 * declared block alignment matches the frame size and derives the format and chunk size.
 * writeChunk publishes the seek map and format and must run before samples are written.
 * writeSamples buffers bytes up to one chunk and emits whole frames. setStartTimeUs resets the
 * counters, for example after a seek.
 */
package unnamed;

import java.io.IOException;
import java.math.RoundingMode;

public final class WavWriter implements SampleWriter {

    public final ExtractorOutput output;
    public final TrackOutput trackOutput;
    public final WavFormat blockInfo;
    public final androidx.media3.common.b format;
    /**
     * About a tenth of a second of audio, with a minimum of one frame.
     */
    public final int chunkSize;
    public long startTimeUs;
    public int pendingBytes;
    public long framesWritten;

    public WavWriter(ExtractorOutput extractorOutput, TrackOutput trackOutput, WavFormat blockInfo, String mimeType, int pcmEncoding) throws ParserException {
        this.output = extractorOutput;
        this.trackOutput = trackOutput;
        this.blockInfo = blockInfo;
        int channels = blockInfo.channels;
        int sampleRate = blockInfo.sampleRate;
        // For example, 16-bit stereo gives (16 × 2) / 8 = 4 bytes per frame. A header whose
        // blockAlign differs is rejected as malformed.
        int bytesPerFrame = ((blockInfo.bitsPerSample * channels) / 8);
        int blockAlign = blockInfo.blockAlign;
        if (blockAlign == bytesPerFrame) {
            // For 16-bit stereo at 44100 Hz: bitrate = 44100 × 4 × 8 = 1,411,200, and chunk =
            // max(4, 176400 / 10) = 17640 bytes.
            int bitrate = (sampleRate * bytesPerFrame) * 8;
            int targetSize = Math.max(bytesPerFrame, ((sampleRate * bytesPerFrame) / 10));
            this.chunkSize = targetSize;
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.containerMimeType = MimeTypes.normalize("audio/wav");
            formatBuilder.sampleMimeType = MimeTypes.normalize(mimeType);
            formatBuilder.averageBitrate = bitrate;
            formatBuilder.peakBitrate = bitrate;
            formatBuilder.maxInputSize = targetSize;
            formatBuilder.channelCount = channels;
            int extra = blockInfo.extra;
            formatBuilder.channelMask = extra == 0 ? -1 : extra << 2;
            formatBuilder.sampleRate = sampleRate;
            formatBuilder.pcmEncoding = pcmEncoding;
            this.format = new androidx.media3.common.b(formatBuilder);
            return;
        }
        throw ParserException.createForMalformedContainer("Expected block size: " + bytesPerFrame + "; got: " + blockAlign, null);
    }

    @Override
    public void writeChunk(int dataStart, long dataEnd) {
        WavSeekMap seekMap = new WavSeekMap(this.blockInfo, 1, dataStart, dataEnd);
        // The seek map goes to the extractor output before the format is set on the track.
        this.output.seekMap(seekMap);
        this.trackOutput.setFormat(this.format);
        this.trackOutput.setSampleOffset(seekMap.durationUs);
    }

    @Override
    public boolean writeSamples(ExtractorInput extractorInput, long bytesLeft) throws IOException {
        int pending;
        while (true) {
            long remaining = bytesLeft;
            while (true) {
                // Reads until a full chunk is buffered or the allowed bytes run out; an
                // end-of-input result (-1) ends reading by setting remaining to 0.
                if (remaining > 0 && (pending = this.pendingBytes) < this.chunkSize) {
                    int toRead = (int) Math.min(this.chunkSize - pending, remaining);
                    int bytesRead = this.trackOutput.sampleData(extractorInput, toRead, true);
                    if (bytesRead == -1) {
                        remaining = 0;
                    } else {
                        this.pendingBytes += bytesRead;
                        remaining -= bytesRead;
                    }
                } else {
                    WavFormat wavFormat = this.blockInfo;
                    int blockAlign = wavFormat.blockAlign;
                    // Only whole frames are emitted. With 17642 pending bytes and blockAlign 4,
                    // that is 4410 frames of 17640 bytes, and 2 bytes stay pending for the next
                    // call.
                    int frames = this.pendingBytes / blockAlign;
                    if (frames > 0) {
                        long startTimeUs = this.startTimeUs;
                        long framesWritten = this.framesWritten;
                        long sampleRate = wavFormat.sampleRate;
                        String deviceInfo = SystemInfo2.DEVICE_INFO;
                        // The timestamp comes from frames already written, rounded down. For
                        // example, 44100 frames at 44100 Hz is start + 1,000,000 µs.
                        long timeUs = startTimeUs + SystemInfo2.scaleLargeValue(framesWritten, 1000000L, sampleRate, RoundingMode.DOWN);
                        int size = frames * blockAlign;
                        int offset = this.pendingBytes - size;
                        this.trackOutput.outputSampleMetadata(timeUs, 1, size, offset, null);
                        this.framesWritten += frames;
                        this.pendingBytes = offset;
                    }
                    // Returns true once the allowed bytes are consumed or the input ended, and
                    // false after emitting a full chunk while bytes remain.
                    return remaining <= 0;
                }
            }
        }
    }

    @Override
    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
        this.framesWritten = 0L;
        // Any partially buffered bytes are discarded, and timing restarts from the new start time.
        this.pendingBytes = 0;
    }
}
