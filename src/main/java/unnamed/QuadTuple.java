/*
 * Value holder for four PreferencesRecord slots, any of which may be null. Equality and hashing
 * cover all four in order.
 */
package unnamed;

public final class QuadTuple {
    public final PreferencesRecord first;
    public final PreferencesRecord second;
    public final PreferencesRecord third;
    public final PreferencesRecord fourth;

    public QuadTuple(PreferencesRecord temporaryIntersectionRelation, PreferencesRecord temporaryIntersectionRelation2, PreferencesRecord temporaryIntersectionRelation3, PreferencesRecord temporaryIntersectionRelation4) {
        this.first = temporaryIntersectionRelation;
        this.second = temporaryIntersectionRelation2;
        this.third = temporaryIntersectionRelation3;
        this.fourth = temporaryIntersectionRelation4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof QuadTuple)) {
            QuadTuple quadTuple = (QuadTuple) obj;
            PreferencesRecord preferencesRecord = quadTuple.first;
            PreferencesRecord preferencesRecord2 = this.first;
            // The slots are compared pairwise, so two tuples holding the same records in swapped
            // slots are not equal.
            if (ComposeUtils.areEqual(preferencesRecord2, preferencesRecord) && ComposeUtils.areEqual(this.second, quadTuple.second) && ComposeUtils.areEqual(this.third, quadTuple.third) && ComposeUtils.areEqual(this.fourth, quadTuple.fourth)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        PreferencesRecord preferencesRecord = this.first;
        // A null slot contributes 0 to the hash.
        int hashCode = preferencesRecord != null ? preferencesRecord.hashCode() : 0;
        PreferencesRecord preferencesRecord2 = this.second;
        int hashCode2 = preferencesRecord2 != null ? preferencesRecord2.hashCode() : 0;
        PreferencesRecord preferencesRecord3 = this.third;
        int hashCode3 = preferencesRecord3 != null ? preferencesRecord3.hashCode() : 0;
        PreferencesRecord preferencesRecord4 = this.fourth;
        // For slot hashes 1, 2, 3 and 4: ((1*31+2)*31+3)*31+4 = 31810. Larger values wrap on
        // overflow.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (preferencesRecord4 != null ? preferencesRecord4.hashCode() : 0);
    }
}
