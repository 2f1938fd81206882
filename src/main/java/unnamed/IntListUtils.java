/*
 * Builds a MutableIntList sized exactly to the given ints and copies them in, and also offers a
 * shared zero-capacity list constant.
 */
package unnamed;

import androidx.collection.MutableIntList;

public abstract class IntListUtils {
    public static final MutableIntList EMPTY_INT_LIST = new MutableIntList(0);

    public static final MutableIntList of(int ... values) {
        MutableIntList intList = new MutableIntList(values.length);
        int size = intList._size;
        if (size < 0) {
            CueBundleConverter.throwIndexOutOfBounds("");
            return null;
        }
        // With no arguments, the freshly allocated empty list is returned without any copying.
        if (values.length == 0) {
            return intList;
        }
        intList.ensureCapacity(values.length + size);
        int[] elements = intList.content;
        int currentSize = intList._size;
        if (size != currentSize) {
            ByteUtils.shiftElements(values.length + size, size, currentSize, elements, elements);
        }
        ByteUtils.copyElements(size, 0, 12, values, elements);
        // The size grows by the number of values copied, so of(4, 5, 6) ends with a size of 3.
        intList._size += values.length;
        return intList;
    }
}
