/*
 * Walks a character sequence and returns, as IntRanges, the pieces lying between matches found by
 * the input's findNext function. hasNext and next both compute lazily through calculateNext, which
 * passes findNext the sequence and a search start and reads back a pair of match start and match
 * length. state is -1 when the next range has not been computed, 1 when it is ready and 0 when
 * iteration has ended. The second constructor sets kind 1 and fills the same fields with a layout
 * source, an int and a main-thread object.
 */
package unnamed;

import java.util.Iterator;

public final class MatchIterator implements Iterator, KMappedMarker {

    public final byte kind;

    public MatchIterator(MatchInput matchInput) {
        this.kind = (byte) 0;
        this.source = matchInput;
        this.state = -1;
        // Position and search index both start at 0, clamped into the sequence's length.
        this.nextSearchIndex = this.position = MediaUtils2.coerceIn(0, 0, ((CharSequence) matchInput.input).length());
    }

    public void calculateNext() {

        MatchInput matchInput = (MatchInput) this.source;
        CharSequence charSequence = (CharSequence) matchInput.input;
        int i = 0;
        // A negative search index means the last range was already produced, so iteration ends.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.nextMatch = null;
        }
        else {
            if (this.nextSearchIndex <= charSequence.length()) {
                Pair2 pair2 = (Pair2) ((Function2) matchInput.findNext).invoke(
                        charSequence,
                        Integer.valueOf(this.nextSearchIndex)
                );
                if (pair2 == null) {
                    // No more matches: the final range runs from position to the last character,
                    // and the index becomes -1 so the next call ends.
                    this.nextMatch = new IntRange(this.position, charSequence.length() - 1, 1);
                    this.nextSearchIndex = -1;
                }
                else {
                    int intValue = ((Number) pair2.first).intValue();
                    int intValue2 = ((Number) pair2.second).intValue();
                    // The piece stops just before the match start; position then moves past the
                    // match.
                    this.nextMatch = MediaUtils2.rangeUntil(this.position, intValue);
                    this.position = intValue + intValue2;
                    int i2 = this.position;
                    // For a zero-length match the search starts one further on, so findNext cannot
                    // keep returning the same empty match; e.g. a match at 3 of length 0 gives
                    // position 3 and search index 4.
                    if (intValue2 == 0) {
                        i = 1;
                    }
                    this.nextSearchIndex = i2 + i;
                }
            }
            else {
                // Search index beyond the end: the rest of the sequence from position becomes the
                // final range.
                this.nextMatch = new IntRange(this.position, charSequence.length() - 1, 1);
                this.nextSearchIndex = -1;
            }
            this.state = 1;
        }
    }

    @Override
    public final boolean hasNext() {

        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    calculateNext();
                }
                return this.state == 1;
            default:
                throw null;
        }
    }

    @Override
    public final Object next() {

        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    calculateNext();
                }
                if (this.state != 0) {
                    IntRange intRange = (IntRange) this.nextMatch;
                    this.nextMatch = null;
                    // Resetting state to -1 makes the following call compute a new range, so each
                    // range is returned once.
                    this.state = -1;
                    return intRange;
                }
                // Reached only once state is 0, meaning no range remains.
                Checks.throwNoSuchElement();
                return null;
            default:
                throw null;
        }
    }

    @Override
    public final void remove() {

        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MatchIterator(LayoutSource layoutSource, int i, Callback callback, MainThread mainThread) {
        this.kind = (byte) 1;
        this.nextMatch = layoutSource;
        this.state = i;
        this.source = mainThread;
        this.position = layoutSource.startIndex;
    }

    public Object nextMatch;

    public int position;

    public final Object source;

    public int state;
    public int nextSearchIndex;
}
