/*
 * Holds no state of its own; the Throwable sits in Failure's exception field, which ResultSupport
 * reads.
 */
package unnamed;

/**
 * Kotlin's Result.Failure as the Java callers build it: the failed outcome of a runCatching-style
 * call, holding the Throwable that was caught. ResultSupport reads it back.
 */
public final class ResultFailure extends Failure {
    public ResultFailure(Throwable exception) {
        super(exception);
    }
}
