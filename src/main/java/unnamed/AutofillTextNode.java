package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillTextNode extends hn1 implements lv5
{
    public boolean isPassword;
    public boolean isReadOnly;
    public x27 semanticsOwner;
    public dv6 textValue;
    public ph3 textHost;
    public yt6 textState;
    public r23 captureState;
    public ug4 styleHolder;
    public ih2 scrollController;
    
    /**
     * Does nothing unless shouldApply. With a session, edits go through it first; otherwise the
     * callback gets a dv6 built from o34.d(length, length), e.g. "abc" gives o34.d(3, 3).
     */
    public static void replaceText(final ph3 state, final String text, final boolean shouldApply) {
        if (!shouldApply) {
            return;
        }
        final rv6 session = state.e_2;
        final ib1 callback = state.v;
        if (session != null) {
            final List list = im5.V(new p12[]{new on1(), new i21(text, 1)});
            final dv6 value = state.d.i(list);
            session.a(null, value);
            callback.invoke(value);
            return;
        }
        final int length = text.length();
        callback.invoke(new dv6(o34.d(length, length), text, 4));
    }
    
    @Override
    public final void v0(final vv5 vv5) {
        // isReadOnly is read once here and drives sv5.N and the hv5.q branch below.
        final boolean x = this.isReadOnly;
        final uv5 f = sv5.F;
        final jb3 a2 = tv5.a[18];
        final ek text = this.textValue.a;
        f.getClass();
        vv5.a(f, text);
        final uv5 g = sv5.G;
        final jb3 a3 = tv5.a[19];
        final ek a4 = this.semanticsOwner.a;
        g.getClass();
        vv5.a(g, a4);
        final uv5 h = sv5.H;
        final jb3 a5 = tv5.a[20];
        final gw6 b = new gw6(this.textValue.b);
        h.getClass();
        vv5.a(h, b);
        tv5.d(vv5, t7.S0);
        final ek s = this.textValue.a;
        vc s2;
        // AutofillValue needs API 26; on older versions no autofill value is set.
        if (Build.VERSION.SDK_INT >= 26) {
            s2 = new vc(AutofillValue.forText(k83.V(s)));
        }
        else {
            s2 = null;
        }
        if (s2 != null) {
            tv5.g(vv5, s2);
        }
        tv5.b(vv5, new vb1(this, (byte) 0));
        // captureState.d maps 6 to x91.c, 7 or 8 to x91.b and 4 to x91.d; any other value sets
        // nothing.
        final int d = this.captureState.d;
        if (d == 6) {
            y91.a.getClass();
            tv5.f(vv5, x91.c);
        }
        else if (d == 7 || d == 8) {
            y91.a.getClass();
            tv5.f(vv5, x91.b);
        }
        else if (d == 4) {
            y91.a.getClass();
            tv5.f(vv5, x91.d);
        }
        // sv5.j is added only when isPassword is false, sv5.N only when read-only.
        if (!this.isPassword) {
            vv5.a(sv5.j, q67.a);
        }
        if (x) {
            vv5.a(sv5.N, q67.a);
        }
        // sv5.Q receives isPassword boxed as a Boolean.
        final boolean b2 = this.isPassword;
        final uv5 q = sv5.Q;
        final jb3 a7 = tv5.a[28];
        final Boolean editable = b2;
        q.getClass();
        vv5.a(q, editable);
        tv5.a(vv5, new vb1(this, (byte) 1));
        // hv5.k and hv5.o are registered only when isPassword is true; the second action also
        // captures vv5.
        if (b2) {
            final vb1 vb2 = new vb1(this, (byte) 2);
            vv5.a(hv5.k, new r2(null, vb2));
            final vb1 vb3 = new vb1(this, vv5);
            vv5.a(hv5.o, new r2(null, vb3));
        }
        final rz3 rz = new rz3(this, (byte) 6);
        vv5.a(hv5.j, new r2(null, rz));
        tv5.c(vv5, this.captureState.e, new ub1(this, (byte) 6));
        final ub1 ub7 = new ub1(this, (byte) 7);
        vv5.a(hv5.b, new r2(null, ub7));
        final ub1 ub2 = new ub1(this, (byte) 1);
        vv5.a(hv5.c, new r2(null, ub2));
        // hv5.q, plus hv5.r when isPassword, is added only if gw6.d rejects textValue.b and the
        // node is not read-only.
        if (!gw6.d(this.textValue.b) && !x) {
            final ub1 ub3 = new ub1(this, (byte) 2);
            vv5.a(hv5.q, new r2(null, ub3));
            if (this.isPassword) {
                final ub1 ub4 = new ub1(this, (byte) 3);
                vv5.a(hv5.r, new r2(null, ub4));
            }
        }
        if (this.isPassword) {
            final ub1 ub5 = new ub1(this, (byte) 5);
            vv5.a(hv5.s, new r2(null, ub5));
        }
    }
    
    @Override
    public final boolean I() {
        return false;
    }
    
    @Override
    public final boolean j() {
        return true;
    }
    
    @Override
    public final boolean w0() {
        return true;
    }
}
