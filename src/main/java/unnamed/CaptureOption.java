/*
 * Holds an immutable option made of an id, a required value class and an optional token, with
 * value-based equality. Two options are equal when all three parts match.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

/**
 * A capture option identified by an id and a value class, with an optional
 * {@link CaptureRequest.Key} as its token.
 */
public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String id, Class valueClass, CaptureRequest.Key token) {
        this.id = id;
        // Only valueClass is checked for null. A null id is stored, and equals or hashCode would
        // then throw.
        if (valueClass == null) {
            Failures.throwNullPointer("Null valueClass");
            // If the helper returns, throwing null still raises a NullPointerException, so the
            // constructor never continues with a null class.
            throw null;
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof CaptureOption) {
                CaptureOption other = (CaptureOption) o;
                if (id.equals(other.id) && valueClass.equals(other.valueClass)) {
                    Object otherToken = other.token;
                    Object token = this.token;
                    // A null token equals only another null token.
                    if (token == null ? otherToken == null : token.equals(otherToken)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id and value class are mixed with a multiply-and-xor scheme. The token is xor-ed in
        // last and adds 0 when null, so equal options hash alike.
        int hash = ((id.hashCode() ^ 0xf4243) * 1000003 ^ valueClass.hashCode()) * 1000003;
        Object token = this.token;
        return (token == null ? 0 : token.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
