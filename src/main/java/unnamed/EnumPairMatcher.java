/*
 * Reports whether a pair of enum values equals the start and target values of the segment that
 * holder currently returns. The segment is read again on every call, so answers follow later
 * changes to holder.
 */
package unnamed;

public final class EnumPairMatcher implements EnumPairSource {
    public final FrameCallback holder;
    public final ScatterTable lock;
    public final MutableStateHolder state$delegate;
    public SegmentConfig settings;

    public EnumPairMatcher(FrameCallback frameCallback, SegmentConfig segmentConfig) {
        this.holder = frameCallback;
        this.settings = segmentConfig;
        // Compose state that starts as a PackedSize of 0L.
        this.state$delegate = androidx.compose.runtime.e.e(new PackedSize(0L));
        long[] emptyLongs = EmptyArrays.LONGS;
        this.lock = new ScatterTable();
    }

    @Override
    public final Object third() {
        return this.holder.segment().initialValue();
    }

    @Override
    public final Object fourth() {
        return this.holder.segment().targetValue();
    }

    @Override
    public final boolean matches(Enum<?> initial, Enum<?> target) {
        // The target is compared only when initial already matches, so fourth() is not called
        // after a failed first check.
        return Equality.areEqual(initial, third()) && Equality.areEqual(target, fourth());
    }
}
