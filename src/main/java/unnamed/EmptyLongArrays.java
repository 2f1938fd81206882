/*
 * Holds one shared zero-length long array, created once in the static initializer.
 */
package unnamed;

import androidx.collection.MutableLongSet;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY;

    static {
        int i = 0;
        new MutableLongSet(i);
        EMPTY = new long[i];
    }
}
