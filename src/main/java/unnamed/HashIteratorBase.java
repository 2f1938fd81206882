/*
 * Holds the cursor logic shared by iterators over an ArrayMap3. index walks the slots,
 * advanceToNextValid skips slots with a negative presence value, and hasNext compares index with
 * the map's length. remove deletes the last returned slot. expectedModCount mirrors the map's
 * modCount so that checkForComodification catches changes made outside this iterator. getShortAt
 * reuses the same fields and reads map as a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class HashIteratorBase {
    public int expectedModCount;
    public int index;
    public int lastReturned;
    public Object map;

    public HashIteratorBase() {
        // The shared IteratorSupport instance is created on the first construction and reused
        // after that.
        if (IteratorSupport.instance == null) {
            IteratorSupport.instance = new IteratorSupport((byte) 12);
        }
    }

    public final int getShortAt(int i) {
        // Indexes at or beyond expectedModCount return 0. Otherwise it reads the short at byte
        // offset lastReturned + i; for example, lastReturned 8 and i 2 read bytes 10 and 11.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public final void checkForComodification() {
        if (((ArrayMap3) this.map).modCount == this.expectedModCount) {
            return;
        }
        CoroutineErrors.throwConcurrentModification();
    }

    public final void advanceToNextValid() {
        while (true) {
            int i = this.index;
            ArrayMap3 arrayMap3 = (ArrayMap3) this.map;
            // The loop stops at the first slot whose presence value is non-negative, or at length.
            if (i < arrayMap3.length && arrayMap3.presence[i] < 0) {
                this.index = i + 1;
            } else {
                return;
            }
        }
    }

    public final boolean hasNext() {
        return this.index < ((ArrayMap3) this.map).length;
    }

    public final void remove() {
        ArrayMap3 arrayMap3 = (ArrayMap3) this.map;
        checkForComodification();
        // remove sets lastReturned to -1 on success, so a second remove without a new element in
        // between reaches the illegal-state error.
        if (this.lastReturned != -1) {
            arrayMap3.checkIsMutable();
            arrayMap3.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Re-syncing after this iterator's own removal keeps the next comodification check
            // from failing.
            this.expectedModCount = arrayMap3.modCount;
            return;
        }
        CoroutineErrors.throwIllegalState("Call next() before removing element from the iterator.");
    }

    /**
     * This constructor skips the IteratorSupport setup.
     */
    public HashIteratorBase(int i) {
    }
}
