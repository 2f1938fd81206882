package unnamed;

public abstract class IntListUtils {
    public static final IntList EMPTY_INT_LIST = new IntList(0);

    /**
     * Returns a new list holding the values in order. An empty argument gives an empty list with
     * capacity 0.
     */
    public static final IntList of(int ... values) {
        IntList intList = new IntList(values.length);
        int size = intList.size;
        if (size < 0) {
            FinishHook.fail("");
            return null;
        }
        if (values.length == 0) {
            return intList;
        }
        // Grows the storage once so the copied values fit after the existing elements.
        intList.ensureCapacity(values.length + size);
        int[] elements = intList.elements;
        int currentSize = intList.size;
        if (size != currentSize) {
            ByteUtils.shiftElements(values.length + size, size, currentSize, elements, elements);
        }
        ByteUtils.copyElements(size, 0, 12, values, elements);
        intList.size += values.length;
        return intList;
    }
}
