/*
 * One public field, read and changed by whoever holds the instance.
 */
package unnamed;

/** Kotlin's Ref.BooleanRef: a mutable boolean shared with a lambda. */
public final class BooleanRef {
    public boolean value;
}
