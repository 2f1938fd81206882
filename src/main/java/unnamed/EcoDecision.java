/*
 * A pure step function for eco idle: decide maps the inputs and the current EcoState to the next
 * state and a verdict, and the caller keeps nextState for the next tick.
 */
package unnamed;

/**
 * One eco idle decision: the next state and the verdict. {@link #decide} is the rule: with eco
 * idle enabled, a stream that has had no viewer for 60 s (15 s while the device is warm) drops
 * to the idle rate; a viewer, a disabled setting or a camera already at the idle rate ends it.
 */
public final class EcoDecision {
    /** Frame rate of an idling stream; StreamingManager drops to coerceIn(5, 3, ..). */
    public static final int IDLE_FPS = 5;
    public static final long QUIET_MS = 60_000L;
    public static final long WARM_QUIET_MS = 15_000L;

    public final EcoState nextState;
    public final EcoVariant verdict;

    public EcoDecision(EcoState nextState, EcoVariant verdict) {
        this.nextState = nextState;
        this.verdict = verdict;
    }

    public static EcoDecision decide(boolean enabled, int cameraFps, boolean hasViewers, boolean thermalNormal, long nowMs, EcoState state) {
        if (!enabled || hasViewers) {
            if (state.idle) {
                // Leaving idle clears the quiet timer and stamps changedAt with now.
                return new EcoDecision(new EcoState(false, null, nowMs), EcoRestore.INSTANCE);
            }
            // Otherwise a running quiet timer is cleared and changedAt is kept; with no timer the
            // same state object comes back.
            return new EcoDecision(state.quietSince == null ? state : new EcoState(false, null, state.changedAt), EcoKeep.INSTANCE);
        }
        if (state.idle) {
            return new EcoDecision(state, EcoKeep.INSTANCE);
        }
        if (state.quietSince == null) {
            // The first quiet tick only starts the timer, so a drop needs a later tick.
            return new EcoDecision(new EcoState(false, nowMs, state.changedAt), EcoKeep.INSTANCE);
        }
        // Example: quietSince 10_000 and now 40_000 give 30_000 ms, which is under 60_000 at
        // normal temperature but past 15_000 while warm, so a warm 30 fps camera drops. A
        // cameraFps of 0 or less also allows it.
        long quietFor = nowMs - state.quietSince;
        // A camera already at or below the idle rate gains nothing from dropping.
        if (quietFor >= (thermalNormal ? QUIET_MS : WARM_QUIET_MS) && (cameraFps <= 0 || cameraFps > IDLE_FPS)) {
            return new EcoDecision(new EcoState(true, state.quietSince, nowMs), EcoIdleDrop.INSTANCE);
        }
        return new EcoDecision(state, EcoKeep.INSTANCE);
    }
}
