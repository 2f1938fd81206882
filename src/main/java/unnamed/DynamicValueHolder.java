/*
 * Resolves to the current value of a wrapped state and ignores the resolve context; the cast means
 * any StateSource that is not a ValueState fails there.
 */
package unnamed;

public final class DynamicValueHolder implements ValueResolver {
    public final StateSource state;

    public DynamicValueHolder(StateSource state) {
        this.state = state;
    }

    @Override
    public final Object resolve(ResolveContext context) {
        return ((ValueState) this.state).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        // Equality is identity of the wrapped state, and hashCode uses that state's hash, so equal
        // holders hash alike.
        return this.state == ((DynamicValueHolder) obj).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
