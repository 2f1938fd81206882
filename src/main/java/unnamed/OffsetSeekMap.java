/*
 * Wraps a seek map and shifts the byte positions of both returned seek points by offsetSource's
 * current offset, keeping their times unchanged. The offset is read on every call, so a later
 * change to it applies to later lookups.
 */
package unnamed;

public final class OffsetSeekMap extends SeekMapBase {

    public final SeekState2 offsetSource;
    public final SeekMap seekMap;

    public OffsetSeekMap(SeekState2 offsetSource, SeekMap baseSeekMap, SeekMap seekMap) {
        super(baseSeekMap);
        this.offsetSource = offsetSource;
        this.seekMap = seekMap;
    }

    @Override
    public final ItemPair getSeekPoints(long timeUs) {
        ItemPair points = this.seekMap.getSeekPoints(timeUs);
        SeekPoint seekPoint = points.first;
        SeekPoint seekPoint2 = points.second;
        long offsetValue = offsetSource.offset;

        long newOffset1 = seekPoint.bytePosition + offsetValue;
        long newOffset2 = seekPoint2.bytePosition + offsetValue;

        SeekPoint newPoint1 = new SeekPoint(seekPoint.timeUs, newOffset1);
        SeekPoint newPoint2 = new SeekPoint(seekPoint2.timeUs, newOffset2);
        return new ItemPair(newPoint1, newPoint2);
    }
}
