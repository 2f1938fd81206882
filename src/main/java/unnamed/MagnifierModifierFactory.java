/*
 * One variant builds the magnifier modifier and the other records the current size, in pixels,
 * into shared state. Variant 0 creates a variant-1 instance with the same density and state holder
 * and hands it to the magnifier element as its second function.
 */
package unnamed;

import android.os.Build;

public final class MagnifierModifierFactory implements ComposeFunction1 {
    public final byte variant;
    public final DensityScope density;
    public final MutableStateHolder magnifierCenter;

    public MagnifierModifierFactory(DensityScope density, MutableStateHolder mutableStateHolder, byte b) {
        this.variant = b;
        this.density = density;
        this.magnifierCenter = mutableStateHolder;
    }

    @Override // unnamed.ComposeFunction1
    public final Object invoke(Object obj) {
        Object result;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ValueSource g = (ValueSource) obj;
                LambdaAdapter magnifierCenter = new LambdaAdapter(g, (byte) 8);
                MagnifierModifierFactory sourceCenter = new MagnifierModifierFactory(this.density, this.magnifierCenter, (byte) 1);
                if (MagnifierSupport.isSupported()) {
                    // API 28 gets the legacy factory; every other supported level gets the modern
                    // one.
                    MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? LegacyMagnifierFactory.INSTANCE : ModernMagnifierFactory.INSTANCE;
                    result = MagnifierSupport.isSupported() ? new MagnifierElement(magnifierCenter, sourceCenter, factory) : EmptyModifier.INSTANCE;
                } else {
                    // Unsupported levels go through illegalState; if that returns, the result is
                    // null.
                    UnsupportedHelper.illegalState("Magnifier is only supported on API level 28 and higher.");
                    result = null;
                }
                return result;
            default:
                PackedSize size = (PackedSize) obj;
                // Packs the rounded width and height into one long: width in the high 32 bits, height in the low.
                long packed = (long) this.density.roundToPx(PackedSize.unpackWidth(size.packedValue)) << 32 | this.density.roundToPx(PackedSize.unpackHeight(size.packedValue)) & 0xffffffffL;
                this.magnifierCenter.setValue(new PackedIntSize(packed));
                return unit;
        }
    }
}
