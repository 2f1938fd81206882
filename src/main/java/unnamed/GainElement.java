/*
 * A setting that holds a gain, a threshold and an optional value, and turns them into a
 * SampleQueue when create() is given an animation spec. The one-argument constructor uses a gain
 * of 1.0 and a threshold of 1500.0.
 */
package unnamed;

public final class GainElement implements Setting {

    public final float gain, threshold;
    public final Object value;

    public GainElement(float offset, float threshold, Object value) {
        // The first parameter is stored as gain.
        this.gain = offset;
        this.threshold = threshold;
        this.value = value;
    }

    public GainElement(Object value) {
        this(1.0F, 1500.0F, value);
    }

    @Override
    public final SampleProcessor create(l55 animationSpec) {
        // A null value skips the converter and passes null on; otherwise the converted result must
        // be a BucketKeyConverter, or the cast throws ClassCastException.
        Object obj = (value == null) ? null : animationSpec.converter.convert(value);
        return new SampleQueue(gain, threshold, (BucketKeyConverter) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GainElement) {
            GainElement cmp = (GainElement) obj;
            // Floats are compared with ==, so an element whose gain or threshold is NaN is not
            // equal even to a copy of itself.
            return cmp.gain == gain && cmp.threshold == threshold
                    && ComposeUtils.equal(cmp.value, value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return StringJoiner.combine(gain,
                (value != null ? value.hashCode() : 0) * 31, 31) + Float.floatToIntBits(threshold);
    }
}
