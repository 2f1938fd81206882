/*
 * Holds a size rule's value with its kind, set once by the constructor and read later by wa1.
 */
package unnamed;

/**
 * The size rule of a vertical expand (kind 25) or shrink (kind 27): full width, no height. wa1
 * applies it when it builds the transition.
 */
public final class fi2 {
    public final int value;
    public final int kind;

    public fi2(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
