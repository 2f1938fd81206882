/*
 * Composes the add-device screen for one pass. b first asks composer.S whether to run at all. If
 * it runs, it reads the UI state and takes one branch: a box holding a spinner while loading, an
 * empty group once loaded, or the form, rebuilt as an AddStateReady, together with callbacks into
 * the view model that are kept and reused between passes. After that branch it reads the state
 * again and adds the dialog only for AddStateSubmittingLegacy. The four constructor arguments are
 * kept as untyped fields and cast back on every call, so their order is the only link between the
 * constructor and the body.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.companion.ui.AddDeviceLoadedState;
import com.zenrevan.lenscast.companion.ui.AddDeviceLoadingState;
import com.zenrevan.lenscast.companion.ui.AddDeviceMode;
import com.zenrevan.lenscast.companion.ui.AddDeviceUiState;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import com.zenrevan.lenscast.companion.ui.AddStateErrorAlt;
import com.zenrevan.lenscast.companion.ui.AddStateReady;
import com.zenrevan.lenscast.companion.ui.AddStateSubmitting;
import com.zenrevan.lenscast.companion.ui.AddStateSubmittingAlt;
import com.zenrevan.lenscast.companion.ui.AddStateSubmittingLegacy;
import com.zenrevan.lenscast.companion.ui.InputError;
import kotlin.jvm.functions.Function1;

/**
 * The add-device form's body (ScreenContentLambda22 variant 0, moved here unchanged): a spinner,
 * or the form of the view model's state with its callbacks, and the trust-on-first-use dialog.
 * first is the navigator, second the view model, third its state, fourth whether the camera can
 * read QR codes.
 */
public final class AddDeviceContent implements yl2 {
    /**
     * All four fields are final and set once, so every pass sees the same navigator, view model
     * and state objects, and only the states' values can change between passes.
     */
    public final Object first;
    public final Object second;
    /**
     * third and fourth are read with getValue on every pass, so the form reflects their values at
     * that pass, not at construction.
     */
    public final Object third;
    public final Object fourth;

    /**
     * Stores its arguments in the first-to-fourth order that the casts in b read back.
     */
    public AddDeviceContent(jt3 navigator, AddDeviceViewModel addDeviceViewModel, MutableState uiState, MutableState booleanState) {
        this.first = navigator;
        this.second = addDeviceViewModel;
        this.third = uiState;
        this.fourth = booleanState;
    }

    /**
     * Takes the scope, the composer and an int of flags as untyped arguments and returns q67.a on
     * every path. The flags decide through S whether anything is composed, and on a composing path
     * each group b opens is closed again before it returns.
     */
    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        // nodeFactory is used only in the spinner branch, where it is passed to k when composer.S
        // is true.
        qt1 nodeFactory = kd3.Y0;
        // unit is returned both when the body runs and when it is skipped.
        q67 unit = q67.a;
        // Each value that P returns is compared with empty by identity, and a match, or a true
        // from h, makes the callback be built and passed to k0.
        je0 empty = u51.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
                {
                    jt3 navigator = (jt3) first;
                    AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) second;
                    // Only getValue is used on the two states, so after the cast they are typed as
                    // plain State.
                    State uiState = (MutableState) third;
                    State booleanState = (MutableState) fourth;
                    // scope is cast but is used only by the null check below.
                    r11 scope = (r11) obj;
                    qo2 composer = (qo2) obj2;
                    // The cast throws ClassCastException for a non-Integer obj3, and unboxing
                    // throws NullPointerException for a null one.
                    int intValue = (Integer) obj3;
                    // getClass on a null scope throws NullPointerException, so a null scope fails
                    // here before anything is composed.
                    scope.getClass();
                    // The body runs only when S() returns true; otherwise V() emits nothing.
                    // Example: (intValue & 0x11) is 16 when bit 4 is set and bit 0 is clear, which
                    // gives false, while 17 or 0 give true.
                    if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                        // Loading is tested first, then the loaded singleton through l83.m, and
                        // every other state falls to the form branch.
                        AddDeviceUiState addDeviceUiState = (AddDeviceUiState) uiState.getValue();
                        // A loading state gets only the spinner, and because it is not
                        // AddStateSubmittingLegacy, the dialog part below opens only its empty
                        // group.
                        if (addDeviceUiState instanceof AddDeviceLoadingState) {
                            // Each branch opens its own group with a distinct key, and every b0
                            // must be matched by exactly one p(false) on the same path. An
                            // unbalanced pair corrupts the slot table for everything after it.
                            composer.b0(669852231);
                            // The spinner's box is built from e46.a with 120.0F through e46.c, and
                            // that number affects only this branch.
                            t34 boxModifier = e46.c(e46.a, 120.0F);
                            lv3 measurePolicy = ra0.c(t7.Q, false);
                            long hash = composer.T;
                            // Folds the 64-bit T into an int by XOR-ing its high and low halves.
                            // Example: T = 0x0000000100000002 gives 3.
                            int compoundKey = (int) (hash ^ hash >>> 32);
                            yp4 locals = composer.l();
                            t34 materialized = l83.S(composer, boxModifier);
                            // n51.k.getClass() only forces a null check on n51.k; its value is not
                            // otherwise used.
                            n51.k.getClass();
                            // The node sequence is fixed: e0 opens it, then either k() builds a
                            // new node when S is set or n0() reuses the existing one. After that
                            // come measure policy, locals, compound key, w(), modifier, and
                            // finally p(true) to close. Reordering these breaks node reuse.
                            composer.e0();
                            // composer.S is read here as a field, while the guard above calls S as
                            // a method; they are separate members.
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            m24.y(t7.N0, composer, measurePolicy);
                            m24.y(t7.M0, composer, locals);
                            Integer compoundKeyValue = compoundKey;
                            m24.y(t7.O0, composer, compoundKeyValue);
                            m24.w(composer);
                            m24.y(t7.L0, composer, materialized);
                            // The trailing 7 has its three low bits set, one for each of the three
                            // leading arguments passed as null, 0L and null.
                            AddDeviceScreenKt.showSpinner(null, 0L, null, composer, 0, 7);
                            composer.p(true);
                            // The closings run in reverse order of the openings: p(true) for the
                            // node begun by e0, then p(false) for group 669852231.
                            composer.p(false);
                        } else if (l83.m(addDeviceUiState, AddDeviceLoadedState.INSTANCE)) {
                            // The loaded state emits nothing but still opens and closes its
                            // group, so the group count matches the other branches.
                            composer.b0(-709149818);
                            composer.p(false);
                        } else {
                            // This group stays open across both inner branches and is closed by
                            // the second of the two p(false) calls after them.
                            composer.b0(-708966050);
                            AddStateReady addStateReady;
                            // Every form-bearing state is turned into an AddStateReady built from
                            // its mode and form, always with 60 as the third argument.
                            // AddStateSubmittingLegacy has no mode of its own and always maps to
                            // MANUAL.
                            if (addDeviceUiState instanceof AddStateReady) {
                                // A ready state is passed on unchanged with whatever third value
                                // it already holds, while the rebuilt states get 60.
                                addStateReady = (AddStateReady) addDeviceUiState;
                            } else if (addDeviceUiState instanceof AddStateSubmitting) {
                                AddStateSubmitting submitting;
                                // Example: an AddStateSubmitting in MANUAL mode becomes
                                // AddStateReady(MANUAL, its form, 60), so the same fields stay on
                                // screen while it submits.
                                addStateReady = new AddStateReady((submitting = (AddStateSubmitting) addDeviceUiState).mode, submitting.form, 60);
                            } else if (addDeviceUiState instanceof AddStateSubmittingLegacy) {
                                addStateReady = new AddStateReady(AddDeviceMode.MANUAL, ((AddStateSubmittingLegacy) addDeviceUiState).form, 60);
                            } else if (addDeviceUiState instanceof AddStateSubmittingAlt) {
                                AddStateSubmittingAlt submittingAlt;
                                // AddStateSubmittingAlt is mapped the same way as
                                // AddStateSubmitting and keeps its own mode and form.
                                addStateReady = new AddStateReady((submittingAlt = (AddStateSubmittingAlt) addDeviceUiState).mode, submittingAlt.form, 60);
                            } else if (addDeviceUiState instanceof AddStateErrorAlt) {
                                AddStateErrorAlt errorAlt;
                                // AddStateErrorAlt keeps its mode and form as well, so the form it
                                // shows carries the fields that were held in that state.
                                addStateReady = new AddStateReady((errorAlt = (AddStateErrorAlt) addDeviceUiState).mode, errorAlt.form, 60);
                            } else {
                                // Any other state gets no form at all. The empty group opened
                                // below keeps the nesting balanced.
                                addStateReady = null;
                            }
                            // addStateReady is null only when none of the five checks above
                            // matched, since each of them assigns it.
                            if (addStateReady != null) {
                                composer.b0(-708095818);
                                // At most one of these is non-null, matching the concrete state.
                                // inputError can come only from AddStateErrorAlt.
                                AddStateSubmitting addStateSubmitting = addDeviceUiState instanceof AddStateSubmitting ? (AddStateSubmitting) addDeviceUiState : null;
                                AddStateSubmittingAlt addStateSubmittingAlt = addDeviceUiState instanceof AddStateSubmittingAlt ? (AddStateSubmittingAlt) addDeviceUiState : null;
                                AddStateErrorAlt addStateErrorAlt;
                                if (addDeviceUiState instanceof AddStateErrorAlt) {
                                    addStateErrorAlt = (AddStateErrorAlt) addDeviceUiState;
                                } else {
                                    addStateErrorAlt = null;
                                }
                                InputError inputError = addStateErrorAlt != null ? addStateErrorAlt.error : null;
                                // The cast and unboxing throw if booleanState holds null or a
                                // non-Boolean, and the value goes to the form unchanged.
                                boolean booleanValue = (Boolean) booleanState.getValue();
                                // Each P() reads the next remembered slot in call order. The
                                // callbacks below must keep this fixed order, or each one reads
                                // another's value. A callback is rebuilt only when its key changed
                                // or its slot is still empty, so its identity is stable across
                                // recompositions.
                                boolean changedNavigator = composer.h(navigator);
                                Object backRef = composer.P();
                                if (changedNavigator || backRef == empty) {
                                    // The back callback is keyed on navigator alone, so a new
                                    // navigator rebuilds it even when the view model is the same.
                                    backRef = new ActionDispatcher4(navigator, (byte) 0);
                                    composer.k0(backRef);
                                }
                                gl2 onBack = (gl2) backRef;
                                // Every callback from here on is keyed on addDeviceViewModel
                                // alone, so a new view model instance rebuilds all fourteen form
                                // callbacks in the same pass.
                                boolean changedMode = composer.h(addDeviceViewModel);
                                Object modeRef = composer.P();
                                if (changedMode || modeRef == empty) {
                                    // The trailing byte selects which method the dispatcher
                                    // invokes, so each callback here needs its own byte. The two
                                    // strings are the method's name and its JVM descriptor. They
                                    // must match AddDeviceViewModel's real signature.
                                    modeRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onModeChanged", "onModeChanged(Lcom/zenrevan/lenscast/companion/ui/AddDeviceMode;)V", 0, (byte) 6);
                                    composer.k0(modeRef);
                                }
                                // The double cast checks the stored object's types without
                                // changing it, and an object that is not both im2 and Function1
                                // throws ClassCastException here.
                                Function1 onModeChanged = (Function1) (im2) modeRef;
                                boolean changedQr = composer.h(addDeviceViewModel);
                                Object qrRef = composer.P();
                                if (changedQr || qrRef == empty) {
                                    qrRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onQrDecoded", "onQrDecoded(Ljava/lang/String;)V", 0, (byte) 7);
                                    composer.k0(qrRef);
                                }
                                Function1 onQrDecoded = (Function1) (im2) qrRef;
                                boolean changedDiscovered = composer.h(addDeviceViewModel);
                                Object discoveredRef = composer.P();
                                if (changedDiscovered || discoveredRef == empty) {
                                    // The leading 1 matches the one parameter in each descriptor,
                                    // as the leading 0 of the no-argument actions matches their
                                    // ()V.
                                    discoveredRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onDiscoveredTap", "onDiscoveredTap(Lcom/zenrevan/lenscast/companion/model/DiscoveredService;)V", 0, (byte) 8);
                                    composer.k0(discoveredRef);
                                }
                                Function1 onDiscoveredTap = (Function1) (im2) discoveredRef;
                                boolean changedName = composer.h(addDeviceViewModel);
                                Object nameRef = composer.P();
                                if (changedName || nameRef == empty) {
                                    nameRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, (byte) 9);
                                    composer.k0(nameRef);
                                }
                                Function1 onNameChange = (Function1) (im2) nameRef;
                                boolean changedHost = composer.h(addDeviceViewModel);
                                Object hostRef = composer.P();
                                if (changedHost || hostRef == empty) {
                                    hostRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onHostChange", "onHostChange(Ljava/lang/String;)V", 0, (byte) 10);
                                    composer.k0(hostRef);
                                }
                                Function1 onHostChange = (Function1) (im2) hostRef;
                                boolean changedPort = composer.h(addDeviceViewModel);
                                Object portRef = composer.P();
                                if (changedPort || portRef == empty) {
                                    portRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onPortChange", "onPortChange(Ljava/lang/String;)V", 0, (byte) 11);
                                    composer.k0(portRef);
                                }
                                Function1 onPortChange = (Function1) (im2) portRef;
                                boolean changedTls = composer.h(addDeviceViewModel);
                                Object tlsRef = composer.P();
                                if (changedTls || tlsRef == empty) {
                                    // onUseTlsChange takes a primitive boolean, written Z in the
                                    // descriptor, unlike the String and object setters around it.
                                    tlsRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onUseTlsChange", "onUseTlsChange(Z)V", 0, (byte) 12);
                                    composer.k0(tlsRef);
                                }
                                Function1 onUseTlsChange = (Function1) (im2) tlsRef;
                                boolean changedFingerprint = composer.h(addDeviceViewModel);
                                Object fingerprintRef = composer.P();
                                if (changedFingerprint || fingerprintRef == empty) {
                                    // The bytes restart at 1 here after 6 to 12 above, so across
                                    // the twelve one-argument dispatchers each value from 1 to 12
                                    // is used exactly once.
                                    fingerprintRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onFingerprintChange", "onFingerprintChange(Ljava/lang/String;)V", 0, (byte) 1);
                                    composer.k0(fingerprintRef);
                                }
                                Function1 onFingerprintChange = (Function1) (im2) fingerprintRef;
                                boolean changedAuthKind = composer.h(addDeviceViewModel);
                                Object authKindRef = composer.P();
                                if (changedAuthKind || authKindRef == empty) {
                                    // onAuthKindChange and onDiscoveredTap take model objects, so
                                    // their descriptors name the class between L and a semicolon
                                    // instead of String.
                                    authKindRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onAuthKindChange", "onAuthKindChange(Lcom/zenrevan/lenscast/companion/model/CompanionAuthKind;)V", 0, (byte) 2);
                                    composer.k0(authKindRef);
                                }
                                Function1 onAuthKindChange = (Function1) (im2) authKindRef;
                                boolean changedToken = composer.h(addDeviceViewModel);
                                Object tokenRef = composer.P();
                                if (changedToken || tokenRef == empty) {
                                    tokenRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onTokenChange", "onTokenChange(Ljava/lang/String;)V", 0, (byte) 3);
                                    composer.k0(tokenRef);
                                }
                                Function1 onTokenChange = (Function1) (im2) tokenRef;
                                boolean changedUsername = composer.h(addDeviceViewModel);
                                Object usernameRef = composer.P();
                                if (changedUsername || usernameRef == empty) {
                                    usernameRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onUsernameChange", "onUsernameChange(Ljava/lang/String;)V", 0, (byte) 4);
                                    composer.k0(usernameRef);
                                }
                                Function1 onUsernameChange = (Function1) (im2) usernameRef;
                                boolean changedPassword = composer.h(addDeviceViewModel);
                                Object passwordRef = composer.P();
                                if (changedPassword || passwordRef == empty) {
                                    passwordRef = new ViewModelActionDispatcher(1, addDeviceViewModel, AddDeviceViewModel.class, "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V", 0, (byte) 5);
                                    composer.k0(passwordRef);
                                }
                                Function1 onPasswordChange = (Function1) (im2) passwordRef;
                                boolean changedTest = composer.h(addDeviceViewModel);
                                Object testRef = composer.P();
                                if (changedTest || testRef == empty) {
                                    // These bytes belong to ViewModelNoArgAction, a different
                                    // class from the one-argument dispatcher: 0 here, 1 for save
                                    // and 2 for the dialog's decline.
                                    testRef = new ViewModelNoArgAction(0, addDeviceViewModel, AddDeviceViewModel.class, "onTestClicked", "onTestClicked()V", 0, (byte) 0);
                                    composer.k0(testRef);
                                }
                                gl2 onTestClicked = (gl2) (im2) testRef;
                                boolean changedSave = composer.h(addDeviceViewModel);
                                Object saveRef = composer.P();
                                if (changedSave || saveRef == empty) {
                                    // Save is built like test but with its own byte, and the form
                                    // receives it through an inline cast instead of a named local.
                                    saveRef = new ViewModelNoArgAction(0, addDeviceViewModel, AddDeviceViewModel.class, "onSaveClicked", "onSaveClicked()V", 0, (byte) 1);
                                    composer.k0(saveRef);
                                }
                                // Arguments go by position, and the twelve Function1 callbacks and
                                // the three gl2 ones each share a type, so swapping two of the
                                // same type still compiles but wires the wrong handler.
                                AddDeviceScreenKt.AddDeviceForm(addStateReady, addStateSubmitting, addStateSubmittingAlt, inputError, booleanValue, onBack, onModeChanged, onQrDecoded, onDiscoveredTap, onNameChange, onHostChange, onPortChange, onUseTlsChange, onFingerprintChange, onAuthKindChange, onTokenChange, onUsernameChange, onPasswordChange, onTestClicked, (gl2) (im2) saveRef, null, composer, 0);
                            } else {
                                // This key is shared with the empty branch of the dialog below.
                                // Both groups emit nothing.
                                composer.b0(-716089726);
                            }
                            // The first p(false) closes whichever inner group was opened,
                            // -708095818 or -716089726, and the second closes -708966050.
                            composer.p(false);
                            composer.p(false);
                        }
                        // The state is read again here, separately from the form branch. For
                        // AddStateSubmittingLegacy the MANUAL form above stays composed and the
                        // dialog below is drawn in addition to it.
                        AddDeviceUiState currentState = (AddDeviceUiState) uiState.getValue();
                        AddStateSubmittingLegacy tofuState;
                        if (currentState instanceof AddStateSubmittingLegacy) {
                            tofuState = (AddStateSubmittingLegacy) currentState;
                        } else {
                            tofuState = null;
                        }
                        // Only AddStateSubmittingLegacy opens the dialog group; any other state,
                        // loading and loaded included, opens the empty group -716089726 instead.
                        if (tofuState != null) {
                            composer.b0(-706483136);
                            boolean changedDecline = composer.h(addDeviceViewModel);
                            Object declineRef = composer.P();
                            if (changedDecline || declineRef == empty) {
                                // The decline callback is built and keyed like the form's, on the
                                // view model, with its own h and P pair after theirs.
                                declineRef = new ViewModelNoArgAction(0, addDeviceViewModel, AddDeviceViewModel.class, "onTofuDeclined", "onTofuDeclined()V", 0, (byte) 2);
                                composer.k0(declineRef);
                            }
                            // Each di0.y wrapper carries its own fixed key. Changing a key
                            // discards that lambda's remembered content.
                            AddDeviceScreenKt.TofuDialog((gl2) (im2) declineRef, di0.y(-2069544563, new WelcomeScreenLambda3(addDeviceViewModel, (byte) 0), composer), null, di0.y(500580495, new WelcomeScreenLambda3(addDeviceViewModel, (byte) 1), composer), at3.e, di0.y(60800786, new TofuDialogText(tofuState, (byte) 6), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                        } else {
                            composer.b0(-716089726);
                        }
                        // This single p(false) closes whichever dialog group was opened,
                        // -706483136 or -716089726.
                        composer.p(false);
                    } else {
                        // When the body is skipped, neither state is read and no callback is
                        // built, yet unit is still returned.
                        composer.V();
                    }
                    return unit;
                }
    }
}
