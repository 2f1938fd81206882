/*
 * Checks whether a byte stream looks like ADTS audio and then feeds it, 2048 bytes at a time, to a
 * reader set up for "audio/mp4a-latm". init must run first, because it stores the output sink that
 * read requires and has the reader create its track. The first read publishes a seek map once.
 * Later reads pass each chunk to the reader. seek clears readerPrepared, so the next read restarts
 * the reader's clock at the seek time. sniff skips any leading ID3 tags and then looks for a run
 * of frames that follow each other.
 */
package unnamed;

import java.util.List;

public final class AdtsExtractor implements Extractor {
    public TrackOutputSink output;
    public final Ac3Reader adtsReader = new Ac3Reader(true, null, 0, "audio/mp4a-latm");
    public final ByteArrayReader readBuffer = new ByteArrayReader(2048);
    /**
     * Set to -1 until sniff runs. sniff then stores the byte length of all leading ID3 tags here,
     * and keeps the first value it finds.
     */
    public long firstFrameOffset = -1;
    public long startPositionUs;
    public boolean readerPrepared;
    public final ByteArrayReader headerBuffer = new ByteArrayReader(10);
    public final BitReader bitReader = new BitReader(headerBuffer.data.length, headerBuffer.data);
    public boolean seekMapSent;

    @Override
    public Extractor getExtractor() {
        return this;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException, EndOfStreamException, InvalidDataException, StreamException, CodedException, ExtractorException, ReadException {
        Checks2.checkNotNull(output);
        input.getLength();

        ByteArrayReader byteArrayReader = readBuffer;
        // The chunk goes into the shared 2048-byte buffer. A result of -1 marks the end of input.
        int read = input.read(byteArrayReader.data, 0, 2048);
        boolean done = read == -1;

        // This runs before the end-of-input check, so even an empty stream publishes a seek map
        // before read returns -1.
        if (!seekMapSent) {
            output.seekMap(new SeekMapImpl(-9223372036854775807L));
            seekMapSent = true;
        }
        if (done) {
            return -1;
        }
        // Position and limit keep the reader to the bytes filled by this call, since the buffer
        // still holds older bytes past that point.
        byteArrayReader.setPosition(0);
        byteArrayReader.setLimit(read);
        // This runs once after init or after each seek, so timestamps start from startPositionUs.
        if (!readerPrepared) {
            adtsReader.timeUs = startPositionUs;
            readerPrepared = true;
        }
        adtsReader.consume(byteArrayReader);
        // Returning 0 asks the caller to call again. Only the end of input returns -1.
        return 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        int startPosition = 0;
        while (true) {
            ByteArrayReader byteArrayReader = headerBuffer;
            byte[] header = byteArrayReader.data;
            input.peekFully(header, 0, 10);
            byteArrayReader.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (byteArrayReader.readInt24() != 4801587) {
                break;
            }
            // These three bytes are the ID3 version and flags. After them comes the synchsafe tag
            // size, which does not count the 10-byte header.
            byteArrayReader.skipBytes(3);
            int tagSize = byteArrayReader.readSynchsafeInt();
            // Example: a tag size of 1000 moves startPosition forward by 1010. peekFully has
            // already moved past the 10 header bytes, so advancing by tagSize reaches the next
            // possible header.
            startPosition += tagSize + 10;
            input.advancePeekPosition(tagSize);
        }
        // Peeking restarts at the first byte after all the tags.
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        if (firstFrameOffset == -1) {
            firstFrameOffset = startPosition;
        }
        ByteArrayReader byteArrayReader2 = headerBuffer;
        int pos = startPosition;
        int frameCount = 0;
        int totalFrameBytes = 0;
        while (true) {
            byte[] syncBytes = byteArrayReader2.data;
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
            defaultExtractorInput.peekFully(syncBytes, 0, 2, false);
            byteArrayReader2.setPosition(0);
            // The mask 0xFFF6 needs the 12 sync bits set and the two layer bits clear, and it
            // ignores the ID and protection bits. Example: 0xFFF1 and 0xFFF9 both give 0xFFF0 and
            // match, but 0xFFF3 gives 0xFFF2 and does not.
            boolean isAdts = (byteArrayReader2.readUnsignedShort() & 65526) == 65520;
            if (!isAdts) {
                // No sync word was found, so the scan restarts one byte further on and the count
                // of frames in a row starts again.
                pos++;
                defaultExtractorInput.peekOffset = 0;
                defaultExtractorInput.advancePeekPosition(pos, false);
                frameCount = 0;
                totalFrameBytes = 0;
            } else {
                frameCount++;
                // frameCount includes the current sync word, but totalFrameBytes covers only
                // earlier frames. Example: with 100-byte frames, the fourth sync word sees a count
                // of 4 and 300 bytes, so the stream is accepted.
                if (frameCount >= 4 && totalFrameBytes > 188) {
                    return true;
                }
                // After the 2 sync bytes already peeked, these are header bytes 2 to 5. Skipping
                // 14 bits lands on header bit 30, where the 13-bit frame length starts.
                defaultExtractorInput.peekFully(byteArrayReader2.data, 0, 4, false);
                BitReader bitReader = new BitReader(headerBuffer.data.length, headerBuffer.data);
                bitReader.skipBits(14);
                int readBits = bitReader.readBits(13);
                // A length of 6 or less cannot even hold the 6 header bytes already peeked, so
                // this is treated as a false sync.
                if (readBits <= 6) {
                    pos++;
                    defaultExtractorInput.peekOffset = 0;
                    defaultExtractorInput.advancePeekPosition(pos, false);
                    frameCount = 0;
                    totalFrameBytes = 0;
                } else {
                    // The peek is already 6 bytes into the frame. Example: a length of 371
                    // advances by 365 to the next sync word.
                    defaultExtractorInput.advancePeekPosition(readBits - 6, false);
                    totalFrameBytes += readBits;
                }
            }
            // Sniffing gives up once the scan start has moved 8192 bytes past the ID3 tags without
            // finding enough frames.
            if (pos - startPosition >= 8192) {
                return false;
            }
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        readerPrepared = false;
        adtsReader.reset();
        startPositionUs = timeUs;
    }

    @Override
    public List getFormats() {
        ListBuilder listBuilder = ImmutableList.BUILDER;
        return EmptyList.INSTANCE;
    }

    @Override
    public void init(TrackOutputSink trackOutput) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        output = trackOutput;
        // The reader creates its track on the sink before endTracks marks the track list as
        // complete.
        adtsReader.createTracks(trackOutput, trackIdGenerator);
        trackOutput.endTracks();
    }

    @Override
    public void release() {
    }
}
