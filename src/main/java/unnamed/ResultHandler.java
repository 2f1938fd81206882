/*
 * Two callbacks on a value. collectTo also receives a SaverScope.
 */
package unnamed;

public interface ResultHandler {
    Object collectTo(final androidx.compose.runtime.saveable.SaverScope scope, final Object value);

    Object onValue(final Object value);

}
