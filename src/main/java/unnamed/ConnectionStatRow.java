/*
 * Pairs a label resource id with a display string as one row of connection statistics, compared by
 * value.
 */
package unnamed;

public final class ConnectionStatRow {
    public final int labelRes;
    public final String value;

    public ConnectionStatRow(int i, String str) {
        this.labelRes = i;
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionStatRow)) {
            return false;
        }
        ConnectionStatRow connectionStatRow = (ConnectionStatRow) obj;
        if (this.labelRes != connectionStatRow.labelRes) {
            return false;
        }
        // Equality.areEqual compares the strings by content.
        return Equality.areEqual(this.value, connectionStatRow.value);
    }

    @Override
    public final int hashCode() {
        // Calls value.hashCode() directly, so value must be non-null for hashing to work.
        return this.value.hashCode() + (this.labelRes * 31);
    }

    @Override
    public final String toString() {
        return "ConnectionStatRow(labelRes=" + this.labelRes + ", value=" + this.value + ")";
    }
}
