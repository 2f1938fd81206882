/*
 * Carries one packed long as an immutable object field.
 */
package unnamed;

/** An IntSize (packed width and height) boxed, as the camera screen builds a visibility threshold. */
public final class a32 {
    public final long a;

    public a32(long packed) {
        a = packed;
    }
}
