/*
 * Searches for the byte position of a target time in a stream: seekTo sets up a SeekSegment from
 * the index bounds, and readSegment repeatedly asks the parser to search at an estimated position,
 * narrowing the floor or ceiling until the span is within tolerance or the parser reports a hit.
 * seekResult reports 0 when the input already sits at the chosen position, or 1 after storing the
 * requested position in the tracker so the caller can reposition. seekTo must run before
 * readSegment, which dereferences pendingSegment without a null check.
 */
package unnamed;

import java.io.IOException;

public final class ChunkSeeker {
    public final SeekBounds index;
    public final Parser reader;
    public SeekSegment pendingSegment;
    /**
     * Byte span at or below which the search stops and settles on the floor position.
     */
    public final int tolerance;

    public ChunkSeeker(TimeConverter tags, Parser reader, long d, long idatStart, long idatMin, long idatMax, long dataEnd, int tolerance) {
        this.reader = reader;
        this.tolerance = tolerance;
        this.index = new SeekBounds(tags, d, idatStart, idatMin, idatMax, dataEnd);
    }

    /**
     * Assembles four bytes starting at i into a big-endian int, e.g. 00 00 01 02 gives 258; a top
     * byte of 0x80 or more makes the result negative.
     */
    public static int readInt32BE(int i, byte[] bArr) {
        return ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255);
    }

    public final int readSegment(SeekableInput input, TimestampTracker timestampTracker) throws IOException {
        while (true) {
            SeekSegment segment = this.pendingSegment;
            long seekTimeFrom = segment.floorPosition;
            long seekTimeTo = segment.ceilingPosition;
            long nextPosition = segment.nextSearchPosition;
            long longInput = seekTimeTo - seekTimeFrom;
            int tolerance = this.tolerance;
            Parser seekOperationParams = this.reader;
            // For example, with floor 1000, ceiling 1400 and tolerance 500 the span 400 ends the
            // search at position 1000.
            if (longInput <= tolerance) {
                this.pendingSegment = null;
                seekOperationParams.onSeekFinished();
                return seekResult(input, seekTimeFrom, timestampTracker);
            }
            // Only skip forward by up to 256 KiB; otherwise ask for a seek.
            long skipBytes = nextPosition - input.position;
            boolean skipped = false;
            if (0 <= skipBytes && skipBytes <= 262144) {
                skipped = true;
            }
            if (skipped) {
                input.skip((int) skipBytes, false);
            }
            // A backward or distant probe cannot be reached by skipping, so the segment stays
            // pending and the caller is asked to seek to nextPosition; the next readSegment call
            // resumes from the same segment.
            if (!skipped) {
                return seekResult(input, nextPosition, timestampTracker);
            }
            input.peekPosition = 0;
            SeekOperationParams result = seekOperationParams.search(input, segment.targetTime);
            int outcome = result.outcome;
            if (outcome == -3) {
                this.pendingSegment = null;
                seekOperationParams.onSeekFinished();
                return seekResult(input, nextPosition, timestampTracker);
            }
            // -2 raises the floor to the reported timestamp and position and -1 lowers the
            // ceiling; both recompute the next probe and loop. 0 is a direct hit and -3 ends the
            // search at the current probe position.
            if (outcome != -2) {
                if (outcome != -1) {
                    if (outcome == 0) {
                        long targetPosition = result.position;
                        long remaining = targetPosition - input.position;
                        if (0 <= remaining && remaining <= 262144) {
                            input.skip((int) remaining, false);
                        }
                        this.pendingSegment = null;
                        seekOperationParams.onSeekFinished();
                        return seekResult(input, targetPosition, timestampTracker);
                    }
                    CoroutineErrors.fail("Invalid case");
                    return 0;
                }
                long ceilingTime = result.timestamp;
                segment.ceilingTime = ceilingTime;
                segment.ceilingPosition = result.position;
                segment.nextSearchPosition = SeekSegment.computeSearchPosition(segment.targetTime, segment.floorTime, ceilingTime, segment.floorPosition, segment.ceilingPosition, segment.bytesPerFrame);
            } else {
                long floorTime = result.timestamp;
                long floorPosition = result.position;
                segment.floorTime = floorTime;
                segment.floorPosition = floorPosition;
                segment.nextSearchPosition = SeekSegment.computeSearchPosition(segment.targetTime, floorTime, segment.ceilingTime, floorPosition, segment.ceilingPosition, segment.bytesPerFrame);
            }
        }
    }

    public static int seekResult(SeekableInput dataReader, long newPosition, TimestampTracker timestampTracker) {
        if (newPosition == dataReader.position) {
            return 0;
        }
        timestampTracker.lastTimestamp = newPosition;
        return 1;
    }

    /**
     * A repeated request for the same time keeps the pending segment, so bounds narrowed so far
     * are not thrown away.
     */
    public final void seekTo(long timeUs) {
        SeekSegment segment = this.pendingSegment;
        if (segment == null || segment.seekTimeUs != timeUs) {
            SeekBounds index = this.index;
            this.pendingSegment = new SeekSegment(timeUs, index.converter.toTargetTime(timeUs), index.floorTime, index.ceilingTime, index.floorPosition, index.ceilingPosition);
        }
    }
}
