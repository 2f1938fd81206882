/*
 * Builds one automation rule card in the composer: a column holding a header row, summary rows, an
 * optional last-fired line and, only when $enabled is true, a row of action controls. Each nested
 * layout node goes through the same steps: fold composer.T into an int key, read composer.l(),
 * call composer.e0(), create the node with nodeFactory or call composer.n0(), apply the policy,
 * local map, key hash and modifier setters, and later close it with composer.p(true). Conditional
 * parts open a group with b0 and close it with p(false) in both arms. Derived objects such as
 * callbacks, converted times and formatted dates are stored with k0 and rebuilt only when their
 * inputs report a change or the slot read by P holds u51.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationRule;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import kotlin.jvm.functions.Function1;

public final class AutomationRuleCard implements yl2 {
    public final boolean $compact;
    public final boolean $enabled;
    /**
     * Shared menu state: its value sets the menu's shown flag, and both StateLambda callbacks and
     * RuleMenuContent capture it.
     */
    public final MutableState $expanded$delegate;
    /**
     * The raw last-fire value may be null, negative, minutes since the epoch (below 1,000,000,000)
     * or milliseconds; invoke converts it before use.
     */
    public final Long $lastFiredMillis;
    public final gl2 $onDelete;
    public final gl2 $onEdit;
    public final gl2 $onMore;
    public final gl2 $onTest;
    public final Function1 $onToggle;
    /**
     * Passed to RenderHelper.toEpochDay the same way as the fire time, so it acts as the reference
     * instant for the today and yesterday choice.
     */
    public final long $zone;
    public final AutomationRule $rule;

    public AutomationRuleCard(AutomationRule rule, Long lastFiredMillis, long zone, boolean enabled, Function1 onToggle, boolean compact, gl2 onEdit, gl2 onDelete, MutableState expanded, gl2 onTest, gl2 onMore) {
        this.$rule = rule;
        this.$lastFiredMillis = lastFiredMillis;
        this.$zone = zone;
        this.$enabled = enabled;
        this.$onToggle = onToggle;
        this.$compact = compact;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$expanded$delegate = expanded;
        this.$onTest = onTest;
        this.$onMore = onMore;
    }

    /**
     * Casts scope and composer, unboxes changed, runs invoke and returns q67.a.
     */
    @Override
    public final Object b(Object scope, Object composer, Object changed) {
        invoke((r11) scope, (qo2) composer, ((Integer) changed).intValue());
        return q67.a;
    }

    public final void invoke(r11 scope, qo2 composer, int changed) {
        // When this check on the changed bits returns false, composer.V() is called and nothing
        // else in the body runs.
        if (!composer.S(changed & 1, (changed & 17) != 16)) {
            composer.V();
            return;
        }
        ic2 fillModifier = e46.a;
        t34 paddedModifier = nr.c0(fillModifier, 16.0F, 14.0F);
        d70 startAlignment = t7.s0;
        rn7 topArrangement = yn.c;
        q11 columnPolicy = o11.a(topArrangement, startAlignment, composer, 0);
        long keyBits = composer.T;
        // Folds the 64-bit key into an int by XORing its high and low halves, as Long.hashCode
        // does; for example 0x0000000100000002 becomes 3.
        int keyHash = (int) (keyBits ^ keyBits >>> 32);
        yp4 localMap = composer.l();
        t34 columnModifier = l83.S(composer, paddedModifier);
        composer.e0();
        boolean inserting = composer.S;
        qt1 nodeFactory = kd3.Y0;
        // composer.S is read as the inserting flag: a new node is made through nodeFactory,
        // otherwise composer.n0() is called instead.
        if (inserting) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        // These four setters are kept in locals and reused for every nested node below, always in
        // the order policy, local map, key hash, modifier.
        r41 setMeasurePolicy = t7.N0;
        m24.y(setMeasurePolicy, composer, columnPolicy);
        r41 setLocalMap = t7.M0;
        m24.y(setLocalMap, composer, localMap);
        Integer keyHashValue = keyHash;
        r41 setKeyHash = t7.O0;
        m24.y(setKeyHash, composer, keyHashValue);
        m24.w(composer);
        r41 setModifier = t7.L0;
        m24.y(setModifier, composer, columnModifier);
        e70 centerAlignment = t7.q0;
        // Header row: content built from the rule by RuleLambda, a 12-unit spacer, a weighted text
        // column and the toggle.
        rl5 headerPolicy = ql5.a(yn.a, centerAlignment, composer, 48);
        long headerKeyBits = composer.T;
        int headerKeyHash = (int) (headerKeyBits ^ headerKeyBits >>> 32);
        yp4 headerLocalMap = composer.l();
        t34 headerModifier = l83.S(composer, fillModifier);
        composer.e0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m24.y(setMeasurePolicy, composer, headerPolicy);
        m24.y(setLocalMap, composer, headerLocalMap);
        si0.K(headerKeyHash, composer, setKeyHash, composer);
        m24.y(setModifier, composer, headerModifier);
        AutomationRule rule = this.$rule;
        lm6.a(null, jl5.a, sa6.u(composer).c, 0L, 0.0F, 0.0F, null, di0.y(447898820, new RuleLambda(rule, (byte) 9), composer), composer, 12582912, 121);
        q34 emptyModifier = q34.i;
        qx3.a(composer, e46.k(emptyModifier, 12.0F));
        // Weight 1 gives the name and trigger label the row width left over after the leading
        // content and the toggle.
        be3 weightModifier = new be3(1.0F, true);
        q11 textPolicy = o11.a(topArrangement, startAlignment, composer, 0);
        long textKeyBits = composer.T;
        int textKeyHash = (int) (textKeyBits ^ textKeyBits >>> 32);
        yp4 textLocalMap = composer.l();
        t34 textModifier = l83.S(composer, weightModifier);
        composer.e0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        m24.y(setMeasurePolicy, composer, textPolicy);
        m24.y(setLocalMap, composer, textLocalMap);
        si0.K(textKeyHash, composer, setKeyHash, composer);
        m24.y(setModifier, composer, textModifier);
        composer.b0(-479338651);
        String name = rule.name;
        List conditions = rule.conditions;
        // When cj6.s0 returns true for the name, the localized unnamed-rule string is shown in its
        // place; the b0 and p(false) calls bracket this read.
        String str = cj6.s0(name) ? nw3.q(R.string.automation_rule_unnamed, composer) : name;
        composer.p(false);
        ow6 style = sa6.w(composer).i;
        uv6.b(str, null, sa6.u(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        AutomationLookup automationLookup = AutomationViewModel.catalog;
        // The trigger label is a string resource looked up by the trigger type id.
        String triggerLabel = nw3.q(AutomationLookup.triggerLabelRes(rule.triggerType.getId()), composer);
        ow6 style2 = sa6.w(composer).l;
        uv6.b(triggerLabel, null, sa6.u(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 0, 0, 131066);
        composer.p(true);
        boolean ruleEnabled = rule.enabled;
        boolean enabled = this.$enabled;
        // The switch always shows rule.enabled, but it receives $onToggle only when the card is
        // enabled; otherwise it gets null.
        RenderHelper.toggleSwitch(ruleEnabled, enabled ? this.$onToggle : null, null, null, false, null, composer, 0, 124);
        composer.p(true);
        qx3.a(composer, e46.c(emptyModifier, 10.0F));
        AutomationComposables.LabelValueRow(nw3.q(R.string.automation_card_when, composer), AutomationComposables.summarizeTrigger(rule, composer), sa6.u(composer).a, sa6.u(composer).q, composer, 0);
        // The conditions row is emitted only for a non-empty condition list; both arms open a
        // group with different keys and share the p(false) after the if.
        if (!conditions.isEmpty()) {
            composer.b0(1864010298);
            qx3.a(composer, e46.c(emptyModifier, 6.0F));
            AutomationComposables.LabelValueRow(nw3.q(R.string.automation_card_only, composer), AutomationComposables.summarizeConditions(conditions, rule.conditionMode.getId(), composer), sa6.u(composer).s, sa6.u(composer).s, composer, 0);
        } else {
            composer.b0(1844243551);
        }
        composer.p(false);
        String thenLabel = BackCallbackSupport.spacedStringResource(emptyModifier, 6.0F, composer, R.string.automation_card_then, composer);
        String actionsSummary = AutomationComposables.summarizeActions(rule, composer);
        long labelColor = sa6.u(composer).j;
        long valueColor;
        // An empty action list still shows the then-row, but its value color switches from palette
        // entry q to w.
        if (rule.actions.isEmpty()) {
            composer.b0(1864798008);
            valueColor = sa6.u(composer).w;
            composer.p(false);
        } else {
            composer.b0(1864874516);
            valueColor = sa6.u(composer).q;
            composer.p(false);
        }
        AutomationComposables.LabelValueRow(thenLabel, actionsSummary, labelColor, valueColor, composer, 0);
        // A null result from missedInfo means no missed row; otherwise its message resource is
        // formatted with its argument list copied into a String array.
        Missed missed = AutomationLookup.missedInfo(rule);
        if (missed == null) {
            composer.b0(1865219731);
        } else {
            composer.b0(1865219732);
            qx3.a(composer, e46.c(emptyModifier, 6.0F));
            String missedLabel = nw3.q(R.string.automation_card_missed, composer);
            int messageRes = missed.messageRes;
            String[] args = missed.args.toArray(new String[0]);
            AutomationComposables.LabelValueRow(missedLabel, nw3.r(messageRes, Arrays.copyOf(args, args.length), composer), sa6.u(composer).f, sa6.u(composer).s, composer, 0);
        }
        composer.p(false);
        Long lastFired = this.$lastFiredMillis;
        je0 empty = u51.a;
        // The last-fired section runs only when a value was supplied; a null value emits an empty
        // group instead.
        if (lastFired != null) {
            composer.b0(-355454318);
            long lastFiredValue = lastFired;
            composer.b0(2043463179);
            boolean lastFiredChanged = composer.e(lastFiredValue);
            Object remembered = composer.P();
            // The converted time is recomputed only when composer.e reports that lastFiredValue
            // changed or the slot holds the u51.a marker, and the result is then stored with k0.
            if (lastFiredChanged || remembered == empty) {
                TimeZone zone = TimeZone.getDefault();
                // Negative values become null and show no text. Values from 0 to 999,999,999 are
                // read as minutes, and larger values pass through as milliseconds.
                if (lastFiredValue < 0L) {
                    lastFired = null;
                } else if (lastFiredValue < 1000000000L) {
                    // Small values are minutes since the epoch rather than milliseconds
                    long epochDay = lastFiredValue / 1440L;
                    // Example: 28,000,000 minutes gives epochDay 19,444 (19,444 × 1,440 =
                    // 27,999,360) and a remainder of 640 minutes, so the result is that day's
                    // start in the default zone plus 38,400,000 ms, which is 10:40.
                    lastFired = (int) (lastFiredValue % 1440L) * 60000L + RenderHelper.epochDayStartMillis(epochDay, zone);
                }
                composer.k0(lastFired);
                remembered = lastFired;
            }
            Long firedAt = (Long) remembered;
            String dateText;
            if (firedAt != null) {
                long firedAtValue = firedAt;
                TimeZone zone = TimeZone.getDefault();
                Object fired;
                // A converted time of zero or below also yields no text.
                if (firedAtValue <= 0L) {
                    fired = null;
                } else {
                    // The difference in epoch days, both taken in the default zone, selects the
                    // label: zero or negative (a future time) counts as today, one as yesterday,
                    // and anything larger gets a date.
                    long daysAgo = RenderHelper.toEpochDay(this.$zone, zone) - RenderHelper.toEpochDay(firedAtValue, zone);
                    Calendar calendar = Calendar.getInstance(zone);
                    calendar.setTimeInMillis(firedAtValue);
                    // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so a time of
                    // 14:35 gives a minuteOfDay of 875.
                    int hourMinutes = calendar.get(11) * 60;
                    int minuteOfDay = calendar.get(12) + hourMinutes;
                    if (daysAgo <= 0L) {
                        fired = new FiredToday(minuteOfDay);
                    } else if (daysAgo == 1L) {
                        fired = new FiredYesterday(minuteOfDay);
                    } else {
                        fired = new FiredOn(firedAtValue, minuteOfDay);
                    }
                }
                if (fired != null) {
                    if (fired instanceof FiredToday) {
                        composer.b0(968075464);
                        dateText = nw3.r(R.string.automation_last_fired_today, new Object[]{AutomationLookup.formatMinuteOfDay(((FiredToday) fired).minuteOfDay)}, composer);
                        composer.p(false);
                    } else if (fired instanceof FiredYesterday) {
                        composer.b0(968082476);
                        dateText = nw3.r(R.string.automation_last_fired_yesterday, new Object[]{AutomationLookup.formatMinuteOfDay(((FiredYesterday) fired).minuteOfDay)}, composer);
                        composer.p(false);
                    } else {
                        // Only these three result types come from the branches above; any other
                        // type ends in the exception from unexpectedBranch.
                        if (!(fired instanceof FiredOn)) {
                            throw BackCallbackSupport.unexpectedBranch(composer, 968074096, false);
                        }
                        composer.b0(-53993780);
                        FiredOn firedOn = (FiredOn) fired;
                        long firedOnMillis = firedOn.millis;
                        boolean dateChanged = composer.e(firedOnMillis);
                        Object rememberedDate = composer.P();
                        // The formatted date is cached and recomputed only when the fire time
                        // changes; style 2 is DateFormat.MEDIUM in the default locale.
                        if (dateChanged || rememberedDate == empty) {
                            rememberedDate = DateFormat.getDateInstance(2).format(new Date(firedOnMillis));
                            composer.k0(rememberedDate);
                        }
                        String date = (String) rememberedDate;
                        dateText = nw3.r(R.string.automation_last_fired_on, new Object[]{date, AutomationLookup.formatMinuteOfDay(firedOn.minuteOfDay)}, composer);
                        composer.p(false);
                    }
                    composer.p(false);
                } else {
                    composer.p(false);
                    dateText = null;
                }
            } else {
                composer.p(false);
                dateText = null;
            }
            // The 8-unit spacer and the text are emitted only when a date text was produced.
            if (dateText == null) {
                composer.b0(1865878140);
                composer.p(false);
            } else {
                composer.b0(1865878141);
                qx3.a(composer, e46.c(emptyModifier, 8.0F));
                ow6 style3 = sa6.w(composer).o;
                uv6.b(dateText, null, sa6.u(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style3, composer, 0, 0, 131066);
                composer.p(false);
            }
        } else {
            composer.b0(1844243551);
        }
        composer.p(false);
        // Action controls appear only for an enabled card: a row holding the primary button and a
        // box with the menu button and its menu.
        if (enabled) {
            composer.b0(1866830306);
            rl5 actionsPolicy = ql5.a(yn.b, t7.p0, composer, 6);
            long actionsKeyBits = composer.T;
            int actionsKeyHash = (int) (actionsKeyBits ^ actionsKeyBits >>> 32);
            yp4 actionsLocalMap = composer.l();
            t34 actionsModifier = l83.S(composer, fillModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m24.y(setMeasurePolicy, composer, actionsPolicy);
            m24.y(setLocalMap, composer, actionsLocalMap);
            si0.K(actionsKeyHash, composer, setKeyHash, composer);
            m24.y(setModifier, composer, actionsModifier);
            boolean compact = this.$compact;
            boolean compactChanged = composer.g(compact);
            gl2 onEdit = this.$onEdit;
            boolean editChanged = compactChanged | composer.f(onEdit);
            gl2 onDelete = this.$onDelete;
            boolean deleteChanged = editChanged | composer.f(onDelete);
            Object primaryClick = composer.P();
            // The primary click is rebuilt whenever compact, onEdit or onDelete changes, since
            // RuleCardAction captures all three; the button content RowContent gets the same
            // compact flag.
            if (deleteChanged || primaryClick == empty) {
                primaryClick = new RuleCardAction(compact, onEdit, onDelete, (byte) 0);
                composer.k0(primaryClick);
            }
            k30.h((gl2) primaryClick, null, false, null, null, di0.y(2031904430, new RowContent((byte) 0, compact), composer), composer, 1572864, 62);
            lv3 boxPolicy = ra0.c(t7.n, false);
            long boxKeyBits = composer.T;
            int boxKeyHash = (int) (boxKeyBits ^ boxKeyBits >>> 32);
            yp4 boxLocalMap = composer.l();
            t34 boxModifier = l83.S(composer, emptyModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            m24.y(setMeasurePolicy, composer, boxPolicy);
            m24.y(setLocalMap, composer, boxLocalMap);
            si0.K(boxKeyHash, composer, setKeyHash, composer);
            m24.y(setModifier, composer, boxModifier);
            Object openMenu = composer.P();
            MutableState expanded = this.$expanded$delegate;
            // Both menu callbacks are created once and never rebuilt, because only the u51.a check
            // guards them; they capture just the expanded state, and kinds 13 and 14 tell them
            // apart.
            if (openMenu == empty) {
                openMenu = new StateLambda(expanded, (byte) 13);
                composer.k0(openMenu);
            }
            k30.h((gl2) openMenu, null, false, null, null, RenderHelper.menuButtonContent, composer, 1572870, 62);
            // The menu's shown flag is read from the shared state on each pass.
            boolean booleanValue = (Boolean) expanded.getValue();
            Object dismissMenu = composer.P();
            if (dismissMenu == empty) {
                dismissMenu = new StateLambda(expanded, (byte) 14);
                composer.k0(dismissMenu);
            }
            ob.e(booleanValue, (gl2) dismissMenu, null, null, null, null, 0L, 0.0F,
                    di0.y(-31446143, new RuleMenuContent(this.$onTest, this.$onMore, expanded, (byte) 2), composer), composer, 48, 2044);
            // The first p(true) closes the box and the second closes the action row.
            composer.p(true);
            composer.p(true);
        } else {
            composer.b0(1844243551);
        }
        // Closes the enabled group; the following p(true) closes the outer column.
        composer.p(false);
        composer.p(true);
    }
}
