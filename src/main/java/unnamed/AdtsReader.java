/*
 * Splits a byte stream into frames and forwards each one to a track output, using a three-state
 * machine. It first scans for a 0xFF byte followed by a byte whose top three bits are set, then
 * collects the four-byte header in scratch, then passes the rest of the frame through as one
 * sample. The first valid header also produces a format description, which is sent only once.
 * createTracks must run before consume, because consume requires output. packetStarted must supply
 * a timestamp before the first frame completes. Partial headers and samples carry over between
 * consume calls through frameBytesRead.
 */
package unnamed;

/**
 * Reads frames that each begin with an 11-bit sync word and writes them to a track output.
 */
public final class AdtsReader implements ElementaryStreamReader {

    private static final int STATE_FIND_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * Holds one of the three STATE_ constants; consume dispatches on it on every pass of its loop.
     */
    public byte state;

    public final String language;
    public final int roleFlags;
    public final ByteArrayReader scratch;
    public final AdtsHeader header;
    public final String containerMimeType;

    public TrackOutput output;
    public long timeUs;
    public String trackId;
    public int frameSize;
    public long frameDurationUs;
    /**
     * Counts the bytes of the current frame, including the two sync bytes, so reading can resume
     * mid-header or mid-sample in the next consume call.
     */
    public int frameBytesRead;
    public boolean formatSent;
    /**
     * Remembers whether the last scanned byte was 0xFF, so a sync pair split across two consume
     * calls is still found.
     */
    public boolean prevByteWasSync;

    public AdtsReader(String language, int roleFlags, String containerMimeType) {
        this.state = STATE_FIND_SYNC;
        this.scratch = new ByteArrayReader(4);
        // The first header byte is always the 0xFF sync byte
        this.scratch.data[0] = -1;
        this.header = new AdtsHeader();
        // Marks the timestamp as unset; seek restores this value, and completing a frame fails the
        // checkState while it is still present.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public void consume(ByteArrayReader data) {
        // output is assigned only by createTracks.
        Checks2.checkNotNull(this.output);
        readLoop:
        while (data.bytesLeft() > 0) {
            int i = this.state;
            ByteArrayReader scratch = this.scratch;
            if (i == 0) {
                byte[] inputArray = data.data;
                int currentOffset = data.position;
                int limit = data.limit;
                for (int offset = currentOffset; offset < limit; offset++) {
                    byte currentByte = inputArray[offset];
                    boolean isNewSync = (currentByte & 0xff) == 255;
                    // Together with the preceding 0xFF, this requires 11 set bits: 0xFF then 0xF1
                    // is accepted, while 0xFF then 0x1F is not.
                    boolean isValidSync = this.prevByteWasSync && (currentByte & 224) == 224;
                    this.prevByteWasSync = isNewSync;
                    if (isValidSync) {
                        // Moves past the second sync byte so the header read starts with byte
                        // three.
                        data.setPosition(offset + 1);
                        this.prevByteWasSync = false;
                        // scratch.data[0] is fixed at 0xFF by the constructor, so after storing
                        // the second byte two header bytes are present.
                        scratch.data[1] = inputArray[offset];
                        this.frameBytesRead = 2;
                        this.state = STATE_READING_HEADER;
                        continue readLoop;
                    }
                }
                // No sync was found, so the whole buffer is consumed; prevByteWasSync keeps its
                // value for the next call.
                data.setPosition(limit);
            } else if (i == STATE_READING_HEADER) {
                // Reads only what is available, up to four header bytes in total; for example,
                // with two bytes held and one byte left it reads one and stays in this state.
                int bytesToRead = Math.min(data.bytesLeft(), 4 - this.frameBytesRead);
                data.readBytes(scratch.data, this.frameBytesRead, bytesToRead);
                int totalRead = this.frameBytesRead + bytesToRead;
                this.frameBytesRead = totalRead;
                if (totalRead >= 4) {
                    scratch.setPosition(0);
                    // On a false result the collected bytes are dropped and the scan resumes after
                    // them, so header bytes already read are not rescanned.
                    if (this.header.setForHeader(scratch.readInt())) {
                        this.frameSize = this.header.frameSize;
                        if (!this.formatSent) {
                            // Derived once, together with the format; for example, 1024 samples at
                            // 48000 Hz give 1024000000 / 48000 = 21333 µs after integer division.
                            // Later frames reuse this value.
                            this.frameDurationUs = (this.header.samplesPerFrame * 1000000L) / this.header.sampleRate;
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.id = this.trackId;
                            formatBuilder.containerMimeType = MimeTypeUtils.normalize(this.containerMimeType);
                            formatBuilder.sampleMimeType = MimeTypeUtils.normalize(this.header.mimeType);
                            formatBuilder.maxInputSize = 4096;
                            formatBuilder.channelCount = this.header.channelCount;
                            formatBuilder.sampleRate = this.header.sampleRate;
                            formatBuilder.language = this.language;
                            formatBuilder.roleFlags = this.roleFlags;
                            this.output.format(new androidx.media3.common.b(formatBuilder));
                            this.formatSent = true;
                        }
                        scratch.setPosition(0);
                        // The four header bytes are written as the start of the sample, ahead of
                        // the payload.
                        this.output.sampleData(4, scratch);
                        this.state = STATE_READING_SAMPLE;
                    } else {
                        this.frameBytesRead = 0;
                        this.state = STATE_FIND_SYNC;
                    }
                }
            } else if (i == STATE_READING_SAMPLE) {
                // frameBytesRead is already 4 here, so frameSize includes the header; for example,
                // a frameSize of 371 leaves 367 payload bytes to copy.
                int bytesToRead = Math.min(data.bytesLeft(), this.frameSize - this.frameBytesRead);
                this.output.sampleData(bytesToRead, data);
                int totalRead = this.frameBytesRead + bytesToRead;
                this.frameBytesRead = totalRead;
                if (totalRead >= this.frameSize) {
                    // Throws when no packetStarted has arrived since construction or the last
                    // seek.
                    Checks2.checkState(this.timeUs != -9223372036854775807L);
                    this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                    // Frames after the first in a packet get timestamps extrapolated by one frame
                    // duration each.
                    this.timeUs += this.frameDurationUs;
                    this.frameBytesRead = 0;
                    this.state = STATE_FIND_SYNC;
                }
            } else {
                Diagnostics.unexpectedState();
                return;
            }
        }
    }

    @Override
    public void seek() {
        this.state = STATE_FIND_SYNC;
        this.frameBytesRead = 0;
        this.prevByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void packetStarted(int flags, long timeUs) {
        // A new packet's timestamp replaces the extrapolated value.
        this.timeUs = timeUs;
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public void createTracks(TrackOutputSink extractorOutput, TrackIdGenerator idGenerator) {
        // A new id is generated before formatId and trackId are read; checkInitialized runs before
        // each of the two reads.
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.trackId = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.output = extractorOutput.track(idGenerator.trackId, 1);
    }
}
