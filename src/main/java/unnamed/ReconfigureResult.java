/*
 * The three possible outcomes of moving the web server to another port.
 */
package unnamed;

/** Outcome of moving the web server to a new port: nothing to do, restarted, or failed to start. */
public enum ReconfigureResult {
    UNCHANGED,
    RESTARTED,
    START_FAILED
}
