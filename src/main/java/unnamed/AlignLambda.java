/*
 * Stores only a kind byte and has no behaviour of its own.
 */
package unnamed;

/** The alignment lambda a spaced arrangement is given (kind 3: top/start); SpacedArrangement leaves it to spacedBy. */
public final class AlignLambda {
    public final byte kind;

    public AlignLambda(byte kind) {
        this.kind = kind;
    }
}
