/*
 * Wraps an integer code as a value type whose equality and hash depend only on that code, so two
 * instances holding the same code behave as the same map key.
 */
package unnamed;

public final class ErrorCode2
implements ErrorCodeHolder {
    public final int code;

    public ErrorCode2(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorCode2)) {
            return false;
        }
        if (this.code != ((ErrorCode2)object).code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the code itself keeps hashCode consistent with equals.
        return this.code;
    }

    @Override
    public final String toString() {
        int code = this.code;
        return CoreUtils.wrap(code, "Code(code=", ")");
    }
}
