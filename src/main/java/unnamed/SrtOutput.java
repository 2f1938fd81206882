/*
 * Holds one volatile stats reference, so readers on other threads see each replaced report.
 */
package unnamed;

/** A running SRT push output as StreamingManager reads it: the publisher's latest counters (null before the first report). */
public abstract class SrtOutput {
    public volatile SrtStats stats;
}
