/*
 * Composable settings sections whose content is chosen by kind: kind 0 draws an HTTPS switch and a
 * stream-auth switch with username and password fields under it, kind 1 draws an
 * image-stabilization switch, and any other kind draws a scene-mode dropdown. The two state
 * references mean different things per kind: in kind 0 settingsState holds a Boolean and
 * extraState a StreamAuthSettings, while elsewhere they hold CameraSettings and
 * ControlAvailability. Each handler is kept in the composer's remembered slots and rebuilt only
 * when the SettingsViewModel instance changes or nothing was stored yet. Every branch skips its
 * whole content when the composer reports nothing to redo.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import unnamed.ui.DevicesUi;

import java.util.List;

import kotlin.Unit;

public final class SettingsSectionContent implements ComposeFunction2 {
    public final byte kind;
    public final SettingsViewModel viewModel;
    public final MutableStateRef settingsState;
    public final MutableStateRef extraState;

    public SettingsSectionContent(SettingsViewModel viewModel, MutableStateRef settingsState, MutableStateRef extraState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // ComposerDefaults.EMPTY is the sentinel that rememberedValue returns for a slot that has
        // never been filled.
        Object emptyKey = ComposerDefaults.EMPTY;
        StateRef extraState = this.extraState;
        StateRef settingsState = this.settingsState;
        SettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Bit 0 of flags and whether the low two bits equal 2 decide if this group must
                // run; when it need not, skipToGroupEnd keeps the last output.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String httpsLabel = FlowBuilder.stringResource(R.string.settings_https, composer);
                    boolean httpsEnabled = (Boolean) settingsState.getValue();
                    boolean httpsChanged = composer.changedInstance(viewModel);
                    Object httpsHandler = composer.rememberedValue();
                    // Rebuilding on a changed viewModel keeps the switch from calling into an old
                    // view model; otherwise the remembered handler is reused across
                    // recompositions.
                    if (httpsChanged || httpsHandler == emptyKey) {
                        // The byte picks which settings action the handler performs; kinds 27, 28
                        // and 29 back the HTTPS switch, auth switch and username field.
                        httpsHandler = new SettingsActionHandler(viewModel, (byte) 27);
                        composer.updateRememberedValue(httpsHandler);
                    }
                    FlowUtils.switchRow(httpsLabel, httpsEnabled, (ComposeFunction1) httpsHandler, null, false, composer, 0, 24);
                    String authLabel = FlowBuilder.stringResource(R.string.settings_stream_auth, composer);
                    boolean authEnabled = ((StreamAuthSettings) extraState.getValue()).enabled;
                    boolean authChanged = composer.changedInstance(viewModel);
                    Object authHandler = composer.rememberedValue();
                    if (authChanged || authHandler == emptyKey) {
                        authHandler = new SettingsActionHandler(viewModel, (byte) 28);
                        composer.updateRememberedValue(authHandler);
                    }
                    FlowUtils.switchRow(authLabel, authEnabled, (ComposeFunction1) authHandler, null, false, composer, 0, 24);
                    // The credential fields exist only while stream auth is on, so turning it off
                    // removes them from the composition.
                    if (((StreamAuthSettings) extraState.getValue()).enabled) {
                        // The two branches open replace groups with different keys, so Compose
                        // treats the fields and their absence as separate content; the single
                        // endGroup after the if closes whichever group was opened.
                        composer.startReplaceGroup(1965900153);
                        String username = ((StreamAuthSettings) extraState.getValue()).username;
                        FillModifier fillWidth = Sizing.FILL_WIDTH;
                        boolean usernameChanged = composer.changedInstance(viewModel);
                        Object usernameHandler = composer.rememberedValue();
                        if (usernameChanged || usernameHandler == emptyKey) {
                            usernameHandler = new SettingsActionHandler(viewModel, (byte) 29);
                            composer.updateRememberedValue(usernameHandler);
                        }
                        HttpExecutor.textField(username, (ComposeFunction1) usernameHandler, fillWidth, false, null, ArrayUtils.firstFieldLabel, null, null, null, null, false, null, null, null,
                                true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
                        DevicesUi.spacer(unnamed.ui.ModifierView.unwrap(Sizing.height(EmptyModifier.INSTANCE, 4.0F)), composer.composer, 0);
                        // The password draft is remembered once with an empty string and has no
                        // viewModel key, so typed text stays local to this composition and is not
                        // read from StreamAuthSettings.
                        Object rememberedState = composer.rememberedValue();
                        if (rememberedState == emptyKey) {
                            rememberedState = androidx.compose.runtime.e.e("");
                            composer.updateRememberedValue(rememberedState);
                        }
                        MutableStateRef passwordState = (MutableStateRef) rememberedState;
                        // The current focus handle is read from the composition so the submit
                        // handler can act on focus after sending the password.
                        FocusHandle focusHandle = (FocusHandle) composer.consume(CompositionLocals.LOCAL_FOCUS_HANDLE);
                        String password = (String) passwordState.getValue();
                        KeyboardSettings keyboardSettings = new KeyboardSettings();
                        ImeSettings imeSettings = new ImeSettings(7, 119);
                        // Both results are OR-ed without short-circuit so the composer records the
                        // viewModel and the focus handle each time; a change in either rebuilds
                        // the submit handler.
                        boolean submitChanged = composer.changedInstance(viewModel) | composer.changed(focusHandle);
                        Object submitHandler = composer.rememberedValue();
                        if (submitChanged || submitHandler == emptyKey) {
                            // The submit handler gets the viewModel, focus handle and password
                            // state, so it can read the draft at submit time rather than capturing
                            // its current text.
                            submitHandler = new SettingsSubmitHandler(viewModel, focusHandle, passwordState, (byte) 1);
                            composer.updateRememberedValue(submitHandler);
                        }
                        ComposeFunction1 onSubmit = (ComposeFunction1) submitHandler;
                        NullableRef nullableRef = new NullableRef(62, onSubmit);
                        Object passwordHandler = composer.rememberedValue();
                        // The password updater depends only on passwordState, which is itself
                        // remembered, so it is created once and never rebuilt.
                        if (passwordHandler == emptyKey) {
                            passwordHandler = new StateUpdater(passwordState, (byte) 2);
                            composer.updateRememberedValue(passwordHandler);
                        }
                        HttpExecutor.textField(password, (ComposeFunction1) passwordHandler, fillWidth, false, null, ArrayUtils.secondFieldLabel, ArrayUtils.secondFieldPlaceholder, null, null, null, false, keyboardSettings, imeSettings, nullableRef,
                                true, 0, 0, null, null, composer, 14156208, 12779520, 8142648);
                    } else {
                        composer.startReplaceGroup(1908351815);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String label = FlowBuilder.stringResource(R.string.settings_image_stabilization, composer);
                    // Reads stabilization from the current CameraSettings, so the switch reflects
                    // the stored setting on every recomposition.
                    boolean stabilization = ((CameraSettings) settingsState.getValue()).stabilization;
                    boolean changed = composer.changedInstance(viewModel);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == emptyKey) {
                        handler = new SettingsChangeListener(viewModel, (byte) 27);
                        composer.updateRememberedValue(handler);
                    }
                    // The switch is enabled only while ControlAvailability reports enabled.
                    FlowUtils.switchRow(label, stabilization, (ComposeFunction1) handler, null, ((ControlAvailability) extraState.getValue()).enabled, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String sceneMode = ((CameraSettings) settingsState.getValue()).sceneMode;
                    String selected;
                    // A missing scene mode or one that formatLabel cannot turn into a label is
                    // shown as "OFF"; for example a null sceneMode displays "OFF".
                    if (sceneMode == null || (selected = FlowUtils.formatLabel(sceneMode)) == null) {
                        selected = "OFF";
                    }
                    String label = FlowBuilder.stringResource(R.string.settings_scene_mode, composer);
                    List options = SceneModes.OPTIONS;
                    boolean changed = composer.changedInstance(viewModel);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == emptyKey) {
                        handler = new SettingsChangeListener(viewModel, (byte) 24);
                        composer.updateRememberedValue(handler);
                    }
                    // The dropdown lists SceneModes.OPTIONS and, like the stabilization switch,
                    // follows ControlAvailability.enabled.
                    FlowUtils.dropdownRow(label, options, selected, (ComposeFunction1) handler, ((ControlAvailability) extraState.getValue()).enabled, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
