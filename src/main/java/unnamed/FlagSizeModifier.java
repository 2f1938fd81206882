/*
 * Lays out at the size resolved from the incoming constraints when its single boolean flag is
 * true, and at zero by zero when it is false. Intrinsic width and height queries are delegated to
 * w52 helpers. Equality and hashing depend only on the flag, so any two instances with the same
 * flag are interchangeable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagSizeModifier extends EffectHelper implements LayoutModifierBase {
    public final boolean enabled;

    public FlagSizeModifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean evaluate(Function1 predicate) {
        // The predicate's result is cast to Boolean and unboxed, so a null return throws
        // NullPointerException.
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, fv3 constraints, int i) {
        return w52.minWidth(this, intrinsicScope, constraints, i);
    }

    @Override
    public final mv3 measure(nv3 measureScope, fv3 constraints, long packedConstraints) {
        // Both branches pass t22.i as the third argument; only the size and the placement lambda
        // differ between them.
        Dimensions resolve = constraints.resolve(packedConstraints);
        int width = resolve.width;
        int height = resolve.height;
        return this.enabled ? measureScope.layout(width, height, t22.i, new PlacementLambda(resolve, (byte) 18)) : measureScope.layout(0, 0, t22.i, new SdpLineFilter((byte) 18));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, fv3 constraints, int i) {
        return w52.minHeight(this, intrinsicScope, constraints, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, fv3 constraints, int i) {
        return w52.maxWidth(this, intrinsicScope, constraints, i);
    }

    @Override
    public final boolean equals(Object obj) {
        FlagSizeModifier flagSizeModifier = obj instanceof FlagSizeModifier ? (FlagSizeModifier) obj : null;
        return flagSizeModifier != null && this.enabled == flagSizeModifier.enabled;
    }

    @Override
    public final Object foldIn(EffectBlock effectBlock, Object obj) {
        return effectBlock.invoke(obj, this);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, fv3 constraints, int i) {
        return w52.maxHeight(this, intrinsicScope, constraints, i);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps
        // hashCode consistent with equals.
        return this.enabled ? 1231 : 1237;
    }

    @Override
    public final ThemeProvider chainWith(ThemeProvider themeProvider) {
        return IntPrefs.chain(this, themeProvider);
    }
}
