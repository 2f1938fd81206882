/*
 * A `DensityScale` fixed at density 1.0 and font scale 1.0. Conversions between px and dp return
 * their input unchanged. The other conversions are handed to `ConfigUtils` and `CameraUtils`
 * together with `this`, so those helpers see this unit scale.
 */
package unnamed;

public final class FixedDensity implements DensityScale {
    public final byte type;

    public FixedDensity(byte type) {
        this.type = type;
    }

    @Override
    public final long pxToSp(float n) {
        final byte type = this.type;
        // Converts px to dp first (the identity here), then dp to sp. For example, 12f px becomes
        // 12f dp before `dpToSp` runs.
        return this.dpToSp(this.pxToDp(n));
    }

    @Override
    public final float pxToDp(int n) {
        final byte type = this.type;
        // Dividing an int by the float density yields a float, so 24 px gives 24.0f dp.
        return n / 1.0f;
    }

    @Override
    public final float pxToDp(float n) {
        final byte type = this.type;
        return n / 1.0f;
    }

    @Override
    public final float getFontScale() {
        final byte type = this.type;
        return 1.0f;
    }

    public final long dpToSp(final float n) {
        final byte type = this.type;
        // `this` is passed so the helper works with this scale's values rather than another one.
        return ConfigUtils.floatToLong(n, this);
    }

    @Override
    public final float dpToPx(float n) {
        final byte type = this.type;
        // Multiplying by density 1.0 keeps dp and px equal, for example 8.5f dp gives 8.5f px.
        return 1.0f * n;
    }

    @Override
    public final float getDensity() {
        final byte type = this.type;
        return 1.0f;
    }

    @Override
    public final int roundDpToPx(final float n) {
        final byte type = this.type;
        return CameraUtils.toPxRounded(n, this);
    }

    @Override
    public final long toPxSize(final long n) {
        final byte type = this.type;
        return CameraUtils.toPxSize(n, this);
    }

    @Override
    public final long toPxOffset(final long n) {
        final byte type = this.type;
        return CameraUtils.dpOffsetToPx(n, this);
    }

    @Override
    public final float spToPx(final long n) {
        final byte type = this.type;
        return CameraUtils.spToPx(n, this);
    }

    @Override
    public final float spToDp(final long n) {
        final byte type = this.type;
        return ConfigUtils.longToFloat(n, this);
    }
}
