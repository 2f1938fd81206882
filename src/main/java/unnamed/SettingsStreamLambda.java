/*
 * Holds several settings-screen composable bodies in one two-argument callable, and the kind byte
 * picks the body that runs. Kinds 0 and 1 draw the SRT and WHIP streaming sections: an enable
 * switch and, once enabled, URL fields, a validation message, a connection status line and a note,
 * with callbacks tied to the SettingsViewModel. Kinds 2 to 4 pass their stored arguments on to
 * other composable functions. Kind 5 wraps SRT content in enter and exit slide transitions, and
 * the default branch nests two layout nodes around supplied content. The six Object slots are
 * filled differently by each constructor, and each case casts them back in the same layout.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * invoke casts p1 to the composer; the cases that check a change mask cast p2 to an Integer, and
 * kinds 2 to 4 ignore p2.
 */
public final class SettingsStreamLambda implements wl2 {

    // Selects which composable body invoke() runs.
    public final byte kind;
    /**
     * Payload slots whose meaning depends on kind. The generic constructor stores its third
     * argument in sixth and shifts the rest, so reading first, second, sixth, third, fourth, fifth
     * gives the arguments back in call order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Generic constructor used by the forwarding kinds; the int parameter is not stored, and t6 is
     * kept as an Object in fifth.
     */
    public SettingsStreamLambda(Object t1, Object t2, Object t3, Object t4, Object t5, xl2 t6, int unused, byte kind) {
        this.kind = kind;
        this.first = t1;
        this.second = t2;
        this.sixth = t3;
        this.third = t4;
        this.fourth = t5;
        this.fifth = t6;
    }

    /**
     * Kind 0, the SRT section: stats goes into sixth so invoke can read its roundTripTime.
     */
    public SettingsStreamLambda(SettingsViewModel settingsViewModel, SrtStatus status, SrtStatistics stats,
            MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.first = settingsViewModel;
        this.second = status;
        this.sixth = stats;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
    }

    /**
     * Kind 1, the WHIP section: the fourth state goes into sixth and backs the secondary text
     * field.
     */
    public SettingsStreamLambda(SettingsViewModel settingsViewModel, WhipState whipState, MutableState mutableState,
            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.first = settingsViewModel;
        this.second = whipState;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
        this.sixth = mutableState4;
    }

    /**
     * Kind 5: the first state, read as the visibility flag, goes into third, while scope, context
     * and the other three states are later handed to SrtContent.
     */
    public SettingsStreamLambda(MutableState mutableState, xn2 scope, Context context, MutableState mutableState2, MutableState mutableState3,
            MutableState mutableState4) {
        this.kind = 5;
        this.third = mutableState;
        this.first = scope;
        this.second = context;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
        this.sixth = mutableState4;
    }

    /**
     * Kind 6, reached through the default branch: third holds the state given to the outer node's
     * input handler, and sixth holds the State whose integer value keys the inner group.
     */
    public SettingsStreamLambda(MutableState mutableState, j37 firstAnimatable, j37 secondAnimatable, State keyState,
            e41 content, c17 boxScope) {
        this.kind = 6;
        this.third = mutableState;
        this.first = firstAnimatable;
        this.second = secondAnimatable;
        this.sixth = keyState;
        this.fourth = content;
        this.fifth = boxScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Shared by cases 0 and 1. It stays null for a null status, and a null value suppresses
        // the status line.
        String statusText = null;
        // Each value read from composer.P() is compared with this sentinel. A match means nothing
        // is stored yet, so a new object is built and passed to k0.
        je0 empty = u51.a;
        q67 unit = q67.a;
        switch (this.kind) {
            case 0: {
                SettingsViewModel viewModel = (SettingsViewModel) this.first;
                SrtStatus status = (SrtStatus) this.second;
                // rtt is taken once per pass from the statistics object captured at construction,
                // not read from a State.
                double rtt = ((SrtStatistics) this.sixth).roundTripTime;
                State uiState = (MutableState) this.third;
                State enabledState = (MutableState) this.fourth;
                State urlState = (MutableState) this.fifth;
                qo2 composer = (qo2) p1;
                int changed = (Integer) p2;
                // The body runs only when S returns true, otherwise V is called. The second
                // argument is false only when the low two bits of changed are 10: changed = 2
                // gives 2 & 3 = 2.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // controlsEnabled is passed to the switch and to every field below, so one
                    // SettingsUiState flag turns the whole section on or off.
                    boolean controlsEnabled = ((SettingsUiState) uiState.getValue()).controlsEnabled;
                    String enableLabel = nw3.q(R.string.settings_enable_srt, composer);
                    boolean enabled = (Boolean) enabledState.getValue();
                    // The switch callback is rebuilt whenever h reports a different view model, so
                    // it always refers to the current SettingsViewModel.
                    boolean viewModelChanged = composer.h(viewModel);
                    Object onEnabledChange = composer.P();
                    if (viewModelChanged || onEnabledChange == empty) {
                        onEnabledChange = new SrtFieldCallback(viewModel, (byte) 2);
                        composer.k0(onEnabledChange);
                    }
                    FlowUtils.switchRow(enableLabel, enabled, (Function1) onEnabledChange, null, controlsEnabled, composer,
                            0, 8);
                    // Each optional block opens with b0 and closes with a matching p(false); key
                    // -608750644 marks the empty branches throughout this case.
                    if ((Boolean) enabledState.getValue()) {
                        composer.b0(-558390183);
                        String url = (String) urlState.getValue();
                        ic2 fieldModifier = e46.a;
                        boolean urlViewModelChanged = composer.h(viewModel);
                        Object onUrlChange = composer.P();
                        if (urlViewModelChanged || onUrlChange == empty) {
                            onUrlChange = new SrtFieldCallback(viewModel, (byte) 3);
                            composer.k0(onUrlChange);
                        }
                        v14.a(url, (Function1) onUrlChange, fieldModifier, controlsEnabled, null,
                                SettingsFieldLabels.srtUrlLabel, SettingsFieldLabels.srtUrlPlaceholder, null, null,
                                null, false, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912,
                                8257328);
                        // The invalid-URL text appears only when cj6.s0 returns false for the URL
                        // and SrtUrlValidator.parse returns null. Both calls read urlState again
                        // instead of reusing the url local.
                        if (!cj6.s0((String) urlState.getValue())
                                && SrtUrlValidator.parse((String) urlState.getValue()) == null) {
                            composer.b0(-557851062);
                            String invalidText = nw3.q(R.string.settings_srt_url_invalid, composer);
                            h02 themeLocal = ru3.b;
                            uv6.b(invalidText, null, ((pu3) composer.j(themeLocal)).a.w, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, ((pu3) composer.j(themeLocal)).b.l, composer, 0, 0, 131066);
                        } else {
                            composer.b0(-608750644);
                        }
                        composer.p(false);
                        // isError is kept because it also selects the theme colour of the status
                        // line further down.
                        boolean isError = status instanceof SrtStatusError;
                        if (isError) {
                            composer.b0(-433623245);
                            statusText = nw3.r(R.string.settings_srt_status_error,
                                    new Object[]{((SrtStatusError) status).message}, composer);
                            composer.p(false);
                        } else {
                            int groupKey;
                            int resId;
                            // Idle, connecting and connected are singletons matched with l83.m.
                            // Any other non-null status throws the value returned by ac1.h. A null
                            // status opens and closes an empty group and leaves statusText null.
                            if (l83.m(status, IdleState.INSTANCE)) {
                                groupKey = -433619801;
                                resId = R.string.settings_srt_status_idle;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            } else if (l83.m(status, ConnectingState.INSTANCE)) {
                                groupKey = -433616531;
                                resId = R.string.settings_srt_status_connecting;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            } else if (!l83.m(status, ConnectedState.INSTANCE)) {
                                if (status != null) {
                                    throw ac1.h(composer, -433625255, false);
                                }
                                composer.b0(-557015737);
                                composer.p(false);
                            } else {
                                groupKey = -433613108;
                                resId = R.string.settings_srt_status_connected;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            }
                        }
                        if (statusText != null) {
                            composer.b0(-556915513);
                            String statusLabel = nw3.r(R.string.settings_srt_status, new Object[]{statusText},
                                    composer);
                            h02 themeLocal;
                            long statusColor;
                            // Error statuses are drawn in the theme's a.w colour, which the
                            // invalid-URL text also uses; every other status uses a.q.
                            if (isError) {
                                composer.b0(-556668443);
                                themeLocal = ru3.b;
                                statusColor = ((pu3) composer.j(themeLocal)).a.w;
                                composer.p(false);
                            } else {
                                composer.b0(-556560191);
                                themeLocal = ru3.b;
                                statusColor = ((pu3) composer.j(themeLocal)).a.q;
                                composer.p(false);
                            }
                            uv6.b(statusLabel, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((pu3) composer.j(themeLocal)).b.l, composer, 0, 0, 131066);
                        } else {
                            composer.b0(-608750644);
                        }
                        composer.p(false);
                        // The round-trip line is shown only for a positive rtt, so zero hides it.
                        // With rtt = 37.6 the %.0f format gives "38" because it rounds half up,
                        // and Locale.US keeps ASCII digits whatever the device locale.
                        if (rtt > 0.0) {
                            composer.b0(-556266497);
                            uv6.b(nw3.r(R.string.settings_srt_rtt,
                                    new Object[]{String.format(Locale.US, "%.0f",
                                            Arrays.copyOf(new Object[]{Double.valueOf(rtt)}, 1))}, composer), null,
                                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((pu3) composer.j(ru3.b)).b.l, composer, 0, 0, 131070);
                        } else {
                            composer.b0(-608750644);
                        }
                        composer.p(false);
                        // The note is drawn whenever the section is enabled, whatever the URL
                        // validity or status.
                        uv6.b(nw3.q(R.string.settings_srt_note, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, ((pu3) composer.j(ru3.b)).b.l, composer, 0, 0, 131070);
                    } else {
                        composer.b0(-608750644);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Follows the same steps as case 0 for WHIP, adds a locally kept input field and a
            // secondary field, and has no round-trip line. The empty-branch key here is
            // 1596166445.
            case 1: {
                SettingsViewModel viewModel = (SettingsViewModel) this.first;
                WhipState whipState = (WhipState) this.second;
                State uiState = (MutableState) this.third;
                State enabledState = (MutableState) this.fourth;
                State urlState = (MutableState) this.fifth;
                State secondaryState = (MutableState) this.sixth;
                qo2 composer = (qo2) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    boolean controlsEnabled = ((SettingsUiState) uiState.getValue()).controlsEnabled;
                    String enableLabel = nw3.q(R.string.settings_enable_whip, composer);
                    boolean enabled = (Boolean) enabledState.getValue();
                    boolean viewModelChanged = composer.h(viewModel);
                    Object onEnabledChange = composer.P();
                    if (viewModelChanged || onEnabledChange == empty) {
                        // SettingsFieldCallback tags 17, 18 and 19 serve the switch, the URL field
                        // and the secondary field, each rebuilt when the view model changes.
                        onEnabledChange = new SettingsFieldCallback(viewModel, (byte) 17);
                        composer.k0(onEnabledChange);
                    }
                    FlowUtils.switchRow(enableLabel, enabled, (Function1) onEnabledChange, null, controlsEnabled, composer,
                            0, 8);
                    if ((Boolean) enabledState.getValue()) {
                        composer.b0(1640798850);
                        String url = (String) urlState.getValue();
                        ic2 fieldModifier = e46.a;
                        boolean urlViewModelChanged = composer.h(viewModel);
                        Object onUrlChange = composer.P();
                        if (urlViewModelChanged || onUrlChange == empty) {
                            onUrlChange = new SettingsFieldCallback(viewModel, (byte) 18);
                            composer.k0(onUrlChange);
                        }
                        v14.a(url, (Function1) onUrlChange, fieldModifier, controlsEnabled, null,
                                SettingsFieldLabels.whipUrlLabel, SettingsFieldLabels.whipUrlPlaceholder, null, null,
                                null, false, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912,
                                8257328);
                        if (!cj6.s0((String) urlState.getValue())
                                && WhipUrlValidator.parse((String) urlState.getValue()) == null) {
                            composer.b0(1641291626);
                            String invalidText = nw3.q(R.string.settings_whip_url_invalid, composer);
                            h02 themeLocal = ru3.b;
                            uv6.b(invalidText, null, ((pu3) composer.j(themeLocal)).a.w, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, ((pu3) composer.j(themeLocal)).b.l, composer, 0, 0, 131066);
                        } else {
                            composer.b0(1596166445);
                        }
                        composer.p(false);
                        // focusManager is read through composer.j(r61.r) and is used only by the
                        // done callback below.
                        f86 focusManager = (f86) composer.j(r61.r);
                        // This state is created once from an empty string with no change check, so
                        // the same MutableState, and the text it holds, is reused on every later
                        // pass.
                        Object rememberedInput = composer.P();
                        if (rememberedInput == empty) {
                            rememberedInput = androidx.compose.runtime.e.e("");
                            composer.k0(rememberedInput);
                        }
                        MutableState inputState = (MutableState) rememberedInput;
                        String inputValue = (String) inputState.getValue();
                        no4 visualTransformation = new no4();
                        yb3 keyboardOptions = new yb3(7, 119);
                        // Uses | instead of ||, so both h and f run on every pass. The done
                        // callback is rebuilt if either the view model or the focus object
                        // differs.
                        boolean doneChanged = composer.h(viewModel) | composer.f(focusManager);
                        Object onDone = composer.P();
                        if (doneChanged || onDone == empty) {
                            onDone = new WhipUrlCallback(viewModel, focusManager, inputState, (byte) 0);
                            composer.k0(onDone);
                        }
                        Function1 doneAction = (Function1) onDone;
                        wb3 keyboardActions = new wb3(62, doneAction);
                        Object onInputChange = composer.P();
                        // The change handler captures only inputState, which is itself created
                        // once, so it is built once with no change check.
                        if (onInputChange == empty) {
                            onInputChange = new StateUpdateCallback(inputState, (byte) 1);
                            composer.k0(onInputChange);
                        }
                        // Unlike the URL and secondary fields, this field passes a no4 visual
                        // transformation, the yb3 keyboard options and the wb3 actions that hold
                        // the done callback, and it has no placeholder.
                        v14.a(inputValue, (Function1) onInputChange, fieldModifier, controlsEnabled, null,
                                SettingsFieldLabels.whipInputLabel, null, null, null, null, false,
                                visualTransformation, keyboardOptions, keyboardActions, true, 0, 0, null, null,
                                composer, 1573296, 12779520, 8142768);
                        String secondaryValue = (String) secondaryState.getValue();
                        boolean secondaryViewModelChanged = composer.h(viewModel);
                        Object onSecondaryChange = composer.P();
                        if (secondaryViewModelChanged || onSecondaryChange == empty) {
                            onSecondaryChange = new SettingsFieldCallback(viewModel, (byte) 19);
                            composer.k0(onSecondaryChange);
                        }
                        v14.a(secondaryValue, (Function1) onSecondaryChange, fieldModifier, controlsEnabled, null,
                                SettingsFieldLabels.whipSecondaryLabel, SettingsFieldLabels.whipSecondaryPlaceholder,
                                null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 14156160,
                                12582912, 8257328);
                        // The status mapping matches case 0 but uses the WHIP state singletons and
                        // string resources. A non-null state that matches none of them throws, and
                        // a null state shows no status line.
                        boolean isError = whipState instanceof WhipErrorState;
                        if (isError) {
                            composer.b0(1022855763);
                            statusText = nw3.r(R.string.settings_whip_status_error,
                                    new Object[]{((WhipErrorState) whipState).message}, composer);
                            composer.p(false);
                        } else {
                            int groupKey;
                            int resId;
                            if (l83.m(whipState, WhipIdleState.INSTANCE)) {
                                groupKey = 1022859271;
                                resId = R.string.settings_whip_status_idle;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            } else if (l83.m(whipState, WhipConnectingState.INSTANCE)) {
                                groupKey = 1022862605;
                                resId = R.string.settings_whip_status_connecting;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            } else if (!l83.m(whipState, WhipConnectedState.INSTANCE)) {
                                if (whipState != null) {
                                    throw ac1.h(composer, 1022853697, false);
                                }
                                composer.b0(1644167464);
                                composer.p(false);
                            } else {
                                groupKey = 1022866092;
                                resId = R.string.settings_whip_status_connected;
                                statusText = ac1.l(composer, groupKey, resId, composer, false);
                            }
                        }
                        if (statusText != null) {
                            composer.b0(1644268866);
                            String statusLabel = nw3.r(R.string.settings_whip_status, new Object[]{statusText},
                                    composer);
                            h02 themeLocal;
                            long statusColor;
                            if (isError) {
                                composer.b0(1644521702);
                                themeLocal = ru3.b;
                                statusColor = ((pu3) composer.j(themeLocal)).a.w;
                                composer.p(false);
                            } else {
                                composer.b0(1644629954);
                                themeLocal = ru3.b;
                                statusColor = ((pu3) composer.j(themeLocal)).a.q;
                                composer.p(false);
                            }
                            uv6.b(statusLabel, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((pu3) composer.j(themeLocal)).b.l, composer, 0, 0, 131066);
                        } else {
                            composer.b0(1596166445);
                        }
                        composer.p(false);
                        uv6.b(nw3.q(R.string.settings_whip_note, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, ((pu3) composer.j(ru3.b)).b.l, composer, 0, 0, 131070);
                    } else {
                        composer.b0(1596166445);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Kinds 2 to 4 read the slots in constructor order and forward them to another
            // composable, passing rv3.z with a fixed number instead of the incoming mask.
            case 2: {
                co5 model = (co5) this.first;
                Integer selected = (Integer) this.second;
                SharedFlow style = (SharedFlow) this.sixth;
                Function1 handler = (Function1) this.third;
                gl2 action = (gl2) this.fourth;
                Function1 secondHandler = (Function1) this.fifth;
                qo2 composer = (qo2) p1;
                SelectionComposables.selector(model, selected, style, handler, action, secondHandler, composer,
                        rv3.z(1));
                return unit;
            }
            case 3: {
                g35 model = (g35) this.first;
                gp0 colors = (gp0) this.second;
                q35 layout = (q35) this.sixth;
                x26 shape = (x26) this.third;
                gl2 action = (gl2) this.fourth;
                wl2 content = (wl2) this.fifth;
                qo2 composer = (qo2) p1;
                // This kind passes 24577 to rv3.z, where kinds 2 and 4 pass 1.
                SettingsActionButtonsComposables.panel(model, colors, layout, shape, action, content, composer,
                        rv3.z(24577));
                return unit;
            }
            case 4: {
                gl2 firstAction = (gl2) this.first;
                gl2 secondAction = (gl2) this.second;
                gl2 thirdAction = (gl2) this.sixth;
                gl2 fourthAction = (gl2) this.third;
                // In this kind fourth holds a String, so the generic constructor must get a String
                // as its fifth argument.
                String label = (String) this.fourth;
                gl2 fifthAction = (gl2) this.fifth;
                qo2 composer = (qo2) p1;
                SettingsActionButtonsComposables.actionButtons(firstAction, secondAction, thirdAction, fourthAction,
                        label, fifthAction, composer, rv3.z(1));
                return unit;
            }
            case 5: {
                State visibleState = (MutableState) this.third;
                xn2 scope = (xn2) this.first;
                Context context = (Context) this.second;
                MutableState firstState = (MutableState) this.fourth;
                MutableState secondState = (MutableState) this.fifth;
                MutableState thirdState = (MutableState) this.sixth;
                qo2 composer = (qo2) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The flag is read on each pass and drives the transition call below. The
                    // transitions themselves are rebuilt every time, apart from the two remembered
                    // offset lambdas.
                    boolean visible = (Boolean) visibleState.getValue();
                    // The enter and exit offsets are two separately remembered SlideOffsetLambda
                    // instances with the same tag 4, each created only once.
                    Object enterOffset = composer.P();
                    if (enterOffset == empty) {
                        enterOffset = new SlideOffsetLambda((byte) 4);
                        composer.k0(enterOffset);
                    }
                    Function1 enterOffsetFunction = (Function1) enterOffset;
                    c57 enterPreset = q52.a;
                    d85 exitPreset = zf7.a;
                    // Both springs use identical arguments. They are constructed afresh on every
                    // pass instead of being stored.
                    da6 enterSpring = at3.f0(0.0F, 400.0F, new t63(4294967297L), 1);
                    p52 enterSlide = new p52(enterOffsetFunction, (byte) 1);
                    // Enter transition: the p52 slide with tag 1 and its spring inside an l37,
                    // combined through a with q52.d(null, 3). The exit below mirrors it with tag 3
                    // and q52.e.
                    x52 enter = new x52(new l37(null, new j46(enterSlide, enterSpring), null, null, null, 125))
                            .a(q52.d(null, 3));
                    Object exitOffset = composer.P();
                    if (exitOffset == empty) {
                        exitOffset = new SlideOffsetLambda((byte) 4);
                        composer.k0(exitOffset);
                    }
                    Function1 exitOffsetFunction = (Function1) exitOffset;
                    da6 exitSpring = at3.f0(0.0F, 400.0F, new t63(4294967297L), 1);
                    p52 exitSlide = new p52(exitOffsetFunction, (byte) 3);
                    // f35.d gets the current flag, both transitions and a di0.y lambda keyed
                    // -977529984. That lambda builds SrtContent with tag 0 from the stored scope,
                    // context and the three remaining states.
                    f35.d(visible, null, enter,
                            new g82(new l37(null, new j46(exitSlide, exitSpring), null, null, null, 125))
                                    .a(q52.e(null, 3)), null,
                            di0.y(-977529984,
                                    new SrtContent(scope, context, firstState, secondState, thirdState, (byte) 0),
                                    composer), composer, 200064, 18);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Also handles kind 6. It builds an outer node whose modifier carries the input
            // handler and an inner node whose modifier applies the offset callback, then draws
            // content inside the inner node.
            default: {
                MutableState pressedState = (MutableState) this.third;
                j37 firstAnimatable = (j37) this.first;
                j37 secondAnimatable = (j37) this.second;
                State keyState = (State) this.sixth;
                e41 content = (e41) this.fourth;
                c17 boxScope = (c17) this.fifth;
                qo2 composer = (qo2) p1;
                int changed = (Integer) p2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Created once; it captures only pressedState, which is final for this
                    // instance.
                    Object rememberedInput = composer.P();
                    if (rememberedInput == empty) {
                        rememberedInput = new StateUpdateCallback(pressedState, (byte) 19);
                        composer.k0(rememberedInput);
                    }
                    Function1 inputHandler = (Function1) rememberedInput;
                    q34 modifierCompanion = q34.i;
                    t34 outerModifier = sr7.y(modifierCompanion, inputHandler);
                    f70 alignment = t7.n;
                    lv3 outerPolicy = ra0.c(alignment, false);
                    long outerKeyHash = composer.T;
                    // Folds the 64-bit value into an int the way Long.hashCode does. For example
                    // 0x0000000500000003 folds to 3 ^ 5 = 6.
                    int outerHash = (int) (outerKeyHash ^ outerKeyHash >>> 32);
                    yp4 outerLocals = composer.l();
                    t34 outerMaterialized = l83.S(composer, outerModifier);
                    composer.e0();
                    boolean inserting = composer.S;
                    qt1 nodeFactory = kd3.Y0;
                    // nodeFactory is passed to k only when the S flag is true; otherwise n0 is
                    // called. Either way the same setters then run.
                    if (inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The outer node's setters run in a fixed order: policy, locals, hash followed
                    // by m24.w, and last the materialized modifier.
                    r41 setPolicy = t7.N0;
                    m24.y(setPolicy, composer, outerPolicy);
                    r41 setLocals = t7.M0;
                    m24.y(setLocals, composer, outerLocals);
                    Integer outerHashValue = outerHash;
                    r41 setHash = t7.O0;
                    m24.y(setHash, composer, outerHashValue);
                    m24.w(composer);
                    r41 setModifier = t7.L0;
                    m24.y(setModifier, composer, outerMaterialized);
                    // Passes keyState's current integer, with key -1350495383, to Z before the
                    // inner node is built; its matching p(false) follows the inner node's closing
                    // call.
                    composer.Z(-1350495383, ((Number) keyState.getValue()).intValue());
                    // Rebuilt when either animatable differs. The | makes both f calls run on
                    // every pass.
                    boolean animatablesChanged = composer.f(firstAnimatable) | composer.f(secondAnimatable);
                    Object rememberedOffset = composer.P();
                    if (animatablesChanged || rememberedOffset == empty) {
                        rememberedOffset = new OffsetCallback(firstAnimatable, secondAnimatable, (byte) 14);
                        composer.k0(rememberedOffset);
                    }
                    t34 innerModifier = su3.E(modifierCompanion, (Function1) rememberedOffset);
                    lv3 innerPolicy = ra0.c(alignment, false);
                    long innerKeyHash = composer.T;
                    int innerHash = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                    yp4 innerLocals = composer.l();
                    t34 innerMaterialized = l83.S(composer, innerModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    m24.y(setPolicy, composer, innerPolicy);
                    m24.y(setLocals, composer, innerLocals);
                    // The inner node sets its hash through si0.K and does not call m24.w, unlike
                    // the outer node.
                    si0.K(innerHash, composer, setHash, composer);
                    m24.y(setModifier, composer, innerMaterialized);
                    // content is drawn inside the inner node, with boxScope and 6 as its
                    // arguments.
                    content.b(boxScope, composer, 6);
                    // These calls close in reverse order of opening: first the inner node's e0,
                    // then the Z call, then the outer node's e0.
                    composer.p(true);
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
