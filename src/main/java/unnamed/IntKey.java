/*
 * Key wrapping an int; equal values compare equal and hash alike, for example 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends MainThread {
    public final int value;

    public IntKey(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntKey) && ((IntKey) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
