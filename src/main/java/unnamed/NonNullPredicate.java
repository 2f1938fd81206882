/*
 * Predicate whose type picks the test: 0 casts the input to Map.Entry and accepts non-null keys,
 * and any other value accepts non-null inputs after a String cast.
 */
package unnamed;

import java.util.Map;

public final class NonNullPredicate implements com.google.common.base.Predicate {
    public final byte type;

    public NonNullPredicate(byte b) {
        this.type = b;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                return entry.getKey() != null;
            default:
                return (String) obj != null;
        }
    }
}
