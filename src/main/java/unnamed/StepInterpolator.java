/*
 * Maps animation progress onto a sequence of unequal steps, given as unit counts in
 * steps[0..stepCount). The result is the index of the step reached over stepCount, plus the
 * leftover units over totalUnits.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class StepInterpolator
implements TimeInterpolator {
    public int[] steps;
    public int stepCount;
    public int totalUnits;

    @Override
    public final float getInterpolation(float f) {
        // Rounds to the nearest unit by adding 0.5 before truncating. Example: steps 2 and 3,
        // totalUnits 5 and input 0.5 give 3 units, which lands in step 1 with 1 unit left, so the
        // result is 1/2 + 1/5 = 0.7.
        int n = (int)(f * (float)this.totalUnits + 0.5f);
        f = 0.0f;
        int n2 = this.stepCount;
        int[] nArray = this.steps;
        int n3 = 0;
        while (n3 < n2) {
            int n4 = nArray[n3];
            if (n >= n4) {
                n -= n4;
                ++n3;
                continue;
            }
            f = (float)n / (float)this.totalUnits;
            break;
        }
        return (float)n3 / (float)n2 + f;
    }
}
