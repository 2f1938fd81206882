package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** An immutable container of key/value pairs. */
public final class DataBundle {
    public static final DataBundle EMPTY;
    public final HashMap values;

    static {
        // The map is copied into a HashMap, so entry order is not kept.
        LinkedHashMap map = new LinkedHashMap();
        DataBundle empty = new DataBundle(map);
        DataSerializer.serialize(empty);
        EMPTY = empty;
    }

    public DataBundle(DataBundle other) {
        Objects.requireNonNull(other);
        // Copies the map, so later changes to the source bundle are not seen.
        this.values = new HashMap(other.values);
    }

    public final int getInt(String key) {
        Object value = this.values.get(key);
        // Only Integer values count. Other numbers and missing keys return 0.
        Number number = value instanceof Integer ? (Number) value : null;
        if (number != null) {
            return number.intValue();
        }
        return 0;
    }

    public final String getString(String key) {
        Object value = this.values.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    public final boolean isString(String key) {
        Object value = this.values.get(key);
        // String is final, so this is the same test as instanceof String.
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The classes must match exactly, not only by instanceof.
        if (other != null && DataBundle.class.equals(other.getClass())) {
            Map otherMap = ((DataBundle) other).values;
            HashMap hashMap = this.values;
            Set<String> thisKeys = hashMap.keySet();
            if (!Equality.areEqual(thisKeys, otherMap.keySet())) {
                return false;
            }
            Iterator<String> it = thisKeys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object thisValue = hashMap.get(key);
                Object otherValue = otherMap.get(key);
                // A null value equals only a null value.
                if (thisValue == null || otherValue == null) {
                    if (thisValue != otherValue) {
                        return false;
                    }
                } else {
                    boolean equals;
                    // Object arrays compare deeply. Primitive arrays fall through to equals, which
                    // compares identity.
                    if (thisValue instanceof Object[] && otherValue instanceof Object[]) {
                        equals = ArrayUtils.deepEquals((Object[]) thisValue, (Object[]) otherValue);
                    } else {
                        equals = thisValue.equals(otherValue);
                    }
                    if (!equals) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int sum = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Object[]) {
                // Object arrays hash deeply to agree with equals. Other entries hash as key ^
                // value, as Map.Entry defines, and the sum does not depend on order.
                sum += Arrays.deepHashCode((Object[]) value) ^ Objects.hashCode(entry.getKey());
            } else {
                sum += entry.hashCode();
            }
        }
        return sum * 31;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("Data {");
        return TextJoiner.join(
                ListJoiner.joinToString(
                        (Iterable) this.values.entrySet(),
                        null,
                        null,
                        null,
                        new EntryFormatter((byte) 27),
                        31),
                "}",
                out);
    }

    public DataBundle(LinkedHashMap values) {
        this.values = new HashMap(values);
    }
}
