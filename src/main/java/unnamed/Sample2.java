/*
 * Value pairing an ambient state with an optional lux reading; toString prints it as Sample(...).
 */
package unnamed;

public final class Sample2 {
    public final AmbientState state;
    public final Integer lux;

    /**
     * state is dereferenced in equals and hashCode, so it has to be non-null; lux may be null.
     */
    public Sample2(AmbientState state, Integer lux) {
        this.state = state;
        this.lux = lux;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sample2)) {
            return false;
        }
        Sample2 sample2 = (Sample2) obj;
        if (!this.state.equals(sample2.state) || !Equality.areEqual(this.lux, sample2.lux)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.state.hashCode() * 31;
        Integer num = this.lux;
        // A null lux contributes 0, so in that case the hash is state.hashCode() * 31.
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "Sample(state=" + this.state + ", lux=" + this.lux + ")";
    }
}
