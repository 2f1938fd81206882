/*
 * ErrorListener variant that receives the Throwable behind a failure.
 */
package unnamed;

public interface ErrorListener2 extends ErrorListener {
    void onError(Throwable error);
}
