/*
 * Holds the sound-detection settings and trigger state that the microphone buffer handler reads
 * for each buffer; this class only stores them, and the level check runs in that handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The sound monitor. AudioCapture hands it each microphone buffer (VideoFrameHandler kind 4): the
 * raw buffer goes to callback, and while detection is enabled the measured level (0..100) goes to
 * the listener when it reaches the threshold outside the hold time after the last trigger. While
 * enabled it keeps the microphone capture running (even when live audio is paused).
 */
public final class EcoMonitor {
    public final Function1 listener;
    /** Sees every raw PCM buffer (byte[]), whether or not detection is enabled; null for none. */
    public volatile Function1 callback;
    /**
     * The fields are volatile so that a settings change made on one thread is seen by the
     * buffer-handling thread without locking. A new monitor starts disabled with threshold 0, so
     * nothing triggers until both are set.
     */
    public volatile boolean enabled;
    /** The trigger level, 0..100; 0 or less turns detection off. */
    public volatile double threshold;
    /** Whether the threshold is raised above the smoothed background level (smoother). */
    public volatile boolean smoothingEnabled;
    public final Smoother smoother = new Smoother();
    /**
     * Time of the last trigger, which the handler measures holdMs against; it starts at 0.
     */
    public volatile long lastTriggerTime;
    /** The least time between two triggers, in milliseconds. */
    public volatile long holdMs;

    public EcoMonitor(Function1 listener) {
        this.listener = listener;
    }
}
