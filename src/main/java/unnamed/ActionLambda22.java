/*
 * Runs one of many single-argument callbacks behind one Function1, picked by the kind byte and fed
 * up to three captured values plus the call's input. The branches cover a stored push subscription
 * match, a keyed registration, a measure check, an enum preference read, the location switch, a
 * channel drain on failure, a scroll step, a header-body-footer stream write, text edit
 * application, text field key commands, drag start and tap handling, and two builders of the text
 * context menu. Captured values are cast afresh on every call, so a kind paired with values of the
 * wrong types fails only when invoked, with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of ActionLambda2 other than 0 (the navigation graph), moved here unchanged (same kinds,
 * same captured values); ActionLambda2 keeps kind 0.
 *
 * Several single-argument lambdas merged into one class; {@code kind} selects the body
 * that {@link #invoke(Object)} runs, and {@code first}, {@code second}, {@code third}
 * hold the captured values.
 */
public final class ActionLambda22 implements Function1 {

    /**
     * Kinds 1 to 13 pick their own branch. Kind 0 and every other value run the default branch,
     * which builds the second context menu variant.
     */
    public final byte kind;
    /**
     * The types of first, second and third depend on kind. In kind 8, for example, they are the
     * header bytes, the audio InputStream and the footer bytes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes kind last, after the three captured values, unlike the field order.
     */
    public ActionLambda22(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs the body chosen by kind, with input as the single argument. Any throwable, checked or
     * not, is passed on unchanged through rethrow. That is how the IOException that case 8's
     * stream writes can throw leaves a method that declares none.
     */
    @Override
    public final Object invoke(Object input) {
        // The try covers the whole switch, so an exception from any branch reaches rethrow.
        try {

            byte kind = this.kind;

            // Stays null only where a branch has no value to give: a repeated key in case 2, and
            // an unmatched command in case 10.
            Object result = null;

            // Most branches return this shared value rather than null. Callers can therefore tell
            // a finished action from case 2's null result.
            q67 unit = q67.a;

            Object third = this.third;
            Object second = this.second;
            Object first = this.first;

            // Kinds 0 to 13 each have their own branch. Every other byte value, negatives
            // included, runs the default branch.
            switch (kind) {
                case 1: {
                    // Matches a stored subscription against the captured endpoint, p256dh and auth
                    // values. All three must satisfy l83.m. The check stops at the first field
                    // that fails, so later fields are not compared.
                    String str1 = (String) first;
                    String str2 = (String) second;
                    String str3 = (String) third;
                    StoredPushSubscription storedPushSubscription = (StoredPushSubscription) input;
                    // getClass on a null input throws NullPointerException, so a null subscription
                    // fails here instead of at the field reads.
                    storedPushSubscription.getClass();
                    // The result is boxed to a Boolean, unlike the other branches, which return
                    // unit, null or an enum.
                    return l83.m(storedPushSubscription.endpoint, str1) && l83.m(storedPushSubscription.p256dh, str2) && l83.m(storedPushSubscription.auth, str3);
                }
                case 2: {
                    // Registers second as a key in keyMap. A key already present is not registered
                    // again, and its message names the repeated key.
                    ap5 pointerInputScope = (ap5) first;
                    fp5 coroutineScope = (fp5) third;
                    rv1 disposableEffectScope = (rv1) input;
                    i84 keyMap = pointerInputScope.n;
                    if (!keyMap.b(second)) {
                        // The key is removed from pointerInputScope.i before it is recorded in
                        // keyMap, so it is never held in both places at once.
                        pointerInputScope.i.remove(second);
                        keyMap.n(second, coroutineScope);
                        // On the new-key path the result is a new t3 holding the scope, the key
                        // and the coroutine scope, built with byte 4.
                        result = new t3(pointerInputScope, second, coroutineScope, (byte) 4);
                    } else {
                        pb4.j("Key ", second, " was used multiple times ");
                    }
                    return result;
                }
                case 3: {
                    w44 prioritizedOffsetMin = (w44) first;
                    pb4 offsetType = (pb4) second;
                    e95 sat = (e95) third;
                    lv4 measureScope = (lv4) input;
                    // sat.i only ever becomes true here, and only after measureScope.a() has run
                    // for a passing check. A false check leaves sat.i as it was.
                    if (prioritizedOffsetMin.f(measureScope.c, offsetType)) {
                        // measureScope.a() runs before sat.i is set, so code that reads sat.i
                        // after this branch knows a() has already run.
                        measureScope.a();
                        sat.i = true;
                    }
                    return unit;
                }
                case 4: {
                    // Reads an enum constant by name from preferences. A missing name, or one that
                    // Enum.valueOf rejects, gives the captured fallback. Example: a stored name
                    // that matches no constant of cls keeps fallback.
                    ex4 preferenceKey = (ex4) first;
                    // Typed as Object so the same variable can take the parsed value or stay the
                    // captured fallback.
                    Object fallback = (Enum) second;
                    Class cls = (Class) third;
                    e84 preferences = (e84) input;
                    preferences.getClass();
                    // Reads the stored name through c with the captured key. A null result skips
                    // parsing entirely and keeps the fallback.
                    String storedName = (String) preferences.c(preferenceKey);
                    if (storedName != null) {
                        Object parsed;
                        try {
                            // Enum.valueOf throws IllegalArgumentException for an unknown name.
                            // The catch turns that into an ei5 value, and the next check rejects
                            // it.
                            parsed = Enum.valueOf(cls, storedName);
                        } catch (Throwable error) {
                            parsed = new ei5(error);
                        }
                        if (!(parsed instanceof ei5)) {
                            fallback = parsed;
                        }
                        // The cast makes sure whichever value was kept is an Enum before it is
                        // returned.
                        fallback = (Enum) fallback;
                    }

                    // A null fallback with no stored name throws NullPointerException here.
                    fallback.getClass();
                    return fallback;
                }
                case 5: {
                    jt3 permissionLauncher = (jt3) first;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) second;
                    State mutableStateHolder = (MutableState) third;
                    // Turning the switch on while the state holder reads false only launches the
                    // coarse location permission request. The setting is not saved in that path.
                    // Turning it off is always saved.
                    boolean bool = (Boolean) input;
                    // Short-circuit order means the state holder is read only when the switch
                    // turns on.
                    if (bool && !(Boolean) mutableStateHolder.getValue()) {
                        // The request string is the Android coarse location permission name passed
                        // to o0.
                        permissionLauncher.o0("android.permission.ACCESS_COARSE_LOCATION");
                        return unit;
                    }
                    settingsViewModel.settingsRepository.setLocationEnabled(bool);
                    return unit;
                }
                case 6: {
                    p51 function1 = (p51) first;
                    ky2 createBuilder = (ky2) second;
                    cc1 function2 = (cc1) third;
                    Throwable th = (Throwable) input;
                    // Order matters here. function1 sees the throwable first, then the channel is
                    // given the same cause, then the remaining elements are drained.
                    function1.invoke(th);
                    // The channel is taken from field L of the builder captured as second.
                    qc0 channelBuilder = (qc0) createBuilder.L;
                    channelBuilder.h(th, false);
                    // Hand every element still in the channel to the callback together with the cause.
                    while (true) {
                        // The loop stops at the first null from gx0.a, so an element that converts
                        // to null ends the drain as well as an empty channel.
                        Object element = gx0.a(channelBuilder.e());
                        if (element == null) {
                            return unit;
                        }
                        // Each remaining element goes to function2 together with the same
                        // throwable that function1 received.
                        function2.invoke(element, th);
                    }
                }
                case 7: {
                    d56 scrollState = (d56) first;
                    State mutableStateHolder2 = (MutableState) second;
                    State mutableStateHolder3 = (MutableState) third;
                    // The input offset is not read by this kind.
                    rg4 offset = (rg4) input;
                    // c runs on every call, before the state check. The later steps run only while
                    // scrollState.m reads false.
                    scrollState.c(0.0f, (Function1) mutableStateHolder2.getValue());
                    if ((Boolean) ((n76) scrollState.m).getValue()) {
                        return unit;
                    }
                    gl2 reverseScrollValueSource = (gl2) mutableStateHolder3.getValue();
                    // A null value from the third holder just ends the call.
                    if (reverseScrollValueSource != null) {
                        // The value of the third holder is read only after the state check passes,
                        // and a() is run on it.
                        reverseScrollValueSource.a();
                        return unit;
                    }
                    return unit;
                }
                case 8: {
                    byte[] headerBytes = (byte[]) first;
                    InputStream audioBytes = (InputStream) second;
                    byte[] footerBytes2 = (byte[]) third;
                    // getClass throws NullPointerException for a null output stream before
                    // anything is written.
                    OutputStream outSteam = (OutputStream) input;
                    outSteam.getClass();
                    // The output gets the header first, then all of audioBytes copied through nr.v
                    // with 65536 as its third argument, then the footer. The order of the three
                    // writes fixes the layout of the result.
                    outSteam.write(headerBytes);
                    nr.v(audioBytes, outSteam, 65536);
                    // The footer is written only if the copy completes. An IOException from the
                    // copy leaves the output holding the header and part of the body.
                    outSteam.write(footerBytes2);
                    return unit;
                }
                case 9: {
                    im1 editProcessor = (im1) first;
                    ib1 onValueChange = (ib1) second;
                    i95 sessionRef = (i95) third;
                    List editCommands = (List) input;
                    // The session is read before the edit commands are applied. When it is null,
                    // only onValueChange is told of the new value.
                    rv6 session = (rv6) sessionRef.i;
                    // editProcessor.i turns the list of edit commands into the new value that both
                    // listeners receive.
                    dv6 newValue = editProcessor.i(editCommands);
                    if (session != null) {
                        // The session hears of the new value before onValueChange does.
                        session.a(null, newValue);
                    }
                    // onValueChange always receives the new value, with or without a session.
                    onValueChange.invoke(newValue);
                    return unit;
                }
                case 10: {
                    nb3 command = (nb3) first;
                    ys6 richTextValue = (ys6) second;
                    e95 satunua = (e95) third;
                    // Each handled command acts on textFieldState or richTextValue and then falls
                    // through to return unit.
                    lt6 textFieldState = (lt6) input;
                    // Every command that is handled returns unit. Only an unmatched command
                    // reaches vd1.a() and returns null.
                    switch (command) {
                        case COPY: {
                            // COPY, PASTE and CUT each call into richTextValue.b and change no
                            // selection state here.
                            richTextValue.b.a(false);
                            break;
                        }
                        case PASTE:
                            richTextValue.b.o();
                            break;
                        case CUT:
                            richTextValue.b.c();
                            break;
                        case LEFT_CHAR:
                            // Moves left by one character. A collapsed selection moves the caret
                            // through i(). Otherwise the selection collapses onto one edge, and
                            // right-to-left text uses the opposite edge from left-to-right. Empty
                            // text leaves everything as it is.
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                // gw6.d reads the packed selection in f and decides whether the
                                // collapsed path through i() is taken.
                                if (gw6.d(textFieldState.f)) {
                                    textFieldState.i();
                                    break;
                                }
                                boolean isLtr = textFieldState.f();
                                long selection = textFieldState.f;
                                if (isLtr) {
                                    int offset = gw6.g(selection);
                                    textFieldState.q(offset, offset);
                                    break;
                                }
                                int offset = gw6.f(selection);
                                textFieldState.q(offset, offset);
                            }
                            break;
                        case RIGHT_CHAR:
                            // Mirror of LEFT_CHAR. It uses m() for a collapsed selection and swaps
                            // the edges chosen from gw6.f and gw6.g.
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                if (gw6.d(textFieldState.f)) {
                                    textFieldState.m();
                                    break;
                                }
                                boolean isLtr = textFieldState.f();
                                long selection = textFieldState.f;
                                if (isLtr) {
                                    int offset = gw6.f(selection);
                                    textFieldState.q(offset, offset);
                                    break;
                                }
                                int offset = gw6.g(selection);
                                textFieldState.q(offset, offset);
                            }
                            break;
                        case LEFT_WORD: {
                            // Left-to-right text jumps to the offset from e(), right-to-left text
                            // to the one from d(). A null offset leaves the caret where it is.
                            fw6 cache = textFieldState.e;
                            // cache.a is cleared again inside each direction below, so it is null
                            // whichever path runs.
                            cache.a = null;
                            ek text = textFieldState.g;
                            String textValue = text.n;
                            String currentText = text.n;
                            if (textValue.length() > 0) {
                                if (textFieldState.f()) {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        // The target offset comes from e() or d() and is used as
                                        // both ends, so the result is always a collapsed caret.
                                        Number target = textFieldState.e();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                    break;
                                }
                                cache.a = null;
                                if (currentText.length() > 0) {
                                    Number target = textFieldState.d();
                                    if (target != null) {
                                        int offset = target.intValue();
                                        textFieldState.q(offset, offset);
                                    }
                                }
                            }
                            break;
                        }
                        case RIGHT_WORD: {
                            // Mirror of LEFT_WORD: left-to-right uses d() and right-to-left uses
                            // e().
                            fw6 cache = textFieldState.e;
                            cache.a = null;
                            ek text = textFieldState.g;
                            String textValue = text.n;
                            String currentText = text.n;
                            if (textValue.length() > 0) {
                                if (textFieldState.f()) {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        Number target = textFieldState.d();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                    break;
                                }
                                cache.a = null;
                                if (currentText.length() > 0) {
                                    Number target = textFieldState.e();
                                    if (target != null) {
                                        int offset = target.intValue();
                                        textFieldState.q(offset, offset);
                                    }
                                }
                            }
                            break;
                        }
                        case PREV_PARAGRAPH:
                            // PREV_PARAGRAPH and NEXT_PARAGRAPH call l() and j() directly, with no
                            // empty-text check and without clearing e.a.
                            textFieldState.l();
                            break;
                        case NEXT_PARAGRAPH:
                            textFieldState.j();
                            break;
                        case UP:
                            if (textFieldState.g.n.length() > 0) {
                                // Nothing moves when no layout is present yet. The -1 and 1 passed
                                // to g pick the direction, and PAGE_UP and PAGE_DOWN do the same
                                // with h.
                                xv6 layout = textFieldState.c;
                                if (layout != null) {
                                    // The new offset is used for both ends, so a vertical move
                                    // always leaves a collapsed caret.
                                    int offset = textFieldState.g(layout, -1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            break;
                        case DOWN:
                            if (textFieldState.g.n.length() > 0) {
                                xv6 layout = textFieldState.c;
                                if (layout != null) {
                                    int offset = textFieldState.g(layout, 1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            break;
                        case PAGE_UP:
                            if (textFieldState.g.n.length() > 0) {
                                yv6 pageLayout = textFieldState.i;
                                if (pageLayout != null) {
                                    int offset = textFieldState.h(pageLayout, -1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            break;
                        case PAGE_DOWN:
                            if (textFieldState.g.n.length() > 0) {
                                yv6 pageLayout = textFieldState.i;
                                if (pageLayout != null) {
                                    int offset = textFieldState.h(pageLayout, 1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            break;
                        case LINE_START:
                            // LINE_START and LINE_END do not clear e.a or check for empty text
                            // before calling o() and n().
                            textFieldState.o();
                            break;
                        case LINE_END:
                            textFieldState.n();
                            break;
                        case LINE_LEFT:
                            // LINE_LEFT and LINE_RIGHT pick o() or n() by text direction.
                            // LINE_START and LINE_END call them directly.
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                if (textFieldState.f()) {
                                    textFieldState.o();
                                    break;
                                }
                                textFieldState.n();
                            }
                            break;
                        case LINE_RIGHT:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                if (textFieldState.f()) {
                                    textFieldState.n();
                                    break;
                                }
                                textFieldState.o();
                            }
                            break;
                        case HOME:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                // Home collapses the caret to offset 0. End collapses it to the
                                // text length, for example 12 for a 12-character text.
                                textFieldState.q(0, 0);
                            }
                            break;
                        case END: {
                            textFieldState.e.a = null;
                            ek text = textFieldState.g;
                            if (text.n.length() > 0) {
                                int length = text.n.length();
                                textFieldState.q(length, length);
                            }
                            break;
                        }
                        case DELETE_PREV_CHAR: {
                            // Each delete command passes a different gs6 byte, from 2 to 7, to
                            // build its edit list. A null list means there is nothing to delete
                            // and nothing is applied.
                            List edits = textFieldState.a(new gs6((byte) 2));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case DELETE_NEXT_CHAR: {
                            List edits = textFieldState.a(new gs6((byte) 3));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case DELETE_PREV_WORD: {
                            List edits = textFieldState.a(new gs6((byte) 4));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case DELETE_NEXT_WORD: {
                            List edits = textFieldState.a(new gs6((byte) 5));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case DELETE_FROM_LINE_START: {
                            List edits = textFieldState.a(new gs6((byte) 6));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case DELETE_TO_LINE_END: {
                            List edits = textFieldState.a(new gs6((byte) 7));
                            if (edits != null) {
                                richTextValue.a(edits);
                            }
                            break;
                        }
                        case NEW_LINE: {
                            // NEW_LINE and TAB insert their character only while richTextValue.e
                            // is false. Otherwise NEW_LINE stores the result of the IME action in
                            // satunua.i, and TAB sets satunua.i to false.
                            if (!richTextValue.e) {
                                // The inserted text is built with im5.U from an i21 holding the
                                // newline and 1. TAB builds its edit the same way with a tab
                                // character.
                                richTextValue.a(im5.U(new i21("\n", 1)));
                                break;
                            }
                            ib1 imeAction = richTextValue.a.x;
                            int imeActionCode = richTextValue.k;
                            // The IME action code k is passed to the b of imeAction.n.r, and its
                            // result is stored in satunua.i.
                            satunua.i = imeAction.n.r.b(imeActionCode);
                            break;
                        }
                        case TAB:
                            if (!richTextValue.e) {
                                richTextValue.a(im5.U(new i21("\t", 1)));
                                break;
                            }
                            // In the same mode, TAB always stores false and inserts nothing.
                            satunua.i = false;
                            break;
                        case SELECT_ALL: {
                            textFieldState.e.a = null;
                            ek text = textFieldState.g;
                            if (text.n.length() > 0) {
                                // Selects from 0 to the text length. Example: a 7-character text
                                // gives the range 0 to 7.
                                textFieldState.q(0, text.n.length());
                            }
                            break;
                        }
                        case SELECT_LEFT_CHAR:
                            // Every SELECT_ variant makes the same move as its plain command and
                            // then calls p(). p() still runs when the text is empty and nothing
                            // moved.
                            textFieldState.i();
                            // p() runs after i() for every SELECT_ variant, so the new selection
                            // is built from the moved position.
                            textFieldState.p();
                            break;
                        case SELECT_RIGHT_CHAR:
                            textFieldState.m();
                            textFieldState.p();
                            break;
                        case SELECT_LEFT_WORD: {
                            fw6 cache = textFieldState.e;
                            cache.a = null;
                            ek text = textFieldState.g;
                            String textValue = text.n;
                            String currentText = text.n;
                            if (textValue.length() > 0) {
                                if (textFieldState.f()) {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        Number target = textFieldState.e();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                } else {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        Number target = textFieldState.d();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                }
                            }
                            // p() runs after either direction's move, and also when the text was
                            // empty and nothing moved.
                            textFieldState.p();
                            break;
                        }
                        case SELECT_RIGHT_WORD: {
                            fw6 cache = textFieldState.e;
                            cache.a = null;
                            ek text = textFieldState.g;
                            String textValue = text.n;
                            String currentText = text.n;
                            if (textValue.length() > 0) {
                                if (textFieldState.f()) {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        Number target = textFieldState.d();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                } else {
                                    cache.a = null;
                                    if (currentText.length() > 0) {
                                        Number target = textFieldState.e();
                                        if (target != null) {
                                            int offset = target.intValue();
                                            textFieldState.q(offset, offset);
                                        }
                                    }
                                }
                            }
                            textFieldState.p();
                            break;
                        }
                        case SELECT_PREV_PARAGRAPH:
                            textFieldState.l();
                            textFieldState.p();
                            break;
                        case SELECT_NEXT_PARAGRAPH:
                            textFieldState.j();
                            textFieldState.p();
                            break;
                        case SELECT_LINE_START:
                            textFieldState.o();
                            textFieldState.p();
                            break;
                        case SELECT_LINE_END:
                            textFieldState.n();
                            textFieldState.p();
                            break;
                        case SELECT_LINE_LEFT:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                if (textFieldState.f()) {
                                    textFieldState.o();
                                } else {
                                    textFieldState.n();
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_LINE_RIGHT:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                if (textFieldState.f()) {
                                    textFieldState.n();
                                } else {
                                    textFieldState.o();
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_UP:
                            if (textFieldState.g.n.length() > 0) {
                                xv6 layout = textFieldState.c;
                                if (layout != null) {
                                    int offset = textFieldState.g(layout, -1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_DOWN:
                            if (textFieldState.g.n.length() > 0) {
                                xv6 layout = textFieldState.c;
                                if (layout != null) {
                                    int offset = textFieldState.g(layout, 1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_PAGE_UP:
                            if (textFieldState.g.n.length() > 0) {
                                yv6 pageLayout = textFieldState.i;
                                if (pageLayout != null) {
                                    int offset = textFieldState.h(pageLayout, -1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_PAGE_DOWN:
                            if (textFieldState.g.n.length() > 0) {
                                yv6 pageLayout = textFieldState.i;
                                if (pageLayout != null) {
                                    int offset = textFieldState.h(pageLayout, 1);
                                    textFieldState.q(offset, offset);
                                }
                            }
                            textFieldState.p();
                            break;
                        case SELECT_HOME:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                textFieldState.q(0, 0);
                            }
                            textFieldState.p();
                            break;
                        case SELECT_END: {
                            textFieldState.e.a = null;
                            ek text = textFieldState.g;
                            if (text.n.length() > 0) {
                                int length = text.n.length();
                                textFieldState.q(length, length);
                            }
                            textFieldState.p();
                            break;
                        }
                        case DESELECT:
                            textFieldState.e.a = null;
                            if (textFieldState.g.n.length() > 0) {
                                long selection = textFieldState.f;
                                int rangeConstant = gw6.c;
                                // The low 32 bits of the packed range hold the end offset.
                                int end = (int) (selection & 0xffffffffL);
                                // Both ends are set to the end offset, so the selection collapses
                                // at its end edge whatever the text direction.
                                textFieldState.q(end, end);
                            }
                            break;
                        case UNDO: {
                            // The current state is pushed onto history first, so an undo made
                            // right after an edit still has the latest state saved.
                            richTextValue.h.a(dv6.a(textFieldState.h, textFieldState.g, textFieldState.f, 4));
                            f67 history = richTextValue.h;
                            bf6 before = history.a;
                            // Undo needs at least two entries. The top one moves onto the redo
                            // stack and the one below it becomes current. With only one entry
                            // nothing changes and j is not invoked.
                            if (before != null) {
                                bf6 beforeBefore = (bf6) before.n;
                                if (beforeBefore != null) {
                                    history.a = beforeBefore;
                                    // history.c goes down by the length of the text in the undone
                                    // entry. Example: with c at 12 and 5 characters undone, c
                                    // becomes 7. REDO adds the same length back.
                                    history.c -= ((dv6) before.H).a.n.length();
                                    dv6 undone = (dv6) before.H;
                                    bf6 redoStack = history.b;
                                    history.b = new bf6(redoStack, undone, false, (byte) 13);
                                    result = (dv6) beforeBefore.H;
                                }
                            }
                            if (result != null) {
                                // j receives the state that is now current, the entry below the
                                // undone one.
                                richTextValue.j.invoke(result);
                            }
                            break;
                        }
                        // Unlike UNDO, REDO pushes nothing onto history before it moves an entry.
                        case REDO: {
                            f67 history = richTextValue.h;
                            bf6 after = history.b;
                            if (after != null) {
                                // Redo moves the top of the redo stack back onto the undo stack.
                                // An empty redo stack does nothing and j is not called.
                                history.b = (bf6) after.n;
                                dv6 redone = (dv6) after.H;
                                bf6 undoStack = history.a;
                                history.a = new bf6(undoStack, redone, false, (byte) 13);
                                int size = history.c;
                                // Example: with c at 7 and a 5-character redone entry, c becomes
                                // 12.
                                history.c = redone.a.n.length() + size;
                                result = (dv6) after.H;
                            }
                            if (result != null) {
                                // j receives the redone state, which is now on top of the undo
                                // stack.
                                richTextValue.j.invoke(result);
                            }
                            break;
                        }
                        case CHARACTER_PALETTE:
                        // Recognised commands with no action. They still return unit rather than
                        // null.
                        case CENTER:
                            break;
                        default:
                            vd1.a();
                            return result;
                    }
                    result = unit;
                    return result;
                }
                case 11: {
                    yt6 selectionState = (yt6) first;
                    pc1 coroutineScope = (pc1) second;
                    Context context2 = (Context) third;
                    iq6 contextMenuBuilderScope = (iq6) input;
                    // contextMenuBuilderScope.a() is called both before and after the items are
                    // added, and the items go in between.
                    contextMenuBuilderScope.a();
                    // Items are added to menuItems in a fixed order: Cut, Copy, Paste, Select All,
                    // then Autofill.
                    z74 menuItems = contextMenuBuilderScope.a;

                    // Cut
                    wq6 cutItem = wq6.Cut;
                    // Cut needs a selection that is not collapsed, h() true, f not a no4, and h
                    // not null. Copy has the same conditions except h().
                    boolean cutEnabled = !gw6.d(selectionState.l().b) && selectionState.h() && !(selectionState.f instanceof no4) && selectionState.h != null;
                    // The action, launcher and click objects are built for every item whether or
                    // not it is shown; only the add depends on the flag.
                    tt6 cutAction = new tt6(selectionState, null, (byte) 1);
                    bu6 cutLauncher = new bu6(coroutineScope, cutAction, (byte) 0);
                    Resources res = context2.getResources();
                    e65 cutClick = new e65(cutLauncher, null, (byte) 13);
                    if (cutEnabled) {
                        // The key from b(), the label text from the string resource c() names, and
                        // the value from a() are passed to vq6 with the click.
                        Object itemKey = cutItem.b();
                        String label = res.getString(cutItem.c());
                        int resId = cutItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, cutClick));
                    }

                    // Copy
                    wq6 copyItem = wq6.Copy;
                    boolean copyEnabled = !gw6.d(selectionState.l().b) && !(selectionState.f instanceof no4) && selectionState.h != null;
                    tt6 copyAction = new tt6(selectionState, null, (byte) 2);
                    bu6 copyLauncher = new bu6(coroutineScope, copyAction, (byte) 0);
                    Resources res2 = context2.getResources();
                    e65 copyClick = new e65(copyLauncher, null, (byte) 13);
                    if (copyEnabled) {
                        Object itemKey = copyItem.b();
                        String label = res2.getString(copyItem.c());
                        int resId = copyItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, copyClick));
                    }

                    // Paste
                    wq6 pasteItem = wq6.Paste;
                    // Paste does not depend on the selection. It needs h(), the state in x reading
                    // true, and h not null.
                    boolean pasteEnabled = selectionState.h() && ((Boolean) ((n76) selectionState.x).getValue()).booleanValue() && selectionState.h != null;
                    tt6 pasteAction = new tt6(selectionState, null, (byte) 3);
                    bu6 pasteLauncher = new bu6(coroutineScope, pasteAction, (byte) 0);
                    Resources res3 = context2.getResources();
                    e65 pasteClick = new e65(pasteLauncher, null, (byte) 13);
                    if (pasteEnabled) {
                        Object itemKey = pasteItem.b();
                        String label = res3.getString(pasteItem.c());
                        int resId = pasteItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, pasteClick));
                    }

                    // Select All
                    wq6 selectAllItem = wq6.SelectAll;
                    // Select All is offered unless gw6.e of the selection already equals the text
                    // length. Its click also gets afterSelectAll, which no other item receives.
                    boolean selectAllEnabled = gw6.e(selectionState.l().b) != selectionState.l().a.n.length();
                    du6 afterSelectAll = new du6(selectionState, (byte) 0);
                    du6 selectAllAction = new du6(selectionState, (byte) 1);
                    Resources res4 = context2.getResources();
                    e65 selectAllClick = new e65(selectAllAction, afterSelectAll, (byte) 13);
                    if (selectAllEnabled) {
                        Object itemKey = selectAllItem.b();
                        String label = res4.getString(selectAllItem.c());
                        int resId = selectAllItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, selectAllClick));
                    }

                    // Autofill
                    if (Build.VERSION.SDK_INT >= 26) {
                        wq6 autofillItem = wq6.Autofill;
                        // Autofill needs h() to be true and a collapsed selection, the reverse of
                        // Cut and Copy's selection rule.
                        boolean autofillEnabled = selectionState.h() && gw6.d(selectionState.l().b);
                        du6 autofillAction = new du6(selectionState, (byte) 2);
                        Resources res5 = context2.getResources();
                        e65 autofillClick = new e65(autofillAction, null, (byte) 13);
                        if (autofillEnabled) {
                            Object itemKey = autofillItem.b();
                            String label = res5.getString(autofillItem.c());
                            int resId = autofillItem.a();
                            menuItems.b(new vq6(itemKey, label, resId, autofillClick));
                        }
                    }
                    contextMenuBuilderScope.a();
                    return unit;
                }
                case 12: {
                    h95 dragBeginPosition = (h95) first;
                    ru6 manager = (ru6) second;
                    h95 dragTotalDistance = (h95) third;
                    rg4 offset = (rg4) input;
                    // Marks the start of a drag. The begin position is taken from the current
                    // layout, and the running drag distance is reset to 0.
                    dragBeginPosition.i = su5.a(manager.k().c());
                    dragTotalDistance.i = 0L;
                    // u(true) runs after both positions are reset and before the new position is
                    // computed from p().
                    manager.u(true);
                    rc3 coordinates = manager.p();
                    // When p() returns null, the fixed constant is stored in place of a converted
                    // position.
                    long position = coordinates != null ? coordinates.c(0L) : 9205357640488583168L;
                    MutableState positionState = manager.m;
                    rg4 positionValue = new rg4(position);
                    ((n76) positionState).setValue(positionValue);
                    // z is given the begin position that was just stored, so it must run after
                    // that assignment.
                    manager.z(us2.Cursor, dragBeginPosition.i);
                    return unit;
                }
                case 13: {
                    pz3 pz3Var = (pz3) first;
                    ru6 manager = (ru6) second;
                    xr6 selectionManager = (xr6) third;
                    rg4 offset = (rg4) input;
                    // pz3Var.a() runs on every call, before the check on manager.h.
                    pz3Var.a();
                    manager.getClass();
                    zv6 mapping = manager.b;
                    // The whole branch does nothing unless manager.h is true. Within it, v(true)
                    // runs only for non-empty text.
                    if (manager.h) {
                        // selectionManager.a() runs first in the enabled path, before v, w and t.
                        selectionManager.a();
                        if (manager.a.d().L.length() > 0) {
                            manager.v(true);
                        }
                        // The handle state is set to None before the caret is moved with t.
                        manager.w(vw6.None);
                        // The offset goes through mapping.a before m24.k, so the caret is placed
                        // using the value the mapping returns.
                        manager.t(m24.k(mapping, mapping.a(offset.a)));
                    }
                    return unit;
                }
                default: {
                    ru6 sendUtils = (ru6) first;
                    pc1 coroutineScope2 = (pc1) second;
                    Context context3 = (Context) third;
                    iq6 contextMenuBuilderScope2 = (iq6) input;
                    contextMenuBuilderScope2.a();
                    z74 menuItems = contextMenuBuilderScope2.a;

                    // Cut
                    wq6 cutItem = wq6.Cut;
                    // Cut and Copy are offered only when the selection is not collapsed. Autofill
                    // is offered only when it is collapsed.
                    boolean cutCollapsed = gw6.d(sendUtils.a.d().M);
                    // The uu6 objects for Cut, Copy and Paste differ only in their byte, 0, 1 and
                    // 2. Select All and Autofill use r50 with 7, 8 and 9.
                    uu6 cutAction = new uu6(sendUtils, null, (byte) 0);
                    bu6 cutLauncher = new bu6(coroutineScope2, cutAction, (byte) 1);
                    vw6 restoreFocus2 = vw6.None;
                    Resources res = context3.getResources();
                    // Every item except Select All is given vw6.None as its focus value.
                    uh cut = new uh(cutLauncher, null, sendUtils, restoreFocus2, (byte) 11);
                    if (!cutCollapsed) {
                        Object itemKey = cutItem.b();
                        String label = res.getString(cutItem.c());
                        int resId = cutItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, cut));
                    }

                    // Copy
                    wq6 copyItem = wq6.Copy;
                    // Copy repeats Cut's collapsed check with a fresh d() read rather than reusing
                    // the earlier result.
                    boolean copyCollapsed = gw6.d(sendUtils.a.d().M);
                    uu6 copyAction = new uu6(sendUtils, null, (byte) 1);
                    bu6 copyLauncher = new bu6(coroutineScope2, copyAction, (byte) 1);
                    Resources res2 = context3.getResources();
                    uh copy = new uh(copyLauncher, null, sendUtils, restoreFocus2, (byte) 11);
                    if (!copyCollapsed) {
                        Object itemKey = copyItem.b();
                        String label = res2.getString(copyItem.c());
                        int resId = copyItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, copy));
                    }

                    // Paste
                    wq6 pasteItem = wq6.Paste;
                    boolean pasteEnabled;
                    // Paste is offered only when x.i is true. Otherwise l.a() still runs, whenever
                    // l is not null, even though no Paste item is added.
                    if (sendUtils.x.i) {
                        pasteEnabled = true;
                    } else {
                        xr6 acceptedConfiguration = sendUtils.l;
                        if (acceptedConfiguration != null) {
                            acceptedConfiguration.a();
                        }
                        pasteEnabled = false;
                    }
                    uu6 pasteAction = new uu6(sendUtils, null, (byte) 2);
                    bu6 pasteLauncher = new bu6(coroutineScope2, pasteAction, (byte) 1);
                    Resources res3 = context3.getResources();
                    uh paste = new uh(pasteLauncher, null, sendUtils, restoreFocus2, (byte) 11);
                    if (pasteEnabled) {
                        Object itemKey = pasteItem.b();
                        String label = res3.getString(pasteItem.c());
                        int resId = pasteItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, paste));
                    }

                    // Select All
                    wq6 selectAllItem = wq6.SelectAll;
                    b37 textFieldState = sendUtils.a;
                    // Select All is hidden once the value from gw6.e equals the text length.
                    // Example: for a 10-character text, a selection ending at 10 hides it.
                    boolean selectAllEnabled = gw6.e(textFieldState.d().M) != textFieldState.d().L.length();
                    // Select All passes vw6.Selection where the other items pass vw6.None. It is
                    // the only item here whose uh also gets afterSelectAll.
                    vw6 selectionFocus = vw6.Selection;
                    r50 afterSelectAll = new r50(sendUtils, (byte) 7);
                    r50 selectAllAction = new r50(sendUtils, (byte) 8);
                    Resources res4 = context3.getResources();
                    uh selectAll = new uh(selectAllAction, afterSelectAll, sendUtils, selectionFocus, (byte) 11);
                    if (selectAllEnabled) {
                        Object itemKey = selectAllItem.b();
                        String label = res4.getString(selectAllItem.c());
                        int resId = selectAllItem.a();
                        menuItems.b(new vq6(itemKey, label, resId, selectAll));
                    }

                    // Autofill
                    if (Build.VERSION.SDK_INT >= 26) {
                        wq6 autofillItem = wq6.Autofill;
                        // Autofill is added only when the selection read from d() is collapsed.
                        boolean autofillCollapsed = gw6.d(sendUtils.a.d().M);
                        r50 autofillAction = new r50(sendUtils, (byte) 9);
                        Resources res5 = context3.getResources();
                        uh autofill = new uh(autofillAction, null, sendUtils, restoreFocus2, (byte) 11);
                        if (autofillCollapsed) {
                            Object itemKey = autofillItem.b();
                            String label = res5.getString(autofillItem.c());
                            int resId = autofillItem.a();
                            menuItems.b(new vq6(itemKey, label, resId, autofill));
                        }
                    }
                    contextMenuBuilderScope2.a();
                    return unit;
                }
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown with its own
        // runtime type. This method never returns normally, and the throw at the call site only
        // lets invoke's catch block end without a return.
        throw (T) thrown;
    }
}
