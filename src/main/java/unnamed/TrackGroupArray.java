package unnamed;

/**
 * Immutable list of n25 track groups built from varargs, with a lazily cached hash. The
 * constructor compares every pair of groups and reports duplicates through ge1.u instead of
 * throwing.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    /**
     * 0 means not computed yet; a real hash of 0 is recomputed on each call.
     */
    public int hashCodeCache;
    public final bs3 trackGroups;
    public final int length;

    static {
        z85.A(0);
    }

    public TrackGroupArray(n25... trackGroupArr) {
        this.trackGroups = sz1.k(trackGroupArr);
        this.length = trackGroupArr.length;
        int i = 0;
        // The pairwise check is quadratic: 4 groups compare 6 pairs.
        while (i < this.trackGroups.L) {
            int i4 = i + 1;
            for (int i5 = i4; i5 < this.trackGroups.L; i5++) {
                if (((n25) this.trackGroups.get(i)).equals(this.trackGroups.get(i5))) {
                    ge1.u("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = i4;
        }
    }

    /**
     * The index goes straight to the list's get with no range check here.
     */
    public final n25 get(int i) {
        return (n25) this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || TrackGroupArray.class != obj.getClass())
            return false;
        TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
        // Equality needs the same length and equal list contents.
        return this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups);
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
