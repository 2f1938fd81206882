/*
 * Builds a ca2 for item i from the key and content type the t92 provider gives, the placeables
 * from F, and a size taken from the constraints j. The layout direction, X, Y, Z and Q.m are
 * passed along with them.
 */
package unnamed;

import java.util.List;

public final class x92 extends mj0 {
    public final ib2 M;
    public final long Z;
    public final t92 n;
    public final ib2 H;
    public final int L;
    public final int X;
    public final int Y;
    public final ma2 Q;

    public x92(t92 input, ib2 density, int i, ma2 textStyle, int i2, int i3, long j) {
        super((byte) 3);
        this.M = density;
        this.Q = textStyle;
        this.X = i2;
        this.Y = i3;
        this.Z = j;
        this.n = input;
        this.H = density;
        this.L = i;
    }

    public final ca2 R(int i, int i2, int i3, long j, int i4) {
        int fixedSize;
        t92 provider = this.n;
        Object key = provider.c(i);
        Object contentType = provider.b.a(i);
        List placeables = F(this.H, i, j);
        long j2 = j;
        // The size comes from km0.j when km0.f(j) holds; otherwise k12.a is called with a message
        // unless km0.e(j) holds, and km0.i is used.
        if (km0.f(j)) {
            fixedSize = km0.j(j2);
        } else {
            if (!km0.e(j)) {
                k12.a("does not have fixed height");
            }
            fixedSize = km0.i(j2);
        }
        return new ca2(i, key, fixedSize, i4, this.M.n.getLayoutDirection(), this.X, this.Y, placeables, this.Z, contentType, this.Q.m, j, i2, i3);
    }
}
