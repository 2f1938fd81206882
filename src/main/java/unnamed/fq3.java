/*
 * Use the single instance a; the constructor is private.
 */
package unnamed;

/** No recording start is scheduled. */
public final class fq3 extends iq3 {
    public static final fq3 a = new fq3();

    private fq3() {
    }
}
