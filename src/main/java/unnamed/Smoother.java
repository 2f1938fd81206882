/*
 * One mutable double with no locking; SoundSettingsUpdate resets it to 0 when the direction flips.
 */
package unnamed;

/** The running background sound level the monitor compares each buffer with (0 until the first buffer). */
public final class Smoother {
    public double value;
}
