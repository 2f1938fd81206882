/*
 * Gives a spring spec its own type while keeping ug1's single held value.
 */
package unnamed;

/** A spring animation spec as the camera screen types it. */
public final class xh4 extends ug1 {
    xh4(Object value) {
        super(value);
    }
}
