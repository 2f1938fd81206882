/*
 * Assembles Ogg packets from pages. The w23 header holds the current page's segment table, and
 * readNextPacket appends lacing segments into a payload sized for 255 segments of 255 bytes until
 * a segment shorter than 255 ends the packet. currentPageIndex is the next segment to read, or -1
 * when a new page header is needed. pageContinues is true once a packet is complete, which makes
 * the next call clear the payload first.
 */
package unnamed;

import java.io.EOFException;

public final class OggPacketReader {
    public final w23 pageHeader = new w23();
    public int segmentIndex;
    public final ByteArrayReader payload = new ByteArrayReader(0, new byte[65025]);
    public int currentPageIndex = -1;
    public boolean pageContinues;

    /**
     * Adds segment lengths from startPage on, stopping after the first length below 255 or at the
     * segment count, and leaves segmentIndex as the number consumed. Example: lengths 255, 255, 10
     * give 520, with segmentIndex 3.
     */
    public final int sumSegmentLengths(int startPage) {
        int totalLength = 0;
        segmentIndex = 0;
        int segmentLength;
        do {
            int currentSegment = segmentIndex + startPage;
            w23 header = this.pageHeader;
            // header.c bounds the segment table, so a 255 run that reaches it ends the sum early
            // and the packet carries on in a later page.
            if (currentSegment >= header.c) {
                return totalLength;
            }
            int[] pageSegmentLengths = header.f;
            segmentIndex++;
            segmentLength = pageSegmentLengths[currentSegment];
            totalLength += segmentLength;
        } while (segmentLength == 255);
        return totalLength;
    }

    public final boolean readNextPacket(ke1 reader) throws ja3 {
        // A null reader is rejected before any state changes.
        Checks2.n(reader != null);
        if (this.pageContinues) {
            this.pageContinues = false;
            this.payload.C(0);
        }
        while (!this.pageContinues) {
            if (this.currentPageIndex < 0) {
                if (!this.pageHeader.b(reader, -1L) || !this.pageHeader.a(reader, true)) {
                    return false;
                }
                int headerSize = this.pageHeader.d;
                int startSegment = 0;
                // Header flag bit 0 with an empty payload means the page opens with the tail of a
                // packet whose start was not kept. Those segments are added to the bytes skipped
                // with the header, and reading starts after them.
                if ((this.pageHeader.a & 1) == 1 && this.payload.c == 0) {
                    headerSize += this.sumSegmentLengths(0);
                    startSegment = this.segmentIndex + 0;
                }
                try {
                    // ke1 declares no checked exceptions; this keeps the EOFException catch legal
                    if (false) {
                        throw new EOFException();
                    }
                    reader.j(headerSize);
                    this.currentPageIndex = startSegment;
                } catch (EOFException e) {
                    return false;
                }
            }
            int segmentLength = this.sumSegmentLengths(this.currentPageIndex);
            // currentSegment points just past the segments summed, which is where the next call
            // resumes.
            int currentSegment = this.currentPageIndex + this.segmentIndex;
            if (segmentLength > 0) {
                int newLimit = this.payload.c + segmentLength;
                ByteArrayReader bar = this.payload;
                // The payload is given room for segmentLength more bytes before readFully writes
                // at offset c, and E then advances c by the same amount.
                bar.b(newLimit);
                try {
                    // ke1 declares no checked exceptions; this keeps the EOFException catch legal
                    if (false) {
                        throw new EOFException();
                    }
                    reader.readFully(bar.a, this.payload.c, segmentLength);
                    ByteArrayReader bar2 = this.payload;
                    bar2.E(segmentLength + bar2.c);
                    // The packet is complete only when its last segment is shorter than 255. A 255
                    // run that ends at the page boundary leaves it open, so the loop reads the
                    // next page.
                    this.pageContinues = this.pageHeader.f[currentSegment - 1] != 255;
                } catch (EOFException e) {
                    return false;
                }
            }
            // Once all of a page's segments are consumed, -1 forces a new header to be read on the
            // next pass.
            if (currentSegment == this.pageHeader.c) {
                currentSegment = -1;
            }
            this.currentPageIndex = currentSegment;
        }
        return true;
    }
}
