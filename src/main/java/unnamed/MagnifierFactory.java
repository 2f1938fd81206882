/*
 * Turns a source-center function into a magnifier modifier and records the magnifier's measured
 * size as whole pixels in shared state. Kind 0 makes a kind-1 instance with the same density and
 * MutableState and passes it as the size callback, so what the modifier reports lands in the state
 * this instance holds.
 */
package unnamed;

import android.os.Build;

// Kind 0 builds the magnifier modifier for a source center; kind 1 stores
// a size as whole pixels.
public final class MagnifierFactory implements Function1 {

    public final byte kind;

    public final Density density;

    public final MutableState sizeState;

    public MagnifierFactory(Density density, MutableState mutableState, byte kind) {
        this.kind = kind;
        this.density = density;
        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                Function0 sourceCenter = (Function0) obj;
                MergedLambda center = new MergedLambda(sourceCenter, (byte) 6);
                MagnifierFactory onSizeChanged = new MagnifierFactory(this.density, this.sizeState, (byte) 1);
                Object modifier;
                if (MagnifierSupport.isSupported()) {
                    // API 28 gets its own platform factory; every other supported level uses the
                    // API 29 one.
                    MagnifierPlatformFactory platformFactory = Build.VERSION.SDK_INT == 28
                            ? MagnifierFactoryApi28.INSTANCE
                            : MagnifierFactoryApi29.INSTANCE;
                    modifier = MagnifierSupport.isSupported()
                            ? new PlatformMagnifierElement(center, onSizeChanged, platformFactory)
                            : ModifierDefaults.NONE;
                } else {
                    StateChecks.fail("Magnifier is only supported on API level 28 and higher.");
                    modifier = null;
                }
                return modifier;
            default:
                PositionEvent positionEvent = (PositionEvent)obj;
                long j = positionEvent.packedValue;
                // Width and height from the event are rounded to whole pixels through the density.
                int widthPx = this.density.roundToPx(PositionEvent.width(j));
                int heightPx = this.density.roundToPx(PositionEvent.height(j));
                // Width goes in the upper 32 bits and height in the lower 32; height is masked so
                // a negative value cannot overwrite the width bits, e.g. width 100 and height 50
                // pack to (100 << 32) | 50.
                this.sizeState.setValue(new IntSize(((long)heightPx) & 4294967295L | (((long)widthPx) << 32)));
                return Unit.INSTANCE;
        }
    }
}
