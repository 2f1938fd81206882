/*
 * Builds Android linear, radial and sweep gradient shaders from positions packed into longs. Each
 * long holds two float bit patterns, with x in the high 32 bits and y in the low 32 bits.
 * Float.intBitsToFloat unpacks them before the call is delegated to WindowHelper. Tile modes
 * arrive as int codes and ScopeKt.tileMode converts them.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient linearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
        // The mask 4294967295L keeps the low 32 bits for y, and the shift by 32 gives x.
        return WindowHelper.linearGradient(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), colors, stops, ScopeKt.tileMode(tileMode));
    }

    public final RadialGradient radialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        return WindowHelper.radialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, colors, stops, ScopeKt.tileMode(tileMode));
    }

    public final SweepGradient sweepGradient(long center, long[] colors, float[] stops) {
        return WindowHelper.sweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), colors, stops);
    }
}
