/*
 * An xl0 subtype that holds a new h31 in closeRequests and prints as its own name.
 */
package unnamed;

public final class RequestCloseAll extends xl0 {
    public final h31 closeRequests = new h31();

    public String toString() {
        return "RequestCloseAll";
    }
}
