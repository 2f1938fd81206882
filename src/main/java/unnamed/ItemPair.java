/*
 * Immutable pair of r24 values with value equality, a 31-based hash and a bracketed string form.
 */
package unnamed;

public final class ItemPair {
    public final r24 first;
    public final r24 second;

    public ItemPair(r24 safe, r24 second2) {
        this.first = safe;
        this.second = second2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass must match exactly, not just instanceof.
        if (obj == null || ItemPair.class != obj.getClass())
            return false;
        ItemPair seekPoints = (ItemPair) obj;
        return this.first.equals(seekPoints.first) && this.second.equals(seekPoints.second);
    }

    @Override
    public final int hashCode() {
        // The first value's hash is multiplied by 31 before adding the second, so swapping the two
        // usually changes the hash.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.first);
        // When both values are equal, str stays empty, so only the first value is written inside
        // the brackets; otherwise ", " and the second value follow.
        boolean equals = this.first.equals(this.second);
        String str = "";
        r24 seekPoint = this.second;
        if (!equals) {
            str = ", " + seekPoint;
        }
        return ye0.J(str, "]", sb);
    }
}
