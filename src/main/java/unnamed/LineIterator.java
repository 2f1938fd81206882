/*
 * Splits a character sequence into lines lazily and treats "\n", "\r" and "\r\n" each as one
 * break. hasNext scans for the next break and caches the line bounds and state. next returns that
 * slice as a String and moves lineStart past the break. Text with no break yields one line, and
 * empty text yields one empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    public final CharSequence text;
    // Length of the line break after the current line; -1 once the last line has been found.
    public int nextStart;
    public int lineStart;
    public int lineEnd;
    // 0: not computed yet, 1: next line ready, 2: no more lines.
    public byte state;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        if (state != (byte) 0) {
            return state == (byte) 1;
        }
        int nStart = nextStart;
        int breakLength = 2;
        if (nStart < 0) {
            state = (byte) 2;
            return false;
        } else {
            CharSequence charSequence = text;

            int length = charSequence.length();
            int ind = lineStart;
            int len = charSequence.length();
            while (true) {
                // Reaching the end without a break marks this as the last line. lineEnd then keeps
                // the full length set before the loop.
                if (ind >= len) {
                    breakLength = -1;
                    break;
                }
                char c = charSequence.charAt(ind);
                if (c != '\n' && c != '\r') {
                    ind++;
                    continue;
                }
                int following;
                // A "\r" directly followed by "\n" keeps breakLength at 2 so both characters are
                // skipped. Any other break counts as 1.
                if (c != '\r' || (following = ind + 1) >= charSequence.length() || charSequence.charAt(following) != '\n') {
                    breakLength = 1;
                }
                length = ind;
                break;
            }

            state = (byte) 1;
            nextStart = breakLength;
            lineEnd = length;
            return true;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting state makes the following hasNext scan for the next line instead of
            // reusing this one.
            state = (byte) 0;
            int end = lineEnd;
            int start = lineStart;
            // Example: in "ab\r\ncd" the first line ends at 2 with break length 2, so the next
            // line starts at 4. Text that ends in a break yields a final empty line.
            lineStart = nextStart + end;
            return text.subSequence(start, end).toString();
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
