/*
 * Stores the caught error in a so the detection card can show it.
 */
package unnamed;

/** Kotlin's Result.Failure (a caught error standing in a result) as the detection card names it. */
public final class eu3 {
    public final Throwable a;

    public eu3(Throwable error) {
        this.a = error;
    }
}
