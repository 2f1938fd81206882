/*
 * Immutable pair holding one buffer's trigger verdict and its measured level, both fixed by the
 * constructor.
 */
package unnamed;

/** The sound monitor's verdict on one audio buffer: whether it triggers, and the level (0..100) measured. */
public final class LevelDecision {
    public final boolean trigger;
    public final double level;

    public LevelDecision(boolean trigger, double level) {
        this.trigger = trigger;
        this.level = level;
    }
}
