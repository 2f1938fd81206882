/*
 * log always throws IllegalArgumentException and never returns normally.
 */
package unnamed.automation;

/** A failed precondition (Kotlin's require): throws with the message. */
public final class Logger3 {
    private Logger3() {
    }

    public static void log(String message) {
        throw new IllegalArgumentException(message);
    }
}
