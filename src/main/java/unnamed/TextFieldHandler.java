/*
 * Implements a one-argument callback whose behaviour is fixed by a byte kind chosen at
 * construction; each call to b casts the three captured fields and the argument to that kind's
 * types and runs one independent handler. The handlers cover text-field work (value updates,
 * highlight and text drawing, pointer handling, context and toolbar menus, edit lists and key
 * commands with undo and redo), scroll and animation steps, camera start-up, gallery clicks,
 * dialog back-stack entries, push-subscription matching, enum preference lookup, a permission
 * result and stream wrapping. Kinds 3, 8, 13, 14 and 16 return a computed object, kind 20 returns
 * whatever applyEditCommand returns, and the other kinds return x65.a. No state is shared between
 * kinds beyond the captured fields.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.compose.DialogNavigator;

import com.zenrevan.lenscast.camera.CameraViewModel;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind};
 * the three captured values are interpreted per kind.
 */
public final class TextFieldHandler implements kn1 {
    /**
     * Set once by a constructor and never changed; b switches on it. Values 0 to 20 pick a named
     * case, and any other value falls to the default case that fills a text toolbar menu.
     */
    public final byte kind;
    /**
     * First captured value; its runtime type must match the cast in the case chosen by kind, for
     * example a CameraViewModel for kind 3 or a byte array header for kind 18.
     */
    public final Object owner;
    /**
     * Second captured value, cast per kind; for kind 16 it is also the fallback enum returned when
     * no stored name parses.
     */
    public final Object state;
    /**
     * Third captured value, cast per kind; kinds 0, 15 and 20 write their result into its i field,
     * and kind 19 reads the current session from its i field.
     */
    public final Object scope;

    /**
     * Builds a kind 4 handler; node, job and scrollScope land in owner, state and scope in the
     * order case 4 casts them.
     */
    public TextFieldHandler(fn0 node, p75 extra, h52 job, g24 scrollScope) {
        this.kind = 4;
        this.owner = node;
        this.state = job;
        this.scope = scrollScope;
    }

    /**
     * Builds a kind 6 handler; previous and velocity are sr3 holders whose i field case 6
     * overwrites on every call, so one instance carries state across calls.
     */
    public TextFieldHandler(sr3 previous, e24 consumer, sr3 velocity, nu0 marker) {
        this.kind = 6;
        this.owner = previous;
        this.state = consumer;
        this.scope = velocity;
    }

    /**
     * General constructor for every other kind; the caller must pass values whose types match the
     * casts in the chosen case, or b throws ClassCastException on first use.
     */
    public TextFieldHandler(Object owner, Object state, Object scope, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.scope = scope;
    }

    /**
     * Each case casts the captured fields and p, runs its own handler and returns; no case falls
     * through into another.
     */
    @Override
    public final Object b(Object p) {
        switch (this.kind) {
            // Animation step: maps the current animated value through spec.b and writes the result
            // into two states only when it differs, so an unchanged frame leaves both states and
            // the changed flag alone.
            case 0: {
                wd spec = (wd) this.owner;
                jf target = (jf) this.state;
                rr3 changed = (rr3) this.scope;
                gf animationScope = (gf) p;
                z63.y(animationScope, spec.c);
                cg4 state = (cg4) animationScope.e_2;
                Object valueB = spec.b(state.getValue());
                // Early return keeps changed.i as it was; it is set to true only on a frame that
                // produced a new value.
                if (h42.B(valueB, state.getValue())) {
                    return x65.a;
                }
                cg4 state2 = (cg4) spec.c.n;
                // The same mapped value goes into spec.c.n and target.n, keeping the two states
                // equal after each changing frame.
                state2.setValue(valueB);
                cg4 state3 = (cg4) target.n;
                state3.setValue(valueB);
                animationScope.a();
                // Tells the creator that at least one frame changed the value.
                changed.i = true;
                return x65.a;
            }
            // Value-change handler: the full value (text plus selection) is always stored, but
            // onValueChange receives the text only when the text itself changed.
            case 1: {
                kn1 onValueChange = (kn1) this.owner;
                MutableState valueState = (MutableState) this.state;
                MutableState textState = (MutableState) this.scope;
                jx4 newValue = (jx4) p;
                valueState.setValue(newValue);
                // Compared before textState is overwritten; after the write the two would always
                // match. Example: text "ab" with only the cursor moved gives unchanged true, so
                // onValueChange is not called.
                boolean unchanged = h42.B((String) textState.getValue(), newValue.a.n);
                uf annotated = newValue.a;
                textState.setValue(annotated.n);
                if (!unchanged) {
                    onValueChange.b(annotated.n);
                }
                return x65.a;
            }
            // Registers an action under key m44.c on the receiver, pairing label with a jc built
            // from the coroutine scope and target.
            case 2: {
                String label = (String) this.owner;
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                y15 target = (y15) this.scope;
                b54 receiver = (b54) p;
                jc action = new jc(coroutineScope, target, (byte) 6);
                u62[] properties = z44.a;
                receiver.a(m44.c, new z1(label, action));
                return x65.a;
            }
            // Camera start-up: hands the lifecycle owner and listener to model.settings, installs
            // its i callback, enables the frame processor, then launches a coroutine on
            // md5.a(model).
            case 3: {
                CameraViewModel model = (CameraViewModel) this.owner;
                sj3 clientListener = (sj3) this.state;
                fe2 lifecycleOwner = (fe2) this.scope;
                // Assigned before t(clientListener) runs, so settings already holds the lifecycle
                // owner when the listener is registered.
                model.settings.g = lifecycleOwner;
                model.settings.t(clientListener);
                model.settings.i = new ya(model, (byte) 1);
                oh4 frameProcessor = model.frameProcessor;
                // Flag e is set before a() runs on the frame processor.
                frameProcessor.e = true;
                frameProcessor.a();
                sq.H(md5.a(model), null, null, new CameraActionCoroutine(model, null, (byte) 7), 3);
                // The returned s3 wraps the same model.
                return new s3(model, (byte) 7);
            }
            // Scroll-animation step: turns the animated float into a scroll delta, asks the scroll
            // scope to consume it, and cancels job when less was consumed than requested.
            case 4: {
                fn0 node = (fn0) this.owner;
                h52 job = (h52) this.state;
                g24 scrollScope = (g24) this.scope;
                float floatValue = (Float) p;
                // When node.q0 is false the sign flips both going in and coming out, so consumed
                // is in the same sign frame as floatValue. Example: q0 false and 10 gives scaled
                // -10; consumption of -6 becomes 6.
                float direction = node.q0 ? 1.0F : -1.0F;
                float scaled = direction * floatValue;
                i24 logic = node.p0;
                long delta = logic.e(logic.h(scaled));
                i24 scrollLogic = scrollScope.a;
                float consumed = logic.g(logic.e(scrollLogic.c(scrollLogic.k, delta, 1))) * direction;
                // Magnitudes are compared, so direction does not matter. Example: requested 10,
                // consumed 6 gives 6 < 10, and the job is cancelled with that message; consumed 10
                // leaves it running.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    cancellationException.initCause(null);
                    job.f(cancellationException);
                }
                return x65.a;
            }
            // Draw step for a text field: paints at most one background range, then the text,
            // clipping to the layout size when the paragraphs overflow it. Nothing is drawn while
            // fieldState.d() has no layout.
            case 5: {
                cd2 fieldState = (cd2) this.owner;
                jx4 value = (jx4) this.state;
                r23 mapping = (r23) this.scope;
                y41 drawScope = (y41) p;
                zx4 layoutResult = fieldState.d();
                if (layoutResult != null) {
                    n90 canvas = drawScope.U().o();
                    long selection = ((fy4) ((cg4) fieldState.A).getValue()).a;
                    long highlight = ((fy4) ((cg4) fieldState.B).getValue()).a;
                    yx4 textLayout = layoutResult.a;
                    ku2 paragraphs = textLayout.b;
                    xx4 input = textLayout.a;
                    sa paint = fieldState.y;
                    long selectionColor = fieldState.z;
                    // One range is painted, chosen in this order: a non-collapsed selection, then
                    // a non-collapsed highlight, then a non-collapsed composition range from
                    // value.b.
                    if (!fy4.c(selection)) {
                        paint.l(selectionColor);
                        // Offsets go through mapping.k, which converts them before they are used
                        // on textLayout; an empty mapped range draws nothing.
                        int start = mapping.k(fy4.f(selection));
                        int end = mapping.k(fy4.e(selection));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    } else if (!fy4.c(highlight)) {
                        long textColor = input.b.b();
                        pf0 color = new pf0(textColor);
                        // A text color equal to 16L is treated as no color, and pf0.b is used
                        // instead.
                        if (textColor == 16L) {
                            color = null;
                        }
                        long baseColor;
                        if (color != null) {
                            baseColor = color.a;
                        } else {
                            baseColor = pf0.b;
                        }
                        // highlight uses the text color at 20% of its alpha
                        paint.l(pf0.b(baseColor, pf0.c(baseColor) * 0.2F));
                        int start = mapping.k(fy4.f(highlight));
                        int end = mapping.k(fy4.e(highlight));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    } else if (!fy4.c(value.b)) {
                        paint.l(selectionColor);
                        long composition = value.b;
                        int start = mapping.k(fy4.f(composition));
                        int end = mapping.k(fy4.e(composition));
                        if (start != end) {
                            canvas.f(textLayout.h(start, end), paint);
                        }
                    }
                    kx4 unspecified = kx4.a;
                    long layoutSize = textLayout.c;
                    ku2 multiParagraph = textLayout.b;
                    // The layout size is packed with width in the high 32 bits and height in the
                    // low 32 bits. Example: width 100 against a paragraph width d of 120 clips;
                    // equal sizes with c false do not. input.f equal to 3 disables clipping.
                    boolean clip = ((int) (layoutSize >> 32) < multiParagraph.d || multiParagraph.c
                            || (int) (layoutSize & 0xffffffffL) < multiParagraph.e) && input.f != 3;
                    if (clip) {
                        long bounds = textLayout.c;
                        // Repacks the integer width and height as float bits, width in the high
                        // half, for a rectangle anchored at the origin.
                        long high = Float.floatToRawIntBits((int) (bounds >> 32));
                        oq3 clipRect = k53.a(0L,
                                Float.floatToRawIntBits((int) (bounds & 0xffffffffL)) & 0xffffffffL | high << 32);
                        // This h() is matched by the p() in the finally block, so the clip is
                        // undone even if drawing throws.
                        canvas.h();
                        canvas.q(clipRect);
                    }
                    eh4 style = input.b.a;
                    nv4 shadowValue = style.m;
                    lx4 brushStyle = style.a;
                    // Null shadow, decoration and draw style fall back to nv4.b, s94.d and jg1.a,
                    // so the draw calls below always receive non-null values.
                    nv4 shadow = shadowValue == null ? nv4.b : shadowValue;
                    s94 decorationValue = style.n;
                    s94 decoration = decorationValue == null ? s94.d : decorationValue;
                    z41 drawStyleValue = style.p;
                    z41 drawStyle = drawStyleValue == null ? jg1.a : drawStyleValue;
                    try {
                        kw brush = brushStyle.e();
                        if (brush != null) {
                            // A brush draws all paragraphs in one call; alpha comes from
                            // brushStyle.a() unless the style is the kx4.a sentinel, in which case
                            // 1.0 is used.
                            ku2.i(paragraphs, canvas, brush, brushStyle != unspecified ? brushStyle.a() : 1.0F, decoration, shadow, drawStyle);
                        } else {
                            // The solid-color path draws each paragraph separately; the outer
                            // h()/p() pair undoes the translations applied in the loop.
                            long color = brushStyle != unspecified ? brushStyle.b() : pf0.b;
                            canvas.h();
                            ArrayList infos = paragraphs.h;
                            int size = infos.size();
                            for (int i = 0; i < size; i++) {
                                y93 info = (y93) infos.get(i);
                                info.a.f(canvas, color, decoration, shadow, drawStyle);
                                // Moves the canvas down by the paragraph's b() so the next
                                // paragraph draws below it. Example: heights 20 and 30 draw the
                                // second at y 20.
                                canvas.o(0.0F, info.a.b());
                            }
                            canvas.p();
                        }
                    } finally {
                        if (clip) {
                            canvas.p();
                        }
                    }
                }
                return x65.a;
            }
            // Per-frame step: passes the change since the previous frame to the consumer, records
            // the new value and velocity, and calls animationScope.a() when too much was left
            // unconsumed.
            case 6: {
                sr3 previous = (sr3) this.owner;
                e24 consumer = (e24) this.state;
                sr3 velocity = (sr3) this.scope;
                gf animationScope = (gf) p;
                // previous.i holds the value seen on the last call. Example: 30 now and 20 before
                // gives a delta of 10.
                float delta = ((Number) ((cg4) animationScope.e_2).getValue()).floatValue() - previous.i;
                float consumed = consumer.a(delta);
                // Updated after consumption so the next frame's delta is measured from this frame.
                previous.i = ((Number) ((cg4) animationScope.e_2).getValue()).floatValue();
                velocity.i = ((Number) animationScope.a.b.b(animationScope.f)).floatValue();
                // Example: delta 10 with 9 consumed leaves 1, above the 0.5 tolerance, so a() is
                // called; 9.6 consumed leaves 0.4 and the animation goes on.
                if (Math.abs(delta - consumed) > 0.5F) {
                    animationScope.a();
                }
                return x65.a;
            }
            // Builds context menu entries from menu.a in list order; items of types other than
            // ev4, kv4 and iv4 are skipped.
            case 7: {
                wu4 menu = (wu4) this.owner;
                Context context = (Context) this.state;
                jv4 session = (jv4) this.scope;
                rn0 builder = (rn0) p;
                List items = menu.a;
                int size2 = items.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    vu4 item = (vu4) items.get(i2);
                    if (item instanceof ev4) {
                        ev4 entry = (ev4) item;
                        e label = new e(entry, (byte) 6);
                        fi0 icon;
                        // An entry whose c is 0 gets no icon.
                        if (entry.c == 0) {
                            icon = null;
                        } else {
                            lw0 iconContent = new lw0(entry, (byte) 0);
                            icon = new fi0(-1930700965, true, iconContent);
                        }
                        rn0.b(builder, label, icon, new jc(entry, session, (byte) 19), 6);
                    } else if (item instanceof kv4) {
                        // Classification-based items are added only on API 28 or later and only
                        // when a context is present; otherwise they are dropped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            kv4 classified = (kv4) item;
                            if (context != null) {
                                int actionIndex = classified.c;
                                TextClassification textClassification = classified.b;
                                // A negative index stands for the classification itself, which
                                // supplies the label, the icon and the wx2 launcher; zero or more
                                // selects that RemoteAction from getActions().
                                if (actionIndex < 0) {
                                    jo4 label = new jo4(textClassification, (byte) 1);
                                    Drawable drawable = textClassification.getIcon();
                                    fi0 icon;
                                    if (drawable != null) {
                                        lw0 iconContent = new lw0(drawable, (byte) 2);
                                        icon = new fi0(-1123224187, true, iconContent);
                                    } else {
                                        icon = null;
                                    }
                                    rn0.b(builder, label, icon, new wx2(context, textClassification, (byte) 9), 6);
                                } else {
                                    RemoteAction action = (RemoteAction) textClassification.getActions().get(actionIndex);
                                    boolean primary = actionIndex == 0;
                                    jo4 label = new jo4(action, (byte) 2);
                                    fi0 icon;
                                    // The first action (index 0) always shows its icon; later
                                    // actions show one only when shouldShowIcon() is true.
                                    if (!primary && !action.shouldShowIcon()) {
                                        icon = null;
                                    } else {
                                        lw0 iconContent = new lw0(action, (byte) 3);
                                        icon = new fi0(-1261173016, true, iconContent);
                                    }
                                    rn0.b(builder, label, icon, new jy2(action, (byte) 19), 6);
                                }
                            }
                        }
                    } else if (item instanceof iv4) {
                        // An iv4 item adds lj2.d directly to builder.a instead of going through
                        // rn0.b.
                        builder.a.add(lj2.d);
                    }
                }
                return x65.a;
            }
            // Adds the back-stack entry to the observable list, then returns a zd built from the
            // navigator, the entry and the list.
            case 8: {
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.owner;
                sx2 backStackEntry = (sx2) this.state;
                DialogNavigator dialogNavigator = (DialogNavigator) this.scope;
                snapshotStateList.add(backStackEntry);
                return new zd(dialogNavigator, backStackEntry, snapshotStateList);
            }
            // Placement step: places the placeable at an offset along the axis given by node.q0
            // and at 0 on the other axis.
            case 9: {
                x65 unit = x65.a;
                a42 measureScope = (Function1) this.owner;
                n41 node = (n41) this.state;
                id3 placeable = (id3) this.scope;
                hd3 layout = (hd3) p;
                boolean lookingAhead = measureScope.P();
                s6 anchoredState = node.o0;
                float offset;
                // In the pass where measureScope.P() is true, the offset comes from
                // anchoredState.e().d applied to the value in o0.k; otherwise from
                // anchoredState.g().
                if (lookingAhead) {
                    offset = anchoredState.e().d(((vy0) node.o0.k).getValue());
                } else {
                    offset = anchoredState.g();
                }
                f63 orientation = node.q0;
                // Example: offset 40 with Horizontal places at (40, 0); with Vertical at (0, 40).
                float x = orientation == f63.Horizontal ? offset : 0.0F;
                float y = orientation == f63.Vertical ? offset : 0.0F;
                // layout.i is true only while this placement runs and is reset right after.
                layout.i = true;
                hd3.i(layout, placeable, tk2.Y(x), tk2.Y(y));
                layout.i = false;
                return unit;
            }
            // Click on a capture entry: in selection mode the id goes to galleryViewModel.i,
            // otherwise to onOpen.
            case 10: {
                GalleryViewModel galleryViewModel = (GalleryViewModel) this.owner;
                kn1 onOpen = (kn1) this.state;
                State selectionMode = (State) this.scope;
                CaptureHistory entry = (CaptureHistory) p;
                boolean selecting = (Boolean) selectionMode.getValue();
                String id = entry.a;
                if (selecting) {
                    galleryViewModel.i(id);
                } else {
                    onOpen.b(id);
                }
                return x65.a;
            }
            // Launches a coroutine carrying target and the float, and passes a cr2 built from
            // target and onFinished to X on the returned job.
            case 11: {
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                pb4 target = (pb4) this.state;
                in1 onFinished = (in1) this.scope;
                float floatValue = (Float) p;
                sq.H(coroutineScope, null, null, new ij0(target, floatValue, null), 3).X(new cr2(target, onFinished, (byte) 1));
                return x65.a;
            }
            // Draws a border with a gap around the label: when the label has a positive width, a
            // rectangle around it is clipped out before drawScope.a() draws the content; otherwise
            // the content draws without a cut.
            case 12: {
                zv4 labelSize = (zv4) this.owner;
                m83 padding = (m83) this.state;
                h5 alignment = (h5) this.scope;
                u82 drawScope = (u82) p;
                long size = ((rc4) labelSize.get()).a;
                float labelWidth = Float.intBitsToFloat((int) (size >> 32));
                if (labelWidth > 0.0F) {
                    float gap = drawScope.S(4.0F);
                    p90 drawContext = drawScope.i;
                    bh context = drawContext.n;
                    float startPadding = drawScope.S(padding.b(drawScope.getLayoutDirection()));
                    float endPadding = drawScope.S(padding.c(drawScope.getLayoutDirection()));
                    // The label is aligned within the width left after both paddings, then shifted
                    // right by the start padding.
                    float start = alignment.a(tk2.Y(labelWidth),
                            tk2.Y(Float.intBitsToFloat((int) (context.z() >> 32)) - startPadding - endPadding), drawScope.getLayoutDirection())
                            + startPadding;
                    float half = labelWidth / 2.0F;
                    float center = start + half;
                    // Example: label width 40 starting at 16 with gap g gives center 36 and a cut
                    // from 16 - g to 56 + g, clamped to the range 0 to the full width.
                    float left = center - half - gap;
                    float clampedLeft = left < 0.0F ? 0.0F : left;
                    float right = center + half + gap;
                    float maxWidth = Float.intBitsToFloat((int) (context.z() >> 32));
                    float clampedRight = right > maxWidth ? maxWidth : right;
                    float labelHeight = Float.intBitsToFloat((int) (size & 0xffffffffL));
                    // The cut runs from minus half to plus half the label height, so it is
                    // centered on y 0, the top edge.
                    float top = -labelHeight / 2.0F;
                    float bottom = labelHeight / 2.0F;
                    bh transform = drawContext.n;
                    long previousSize = transform.z();
                    transform.o().h();
                    try {
                        // cut the label area out of the border before drawing content
                        ((bh) ((rj2) transform.n).n).o().n(clampedLeft, top, clampedRight, bottom, 0);
                        drawScope.a();
                    } finally {
                        // Runs even when drawing throws, passing the size saved before drawing.
                        kc2.E(transform, previousSize);
                    }
                } else {
                    drawScope.a();
                }
                return x65.a;
            }
            // Predicate that is true only when endpoint, key and auth all match the subscription's
            // a, b and c; evaluation stops at the first mismatch.
            case 13: {
                String endpoint = (String) this.owner;
                String key = (String) this.state;
                String auth = (String) this.scope;
                StoredPushSubscription subscription = (StoredPushSubscription) p;
                return h42.B(subscription.a, endpoint) && h42.B(subscription.b, key) && h42.B(subscription.c, auth);
            }
            // Registers entry under key; when entries.b reports the key already present, ht3.k is
            // called with a message and null is returned without touching either map.
            case 14: {
                cz3 holder = (cz3) this.owner;
                Object key = this.state;
                hz3 entry = (hz3) this.scope;
                pv2 entries = holder.n;
                if (entries.b(key)) {
                    ht3.k("Key ", key, " was used multiple times ");
                    return null;
                }
                // The key is removed from holder.i before being placed in entries.
                holder.i.remove(key);
                // Adds the key to entries, so a second call with this key takes the branch above.
                entries.m(key, entry);
                return new zd(holder, key, entry, (byte) 2);
            }
            // Pointer handling: acts only when manager.i() holds, the text is non-empty and a
            // field state with a layout exists; it then calls handler.n at the pointer position.
            case 15: {
                ca handler = (ca) this.owner;
                ht3 tracker = (ht3) this.state;
                rr3 consumed = (rr3) this.scope;
                mg3 change = (mg3) p;
                long position = change.c;
                bx4 manager = (bx4) handler.L;
                boolean handled = false;
                if (manager.i() && manager.l().a.n.length() != 0) {
                    cd2 fieldState = manager.d;
                    if (fieldState != null && fieldState.d() != null) {
                        handler.n(manager.l(), position, false, tracker);
                        handled = true;
                    }
                }
                // The change is passed to change.a() and the flag set only when handled; otherwise
                // both are left alone.
                if (handled) {
                    change.a();
                    consumed.i = true;
                }
                return x65.a;
            }
            // Reads a stored enum name for key and returns the matching constant of enumClass, or
            // the captured default when nothing is stored or the name does not parse.
            case 16: {
                fi3 key = (fi3) this.owner;
                Object result = (Enum) this.state;
                Class enumClass = (Class) this.scope;
                lv2 prefs = (lv2) p;
                String stored = (String) prefs.c(key);
                if (stored != null) {
                    Object parsed;
                    try {
                        // Enum.valueOf throws for a name that is not a constant of the class; the
                        // throwable is wrapped in eu3 so the default is kept. Example: a stored
                        // name with no matching constant returns the default.
                        parsed = Enum.valueOf(enumClass, stored);
                    } catch (Throwable error) {
                        parsed = new eu3(error);
                    }
                    if (!(parsed instanceof eu3)) {
                        result = parsed;
                    }
                    result = (Enum) result;
                }
                return result;
            }
            // Permission result: when granted and sq.p returns non-zero for coarse location, a
            // request for it is launched; the settings update below runs whether or not permission
            // was granted.
            case 17: {
                Context context = (Context) this.owner;
                nj2 permissionLauncher = (nj2) this.state;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.scope;
                boolean granted = (Boolean) p;
                if (granted && sq.p(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    permissionLauncher.V("android.permission.ACCESS_COARSE_LOCATION");
                }
                // The continuation carries granted, so the stored setting follows the user's
                // answer.
                settingsViewModel.f(new ToggleSettingContinuation(settingsViewModel, granted, null, (byte) 8));
                return x65.a;
            }
            // Writes header, then the input stream's bytes, then footer to the output; neither
            // stream is closed here, so the caller keeps ownership of both.
            case 18: {
                byte[] header = (byte[]) this.owner;
                InputStream input = (InputStream) this.state;
                byte[] footer = (byte[]) this.scope;
                OutputStream output = (OutputStream) p;
                // I/O errors propagate to the caller unchanged
                try {
                    output.write(header);
                    // The copy sits between the two writes, so the footer is written only after
                    // the input has been copied through g42.q, called with 65536.
                    g42.q(input, output, 65536);
                    output.write(footer);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
                return x65.a;
            }
            // Edit-list handler: converts the edits into a new value with processor.r, pushes it
            // to the session held in sessionRef.i when there is one, then reports it.
            case 19: {
                m01 processor = (m01) this.owner;
                kn1 onValueChange = (kn1) this.state;
                vr3 sessionRef = (vr3) this.scope;
                List edits = (List) p;
                sx4 session = (sx4) sessionRef.i;
                jx4 newValue = processor.r(edits);
                // sessionRef.i may be null, in which case only onValueChange runs.
                if (session != null) {
                    session.a(null, newValue);
                }
                onValueChange.b(newValue);
                return x65.a;
            }
            // Key command handling lives in applyEditCommand because of its size.
            case 20: {
                return applyEditCommand(p);
            }
            // Builds the text toolbar: a separator, then Cut, Copy, Paste, Select All and, on API
            // 26 or later, Autofill, each added only when its condition holds, then a closing
            // separator.
            default: {
                bx4 manager = (bx4) this.owner;
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                Context context = (Context) this.scope;
                uu4 menuScope = (uu4) p;
                // items and menuItems are the same menuScope.a list, so separators and entries
                // land in one sequence.
                gv2 items = menuScope.a;
                gv2 menuItems = menuScope.a;
                iv4 separator = iv4.b;
                items.a(separator);
                fv4 cut = fv4.Cut;
                // Cut needs a non-collapsed selection, manager.h() true, a field f that is not an
                // la3, and a non-null h.
                boolean canCut = !fy4.c(manager.l().b) && manager.h() && !(manager.f instanceof la3) && manager.h != null;
                ww4 cutAction = new ww4(manager, null, (byte) 1);
                wx2 cutLauncher = new wx2(coroutineScope, cutAction, (byte) 10);
                Resources resources = context.getResources();
                b03 cutItem = new b03(cutLauncher, null, (byte) 17);
                if (canCut) {
                    menuItems.a(new ev4(cut.b(), resources.getString(cut.c()), cut.a(), cutItem));
                }
                fv4 copy = fv4.Copy;
                // Copy uses the Cut conditions except manager.h(), so it can appear when Cut does
                // not.
                boolean canCopy = !fy4.c(manager.l().b) && !(manager.f instanceof la3) && manager.h != null;
                ww4 copyAction = new ww4(manager, null, (byte) 2);
                wx2 copyLauncher = new wx2(coroutineScope, copyAction, (byte) 10);
                Resources resources2 = context.getResources();
                b03 copyItem = new b03(copyLauncher, null, (byte) 17);
                if (canCopy) {
                    menuItems.a(new ev4(copy.b(), resources2.getString(copy.c()), copy.a(), copyItem));
                }
                fv4 paste = fv4.Paste;
                // Paste needs manager.h(), the boolean in manager.x true and a non-null h; the
                // selection does not matter.
                boolean canPaste = manager.h() && ((Boolean) ((cg4) manager.x).getValue()).booleanValue() && manager.h != null;
                ww4 pasteAction = new ww4(manager, null, (byte) 3);
                wx2 pasteLauncher = new wx2(coroutineScope, pasteAction, (byte) 10);
                Resources resources3 = context.getResources();
                b03 pasteItem = new b03(pasteLauncher, null, (byte) 17);
                if (canPaste) {
                    menuItems.a(new ev4(paste.b(), resources3.getString(paste.c()), paste.a(), pasteItem));
                }
                fv4 selectAll = fv4.SelectAll;
                // Hidden when fy4.d of the selection equals the text length. Example: "hello" with
                // all 5 characters selected shows no Select All; a cursor at 2 shows it.
                boolean canSelectAll = fy4.d(manager.l().b) != manager.l().a.n.length();
                // Select All is the only item given a second gx4, passed as the second argument of
                // its b03.
                gx4 selectAllState = new gx4(manager, (byte) 0);
                gx4 selectAllAction = new gx4(manager, (byte) 1);
                Resources resources4 = context.getResources();
                b03 selectAllItem = new b03(selectAllAction, selectAllState, (byte) 17);
                if (canSelectAll) {
                    menuItems.a(new ev4(selectAll.b(), resources4.getString(selectAll.c()), selectAll.a(), selectAllItem));
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    fv4 autofill = fv4.Autofill;
                    // Autofill is offered only when manager.h() holds and the selection is
                    // collapsed.
                    boolean canAutofill = manager.h() && fy4.c(manager.l().b);
                    gx4 autofillAction = new gx4(manager, (byte) 2);
                    Resources resources5 = context.getResources();
                    b03 autofillItem = new b03(autofillAction, null, (byte) 17);
                    if (canAutofill) {
                        menuItems.a(new ev4(autofill.b(), resources5.getString(autofill.c()), autofill.a(), autofillItem));
                    }
                }
                menuItems.a(separator);
                return x65.a;
            }
        }
    }

    // Applies a text field key command to the selection/edit state.
    private final Object applyEditCommand(Object obj) {
        // command chooses the action by ordinal; manager and signal carry results back, and state
        // is the editable selection state handed in as the argument.
        x62 command = (x62) this.owner;
        hw4 manager = (hw4) this.state;
        rr3 signal = (rr3) this.scope;
        nw4 state = (nw4) obj;
        int ordinal = command.ordinal();
        x65 unit = x65.a;
        jx4 restored = null;
        // Every branch that breaks falls to the final return of unit; only an unlisted ordinal
        // returns null.
        switch (ordinal) {
            // Ordinals 17 to 19 call manager.b directly and never touch state.
            case 17:
                manager.b.a(false);
                return unit;
            case 18:
                manager.b.o();
                return unit;
            case 19:
                manager.b.c();
                return unit;
            // Ordinals 0 and 1 move the cursor one step when the selection is collapsed and
            // otherwise collapse it to one end; state.f() picks the end, with ordinal 1 taking the
            // opposite end from ordinal 0. Empty text does nothing.
            case 0:
                state.e.a = null;
                // state.e.a is cleared first, so it is reset even when the text is empty.
                if (state.g.n.length() > 0) {
                    if (fy4.c(state.f)) {
                        state.i();
                        return unit;
                    }
                    boolean flag = state.f();
                    long selection = state.f;
                    if (flag) {
                        int offset = fy4.f(selection);
                        state.q(offset, offset);
                        return unit;
                    }
                    int offset = fy4.e(selection);
                    state.q(offset, offset);
                }
                break;
            case 1:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    if (fy4.c(state.f)) {
                        state.m();
                        return unit;
                    }
                    boolean flag = state.f();
                    long selection = state.f;
                    if (flag) {
                        int offset = fy4.e(selection);
                        state.q(offset, offset);
                        return unit;
                    }
                    int offset = fy4.f(selection);
                    state.q(offset, offset);
                    return unit;
                }
                break;
            // Ordinals 3 and 2 move to a target from state.d() or state.e(), with state.f()
            // deciding which one; a null target leaves the selection as it is.
            case 3: {
                ey4 holder = state.e;
                holder.a = null;
                uf text = state.g;
                String currentText = text.n;
                String checkedText = text.n;
                if (currentText.length() > 0) {
                    if (state.f()) {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.e();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                                return unit;
                            }
                        }
                        break;
                    }
                    holder.a = null;
                    if (checkedText.length() > 0) {
                        Number target = state.d();
                        if (target != null) {
                            int offset = target.intValue();
                            state.q(offset, offset);
                            return unit;
                        }
                    }
                }
                break;
            }
            case 2: {
                ey4 holder = state.e;
                holder.a = null;
                uf text = state.g;
                String currentText = text.n;
                String checkedText = text.n;
                if (currentText.length() > 0) {
                    if (state.f()) {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.d();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                                return unit;
                            }
                        }
                        break;
                    }
                    holder.a = null;
                    if (checkedText.length() > 0) {
                        Number target = state.e();
                        if (target != null) {
                            int offset = target.intValue();
                            state.q(offset, offset);
                            return unit;
                        }
                    }
                }
                break;
            }
            // Ordinals 5, 4, 6 and 7 delegate straight to a single state method.
            case 5:
                state.l();
                return unit;
            case 4:
                state.j();
                return unit;
            // Ordinals 10 and 11 move by state.g with -1 or 1 and need the layout in state.c;
            // without it the cursor stays put.
            case 10:
                if (state.g.n.length() > 0) {
                    yx4 layout = state.c;
                    if (layout != null) {
                        int offset = state.g(layout, -1);
                        state.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (state.g.n.length() > 0) {
                    yx4 layout = state.c;
                    if (layout != null) {
                        int offset = state.g(layout, 1);
                        state.q(offset, offset);
                        return unit;
                    }
                }
                break;
            // Ordinals 13 and 14 use state.h with the layout result in state.i in the same way,
            // doing nothing when it is null.
            case 13:
                if (state.g.n.length() > 0) {
                    zx4 layoutResult = state.i;
                    if (layoutResult != null) {
                        int offset = state.h(layoutResult, -1);
                        state.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (state.g.n.length() > 0) {
                    zx4 layoutResult = state.i;
                    if (layoutResult != null) {
                        int offset = state.h(layoutResult, 1);
                        state.q(offset, offset);
                        return unit;
                    }
                }
                break;
            case 6:
                state.o();
                return unit;
            case 7:
                state.n();
                return unit;
            // Ordinals 8 and 9 pick between state.o() and state.n() by state.f(), in opposite
            // orders.
            case 8:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    if (state.f()) {
                        state.o();
                        return unit;
                    }
                    state.n();
                    return unit;
                }
                break;
            case 9:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    if (state.f()) {
                        state.n();
                        return unit;
                    }
                    state.o();
                    return unit;
                }
                break;
            // Ordinal 15 collapses to offset 0, ordinal 16 to the text length; example: text "abc"
            // puts the cursor at 3.
            case 15:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    state.q(0, 0);
                    return unit;
                }
                break;
            case 16: {
                state.e.a = null;
                uf text = state.g;
                if (text.n.length() > 0) {
                    int length = text.n.length();
                    state.q(length, length);
                    return unit;
                }
                break;
            }
            // Ordinals 20 to 25 ask state.a for an edit list with iu4 variants 1 to 6 and apply it
            // through manager.a; a null list means nothing to apply.
            case 20: {
                List list = state.a(new iu4((byte) 1));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            case 21: {
                List list = state.a(new iu4((byte) 2));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            case 22: {
                List list = state.a(new iu4((byte) 3));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            case 23: {
                List list = state.a(new iu4((byte) 4));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            case 24: {
                List list = state.a(new iu4((byte) 5));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            case 25: {
                List list = state.a(new iu4((byte) 6));
                if (list != null) {
                    manager.a(list);
                    return unit;
                }
                break;
            }
            // Without manager.e a newline is inserted as an edit; otherwise signal.i receives the
            // result of the configured options for manager.k.
            case 44: {
                if (!manager.e) {
                    manager.a(n55.K(new wg0("\n", 1)));
                    return unit;
                }
                to0 options = manager.a.x;
                int code = manager.k;
                signal.i = options.n.r.b(code);
                return unit;
            }
            // Same pattern for tab, except signal.i becomes false when manager.e is set.
            case 45:
                if (!manager.e) {
                    manager.a(n55.K(new wg0("\t", 1)));
                    return unit;
                }
                signal.i = false;
                return unit;
            // Ordinal 26 selects the whole text, from 0 to its length; empty text is left alone.
            case 26: {
                state.e.a = null;
                uf text = state.g;
                if (text.n.length() > 0) {
                    state.q(0, text.n.length());
                    return unit;
                }
                break;
            }
            // Ordinals 27 to 42 repeat the movement cases but always finish with state.p(), even
            // on empty text or a missing layout.
            case 27:
                state.i();
                state.p();
                return unit;
            case 28:
                state.m();
                state.p();
                return unit;
            case 35: {
                ey4 holder = state.e;
                holder.a = null;
                uf text = state.g;
                String currentText = text.n;
                String checkedText = text.n;
                if (currentText.length() > 0) {
                    if (state.f()) {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.e();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                            }
                        }
                    } else {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.d();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                            }
                        }
                    }
                }
                state.p();
                return unit;
            }
            case 36: {
                ey4 holder = state.e;
                holder.a = null;
                uf text = state.g;
                String currentText = text.n;
                String checkedText = text.n;
                if (currentText.length() > 0) {
                    if (state.f()) {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.d();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                            }
                        }
                    } else {
                        holder.a = null;
                        if (checkedText.length() > 0) {
                            Number target = state.e();
                            if (target != null) {
                                int offset = target.intValue();
                                state.q(offset, offset);
                            }
                        }
                    }
                }
                state.p();
                return unit;
            }
            case 38:
                state.l();
                state.p();
                return unit;
            case 37:
                state.j();
                state.p();
                return unit;
            case 39:
                state.o();
                state.p();
                return unit;
            case 40:
                state.n();
                state.p();
                return unit;
            case 41:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    if (state.f()) {
                        state.o();
                    } else {
                        state.n();
                    }
                }
                state.p();
                return unit;
            case 42:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    if (state.f()) {
                        state.n();
                    } else {
                        state.o();
                    }
                }
                state.p();
                return unit;
            case 29:
                if (state.g.n.length() > 0) {
                    yx4 layout = state.c;
                    if (layout != null) {
                        int offset = state.g(layout, -1);
                        state.q(offset, offset);
                    }
                }
                state.p();
                return unit;
            case 30:
                if (state.g.n.length() > 0) {
                    yx4 layout = state.c;
                    if (layout != null) {
                        int offset = state.g(layout, 1);
                        state.q(offset, offset);
                    }
                }
                state.p();
                return unit;
            case 31:
                if (state.g.n.length() > 0) {
                    zx4 layoutResult = state.i;
                    if (layoutResult != null) {
                        int offset = state.h(layoutResult, -1);
                        state.q(offset, offset);
                    }
                }
                state.p();
                return unit;
            case 32:
                if (state.g.n.length() > 0) {
                    zx4 layoutResult = state.i;
                    if (layoutResult != null) {
                        int offset = state.h(layoutResult, 1);
                        state.q(offset, offset);
                    }
                }
                state.p();
                return unit;
            case 33:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    state.q(0, 0);
                }
                state.p();
                return unit;
            case 34: {
                state.e.a = null;
                uf text = state.g;
                if (text.n.length() > 0) {
                    int length = text.n.length();
                    state.q(length, length);
                }
                state.p();
                return unit;
            }
            // Collapses to the low 32 bits of the packed selection.
            case 43:
                state.e.a = null;
                if (state.g.n.length() > 0) {
                    long selection = state.f;
                    int collapsed = fy4.c;
                    int end = (int) (selection & 0xffffffffL);
                    state.q(end, end);
                    return unit;
                }
                break;
            // Undo: the current text, selection and state.h are first handed to history.a; if the
            // top entry has a predecessor, the top moves to the redo stack, its text length is
            // taken from history.c and the predecessor is restored through manager.j.
            case 46: {
                manager.h.a(jx4.a(state.h, state.g, state.f, 4));
                m65 history = manager.h;
                rt4 undoTop = history.a;
                // Example: stack A under B gives top A, redo top B, and A restored. With a single
                // entry there is no predecessor, so nothing is restored.
                if (undoTop != null) {
                    rt4 previous = (rt4) undoTop.n;
                    if (previous != null) {
                        history.a = previous;
                        history.c -= ((jx4) undoTop.H).a.n.length();
                        jx4 value = (jx4) undoTop.H;
                        rt4 redoTop = history.b;
                        history.b = new rt4((byte) 6, redoTop, value, false);
                        restored = (jx4) previous.H;
                    }
                }
                if (restored != null) {
                    manager.j.b(restored);
                    return unit;
                }
                break;
            }
            // Redo: pops the redo top, pushes it onto the undo stack, adds its text length to
            // history.c and restores it through manager.j; an empty redo stack changes nothing.
            case 47: {
                m65 history = manager.h;
                rt4 redoTop = history.b;
                if (redoTop != null) {
                    history.b = (rt4) redoTop.n;
                    jx4 value = (jx4) redoTop.H;
                    rt4 undoTop = history.a;
                    history.a = new rt4((byte) 6, undoTop, value, false);
                    int total = history.c;
                    history.c = value.a.n.length() + total;
                    restored = (jx4) redoTop.H;
                }
                if (restored != null) {
                    manager.j.b(restored);
                    return unit;
                }
                break;
            }
            // Ordinals 48 and 12 do nothing and still return unit.
            case 48:
            case 12:
                break;
            // An ordinal outside the handled set calls on0.f() and returns null instead of unit.
            default:
                on0.f();
                return null;
        }
        return unit;
    }

    /**
     * The unchecked cast to the erased type T lets a checked throwable leave b without being
     * declared or wrapped; the RuntimeException return type only lets callers write throw, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
