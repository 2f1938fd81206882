/*
 * Seek map over a fixed duration: the start position and every time lookup are 0, the end position
 * is -1, and the bitrate is a fixed constant.
 */
package unnamed;

public final class ConstantTimeSource extends FixedDurationMap implements PositionSeeker {
    @Override
    public final long startPosition() {
        return 0L;
    }

    @Override
    public final long timeAt(long position) {
        return 0L;
    }

    @Override
    public final int bitrate() {
        return -2147483647;
    }

    @Override
    public final long endPosition() {
        return -1L;
    }

    public ConstantTimeSource(long durationUs) {
        super(durationUs);
    }
}
