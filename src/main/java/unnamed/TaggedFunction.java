/*
 * Implements a one-argument function whose behaviour is picked by the tag byte fixed at
 * construction; each b call switches on that tag, casts the argument to the type that case expects
 * and returns a result, null or the shared x65.a value. Several cases build cb1 or zc1 values from
 * ll.W specs through wa1 and nest further TaggedFunction instances with tags 19 to 21 as offset
 * functions, so tags depend on each other. Cases 5 and 6, 13 and 17, 14 and 18, 15 and 23 are
 * identical, as are 19 to 21. Any tag outside 0 to 28, including negative bytes, takes the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.compose.BackStackEntryIdViewModel;

import java.util.Iterator;

public final class TaggedFunction implements kn1 {
    /**
     * Chosen once per instance; the same argument can give unrelated results under different tags.
     */
    public final byte $tag;

    public TaggedFunction(byte b) {
        this.$tag = b;
    }

    @Override
    public final Object b(Object obj) {
        // Returned by the cases that run only for a side effect or only check their argument.
        x65 unit = x65.a;
        Object none = null;
        switch ($tag) {
            case 0:
                b54 receiver = (b54) obj;
                u62[] properties = z44.a;
                receiver.a(x44.x, unit);
                return unit;
            // Only checks that the argument is a non-null Long, since getClass() throws
            // NullPointerException on null; later cases use the same idiom as a null check.
            case 1:
                ((Long) obj).getClass();
                return unit;
            case 2:
                y93 paragraphInfo = (y93) obj;
                StringBuilder stringBuilder = new StringBuilder("[");
                stringBuilder.append(paragraphInfo.b);
                stringBuilder.append(", ");
                // Starts "[" followed by b and ", ", then lets HelperUtils.appendIntChar finish
                // the text with c and ')'.
                return HelperUtils.appendIntChar(stringBuilder, paragraphInfo.c, ')');
            case 3:
                eq0 extrasMap = (eq0) obj;
                return new BackStackEntryIdViewModel(kz3.a(extrasMap));
            case 4:
                Context context = (Context) obj;
                context.getClass();
                // Unwraps one level only: a ContextWrapper gives its base context, any other
                // Context gives null.
                return (context instanceof ContextWrapper) ? ((ContextWrapper) context).getBaseContext() : none;
            case 5:
                hy2 mediaTrack = (hy2) obj;
                mediaTrack.getClass();
                ky2 mainTrack = mediaTrack.H;
                // H is returned only when its Q.i equals this node's n.i; for example H.Q.i 4 with
                // n.i 4 returns H, with n.i 5 returns null, and a null H also gives null.
                if (mainTrack != null && mainTrack.Q.i == mediaTrack.n.i) {
                    return mainTrack;
                }
                return none;
            case 6:
                hy2 mediaTrack2 = (hy2) obj;
                mediaTrack2.getClass();
                ky2 mainTrack2 = mediaTrack2.H;
                if (mainTrack2 != null && mainTrack2.Q.i == mediaTrack2.n.i) {
                    return mainTrack2;
                }
                return none;
            case 7:
                hy2 mediaTrack3 = (hy2) obj;
                mediaTrack3.getClass();
                return Integer.valueOf(mediaTrack3.n.i);
            case 8:
                ((eq0) obj).getClass();
                return new NavControllerViewModel();
            case 9:
                hy2 mediaTrack4 = (hy2) obj;
                mediaTrack4.getClass();
                return mediaTrack4.H;
            case 10:
                hy2 mediaTrack5 = (hy2) obj;
                mediaTrack5.getClass();
                if (mediaTrack5 instanceof ky2) {
                    // Only ky2 arguments qualify, and d receives that object's own Q.i; any other
                    // type gives null.
                    return ((ky2) mediaTrack5).Q.d(((ky2) mediaTrack5).Q.i);
                }
                return none;
            case 11:
                int value = ((sx2) obj).Q;
                return Integer.valueOf(value);
            case 12:
                hy2 mediaTrack6 = ((sx2) ((le) obj).c()).n;
                mediaTrack6.getClass();
                // Throws ClassCastException when the node is not a bj0.
                bj0 root = (bj0) mediaTrack6;
                int unused = hy2.M;
                // Walks the sequence without using its elements
                Iterator it = ok5.t(root).iterator();
                while (it.hasNext()) {
                    hy2 mediaTrack7 = (hy2) it.next();
                }
                return none;
            case 13:
                ((le) obj).getClass();
                return wa1.c(ll.W(300, 6, null), 2);
            case 14:
                ((le) obj).getClass();
                return wa1.d(ll.W(300, 6, null), 2);
            case 15:
                ((le) obj).getClass();
                cb1 base = wa1.c(ll.W(400, 6, null), 2);
                i55 spec = ll.W(400, 6, null);
                // Tags 15, 23 and 26 use an lz0 built with 10 as the inner offset, where tags 16,
                // 24 and 25 use a TaggedFunction with tag 19, 20 or 21.
                lz0 offset = new lz0((byte) 10);
                va1 wrapped = new va1(offset, (byte) 0);
                // The base value from wa1 is combined through a with a second one wrapping the
                // same ll.W(400, 6, null) spec and the wrapped offset.
                return base.a(new cb1(new u35(null, new yc4(wrapped, spec), null, null, null, 125)));
            case 16:
                ((le) obj).getClass();
                zc1 base2 = wa1.d(ll.W(400, 6, null), 2);
                i55 spec2 = ll.W(400, 6, null);
                TaggedFunction offset2 = new TaggedFunction((byte) 21);
                // The second va1 argument is 2 on the zc1 paths (wa1.d) and 0 on the cb1 paths
                // (wa1.c).
                va1 wrapped2 = new va1(offset2, (byte) 2);
                return base2.a(new zc1(new u35(null, new yc4(wrapped2, spec2), null, null, null, 125)));
            case 17:
                ((le) obj).getClass();
                return wa1.c(ll.W(300, 6, null), 2);
            case 18:
                ((le) obj).getClass();
                return wa1.d(ll.W(300, 6, null), 2);
            case 19:
                // Unary minus applies before the division, which truncates toward zero: 90 gives
                // -30 and 10 gives -3; a null argument throws on unboxing.
                return Integer.valueOf(-((Integer) obj).intValue() / 3);
            case 20:
                return Integer.valueOf(-((Integer) obj).intValue() / 3);
            case 21:
                return Integer.valueOf(-((Integer) obj).intValue() / 3);
            case 22:
                boolean flag = ((Boolean) obj).booleanValue();
                // Builds a new wd5 around the unboxed flag on each call.
                return new wd5(flag);
            case 23:
                ((le) obj).getClass();
                cb1 base3 = wa1.c(ll.W(400, 6, null), 2);
                i55 spec3 = ll.W(400, 6, null);
                lz0 offset3 = new lz0((byte) 10);
                va1 wrapped3 = new va1(offset3, (byte) 0);
                return base3.a(new cb1(new u35(null, new yc4(wrapped3, spec3), null, null, null, 125)));
            case 24:
                ((le) obj).getClass();
                zc1 base4 = wa1.d(ll.W(400, 6, null), 2);
                i55 spec4 = ll.W(400, 6, null);
                TaggedFunction offset4 = new TaggedFunction((byte) 19);
                va1 wrapped4 = new va1(offset4, (byte) 2);
                return base4.a(new zc1(new u35(null, new yc4(wrapped4, spec4), null, null, null, 125)));
            case 25:
                ((le) obj).getClass();
                cb1 base5 = wa1.c(ll.W(400, 6, null), 2);
                i55 spec5 = ll.W(400, 6, null);
                TaggedFunction offset5 = new TaggedFunction((byte) 20);
                va1 wrapped5 = new va1(offset5, (byte) 0);
                return base5.a(new cb1(new u35(null, new yc4(wrapped5, spec5), null, null, null, 125)));
            case 26:
                ((le) obj).getClass();
                zc1 base6 = wa1.d(ll.W(400, 6, null), 2);
                i55 spec6 = ll.W(400, 6, null);
                lz0 offset6 = new lz0((byte) 10);
                va1 wrapped6 = new va1(offset6, (byte) 2);
                return base6.a(new zc1(new u35(null, new yc4(wrapped6, spec6), null, null, null, 125)));
            case 27:
                fb action = ((n03) obj).a;
                // A null a skips the call but still returns x65.a.
                if (action != null) {
                    action.a();
                }
                return unit;
            case 28:
                b54 unusedReceiver = (b54) obj;
                return unit;
            default:
                // The argument must be an ok0 that is also a ub3, or the cast throws.
                ub3 scope = (ub3) ((ok0) obj);
                int unusedStatic = ra.a;
                l61 contextKey = AndroidCompositionLocals_androidKt.b;
                scope.getClass();
                // Reads three values through n55.Z: the Context under
                // AndroidCompositionLocals_androidKt.b, the iy0 under tk0.h and the b83 under
                // c83.a.
                Context context2 = (Context) n55.Z(scope, contextKey);
                l61 densityKey = tk0.h;
                ub3 scope2 = (ub3) ((ok0) obj);
                iy0 density = (iy0) n55.Z(scope2, densityKey);
                b83 config = (b83) n55.Z(scope2, c83.a);
                // A q9 is built only when the b83 value is present, passing its a and b fields
                // with the context and density; otherwise the result is null.
                return config != null ? new q9(context2, density, config.a, config.b) : none;
        }
    }
}
