/*
 * Draws, for variant 2, a column that holds a row of four detection-kind filter chips and an
 * optional action button, followed by either an empty-state text or a list of the events that
 * match the selected kind. The constructors store four captured objects and a variant byte, and b
 * casts them back by position. Chip callbacks, the action callback, the filtered list and the list
 * content are each read with composer.P, then rebuilt and stored with composer.k0 only when their
 * key reports a change or the slot holds the empty marker u51.a.
 */
package unnamed;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Holds the captured values for b. Only variant 2 has a body here; any other variant returns unit
 * without drawing anything.
 */
public final class ScreenContentLambda2 implements yl2 {
    // Selects which composable body b() runs.
    public final byte variant;
    /**
     * The four slots are untyped, so each constructor and each case of b must agree on which slot
     * holds which object.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
    /**
     * Fixes the variant at 2 and places the states in the slots that case 2 reads: toggle in
     * first, events in second, filter in third, secondary in fourth. Swapping any of these makes
     * the casts in b fail.
     */
    public ScreenContentLambda2(ToggleState toggleState, MutableState filterState, MutableState secondaryState, MutableState eventsState) {
        this.variant = (byte) 2;
        this.first = toggleState;
        this.third = filterState;
        this.fourth = secondaryState;
        this.second = eventsState;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        rn7 topArrangement = yn.c;
        qt1 nodeFactory = kd3.Y0;
        t34 baseModifier = q34.i;
        q67 unit = q67.a;
        je0 empty = u51.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 2:
                {
                    ToggleState toggleState = (ToggleState) first;
                    State filterState = (MutableState) third;
                    MutableState secondaryState = (MutableState) fourth;
                    State eventsState = (MutableState) second;
                    // The three arguments are the padding, the composer and an int of change
                    // flags, in that order.
                    hm4 padding = (hm4) obj;
                    qo2 composer = (qo2) obj2;
                    int intValue = (Integer) obj3;
                    // Throws a NullPointerException at once if padding is null, before any drawing
                    // is done.
                    padding.getClass();
                    // If the caller left bits 1 and 2 clear, the result of composer.f(padding)
                    // sets 4 or 2. Bits already set by the caller are kept as they are.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(padding) ? 4 : 2;
                    }
                    // Example: flags 2 give 2 & 0x13 = 2, which is not 18, so true is passed.
                    // Flags 18 give 18, so false is passed. When S returns false, nothing is
                    // emitted and V is called at the end instead.
                    if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
                        t34 columnModifier = nr.a0(e46.c, padding);
                        q11 columnPolicy = o11.a(topArrangement, t7.s0, composer, 0);
                        long hash = composer.T;
                        // Folds the 64-bit key into an int. Example: 0x100000002 XOR 0x1 gives
                        // 0x100000003, which the cast cuts to 3.
                        int compoundKey = (int) (hash ^ hash >>> 32);
                        yp4 locals = composer.l();
                        t34 materialized = l83.S(composer, columnModifier);
                        n51.k.getClass();
                        // Each e0 opens a node and is closed by a later p(true). The column closes
                        // at the end of this branch, and the row closes after the action button.
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        r41 setMeasurePolicy = t7.N0;
                        m24.y(setMeasurePolicy, composer, columnPolicy);
                        r41 setLocals = t7.M0;
                        m24.y(setLocals, composer, locals);
                        Integer compoundKeyValue = compoundKey;
                        r41 setCompoundKey = t7.O0;
                        m24.y(setCompoundKey, composer, compoundKeyValue);
                        m24.w(composer);
                        r41 setModifier = t7.L0;
                        m24.y(setModifier, composer, materialized);
                        // The row gets 16 and 8 of padding, and its items are spaced 8 apart
                        // through wn.
                        t34 rowModifier = nr.c0(e46.a, 16.0F, 8.0F);
                        rl5 rowPolicy = ql5.a(new wn(8.0F, true, new ez1((byte) 3)), t7.q0, composer, 54);
                        long rowHash = composer.T;
                        int rowKey = (int) (rowHash ^ rowHash >>> 32);
                        yp4 rowLocals = composer.l();
                        t34 rowMaterialized = l83.S(composer, rowModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        m24.y(setMeasurePolicy, composer, rowPolicy);
                        m24.y(setLocals, composer, rowLocals);
                        // Writes the compound key in a single call, where the column used two
                        // separate steps.
                        si0.K(rowKey, composer, setCompoundKey, composer);
                        m24.y(setModifier, composer, rowMaterialized);
                        // This group is closed by the p(false) right after the chip loop.
                        composer.b0(-1937743192);
                        String allLabel = nw3.q(R.string.detection_filter_all, composer);
                        // The "all" option carries a null kind, so it is selected whenever the
                        // filter state holds null.
                        mn4 allOption = new mn4(allLabel, null);
                        String motionLabel = nw3.q(R.string.detection_filter_motion, composer);
                        DetectionKind motion = DetectionKind.MOTION;
                        mn4 motionOption = new mn4(motionLabel, motion);
                        String soundLabel = nw3.q(R.string.detection_filter_sound, composer);
                        DetectionKind sound = DetectionKind.SOUND;
                        mn4 soundOption = new mn4(soundLabel, sound);
                        String tamperLabel = nw3.q(R.string.detection_filter_tamper, composer);
                        DetectionKind tamper = DetectionKind.TAMPER;
                        Iterator iterator = im5.V(new mn4[]{allOption, motionOption, soundOption, new mn4(tamperLabel, tamper)}).iterator();
                        // Ordinal key of the chip's kind; -1 stands for "all".
                        int kindKey;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // Reset on every pass, so the "all" chip keys on -1 and not on the
                            // previous chip's ordinal. The loop also exits with -1, and the list
                            // key below relies on that.
                            kindKey = -1;
                            if (!hasNext) {
                                break;
                            }
                            mn4 option = (mn4) iterator.next();
                            String label = (String) option.i;
                            DetectionKind detectionKind = (DetectionKind) option.n;
                            h02 themeLocal;
                            long chipColor;
                            // Each color branch opens and closes its own group, so the groups stay
                            // balanced whichever branch runs.
                            if ((DetectionKind) filterState.getValue() == detectionKind) {
                                composer.b0(-1315860323);
                                themeLocal = ru3.b;
                                chipColor = ((pu3) composer.j(themeLocal)).a.c;
                                composer.p(false);
                            } else {
                                composer.b0(-1315757062);
                                themeLocal = ru3.b;
                                chipColor = ((pu3) composer.j(themeLocal)).a.I;
                                composer.p(false);
                            }
                            hl5 chipShape = ((pu3) composer.j(themeLocal)).c.c;
                            if (detectionKind != null) {
                                kindKey = detectionKind.ordinal();
                            }
                            boolean changed = composer.d(kindKey);
                            Object onClick = composer.P();
                            // The callback captures the chip's kind and filterState. It is rebuilt
                            // only when d reports a change for kindKey or when the slot is still
                            // empty.
                            if (changed || onClick == empty) {
                                onClick = new DispatchEvent(detectionKind, filterState, (byte) 10);
                                composer.k0(onClick);
                            }
                            // The chip content is built by di0.y from the kind, the label and
                            // filterState, so it can react to the current selection.
                            lm6.d((gl2) onClick, null, false, chipShape, chipColor, 0L, 0.0F, null, null,
                                    di0.y(-988859058, new DiffAnimator(detectionKind, label, filterState, (byte) 14), composer), composer, 0, 998);
                        }
                        composer.p(false);
                        qx3.a(composer, new be3(1.0F, true));
                        boolean active;
                        // Both cases read the same field, so the variant of toggleState does not
                        // change the result.
                        switch (toggleState.variant) {
                            case 0:
                                active = toggleState.active;
                                break;
                            default:
                                active = toggleState.active;
                                break;
                        }
                        // The action button is drawn only while active. The other branch opens an
                        // empty group, so p(false) still has a group to close.
                        if (active) {
                            composer.b0(60607042);
                            boolean changed = composer.h(toggleState);
                            Object onClick = composer.P();
                            if (changed || onClick == empty) {
                                // Cached on composer.h(toggleState) alone. secondaryState is
                                // captured, but a change to it does not rebuild the callback.
                                onClick = new ToggleStateAction(toggleState, secondaryState, (byte) 0);
                                composer.k0(onClick);
                            }
                            oo.h((gl2) onClick, null, false, null, null, null, oo.X, composer, 805306368, 510);
                        } else {
                            composer.b0(54416838);
                        }
                        composer.p(false);
                        composer.p(true);
                        List events = (List) eventsState.getValue();
                        DetectionKind selectedKind = (DetectionKind) filterState.getValue();
                        // The non-short-circuit | makes both f and d run on every pass. A null
                        // selection keys on kindKey, which is -1 here.
                        boolean changed = composer.f(events) | composer.d(selectedKind != null ? selectedKind.ordinal() : kindKey);
                        Object filtered = composer.P();
                        if (changed || filtered == empty) {
                            DetectionKind filterKind = (DetectionKind) filterState.getValue();
                            Iterable allEvents = (List) eventsState.getValue();
                            ArrayList list = new ArrayList<>();
                            filtered = list;
                            // Keep every event when no kind is selected, else only the matching ones.
                            for (Object item : allEvents) {
                                DetectionEvent event = (DetectionEvent) item;
                                // Example: with MOTION selected, an event is kept only when
                                // l83.m(event.type, "MOTION".typeName()) is true. With a null
                                // selection every event is kept.
                                if (filterKind != null && !l83.m(event.type, filterKind.typeName())) {
                                    continue;
                                }
                                list.add(item);
                            }
                            composer.k0(filtered);
                        }
                        List visibleEvents = (List) filtered;
                        // An empty result, either because there are no events or because none
                        // match, shows the empty text padded by 16 instead of the list.
                        if (visibleEvents.isEmpty()) {
                            composer.b0(536940261);
                            String emptyText = nw3.q(R.string.detection_empty, composer);
                            h02 themeLocal = ru3.b;
                            ow6 textStyle = ((pu3) composer.j(themeLocal)).b.k;
                            long textColor = ((pu3) composer.j(themeLocal)).a.s;
                            uv6.b(emptyText, nr.b0(baseModifier, 16.0F), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0,
                                    131064);
                            composer.p(false);
                        } else {
                            composer.b0(537267466);
                            ic2 fillSize = e46.c;
                            // Padding of 16 on the sides and 4 on the top and bottom, with items
                            // spaced 8 apart.
                            jm4 contentPadding = new jm4(16.0F, 4.0F, 16.0F, 4.0F);
                            wn spacing = new wn(8.0F, true, new ez1((byte) 3));
                            boolean listChanged = composer.h(visibleEvents);
                            Object listContent = composer.P();
                            if (listChanged || listContent == empty) {
                                // The content object is rebuilt only when h reports that
                                // visibleEvents changed. Otherwise the cached one is passed to
                                // f35.j again.
                                listContent = new ListItemHelper(visibleEvents, (byte) 1);
                                composer.k0(listContent);
                            }
                            f35.j(fillSize, null, contentPadding, spacing, null, null, false, null, (Function1) listContent, composer, 24966);
                            composer.p(false);
                        }
                        // Closes the column node opened by the first e0.
                        composer.p(true);
                        return unit;
                    }
                    // Reached only when S returned false. Nothing was emitted in that case.
                    composer.V();
                    return unit;
                }
        }
        // The other variants' bodies stand in ScreenContentLambda22.
        return unit;
    }
}
