/*
 * Neutral element of modifier chains: then yields the other modifier, folding returns the initial
 * value, and all holds for any predicate.
 */
package unnamed;

public final class EmptyModifier implements ModifierTarget {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final boolean all(ComposeFunction1 predicate) {
        // True with nothing to test; the predicate is never invoked.
        return true;
    }

    @Override
    public final Object foldIn(SuspendFunction2 operation, Object initial) {
        return initial; // Identity for fold
    }

    @Override
    public final String toString() {
        return "Modifier";
    }

    @Override
    public final ModifierTarget then(ModifierTarget other) {
        return other; // Empty modifier combined is the other modifier
    }
}
