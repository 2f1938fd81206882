/*
 * A list cursor whose position i and bounds come from IndexedListIterator. next reads at i and
 * then advances, while previous steps back and then reads, so next followed by previous returns
 * the same element. Past either end, MultiAdapter.throwNoSuchElement is called, and null is
 * returned if that call comes back.
 */
package unnamed;

public final class ObjectArrayIterator
        extends IndexedListIterator {
    // 0: walks an Object[] held in kind, otherwise repeats kind as the single element
    public final byte mode;
    public final Object kind;

    @Override
    public final Object next() {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                Object object;
                if (this.hasNext()) {
                    Object[] objectArray = (Object[]) this.kind;
                    // Example: with i at 2, next returns objectArray[2] and leaves i at 3;
                    // previous then moves i back to 2 and returns objectArray[2] again.
                    int index = this.i;
                    this.i = index + 1;
                    object = objectArray[index];
                } else {
                    MultiAdapter.throwNoSuchElement();
                    object = null;
                }
                return object;
            }
            default: {
                Object object;
                if (this.hasNext()) {
                    int index = this.i;
                    this.i = index + 1;
                    // The index still advances so that hasNext and hasPrevious track position, but
                    // the value returned never changes.
                    object = this.kind;
                } else {
                    MultiAdapter.throwNoSuchElement();
                    object = null;
                }
                return object;
            }
        }
    }

    @Override
    public final Object previous() {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                Object object;
                if (this.hasPrevious()) {
                    int index = this.i - 1;
                    this.i = index;
                    Object[] objectArray = (Object[]) this.kind;
                    object = objectArray[index];
                } else {
                    MultiAdapter.throwNoSuchElement();
                    object = null;
                }
                return object;
            }
            default: {
                Object object;
                if (this.hasPrevious()) {
                    int index = this.i - 1;
                    this.i = index;
                    object = this.kind;
                } else {
                    MultiAdapter.throwNoSuchElement();
                    object = null;
                }
                return object;
            }
        }
    }

    /**
     * Passes 1 as the size to the superclass and stores the value unchanged; mode 1 makes next and
     * previous return that value at each position.
     */
    public ObjectArrayIterator(Object array, int index) {
        this.mode = 1;
        super(index, 1);
        this.kind = array;
    }

    /**
     * index and size go to the superclass as given. next and previous index objectArray with i, so
     * the range the superclass allows must lie inside the array.
     */
    public ObjectArrayIterator(Object[] objectArray, int index, int size) {
        this.mode = 0;
        super(index, size);
        this.kind = objectArray;
    }
}
