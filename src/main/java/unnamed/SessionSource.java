/*
 * Opens sessions from a request with an init timeout, and releases them.
 */
package unnamed;

public interface SessionSource {
    Session createSession(SessionRequest req, long initTimeout);

    void release();
}
