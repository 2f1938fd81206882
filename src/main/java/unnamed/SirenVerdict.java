/*
 * Immutable outcome of a siren decision: whether to start it, for how long in milliseconds, and
 * whether to fire the torch. It has value equality over all three fields, a matching hash and a
 * readable toString.
 */
package unnamed;

public final class SirenVerdict {
    public final boolean startSiren;
    public final long sirenDurationMs;
    public final boolean triggerTorch;

    /**
     * Takes the duration first, ahead of the two flags, unlike the field order.
     */
    public SirenVerdict(long sirenDurationMs, boolean startSiren, boolean triggerTorch) {
        this.startSiren = startSiren;
        this.sirenDurationMs = sirenDurationMs;
        this.triggerTorch = triggerTorch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SirenVerdict) {
                SirenVerdict verdict = (SirenVerdict) obj;

                // Returns false at the first field that differs; passing all three checks falls
                // through to true.
                if (startSiren != verdict.startSiren) {
                    return false;
                }
                if (sirenDurationMs != verdict.sirenDurationMs) {
                    return false;
                }
                if (triggerTorch != verdict.triggerTorch) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: startSiren true, 5000 ms, torch false: 1231 * 31 = 38161; plus 5000 folded from
        // the long is 43161; times 31 is 1337991; plus 1237 is 1339228.
        int i = ((startSiren ? 1231 : 1237))*31;

        // j ^ (j >>> 32) folds the high 32 bits into the low ones, as Long.hashCode does.
        long j = sirenDurationMs;

        return ((i+((int) (j ^ (j >>> 32))))*31)+(triggerTorch ? 1231 : 1237);
    }

    @Override
    public final String toString() { return "Verdict(startSiren=" + startSiren + ", sirenDurationMs=" + sirenDurationMs + ", triggerTorch=" + triggerTorch + ')';}
}
