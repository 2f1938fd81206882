/*
 * Walks an int progression from first toward last by step, ending after it yields last.
 */
package unnamed;

public final class IntRangeIterator extends kotlin.collections.IntIterator {
    public boolean pending;
    public int current;
    public final int step;
    public final int end;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // The progression is empty when first already lies past last in the step's direction; for
        // example, first 5, last 3, step 1 yields nothing.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.pending = hasElements;
        this.current = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return pending;
    }

    @Override
    public final int nextInt() {
        int value = this.current;
        // The walk stops only when current equals end exactly, so last must be reachable from
        // first in whole steps. Example: 1 to 5 by 2 yields 1, 3, 5.
        if (value != this.end) {
            this.current = this.step + value;
            return value;
        }
        if (!this.pending) {
            throw new java.util.NoSuchElementException();
        }
        this.pending = false;
        return value;
    }
}
