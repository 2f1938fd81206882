/*
 * Exception with a message. Its info argument is passed to h33.j.
 */
package unnamed;

public final class rp2 extends Exception {
    public rp2(String errorMsg, o95 info) {
        super(errorMsg);
        h33.j(info);
    }
}
