/*
 * Carries four immutable values: a the start text, b whether a start is set, c the action text,
 * and d the time, boxed so it may be null.
 */
package unnamed;

/** The recording start as the capture screen shows it: its text, whether one is set, the action's text and the time. */
public final class p04 {
    public final String a;
    public final boolean b;
    public final String c;
    public final Long d;

    public p04(String a, boolean b, String c, Long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
