/*
 * Works in one of two modes set by the constructor, and the fields mean different things in each.
 * Over an InputStream, buffer is a growing byte array that holds unconsumed bytes from lineStart
 * up to position; fillBuffer appends more, indexOf finds a delimiter, and readDelimitedBody parses
 * one part. With no arguments, input is a PageHeader and buffer an AtomReader; readFrom walks the
 * lacing table with lineStart as the segment index, and readLengthAt sums the lacing values of one
 * packet.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/* Reads delimited bodies from a stream, or assembles packets from pages. */

public final class HttpLineReader
{
    public final Object input;

    public Object buffer;

    /**
     * Stream mode: the stream has returned -1. Page mode: the held packet is complete.
     */
    public boolean endOfInput;

    /**
     * Stream mode: the first unconsumed byte. Page mode: the next lacing index, or -1 when a new
     * page must be loaded.
     */
    public int lineStart;

    /**
     * Stream mode: the end of valid data. Page mode: the number of lacing entries the last
     * readLengthAt consumed.
     */
    public int position;

    public HttpLineReader()
    {
        input = new PageHeader();
        buffer = new AtomReader(0, new byte[65025]);
        lineStart = -1;
    }

    public HttpLineReader(InputStream input)
    {
        super();
        input.getClass();
        this.input = input;
        buffer = new byte[16384];
    }

    /**
     * Returns true only if new bytes arrived. A full buffer is first compacted by dropping the
     * bytes before lineStart; only when lineStart is 0 is it doubled, e.g. from 16384 to 32768.
     */
    public final boolean fillBuffer()
            throws IOException
    {
        if (!endOfInput && (position == ((byte[]) buffer).length))
        {
            if (lineStart > 0)
            {
                // Bytes shift down by the old lineStart, so any index held from before the fill
                // moves by the same amount.
                ByteUtils.copyInto((byte[]) buffer, 0, (byte[]) buffer, lineStart, position);
                position -= lineStart;
                lineStart = 0;
            }
            else
            {
                buffer = Arrays.copyOf((byte[]) buffer, ((byte[]) buffer).length << 1);
            }

        }
        if (endOfInput)
        {
            return false;
        }
        else
        {
            var inputStream = (InputStream) input;
            int bytesRead = inputStream.read((byte[]) buffer, position, ((byte[]) buffer).length - position);
            if (bytesRead > 0)
            {
                position += bytesRead;
                return true;
            }
            else
            {
                if (bytesRead < 0)
                {
                    endOfInput = true;
                }
                return false;
            }
        }
    }

    /**
     * Sums lacing values from index until one is below 255 or the table ends, and stores the
     * number of entries used in position. Example: 255, 255, 10 gives 520 with position 3.
     */
    public final int readLengthAt(int index)
    {
        this.position = 0;

        int totalLength = 0;

        int segmentLength;
        do
        {
            if (position + index >= ((PageHeader) input).size)
            {
                return totalLength;
            }

            segmentLength = ((PageHeader) input).lacing[position + index];

            position++;

            totalLength += segmentLength;
        }
        while (segmentLength == 0xFF);

        return totalLength;
    }

    /**
     * Returns the index of the first full delimiter match at or after lineStart, refilling as
     * needed, or null at end of stream; lineStart itself is not moved.
     */
    public final Integer indexOf(byte[] arrayCopy)
            throws IOException
    {
        int lineStart = this.lineStart;
        while(true)
        {
            byte[] array = (byte[]) buffer;

            int foundIndex = -1;

            int arrayIndex = 0;

            do
            {
                if(lineStart > position - arrayCopy.length)
                    break;

                for(arrayIndex = 0; arrayIndex < arrayCopy.length && array[lineStart + arrayIndex] == arrayCopy[arrayIndex]; arrayIndex++);

                if(arrayIndex == arrayCopy.length)
                {
                    foundIndex = lineStart;
                    break;
                }

                lineStart++;
            }
            while(true);

            if(foundIndex >= 0)
                return Integer.valueOf(foundIndex);

            // The last length-1 start positions may still match once more bytes arrive, so
            // scanning resumes there; e.g. position 10 and length 4 give 7. The old lineStart is
            // subtracted because compaction moves the data down by that much.
            int minScanPosition = Math.max(this.lineStart, (position - arrayCopy.length) + 1);
            int previousStart = this.lineStart;
            if(!fillBuffer())
                return null;

            lineStart = Math.max(this.lineStart, minScanPosition - previousStart);
        }
    }

    /**
     * Skips to the line after the next delimiter, reads headers up to a blank line, and returns
     * the body: exactly Content-Length bytes when that length is valid, otherwise the bytes up to
     * the next delimiter without trailing CR and LF. Returns null if the stream ends first.
     */
    public final byte[] readDelimitedBody(byte[] delim)
            throws IOException
    {
        delim.getClass();

        Integer bodyMarkerIndex = indexOf(delim);
        if(bodyMarkerIndex == null)
            return null;

        this.lineStart = bodyMarkerIndex;

        do
        {
            int i = this.lineStart;
            int j = this.position;

            for (; i < j; i++)
            {
                // The first LF after the delimiter ends the delimiter's line.
                if (((byte[]) this.buffer)[i] != (byte) 10) {
                    continue;
                }
                this.lineStart = i + 1;

                long expectedBodyLength = -1L;
                // Header lines follow until an empty line
                while (true) {
                    int k = this.lineStart;
                    int l = this.position;

                    while (true) {
                        String headerLine;
                        if (k < l) {
                            byte[] array = (byte[]) this.buffer;
                            if (array[k] != 10) {
                                k++;
                                continue;
                            }

                            int startIndex = this.lineStart;
                            int endIndex = k;

                            // A CR just before the LF is dropped, so both CRLF and bare LF endings
                            // work.
                            if (k > startIndex && array[k - 1] == 13) {
                                endIndex = k - 1;
                            }

                            int len = endIndex - startIndex;

                            Charset charset = StandardCharsets.ISO_8859_1;
                            charset.getClass();

                            headerLine = new String(array, startIndex, len, charset);
                            k++;
                            this.lineStart = k;
                        } else {
                            // After a refill the partial line is rescanned from lineStart, because
                            // compaction may have moved it.
                            if (this.fillBuffer()) {
                                break;
                            }
                            headerLine = null;
                        }

                        if (headerLine == null) {
                            return null;
                        }

                        if (headerLine.isEmpty()) {
                            // Lengths from 0 through 16777216 are read exactly, and a stream that
                            // ends short gives null. Larger or missing lengths fall back to the
                            // delimiter search.
                            if (0L <= expectedBodyLength && expectedBodyLength < 16777217L) {
                                int bodyBytesNeeded = (int) expectedBodyLength;
                                byte[] bodyContent = new byte[bodyBytesNeeded];
                                int copied = 0;

                                while (copied < bodyBytesNeeded) {
                                    int available = this.position - this.lineStart;
                                    if (available > 0) {
                                        int count = Math.min(available, bodyBytesNeeded - copied);
                                        ByteUtils.copyInto((byte[]) this.buffer, copied, bodyContent, this.lineStart, this.lineStart + count);
                                        this.lineStart += count;
                                        copied += count;
                                    }

                                    if (copied < bodyBytesNeeded && !this.fillBuffer()) {
                                        bodyContent = null;
                                        break;
                                    }
                                }

                                if (bodyContent != null) {
                                    return bodyContent;
                                }
                                return null;
                            }
                            Integer nextBodyMarker = indexOf(delim);
                            if (nextBodyMarker == null) {
                                // With no later delimiter, the body is the buffered tail plus the
                                // rest of the stream.
                                byte[] tail = ByteUtils.copyOfRange((byte[]) this.buffer, this.lineStart, this.position);
                                this.lineStart = this.position;
                                byte[] withNext = ByteUtils.concat(tail, StreamUtils.readBytes((InputStream) this.input));
                                int end = withNext.length;
                                while (end > 0 && (withNext[end - 1] == 10 || withNext[end - 1] == 13)) {
                                    end--;
                                }
                                return Arrays.copyOf(withNext, end);
                            } else {
                                int bodyEnd = nextBodyMarker;
                                while (bodyEnd > this.lineStart && (((byte[]) this.buffer)[bodyEnd - 1] == 10 || ((byte[]) this.buffer)[bodyEnd - 1] == 13)) {
                                    bodyEnd--;
                                }

                                byte[] trimmedBody = ByteUtils.copyOfRange((byte[]) this.buffer, this.lineStart, bodyEnd);
                                // lineStart is left on the next delimiter so the next call finds
                                // it at once.
                                this.lineStart = nextBodyMarker;
                                return trimmedBody;
                            }
                        }

                        int separatorIdx = headerLine.indexOf(':');
                        Long parsedLength;
                        // The name is matched case-insensitively; the value must parse as a
                        // non-negative base-10 long or it is ignored, and a later valid value
                        // wins.
                        if (separatorIdx >= 0 && StringPredicates.textEquals(StringUtils.trimmed(headerLine.substring(0, separatorIdx)).toString(), "Content-Length", true)) {
                            String headerValue = StringUtils.trimmed(headerLine.substring(separatorIdx + 1)).toString();
                            headerValue.getClass();
                            parsedLength = StringPredicates.toLongOrNull(10, headerValue);
                            if (parsedLength == null || parsedLength.longValue() < 0L) {
                                parsedLength = null;
                            }
                        } else {
                            parsedLength = null;
                        }

                        if (parsedLength != null) {
                            expectedBodyLength = parsedLength;
                        }
                        break;
                    }
                }
            }
        }
        while(this.fillBuffer());

        return null;
    }

    /**
     * Appends segments to the AtomReader until a packet ends at a lacing value below 255, possibly
     * across pages, then returns true; returns false when no page can be found, parsed or fully
     * read.
     */
    public final boolean readFrom(ExtractorInput extractorInput)
            throws IOException {
        PageHeader pageHeader = (PageHeader)this.input;
        AtomReader bitArray = (AtomReader)this.buffer;
        Launcher.checkState(extractorInput != null);

        // A packet finished by the last call is dropped first.
        if (this.endOfInput) {
            this.endOfInput = false;
            bitArray.reset(0);
        }

        while (!this.endOfInput) {
            int segmentIndex = this.lineStart;

            if (segmentIndex < 0) {
                if (!pageHeader.skipToNextPage(extractorInput, -1L) || !pageHeader.populate(extractorInput, true)) {
                    return false;
                }

                int bytesToSkip = pageHeader.headerSize;
                // A page that continues a packet whose start was never read skips that packet's
                // segments; e.g. leading lacing 255, 40 adds 295 bytes to the skip and starts at
                // segment 2.
                if ((pageHeader.type & 1) == 1 && bitArray.limit == 0) {
                    bytesToSkip += this.readLengthAt(0);
                    segmentIndex = this.position;
                } else {
                    segmentIndex = 0;
                }

                try {
                    extractorInput.skipFully(bytesToSkip, false);
                } catch (EOFException eofException) {
                    return false;
                }
                this.lineStart = segmentIndex;
            }

            int packetSize = this.readLengthAt(segmentIndex);
            int nextSegmentIndex = this.lineStart + this.position;
            if (packetSize > 0) {
                bitArray.ensureCapacity(bitArray.limit + packetSize);

                try {
                    extractorInput.readFully(bitArray.data, bitArray.limit, packetSize, false);
                } catch (EOFException eofException) {
                    return false;
                }

                bitArray.setLimit(bitArray.limit + packetSize);
                // A final value of 255 means the packet continues past this segment or page.
                this.endOfInput = (pageHeader.lacing[nextSegmentIndex - 1] != 255);
            }

            // All entries are used, so the next pass loads a new page.
            if (nextSegmentIndex == pageHeader.size) {
                nextSegmentIndex = -1;
            }

            this.lineStart = nextSegmentIndex;
        }

        return true;
    }
}
