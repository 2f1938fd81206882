/*
 * Packs many two-argument lambda bodies into one yn1 class. The constructor captures kind, first
 * and second, and m switches on kind, casting first and second to that body's types and reading
 * the call's obj and obj2. In most kinds obj is a composer and obj2 an Integer, and in several,
 * bits of that Integer decide whether the body emits or calls composer.R. Several kinds keep a
 * callback object across calls through composer.L and composer.g0, rebuilding it only when a
 * compared input changes. Every kind but 27 returns x65.a.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.automation.AutomationReceiver;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind chooses which body m runs and fixes the runtime types of first and second (kind 0, the
 * capture screen's quick actions, stands in CaptureQuickActions). A kind paired
 * with other types fails with ClassCastException at the cast. Every kind outside 0 to 28,
 * negatives included, runs the default body.
 */
final class ContentLambda32 implements yn1 {
    /**
     * kind is a byte, so kinds range from -128 to 127; only 1 to 7, 9 to 16 and 18 to 28 have
     * their own case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    ContentLambda32(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }
    ContentLambda32(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    // Runs the lambda body selected by kind.
    @Override
    public final Object m(Object obj, Object obj2) {
        // Kinds 0, 8 and 17 have no case label, so like out-of-range kinds they run the default
        // body.
        switch (this.kind) {
            case 1: {
                AtomicBoolean finished = (AtomicBoolean) this.first;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.second;
                ((Long) obj2).getClass();
                // obj is unused. obj2 must be a non-null Long, checked by the cast and getClass
                // before finishOnce runs, but its value is not read.
                AutomationReceiver.finishOnce(finished, pendingResult);
                // Every kind except 27 returns this same x65.a.
                return x65.a;
            }
            case 2: {
                MutableState booleanState = (MutableState) this.first;
                xf4 floatState = (xf4) this.second;
                Boolean bool = (Boolean) obj;
                // Both arguments are checked or unboxed before either setValue or h runs. A null
                // in either throws before any state is written, so the two states never end up
                // half-updated.
                bool.getClass();
                float floatValue = ((Float) obj2).floatValue();
                booleanState.setValue(bool);
                floatState.h(floatValue);
                return x65.a;
            }
            case 3: {
                ThermalLevel thermalLevel = (ThermalLevel) this.first;
                tr2 modifier = (tr2) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                // obj2 is only cast and null-checked, and the last argument is always y83.J(1);
                // kinds 4, 7, 12, 13, 14 and 16 follow the same pattern.
                r60.E(thermalLevel, modifier, composer, y83.J(1));
                return x65.a;
            }
            case 4: {
                sd2 model = (sd2) this.first;
                tr2 modifier = (tr2) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                r60.p(model, modifier, composer, y83.J(1));
                return x65.a;
            }
            case 5:
                // Unlike kinds 3 and 4, obj2 is never read here, so a null obj2 is accepted.
                r60.l((int[]) this.first, (tr2) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 6: {
                String label = (String) this.first;
                State alphaState = (State) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body emits only when composer.O agrees: intValue 2 gives O(0, false) and
                // intValue 3 gives O(1, true). Otherwise composer.R runs instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    tr2 rowModifier = cj.R(qr2.b, 12.0f, 5.0f);
                    jt verticalAlignment = g5.l0;
                    dw3 measurePolicy = cw3.a(oi.a, verticalAlignment, composer, 48);
                    long compositeKey = composer.T;
                    // Folds the long into an int by xoring its high and low halves; high word 1
                    // and low word 2 give 3.
                    int compositeKeyHash = (int) (compositeKey ^ (compositeKey >>> 32));
                    ub3 currentCompositionLocalMap = composer.l();
                    tr2 materializedModifier = rm3.P(composer, rowModifier);
                    pj0.j.getClass();
                    sk0 nodeFactory = oj0.b;
                    composer.a0();
                    // When composer.S is set, composer.k runs with the node factory; otherwise
                    // composer.j0 runs. The same setters follow either way.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // The five setter calls use oj0.e, d, f, g and c in this order, after the node
                    // step above and before the children.
                    c63.r(composer, oj0.e, measurePolicy);
                    c63.r(composer, oj0.d, currentCompositionLocalMap);
                    c63.k(composer, compositeKeyHash, oj0.f);
                    c63.n(composer, oj0.g);
                    c63.r(composer, oj0.c, materializedModifier);
                    // alphaState is read on every pass and may hold any Number, since only
                    // floatValue is taken.
                    cr4.a(tc4.f(qr2.b, 10.0f), zv3.a, pf0.b(sf0.i, ((Number) alphaState.getValue()).floatValue()), 0L, 0.0f, 0.0f, null, h42.n, composer, 12582918, 120);
                    s53.a(composer, tc4.f(qr2.b, 8.0f));
                    ny4 textStyle = ny4.a(((a65) composer.j(d65.a)).n, 0L, 0L, vl1.M, ts4.c, 0L, 0L, null, 16777179);
                    vx4.b(label, null, pf0.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0, 131066);
                    // Called after the two child calls, and only on the emitting path.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 7: {
                ck3 model = (ck3) this.first;
                tr2 modifier = (tr2) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                r60.s(model, modifier, composer, y83.J(1));
                return x65.a;
            }
            case 9:
                // The arguments go in second-then-first order: this.second is the kn1 and
                // this.first is the tr2.
                z62.a(y83.J(1), (yj0) obj, (kn1) this.second, (tr2) this.first);
                return x65.a;
            case 10: {
                yn1 callback = (yn1) this.first;
                j05 state = (j05) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same gate as kind 6: intValue 2 skips to composer.R.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // | is used rather than ||, so both composer.f and composer.h are called on
                    // every pass even when the first already reports a change.
                    boolean changed = composer.f(callback) | composer.h(state);
                    // onClick is reused across passes. It is replaced through composer.g0 only
                    // when changed is true or composer.L returned tj0.a.
                    Object onClick = composer.L();
                    if (changed || onClick == tj0.a) {
                        onClick = new jc(callback, state, (byte) 15);
                        composer.g0(onClick);
                    }
                    // The cached onClick is passed, not a fresh jc, so the same object is reused
                    // while callback and state are unchanged.
                    ge1.f((in1) onClick, null, false, null, null, null, z62.q, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 11: {
                ms3 manager = (ms3) this.first;
                ae4 slots = (ae4) this.second;
                // Here obj is an Integer index and obj2 the value. There is no composer, and the
                // integer is read only for the slot write.
                int intValue = ((Integer) obj).intValue();
                // Each value takes only the first branch whose type matches, and ou3 values are
                // skipped. For os3 and so3, the value is written into slots at intValue before
                // manager.e or c() runs.
                if (obj2 instanceof dj0) {
                    // dj0 values go only to manager.f.b and are never written into slots.
                    manager.f.b((dj0) obj2);
                } else if (!(obj2 instanceof ou3)) {
                    if (obj2 instanceof os3) {
                        rs0.G(slots, intValue, obj2);
                        manager.e((os3) obj2);
                    } else if (obj2 instanceof so3) {
                        rs0.G(slots, intValue, obj2);
                        ((so3) obj2).c();
                    }
                }
                return x65.a;
            }
            case 12: {
                rn0 renderer = (rn0) this.first;
                qn0 value = (qn0) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                // Kinds 12, 13 and 14 call a on the captured first with second as its value; only
                // their types differ.
                renderer.a(value, composer, y83.J(1));
                return x65.a;
            }
            case 13: {
                xt0 renderer = (xt0) this.first;
                x6 value = (x6) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                renderer.a(value, composer, y83.J(1));
                return x65.a;
            }
            case 14: {
                dw0 renderer = (dw0) this.first;
                dc4 value = (dc4) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                renderer.a(value, composer, y83.J(1));
                return x65.a;
            }
            case 15: {
                xu4 menuProvider = (xu4) this.first;
                jv4 menuState = (jv4) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Only menuProvider is compared; menuState is read fresh each pass and is not
                    // part of the cache test.
                    boolean changed = composer.f(menuProvider);
                    Object dataState = composer.L();
                    // dataState is rebuilt only when menuProvider changes. The stored value is
                    // read back as State, and its getValue result is passed on.
                    if (changed || dataState == tj0.a) {
                        dataState = dg4.b(new o7(0, menuProvider, xu4.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 1));
                        composer.g0(dataState);
                    }
                    // getValue is called on every emitting pass, so the data passed to mw0.a
                    // follows the State even when dataState itself is reused.
                    mw0.a(menuState, (wu4) ((State) dataState).getValue(), composer, 0);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 16: {
                jv4 menuState = (jv4) this.first;
                wu4 menuData = (wu4) this.second;
                yj0 composer = (yj0) obj;
                ((Integer) obj2).getClass();
                // Passes y83.J(1), where kind 15 passes 0 to the same mw0.a.
                mw0.a(menuState, menuData, composer, y83.J(1));
                return x65.a;
            }
            case 18:
                // Kinds 18 to 21 pass first, second, the composer and y83.J(1) without reading
                // obj2.
                rm3.f((yz0) this.first, (in1) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 19:
                rm3.d((rl) this.first, (in1) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 20:
                rm3.g((SettingsViewModel) this.first, (in1) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 21:
                // first must be a List and second any Collection, and both go to rm3.l as they
                // are.
                rm3.l((List) this.first, (Collection) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 22: {
                String text = (String) this.first;
                kn1 callback = (kn1) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The button is emitted only for non-empty text. The empty branch still calls
                    // composer.X, so the following composer.p(false) is paired either way.
                    if (text.length() > 0) {
                        composer.X(-1794204412);
                        // Only callback is compared; text decides just which branch runs.
                        boolean changed = composer.f(callback);
                        Object onClick = composer.L();
                        if (changed || onClick == tj0.a) {
                            onClick = new tb(callback, (byte) 19);
                            composer.g0(onClick);
                        }
                        // Emitted with pi4.d, and the onClick passed is the cached tb around
                        // callback.
                        tk2.f((in1) onClick, null, false, null, null, pi4.d, composer, 1572864, 62);
                    } else {
                        composer.X(-1805254951);
                    }
                    composer.p(false);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 23:
                // As in kinds 18 to 21, obj2 is not read here.
                z62.h((CaptureHistory) this.first, (tr2) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 24: {
                GalleryViewModel galleryViewModel = (GalleryViewModel) this.first;
                MutableState state = (MutableState) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Only galleryViewModel is compared, through composer.h. state is captured
                    // into the jc, but a new state alone does not rebuild onClick.
                    boolean changed = composer.h(galleryViewModel);
                    Object onClick = composer.L();
                    if (changed || onClick == tj0.a) {
                        onClick = new jc(galleryViewModel, state, (byte) 24);
                        composer.g0(onClick);
                    }
                    ge1.f((in1) onClick, null, false, null, null, null, ok5.b, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 25:
                // The in1 comes from first and the kn1 from second, and obj2 is not read.
                ge1.c((in1) this.first, (kn1) this.second, (yj0) obj, y83.J(1));
                return x65.a;
            case 26: {
                fb2 itemFactory = (fb2) this.first;
                eb2 item = (eb2) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The provider is fetched again from itemFactory.b on every emitting pass, so
                    // a() and c() below query that fresh provider rather than one kept here.
                    gb2 itemProvider = (gb2) itemFactory.b.a();
                    // index >= itemProvider.a() is tested first, so itemProvider.c is only reached
                    // with an index below itemProvider.a(). For example, a cached 5 with
                    // itemProvider.a() at 3 goes straight to the key lookup.
                    int index = item.c;
                    Object key = item.a;
                    // The cached index is looked up again when it no longer points at this key.
                    if (index >= itemProvider.a() || !itemProvider.c(index).equals(key)) {
                        // itemProvider.e is asked for key's index. Any result but -1 is written
                        // back into item.c, so later passes try that index first.
                        index = itemProvider.e(key);
                        // When the lookup gives -1, item.c is left untouched and nothing is drawn
                        // for the item on this pass.
                        if (index != -1) {
                            item.c = index;
                        }
                    }
                    if (index != -1) {
                        composer.X(-1664741271);
                        // Both index and item.a go on, and item.a is the same key that was looked
                        // up.
                        h42.v(itemProvider, itemFactory.a, index, item.a, composer, 0);
                    } else {
                        composer.X(-1668376610);
                    }
                    composer.p(false);
                    boolean changed = composer.h(item);
                    Object effect = composer.L();
                    if (changed || effect == tj0.a) {
                        effect = new a0(item, (byte) 21);
                        composer.g0(effect);
                    }
                    // The effect is keyed on the item's key. Its lambda is rebuilt only when item
                    // itself changes.
                    ik2.f(key, (kn1) effect, composer);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            case 27: {
                fb2 itemFactory = (fb2) this.first;
                hb2 measurePolicy = (hb2) this.second;
                // Here obj is a wo4 scope and obj2 a km0, not a composer and an Integer.
                wo4 scope = (wo4) obj;
                km0 constraints = (km0) obj2;
                // This is the only case that returns the computed value instead of x65.a.
                // constraints.a is handed on unchanged.
                return measurePolicy.a(new ib2(itemFactory, scope), constraints.a);
            }
            case 28: {
                fi0 content = (fi0) this.first;
                pc2 value = (pc2) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same gate as kind 6.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // content.e gets 0 as its last argument, not y83.J(1), and runs only on the
                    // emitting path.
                    content.e(value, composer, 0);
                } else {
                    composer.R();
                }
                return x65.a;
            }
            default: {
                // first must be an in1 and second a MutableState. The two are wrapped together in
                // an h50 with tag 6.
                in1 action = (in1) this.first;
                MutableState state = (MutableState) this.second;
                yj0 composer = (yj0) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Only action is compared, so a new state alone does not rebuild onClick.
                    boolean changed = composer.f(action);
                    Object onClick = composer.L();
                    if (changed || onClick == tj0.a) {
                        onClick = new h50(action, state, (byte) 6);
                        composer.g0(onClick);
                    }
                    // Makes the same ge1.f call as kinds 10 and 24, differing only in the cached
                    // onClick and the cj.b argument.
                    ge1.f((in1) onClick, null, false, null, null, null, cj.b, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return x65.a;
            }
        }
    }
}
