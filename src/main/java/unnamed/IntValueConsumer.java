/*
 * Applies a stored int to a target object, with kind choosing the action: kind 0 sets a count,
 * kind 1 a primary value, and any other kind a secondary value.
 */
package unnamed;

public final class IntValueConsumer implements Consumer2 {
    public final byte kind;
    public final int value;

    public IntValueConsumer(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Keeps only length; the other arguments are ignored and the kind is 0.
     */
    public IntValueConsumer(ParseState state, int length, ValueType expectedType, ValueType resultType) {
        this.kind = 0;
        this.value = length;
    }

    @Override
    public final void accept(Object t) {
        byte kind = this.kind;
        int value = this.value;
        switch (kind) {
            case 0:
                CountedSettings read = (CountedSettings) ((Settable) t);
                // A value of 1 also sets single, which is never cleared here: a value of 3 sets
                // count to 3 and leaves single as it was.
                if (value == 1) {
                    read.single = true;
                }
                read.count = value;
                return;
            case 1:
                ((IntTarget) t).setPrimary(value);
                return;
            default:
                ((IntTarget) t).setSecondary(value);
                return;
        }
    }
}
