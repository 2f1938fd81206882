package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Extractor for a single still-image format: 1 is WebP and other values AVIF. All parsing is
 * handed to the sample reader.
 */
public final class ImageExtractor implements FormatExtractor {
    public final byte format;
    public final VorbisBitReader scratch;
    public final ImageSampleReader delegate;

    public ImageExtractor(byte format) {
        this.format = format;
        switch (format) {
            case 1:
                // Four-byte scratch buffer, enough for one big-endian tag read per peek.
                this.scratch = new VorbisBitReader(4);
                this.delegate = new ImageSampleReader("image/webp", -1, -1);
                return;
            default:
                this.scratch = new VorbisBitReader(4);
                this.delegate = new ImageSampleReader("image/avif", -1, -1);
                return;
        }
    }

    @Override
    public final FormatExtractor getUnderlyingInstance() {
        byte format = this.format;
        return this;
    }

    @Override
    public final int read(InputSource input, TimestampTracker tracker) throws IOException {
        byte format = this.format;
        ImageSampleReader delegate = this.delegate;
        switch (format) {
            case 0:
                return delegate.read(input, tracker);
            default:
                return delegate.read(input, tracker);
        }
    }

    @Override
    public final boolean sniff(InputSource input) throws IOException {
        byte format = this.format;
        boolean matches = true;
        VorbisBitReader scratch = this.scratch;
        switch (format) {
            case 0:
                // skip the box size, then expect an 'ftyp' box carrying the 'avif' brand
                PeekableInputSource peekInput = (PeekableInputSource) input;
                // The peek reads 12 bytes in all and never advances the read position, so a failed
                // sniff leaves the input unchanged.
                peekInput.advancePeek(4, false);
                // The scratch buffer is reset before each peek, so readUnsignedInt reads only the
                // four bytes just peeked.
                scratch.reset(4);
                peekInput.peekFully(scratch.data, 0, 4, false);
                if (scratch.readUnsignedInt() == 1718909296L) {
                    scratch.reset(4);
                    peekInput.peekFully(scratch.data, 0, 4, false);
                    if (scratch.readUnsignedInt() == 1635150182L) {
                        return matches;
                    }
                }
                // Either tag mismatching rejects the input.
                return false;
            default:
                // expect a 'RIFF' header whose form type is 'WEBP'
                scratch.reset(4);
                byte[] data = scratch.data;
                PeekableInputSource riffInput = (PeekableInputSource) input;
                riffInput.peekFully(data, 0, 4, false);
                if (scratch.readUnsignedInt() == 1380533830L) {
                    // Skips the four-byte RIFF size field between the two tags.
                    riffInput.advancePeek(4, false);
                    scratch.reset(4);
                    riffInput.peekFully(scratch.data, 0, 4, false);
                    if (scratch.readUnsignedInt() == 1464156752L) {
                        return matches;
                    }
                }
                // Rejects the input unless both tags match.
                return false;
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        byte format = this.format;
        ImageSampleReader delegate = this.delegate;
        switch (format) {
            case 0:
                delegate.seek(position, timeUs);
                return;
            default:
                delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final List getFailureDetails() {
        byte format = this.format;
        DefaultMetadata metadata = DefaultTracks.METADATA;
        // This extractor never reports failure details.
        return EmptyBundleHolder.EMPTY_LIST;
    }

    @Override
    public final void init(OutputSink output) {
        byte format = this.format;
        ImageSampleReader delegate = this.delegate;
        switch (format) {
            case 0:
                delegate.init(output);
                return;
            default:
                delegate.init(output);
                return;
        }
    }

    @Override
    public final void release() {
        // The extractor holds no resources of its own to release.
        byte format = this.format;
    }

    private final void emptyHook() {
    }

    private final void emptyHookAlt() {
    }
}
