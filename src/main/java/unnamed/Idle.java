/*
 * Idle is a single shared StreamUtils instance whose text form is Idle().
 */
package unnamed;

public final class Idle
        extends StreamUtils {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
