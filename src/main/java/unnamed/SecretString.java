/*
 * Holds a string and wraps it so that equality and hashing follow that string.
 */
package unnamed;

public final class SecretString {
    public final String value;

    public SecretString(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The check on the same reference runs first; otherwise both objects must be SecretString
        // instances with equal values.
        if (this != obj) {
            if (obj instanceof SecretString) {
                SecretString other = (SecretString) obj;
                if (this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // A value "abc" prints as "Secret(value=abc)".
        return StringConcat.concat("Secret(value=", this.value, ")");
    }
}
