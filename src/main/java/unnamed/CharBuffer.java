/*
 * Holds a char array with start, end and position indices plus a kind tag. length() is end minus
 * start for every kind, and toString() returns an empty string for every kind.
 */
package unnamed;

public final class CharBuffer {
    public char[] chars;
    public int end;
    public int position;
    public int start;
    public final byte kind;

    public CharBuffer(byte kind) {
        this.kind = kind;
    }

    public final int length() {
        switch (this.kind) {
            case 0:
                return this.end - this.start;
            default:
                return this.end - this.start;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
