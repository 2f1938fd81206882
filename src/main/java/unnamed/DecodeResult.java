/*
 * Pairs a decoded value with an int called next, and compares by both fields. Equal results hash
 * equally, since hashCode is value.hashCode() * 31 + next. The value must not be null, because
 * equals, hashCode and the constructor's users all depend on dereferencing it.
 */
package unnamed;

public final class DecodeResult {
    public final int next;
    public final DecodedValue value;

    public DecodeResult(DecodedValue decodedValue, int i) {
        this.value = decodedValue;
        this.next = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DecodeResult && this.value.equals(((DecodeResult) other).value) && this.next == ((DecodeResult) other).next;
    }

    public final int hashCode() {
        return (this.value.hashCode() * 31) + this.next;
    }

    public final String toString() {
        return "Decoded(value=" + this.value + ", next=" + this.next + ")";
    }
}
