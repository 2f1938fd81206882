/*
 * Carries the thrown exception in Failure, where fi5.a finds it.
 */
package unnamed;

/** Kotlin's Result.Failure: the failed outcome of a runCatching-style call (see fi5.a). */
public final class ei5 extends Failure {
    public ei5(Throwable exception) {
        super(exception);
    }
}
