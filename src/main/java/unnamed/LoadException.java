/*
 * A checked exception that passes its message and cause to Exception.
 */
package unnamed;

public final class LoadException
extends Exception {

    public LoadException(String string, Throwable th) {
        super(string, th);
    }
}
