/*
 * Fixed-size mv3 result with width a and height b. Its a method returns t22.i, c and d return
 * null, and e returns the stored e0. Its b method runs the stored i0 with the placement scope read
 * from e.i.u0 at the time of the call.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class on implements mv3 {
    public final i0 d;
    public final pn e;
    public final int a;
    public final int b;
    public final e0 c;

    public on(int a, int b, e0 c, i0 d, pn e) {
        this.d = d;
        this.e = e;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Map a() {
        return t22.i;
    }

    @Override
    public final void b() {
        fr3 placementScope = this.e.i.u0;
        this.d.invoke(placementScope);
    }

    @Override
    public final Function1 c() {
        return null;
    }

    @Override
    public final wl2 d() {
        return null;
    }

    @Override
    public final Function1 e() {
        return this.c;
    }

    @Override
    public final int getHeight() {
        return this.b;
    }

    @Override
    public final int getWidth() {
        return this.a;
    }
}
