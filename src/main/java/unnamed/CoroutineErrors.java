/*
 * Central throwers, so that a call site can fail with one static call. Each builds its exception
 * from the message through String.valueOf, so a null message becomes the text null. They are
 * declared void although every one of them throws, so a caller that needs a value must still end
 * its own path after the call.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Kotlin's failure helpers: require(...) throws IllegalArgumentException, check(...) and error(...)
 * throw IllegalStateException, with the message given.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    private static IllegalArgumentException argument(Object message) {
        return new IllegalArgumentException(String.valueOf(message));
    }

    private static IllegalStateException state(Object message) {
        return new IllegalStateException(String.valueOf(message));
    }

    public static void argumentError(Object message) {
        throw argument(message);
    }

    public static void argumentFailed(Object message) {
        throw argument(message);
    }

    public static void failArgument(Object message) {
        throw argument(message);
    }

    public static void illegalArgument(Object message) {
        throw argument(message);
    }

    public static void throwIllegalArgument(Object message) {
        throw argument(message);
    }

    public static void requireFailed(Object message) {
        throw argument(message);
    }

    /**
     * reportFailure and logError throw IllegalArgumentException like the methods above; they do
     * not log.
     */
    public static void reportFailure(Object message) {
        throw argument(message);
    }

    public static void logError(Object message) {
        throw argument(message);
    }

    public static void fail(Object message) {
        throw state(message);
    }

    public static void error(Object message) {
        throw state(message);
    }

    public static void checkFailed(Object message) {
        throw state(message);
    }

    public static void failState(Object message) {
        throw state(message);
    }

    public static void failUnexpected(Object message) {
        throw state(message);
    }

    public static void illegalState(Object message) {
        throw state(message);
    }

    public static void stateError(Object message) {
        throw state(message);
    }

    public static void throwIllegalState(Object message) {
        throw state(message);
    }

    public static void raise(Object message) {
        throw state(message);
    }

    /**
     * reportError throws IllegalStateException, the same as error and the other state variants.
     */
    public static void reportError(Object message) {
        throw state(message);
    }

    /**
     * NoSuchElementException also takes its message through String.valueOf.
     */
    public static void noSuchElement(Object message) {
        throw new NoSuchElementException(String.valueOf(message));
    }

    /**
     * This is the only thrower that takes no message; the exception it throws carries none.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
