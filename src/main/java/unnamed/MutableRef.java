/*
 * value starts null, and every lambda holding the same instance sees each write.
 */
package unnamed;

/** A mutable cell a lambda captures and updates (Kotlin's Ref.ObjectRef). */
public final class MutableRef {
    public Object value;
}
