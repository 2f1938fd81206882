/*
 * Implementations receive action, detail and outcome as plain strings for each logged request.
 */
package unnamed;

/** The web server's audit logger: one entry per security-relevant request outcome. */
public interface g4 {
    void record(String action, String detail, String outcome);
}
