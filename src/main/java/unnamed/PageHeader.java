/*
 * Finds and reads Ogg page headers from an ExtractorInput. skipToNextPage moves the input up to a
 * capture pattern, then populate peeks the fixed 27 bytes and the lacing table into the public
 * fields without consuming them. Both methods share the scratch reader, whose 255-byte buffer fits
 * either the fixed part or the largest lacing table.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * One Ogg page header: the 27 fixed bytes ("OggS", version 0, type, granule, serial, sequence,
 * CRC, segment count) and the lacing table. size is the segment count, headerSize 27 plus it.
 */
public final class PageHeader {
    private static final int CAPTURE_PATTERN = 0x4f676753; // "OggS"
    private static final int FIXED_SIZE = 27;

    public int type;
    public long granulePosition;
    public int size;
    public int headerSize;
    public int bodySize;
    /**
     * Entries past size keep values from earlier pages; only the first size entries belong to the
     * current header.
     */
    public final int[] lacing = new int[255];
    private final AtomReader scratch = new AtomReader(0, new byte[255]);

    /**
     * Moves the input to the next "OggS" at or after its position, at most up to limit (-1 for
     * none). Returns false when the input or the limit ends first.
     */
    public boolean skipToNextPage(ExtractorInput input, long limit) throws IOException {
        scratch.reset(4);
        // The peek runs only while four bytes starting at the position end before limit: with
        // limit 100, positions up to 95 are checked.
        while ((limit == -1 || input.getPosition() + 4 < limit)
                && input.peekFully(scratch.data, 0, 4, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                // Leaves the input at the page start with nothing peeked, so a following populate
                // reads the header from its first byte.
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
            input.resetPeekPosition();
        }
        while ((limit == -1 || input.getPosition() < limit) && input.skip(1) != -1) {
            // Skips to the end: no page starts in what is left.
        }
        return false;
    }

    /**
     * Peeks the header at the input's position into the fields. Returns false when it is not a
     * version 0 Ogg page or the input ends (with quiet set; else that throws).
     */
    public boolean populate(ExtractorInput input, boolean quiet) throws IOException {
        type = size = headerSize = bodySize = 0;
        granulePosition = 0;
        scratch.reset(FIXED_SIZE);
        try {
            if (!input.peekFully(scratch.data, 0, FIXED_SIZE, quiet)) {
                return false;
            }
        } catch (EOFException e) {
            // With quiet, an input that ends partway through the 27 bytes also yields false
            // instead of the exception.
            if (quiet) {
                return false;
            }
            throw e;
        }
        if (scratch.readUnsignedInt() != CAPTURE_PATTERN || scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new IOException("unsupported Ogg page");
        }
        type = scratch.readUnsignedByte();
        // The granule position is little-endian: bytes 10 27 00 00 00 00 00 00 give low 0x2710 and
        // high 0, so granulePosition is 10000.
        long low = scratch.readUnsignedByte() | (scratch.readUnsignedByte() << 8) | (scratch.readUnsignedByte() << 16) | ((long) scratch.readUnsignedByte() << 24);
        long high = scratch.readUnsignedByte() | (scratch.readUnsignedByte() << 8) | (scratch.readUnsignedByte() << 16) | ((long) scratch.readUnsignedByte() << 24);
        granulePosition = low | (high << 32);
        scratch.skipBytes(12); // serial number, sequence number, CRC
        size = scratch.readUnsignedByte();
        headerSize = FIXED_SIZE + size;
        scratch.reset(size);
        if (!input.peekFully(scratch.data, 0, size, quiet)) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            lacing[i] = scratch.readUnsignedByte();
            bodySize += lacing[i];
        }
        return true;
    }
}
