/*
 * Three plain constants with no fields, in declaration order NONE, SESSION, SERVER.
 */
package unnamed;

/** What the stream watchdog watches: nothing, a streaming session, or only the server's liveness. */
public enum WatchdogMode {
    NONE,
    SESSION,
    SERVER
}
