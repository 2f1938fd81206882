/*
 * Implements yl2 through one method, b, whose body is picked by variant. Each body casts the four
 * fields to its own types and takes a scope, a qo2 composer and an Integer of flags as arguments.
 * Variant 1 lays out a settings column whose control follows the section's control type. Variant 3
 * prepares a subcomposition with a remembered measure lambda and a prefetch scheduler, and
 * variants 4 to 7 call the private render methods. Every other variant returns a modifier instead
 * of drawing. Throughout, a value is read with P and replaced through k0 only when its keys report
 * a change or the slot holds u51.a.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * One yl2 whose four Object fields change meaning with variant. Each case in b() casts them to
 * that variant's types, so a constructor and its case must agree on which field holds what.
 * The variants moved unchanged out of ScreenContentLambda2 (all but the detection events list; the
 * add-device form went on to AddDeviceContent).
 */
public final class ScreenContentLambda22 implements yl2 {
    // Selects which composable body b() runs.
    public final byte variant;
    /**
     * No field has a fixed type; the variant decides. For example, first is an
     * IntervalSectionState in variant 1, a gg3 in variant 3 and an i86 color in the default
     * variant.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Stores obj3 in third and obj4 in fourth. The typed constructors below do not keep this
     * positional order.
     */
    public ScreenContentLambda22(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }
    /**
     * itemProvider goes into third and measurePolicy into fourth, which is how case 3 reads them
     * back.
     */
    public ScreenContentLambda22(gg3 layoutState, t34 modifier, vf3 measurePolicy, MutableState itemProvider) {
        this.variant = (byte) 3;
        this.first = layoutState;
        this.second = modifier;
        this.fourth = measurePolicy;
        this.third = itemProvider;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        rn7 topArrangement = yn.c;
        qt1 nodeFactory = kd3.Y0;
        // baseModifier starts as q34.i and is reassigned only in the default case, which is the
        // only case that returns it.
        t34 baseModifier = q34.i;
        q67 unit = q67.a;
        // empty is compared by identity with each P() result. A match forces the value to be
        // created and written with k0, whatever the change tests said.
        je0 empty = u51.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Used only by the default case as the "color is specified" marker.
        int enabledFlag = 1;
        // Only 1, 3, 4, 5, 6 and 7 have their own case. Variants 0 and 2, anything above 7 and any
        // negative byte all run the default body.
        switch (variant) {
            case 1:
                {
                    IntervalSectionState intervalSectionState = (IntervalSectionState) first;
                    QuickSettingRanges quickSettingRanges = (QuickSettingRanges) second;
                    QuickSettingsState quickSettingsState = (QuickSettingsState) third;
                    wl2 onChange = (wl2) fourth;
                    r11 scope = (r11) obj;
                    qo2 composer = (qo2) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    // The second argument is false only when intValue & 0x11 is exactly 16. For
                    // example, 16 gives false, while 17 or 0 give true. When S returns false, V()
                    // runs in place of the whole column.
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        ic2 fillWidth = e46.a;
                        // 24 dp horizontal padding and 32 dp bottom padding on a full-width
                        // column.
                        t34 columnModifier = nr.g0(nr.d0(fillWidth, 24.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                        q11 columnPolicy = o11.a(topArrangement, t7.s0, composer, 0);
                        // T holds the hash widened to a long. Folding its high half into the low
                        // half and casting gives the int key: with T equal to 4294967295, hash >>>
                        // 32 is 0, so the key is -1.
                        long hash = composer.T;
                        int compoundKey = (int) (hash ^ hash >>> 32);
                        yp4 locals = composer.l();
                        t34 materialized = l83.S(composer, columnModifier);
                        n51.k.getClass();
                        composer.e0();
                        // The S field picks k with the node factory or n0. The setter calls that
                        // follow run the same way on both paths, so every one of them must stay
                        // outside this if.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        r41 setMeasurePolicy = t7.N0;
                        // The node is configured in a fixed order: measure policy, locals, then
                        // the compound key computed before e0, then m24.w, then the materialized
                        // modifier.
                        m24.y(setMeasurePolicy, composer, columnPolicy);
                        r41 setLocals = t7.M0;
                        m24.y(setLocals, composer, locals);
                        Integer compoundKeyValue = compoundKey;
                        r41 setCompoundKey = t7.O0;
                        m24.y(setCompoundKey, composer, compoundKeyValue);
                        m24.w(composer);
                        r41 setModifier = t7.L0;
                        m24.y(setModifier, composer, materialized);
                        String title = intervalSectionState.title;
                        long titleColor = sa6.u(composer).q;
                        ow6 titleStyle = sa6.w(composer).h;
                        // Only the title passes aj2.M in the fifth position. The toggle label and
                        // the caption pass null there.
                        uv6.b(title, null, titleColor, 0L, aj2.M, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                        // Fixed 20 dp gap between the title and the control.
                        qx3.a(composer, e46.c(baseModifier, 20.0F));
                        ActionState actionState = intervalSectionState.control;
                        // The control must be a ToggleItem, an IntervalEntry or a SliderEntry.
                        // Anything else reaches the throw below.
                        if (actionState instanceof ToggleItem) {
                            // Each control branch opens its own group with a distinct key and ends
                            // with p(false). The toggle branch also opens a row node, so it closes
                            // that with p(true) first.
                            composer.b0(-941024076);
                            rl5 rowPolicy = ql5.a(yn.f, t7.q0, composer, 54);
                            long rowHash = composer.T;
                            int rowKey = (int) (rowHash ^ rowHash >>> 32);
                            yp4 rowLocals = composer.l();
                            t34 rowModifier = l83.S(composer, fillWidth);
                            composer.e0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            m24.y(setMeasurePolicy, composer, rowPolicy);
                            m24.y(setLocals, composer, rowLocals);
                            // si0.K receives rowKey together with setCompoundKey, where the column
                            // passed its boxed key through m24.y instead.
                            si0.K(rowKey, composer, setCompoundKey, composer);
                            m24.y(setModifier, composer, rowModifier);
                            ToggleItem toggleItem = (ToggleItem) actionState;
                            uv6.b(toggleItem.label, null, sa6.u(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sa6.w(composer).j, composer, 0, 0, 131066);
                            // The checked value is recomputed from the current settings state on
                            // each composition rather than remembered.
                            boolean checked = (Boolean) toggleItem.checked.invoke(quickSettingsState);
                            // The single | (not ||) makes both f() calls run every time. A
                            // short-circuit would skip a slot read and shift every later P() onto
                            // the wrong slot.
                            boolean changed = composer.f(onChange) | composer.f(intervalSectionState);
                            Object toggleAction = composer.P();
                            if (changed || toggleAction == empty) {
                                // The trailing byte picks the toggle handler. The IntervalEntry
                                // and SliderEntry branches use 1 and 2 with the same two keys.
                                toggleAction = new ActionDispatcher5(onChange, intervalSectionState, (byte) 0);
                                composer.k0(toggleAction);
                            }
                            // The cast relies on the slot holding an ActionDispatcher5, which
                            // serves as a Function1. A value of another type left in this slot
                            // would throw ClassCastException here.
                            Function1 onCheckedChange = (Function1) toggleAction;
                            long accentColor = sa6.u(composer).a;
                            long accentOnColor = sa6.u(composer).b;
                            // ln6 takes its colors by position. transparent is passed twice, and
                            // the faded values are tone colors at 12% or 38% alpha combined by
                            // sa6.n with the theme's a.p color.
                            long transparent = a11.f;
                            long tone10 = h11.e(10, composer);
                            long tone23 = h11.e(23, composer);
                            long tone38 = h11.e(38, composer);
                            long tone23Again = h11.e(23, composer);
                            long tone38Again = h11.e(38, composer);
                            // a11.b with 1.0F keeps tone 34 at full alpha before sa6.n blends it,
                            // unlike the 0.12F and 0.38F values that follow.
                            long tone34 = a11.b(h11.e(34, composer), 1.0F);
                            h02 themeLocal = ru3.b;
                            long blendedTone34 = sa6.n(tone34, ((pu3) composer.j(themeLocal)).a.p);
                            long faded17Low = sa6.n(a11.b(h11.e(17, composer), 0.12F), ((pu3) composer.j(themeLocal)).a.p);
                            long faded17High = sa6.n(a11.b(h11.e(17, composer), 0.38F), ((pu3) composer.j(themeLocal)).a.p);
                            long faded17HighAgain = sa6.n(a11.b(h11.e(17, composer), 0.38F), ((pu3) composer.j(themeLocal)).a.p);
                            long faded38Low = sa6.n(a11.b(h11.e(38, composer), 0.12F), ((pu3) composer.j(themeLocal)).a.p);
                            long faded17LowAgain = sa6.n(a11.b(h11.e(17, composer), 0.12F), ((pu3) composer.j(themeLocal)).a.p);
                            long faded38High = sa6.n(a11.b(h11.e(38, composer), 0.38F), ((pu3) composer.j(themeLocal)).a.p);
                            // checked and onCheckedChange are the only inputs taken from the
                            // section. The other leading arguments are fixed nulls and false, and
                            // the colors are rebuilt into a new ln6 on every composition.
                            um5.k(checked, onCheckedChange, null, null, false,
                                    new ln6(accentOnColor, accentColor, transparent, tone10, tone23, tone38, tone23Again, tone38Again, blendedTone34, faded17Low, transparent, faded17High, faded17HighAgain, faded38Low, faded17LowAgain, faded38High), composer, 0, 92);
                            // p(true) closes the row node begun with e0. p(false) then closes the
                            // branch group opened with b0(-941024076).
                            composer.p(true);
                            composer.p(false);
                        } else if (actionState instanceof IntervalEntry) {
                            composer.b0(-939995682);
                            IntervalEntry intervalEntry = (IntervalEntry) actionState;
                            // options and selected are evaluated against the ranges and the
                            // settings state on each composition. optionLabel is passed through
                            // without being called here.
                            List options = (List) intervalEntry.options.invoke(quickSettingRanges);
                            String selected = (String) intervalEntry.selected.invoke(quickSettingsState);
                            Function1 optionLabel = intervalEntry.optionLabel;
                            boolean changed = composer.f(onChange) | composer.f(intervalSectionState);
                            Object selectAction = composer.P();
                            if (changed || selectAction == empty) {
                                selectAction = new ActionDispatcher5(onChange, intervalSectionState, (byte) 1);
                                composer.k0(selectAction);
                            }
                            SettingsContent.ChoiceSetting(options, selected, (Function1) selectAction, optionLabel, composer, 0);
                            composer.p(false);
                        } else {
                            if (!(actionState instanceof SliderEntry)) {
                                // Reached only for an unexpected control type.
                                throw ac1.h(composer, 1493662947, false);
                            }
                            composer.b0(1493708286);
                            SliderEntry sliderEntry = (SliderEntry) actionState;
                            // The value, range and label come from the settings state or the
                            // ranges at each composition, not from the section.
                            float value = ((Number) sliderEntry.value.invoke(quickSettingsState)).floatValue();
                            ControlRange range = (ControlRange) sliderEntry.range.invoke(quickSettingRanges);
                            String valueLabel = (String) sliderEntry.valueLabel.invoke(quickSettingsState);
                            boolean changed = composer.f(onChange) | composer.f(intervalSectionState);
                            Object slideAction = composer.P();
                            if (changed || slideAction == empty) {
                                slideAction = new ActionDispatcher5(onChange, intervalSectionState, (byte) 2);
                                composer.k0(slideAction);
                            }
                            // value is passed exactly as read, so a value lying outside range
                            // still reaches SliderSetting unchanged.
                            SettingsContent.SliderSetting(value, range, valueLabel, (Function1) slideAction, composer, 0);
                            composer.p(false);
                        }
                        // The caption is shown only when a provider exists and returns a non-null
                        // string. The two group keys differ by one to keep the branches apart.
                        CaptionProvider captionProvider = intervalSectionState.caption;
                        String caption;
                        if (captionProvider != null) {
                            caption = (String) captionProvider.invoke(quickSettingsState);
                        } else {
                            caption = null;
                        }
                        if (caption == null) {
                            composer.b0(-939354572);
                        } else {
                            composer.b0(-939354571);
                            // The 12 dp gap before the caption is smaller than the 20 dp gap under
                            // the title.
                            qx3.a(composer, e46.c(baseModifier, 12.0F));
                            uv6.b(caption, null, sa6.u(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, sa6.w(composer).l, composer, 0, 0, 131066);
                        }
                        // Closes the caption group first, then p(true) closes the column node.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        // Nothing inside the column, not even the section's control, is read or
                        // drawn on this path.
                        composer.V();
                    }
                    return unit;
                }
            case 3:
                {
                    gg3 layoutState = (gg3) first;
                    t34 modifier = (t34) second;
                    vf3 measurePolicy = (vf3) fourth;
                    MutableState itemProvider = (MutableState) third;
                    zo5 scope = (zo5) obj;
                    qo2 composer = (qo2) obj2;
                    ((Integer) obj3).getClass();
                    // Created once and never re-keyed, so it keeps the scope and itemProvider from
                    // the first composition.
                    Object factoryValue = composer.P();
                    if (factoryValue == empty) {
                        factoryValue = new tf3(scope, new ob1(itemProvider, (byte) 17));
                        composer.k0(factoryValue);
                    }
                    tf3 contentFactory = (tf3) factoryValue;
                    Object subcomposeValue = composer.P();
                    // Also created once, wrapping the content factory remembered just above.
                    if (subcomposeValue == empty) {
                        subcomposeValue = new zj6(new im1(contentFactory));
                        composer.k0(subcomposeValue);
                    }
                    zj6 subcomposeState = (zj6) subcomposeValue;
                    gg3 activeState;
                    // Prefetch scheduling and its effect are set up only when a layout state is
                    // supplied. The other branch opens an empty group to keep nesting balanced.
                    if (layoutState != null) {
                        // Two groups open back to back. The inner one closes right after the
                        // scheduler is chosen, and the outer one closes after the disposable
                        // check.
                        composer.b0(1743490539);
                        composer.b0(887527095);
                        // FINGERPRINT is checked for null before equals, so a null value takes the
                        // View-based branch.
                        String fingerprint = Build.FINGERPRINT;
                        tx4 scheduler;
                        // When the fingerprint equals "robolectric", as under Robolectric tests,
                        // the scheduler is a plain ux4 held in the composition instead of one tied
                        // to the host View.
                        if (fingerprint != null && fingerprint.equals("robolectric")) {
                            composer.b0(1345548711);
                            Object schedulerValue = composer.P();
                            if (schedulerValue == empty) {
                                schedulerValue = new ux4();
                                composer.k0(schedulerValue);
                            }
                            scheduler = (ux4) schedulerValue;
                            composer.p(false);
                        } else {
                            composer.b0(1345729441);
                            // The value from pb.f must be a View. f compares it with the previous
                            // one, so a different host View forces a fresh tag lookup and a new
                            // slot value.
                            View view = (View) composer.j(pb.f);
                            boolean viewChanged = composer.f(view);
                            Object schedulerValue = composer.P();
                            if (viewChanged || schedulerValue == empty) {
                                // One scheduler is shared per view through its tag.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                tx4 taggedScheduler;
                                if (tag instanceof tx4) {
                                    taggedScheduler = (tx4) tag;
                                } else {
                                    taggedScheduler = null;
                                }
                                // With no scheduler on the tag yet, a new gf is created and stored
                                // there. Later compositions on the same View then reuse that
                                // instance.
                                if (taggedScheduler == null) {
                                    schedulerValue = new gf(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, schedulerValue);
                                } else {
                                    schedulerValue = taggedScheduler;
                                }
                                // The chosen scheduler is written to the slot on every rebuild,
                                // whether it came from the tag or was just created.
                                composer.k0(schedulerValue);
                            }
                            scheduler = (tx4) schedulerValue;
                            composer.p(false);
                        }
                        composer.p(false);
                        // keys lists the four inputs once. Its copy drives the disposable check
                        // below, which is separate from the f and h test guarding the effect
                        // lambda.
                        Object[] keys = {layoutState, contentFactory, subcomposeState, scheduler};
                        // layoutState is compared with f() and the rest with h(). Any change
                        // rebuilds the effect lambda.
                        boolean changed = composer.f(layoutState) | composer.h(contentFactory) | composer.h(subcomposeState) | composer.h(scheduler);
                        Object effectValue = composer.P();
                        if (!changed && effectValue != empty) {
                            activeState = layoutState;
                        } else {
                            // activeState gets layoutState on both paths; here the assignment sits
                            // inside the uh constructor call. It is needed afterwards to extend
                            // the modifier.
                            effectValue = new uh(activeState = layoutState, contentFactory, subcomposeState, scheduler, (byte) 6);
                            composer.k0(effectValue);
                        }
                        Function1 effect = (Function1) effectValue;
                        Object[] keyCopy = Arrays.copyOf(keys, 4);
                        // The key count is checked first, then every key in order. A new pv1 is
                        // stored only when any of them changed or the slot is empty.
                        boolean keysChanged = composer.d(keyCopy.length);
                        for (Object key : keyCopy) {
                            keysChanged |= composer.f(key);
                        }
                        Object disposable = composer.P();
                        if (keysChanged || disposable == empty) {
                            // The new pv1 is passed straight to k0 and never cast back. disposable
                            // is read only to test for the empty marker.
                            composer.k0(new pv1(effect));
                        }
                        composer.p(false);
                    } else {
                        // With no layout state, activeState stays null, so the modifier below is
                        // used unchanged.
                        activeState = layoutState;
                        composer.b0(1744076749);
                        composer.p(false);
                    }
                    int layoutConstant = hg3.a;
                    if (activeState != null) {
                        // The state is attached to the modifier only when present. A null result
                        // from w() keeps the caller's modifier.
                        t34 combined = modifier.w(new v37(activeState));
                        if (combined != null) {
                            modifier = combined;
                        }
                    }
                    // The measure lambda is rebuilt when either the content factory or the measure
                    // policy changes.
                    boolean policyChanged = composer.f(contentFactory) | composer.f(measurePolicy);
                    Object measureValue = composer.P();
                    if (policyChanged || measureValue == empty) {
                        // wp1 variant 17 captures the content factory and the measure policy. It
                        // is cast to wl2 when handed to wj6.b.
                        measureValue = new wp1(contentFactory, measurePolicy, (byte) 17);
                        composer.k0(measureValue);
                    }
                    // Subcomposition uses the remembered state, the possibly extended modifier and
                    // the cached measure lambda.
                    wj6.b(subcomposeState, modifier, (wl2) measureValue, composer, 8);
                    return unit;
                }
            case 4:
                return renderItems(obj, obj2, obj3);
            case 5:
                return renderIntervalSection(obj, obj2, obj3);
            case 6:
                return renderLabeledField(obj, obj2, obj3);
            case 7:
                return renderStatusIndicator(obj, obj2, obj3);
            default:
                {
                    // Unlike the other cases this returns a modifier, either q34.i or q34.i
                    // extended by sr7.s.
                    i86 color = (i86) first;
                    ph3 state = (ph3) second;
                    dv6 fieldValue = (dv6) third;
                    long selection = fieldValue.b;
                    ug4 mapping = (ug4) fourth;
                    t34 modifier = (t34) obj;
                    qo2 composer = (qo2) obj2;
                    ((Integer) obj3).getClass();
                    composer.b0(-84507373);
                    boolean flag = (Boolean) composer.j(r61.z);
                    boolean flagChanged = composer.g(flag);
                    Object holderValue = composer.P();
                    // The holder is rebuilt whenever the flag read from r61.z changes, so it
                    // always reflects the current value.
                    if (flagChanged || holderValue == empty) {
                        holderValue = new ee1(flag);
                        composer.k0(holderValue);
                    }
                    ee1 holder = (ee1) holderValue;
                    // 16L marks an unspecified color.
                    int colorSpecified = color.a == 16L ? 0 : enabledFlag;
                    // All four conditions must hold. The color test uses the marker computed
                    // above, so a color of 16L always takes the empty branch.
                    if (((hh3) (xl7) composer.j(r61.v)).a() && state.b() && gw6.d(selection) && colorSpecified != 0) {
                        composer.b0(-707487962);
                        ek text = fieldValue.a;
                        gw6 range = new gw6(selection);
                        boolean holderChanged = composer.h(holder);
                        Object effect = composer.P();
                        if (holderChanged || effect == empty) {
                            // z15 variant 11 is keyed only on holder. A new flag value reaches it
                            // only because a flag change replaces holder with a new ee1 instance.
                            effect = new z15(holder, null, (byte) 11);
                            composer.k0(effect);
                        }
                        nr.j(text, range, (wl2) effect, composer);
                        // The draw lambda is rebuilt when any of the five captured inputs changes,
                        // comparing fieldValue and color with f() and the rest with h().
                        boolean changed = composer.h(holder) | composer.h(mapping) | composer.f(fieldValue) | composer.h(state) | composer.f(color);
                        Object drawValue = composer.P();
                        if (changed || drawValue == empty) {
                            drawValue = new r4(holder, mapping, fieldValue, state, color, (byte) 8);
                            composer.k0(drawValue);
                        }
                        // Only this branch replaces the result. The other branch returns q34.i,
                        // not the incoming modifier.
                        baseModifier = sr7.s(modifier, (Function1) drawValue);
                        // This p(false) closes the drawing group, and the one after the else
                        // closes the outer group opened with b0(-84507373).
                        composer.p(false);
                    } else {
                        composer.b0(-705473241);
                        composer.p(false);
                    }
                    composer.p(false);
                    return baseModifier;
                }
        }
    }

    /**
     * Draws one button per list entry into rowScope. Each entry is an mn4 pair of a mode and a
     * number, and selection and the enabled state come from the ready and submitting states held
     * in the fields.
     */
    private final Object renderItems(Object p0, Object p1, Object p2) {
        List list = (List) this.first;
        AddStateReady addStateReady = (AddStateReady) this.second;
        AddStateSubmitting addStateSubmitting = (AddStateSubmitting) this.third;
        Function1 onModeSelected = (Function1) this.fourth;
        j36 rowScope = (j36) p0;
        qo2 composer = (qo2) p1;
        int intValue = (Integer) p2;
        rowScope.getClass();
        // Same change-bit completion for rowScope: 4 if it changed, 2 if not, left alone when bits
        // 1 and 2 are already set.
        int changedFlags = (intValue & 6) == 0 ? intValue | (composer.f(rowScope) ? 4 : 2) : intValue;
        // Skipped only when the masked bits equal 18; any other combination runs the body.
        if (composer.S(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            Iterator it = list.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index can go negative only after int overflow past Integer.MAX_VALUE items. The
                // throw is reached only if im5.p0() returns.
                if (index < 0) {
                    im5.p0();
                    throw null;
                }
                mn4 pair = (mn4) next;
                AddDeviceMode mode = (AddDeviceMode) pair.i;
                // pair.n must be a Number. Its int value goes to ActionDispatcher3 for the
                // button's second content lambda, while the mode feeds the first.
                int number = ((Number) pair.n).intValue();
                // A button is selected when its mode equals the ready state's mode. Every button
                // is disabled while a submission is in progress.
                boolean selected = addStateReady.mode == mode;
                boolean enabled = addStateSubmitting == null;
                ot5 defaults = ot5.a;
                // The shape depends on both the position and the total count, so the first and
                // last buttons can differ from the middle ones.
                c16 shape = ot5.c(index, list.size(), composer);
                // Keyed on the callback and the mode ordinal, so each button keeps its own click
                // lambda.
                boolean changed = composer.f(onModeSelected) | composer.d(mode.ordinal());
                Object onClick = composer.P();
                if (changed || onClick == u51.a) {
                    onClick = new ActionDispatcher(onModeSelected, mode, (byte) 3);
                    composer.k0(onClick);
                }
                // Both content lambdas are wrapped by di0.y with fixed keys. changedFlags & 0xe
                // forwards bits 1 to 3, which hold rowScope's change state set above; for example,
                // changedFlags 5 forwards 4.
                j14.a(rowScope, selected, (gl2) onClick, shape, null, enabled, null, null, null, di0.y(93266560, new ActionDispatcher2(mode, (byte) 4), composer),
                        di0.y(-1434306830, new ActionDispatcher3(number, (byte) 0), composer), composer, changedFlags & 0xe, 54, 488);
                index = nextIndex;
            }
        } else {
            composer.V();
        }
        return q67.a;
    }

    /**
     * Unlike the other render methods, this one does not fill in change bits for the scope, so the
     * skip test sees the caller's flags as given.
     */
    private final Object renderIntervalSection(Object p0, Object p1, Object p2) {
        ConfigRenderer configRenderer = (ConfigRenderer) this.first;
        CaptureViewModel captureViewModel = (CaptureViewModel) this.second;
        MutableState thirdState = (MutableState) this.third;
        MutableState fourthState = (MutableState) this.fourth;
        hf3 scope = (hf3) p0;
        qo2 composer = (qo2) p1;
        int intValue = (Integer) p2;
        scope.getClass();
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            // The section title comes from capture_section_interval. Its body is keyed as a fixed
            // lambda over the four captured values.
            ContextCombiner.Section(nw3.q(R.string.capture_section_interval, composer), di0.y(-37128994, new IntervalSection(configRenderer, captureViewModel, thirdState, fourthState, (byte) 0), composer), composer, 48);
        } else {
            composer.V();
        }
        return q67.a;
    }

    /**
     * Reads the label by invoking the first field, then hands it with scope, content and action to
     * sr7.b.l. Only the flags are rewritten on the way.
     */
    private final Object renderLabeledField(Object p0, Object p1, Object p2) {
        wl2 label = (wl2) this.first;
        ca1 defaults = (ca1) this.second;
        yl2 content = (yl2) this.third;
        gl2 action = (gl2) this.fourth;
        ba1 scope = (ba1) p0;
        qo2 composer = (qo2) p1;
        int intValue = (Integer) p2;
        if ((intValue & 6) == 0) {
            // Example: intValue 0 becomes 4 when f(scope) reports a change and 2 when it does not.
            // Any value already having bit 1 or 2 set is left as it is.
            intValue |= composer.f(scope) ? 4 : 2;
        }
        if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
            // label is invoked with the composer and 0 on every run, so the string can differ from
            // one composition to the next.
            String str = (String) label.invoke(composer, 0);
            // A blank label is reported through c53.c before the field is built.
            if (cj6.s0(str)) {
                c53.c("Label must not be blank");
            }
            // defaults is only null-checked through getClass. A null ca1 throws
            // NullPointerException before the field call.
            defaults.getClass();
            // Moves the caller's bits 1 to 3 up to bits 10 to 12 for the callee. Example: intValue
            // 4 gives 2048, and 7168 masks exactly those three bits.
            sr7.b.l(str, Boolean.TRUE, scope, content, action, composer, (intValue << 9) & 7168);
        } else {
            composer.V();
        }
        return q67.a;
    }

    /**
     * Draws content inside a box whose scale, alpha and semantics follow whether current equals
     * selectedItem. The click action built from current and handler is handed to the alpha effect
     * rather than to a modifier.
     */
    private final Object renderStatusIndicator(Object p0, Object p1, Object p2) {
        z56 current = (z56) this.first;
        z56 selectedItem = (z56) this.second;
        ha2 handler = (ha2) this.third;
        String str = (String) this.fourth;
        wl2 content = (wl2) p0;
        qo2 composer = (qo2) p1;
        int intValue = (Integer) p2;
        if ((intValue & 6) == 0) {
            // Fills the change bits from content using h() rather than f().
            intValue |= composer.h(content) ? 4 : 2;
        }
        if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
            // True when this item is the selected one. It drives both animations and the semantics
            // below.
            boolean m = l83.m(current, selectedItem);
            // The specs from rv3.A(4, ...) for alpha and rv3.A(1, ...) for scale are compared with
            // h, so a new spec instance rebuilds the matching stored effect lambda.
            tc2 alphaSpec = rv3.A(4, composer);
            boolean f = composer.f(current) | composer.h(handler);
            Object clickAction = composer.P();
            je0 empty = u51.a;
            if (f || clickAction == empty) {
                // pz3 variant 9 is rebuilt when current or handler changes. It becomes onClick,
                // which is also one of the alpha effect's keys.
                clickAction = new pz3(current, handler, (byte) 9);
                composer.k0(clickAction);
            }
            gl2 onClick = (gl2) clickAction;
            Object alphaValue = composer.P();
            if (alphaValue == empty) {
                // The initial alpha is 0 for the selected item and 1 otherwise. It is remembered
                // once, and later changes come only from the effect keyed on the selection flag.
                alphaValue = su3.a(m ? 0.0F : 1.0F);
                composer.k0(alphaValue);
            }
            xh alpha = (xh) alphaValue;
            Boolean alphaKey = m;
            // Any change among the alpha state, the selection flag, the spec or onClick stores a
            // new hu. The slot is read every time, whether or not it changed.
            boolean h = composer.h(alpha) | composer.g(m) | composer.h(alphaSpec) | composer.f(onClick);
            Object alphaEffect = composer.P();
            if (h || alphaEffect == empty) {
                hu effect = new hu(alpha, m, alphaSpec, onClick, null);
                composer.k0(effect);
                alphaEffect = effect;
            }
            // The alpha effect is keyed on the selection flag, so it starts again whenever
            // selection flips.
            nr.i((wl2) alphaEffect, composer, alphaKey);
            sj alphaState = alpha.c;
            tc2 scaleSpec = rv3.A(1, composer);
            Object scaleValue = composer.P();
            if (scaleValue == empty) {
                // The initial scale is 0.8 for the selected item and 1 otherwise, also remembered
                // once.
                scaleValue = su3.a(!m ? 1.0F : 0.8F);
                composer.k0(scaleValue);
            }
            xh scale = (xh) scaleValue;
            Boolean scaleKey = m;
            boolean h2 = composer.h(scale) | composer.g(m) | composer.h(scaleSpec);
            Object scaleEffect = composer.P();
            if (h2 || scaleEffect == empty) {
                scaleEffect = new r00(scale, m, scaleSpec, null, (byte) 4);
                composer.k0(scaleEffect);
            }
            nr.i((wl2) scaleEffect, composer, scaleKey);
            sj scaleState = scale.c;
            // Both axes read the same animated value, so the scale is always uniform.
            float scaleX = ((Number) ((n76) scaleState.n).getValue()).floatValue();
            float scaleY = ((Number) ((n76) scaleState.n).getValue()).floatValue();
            float alphaNow = ((Number) ((n76) alphaState.n).getValue()).floatValue();
            // su3.F starts from q34.i, not from an incoming modifier. The current scale and alpha
            // values are passed, and the rest stay fixed.
            t34 layered = su3.F(q34.i, scaleX, scaleY, alphaNow, 0.0F, null, false, 1048568);
            boolean g = composer.g(m) | composer.f(current) | composer.f(str);
            Object semantics = composer.P();
            if (g || semantics == empty) {
                // The semantics lambda is rebuilt when the selection flag, str or the current item
                // changes.
                semantics = new yt1(m, str, current, (byte) 4);
                composer.k0(semantics);
            }
            t34 withSemantics = kv5.a(layered, false, (Function1) semantics);
            // The box node follows the same sequence as the settings column in variant 1, with
            // ra0.c(t7.n, false) as its measure policy.
            lv3 measurePolicy = ra0.c(t7.n, false);
            long j = composer.T;
            int i = (int) (j ^ (j >>> 32));
            yp4 l = composer.l();
            t34 materialized = l83.S(composer, withSemantics);
            n51.k.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(kd3.Y0);
            } else {
                composer.n0();
            }
            m24.y(t7.N0, composer, measurePolicy);
            m24.y(t7.M0, composer, l);
            Integer compoundKeyValue = i;
            m24.y(t7.O0, composer, compoundKeyValue);
            m24.w(composer);
            m24.y(t7.L0, composer, materialized);
            // intValue & 14 forwards only the change bits for content.
            content.invoke(composer, intValue & 14);
            // p(true) closes the box node. This method opens no b0 group, so no p(false) follows.
            composer.p(true);
        } else {
            composer.V();
        }
        return q67.a;
    }
}
