/*
 * Holds the two references passed to its constructor, three mutable flags, and an aw0 built over
 * its own fresh 64-byte array.
 */
package unnamed;

public final class b25 {
    public final x12 a;
    public final a07 b;
    public boolean d;
    public boolean e;
    public boolean f;
    public final aw0 c;

    public b25(x12 session, a07 listener) {
        this.a = session;
        this.b = listener;
        this.c = new aw0(64, new byte[64]);
    }
}
