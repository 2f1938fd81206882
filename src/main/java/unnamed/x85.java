/*
 * Implements WildcardType with exactly one upper bound and at most one lower bound; a lower bound
 * requires the upper bound to be Object. Both bounds pass through y85.a before they are stored in
 * n and i. toString, hashCode and the bound getters all read these two fields, and equals hands
 * the comparison to s53.e, so it can match any WildcardType.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class x85 implements WildcardType {
    public final Type n;
    public final Type i;

    /**
     * Each rejected shape calls ht3.c() and then throw null, so construction never completes; a
     * null bound fails earlier, at getClass, with a NullPointerException.
     */
    public x85(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            ht3.c();
            throw null;
        }
        if (upperBounds.length != 1) {
            ht3.c();
            throw null;
        }
        if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            y85.b(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                ht3.c();
                throw null;
            }
            this.n = y85.a(lowerBounds[0]);
            this.i = Object.class;
            return;
        }
        upperBounds[0].getClass();
        y85.b(upperBounds[0]);
        this.n = null;
        this.i = y85.a(upperBounds[0]);
    }

    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && s53.e(this, (WildcardType) other);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.n;
        // With no lower bound, the shared y85.b array is returned rather than a new one.
        return type != null ? new Type[]{type} : y85.b;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.i};
    }

    public final int hashCode() {
        Type type = this.n;
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.i.hashCode() + 31);
    }

    public final String toString() {
        StringBuilder sb;
        String str;
        Type type = this.n;
        if (type != null) {
            sb = new StringBuilder("? super ");
            str = y85.i(type);
        } else {
            if (this.i == Object.class) {
                return "?";
            }
            sb = new StringBuilder("? extends ");
            str = y85.i(this.i);
        }
        return sb.append(str).toString();
    }
}
