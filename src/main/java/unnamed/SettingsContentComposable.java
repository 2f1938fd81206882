/*
 * Two-argument composable body that draws rows through SettingsCardKt and feeds changes back to
 * the SettingsViewModel through small callback objects. For each row it reads the current value
 * from one of the MutableState fields. It then takes an object from composer.P and builds a fresh
 * callback, handing it to k0, only when h reports true or the object taken is the u51.a marker.
 * The RTSP branch also keeps a local text state for the port field, checks that text before
 * showing it, and wraps its optional rows in b0 and p(false) pairs. Both branches return q67.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Renders one of two settings sections: variant 0 gives the RTSP rows, any other value gives the
 * overlay rows. Each MutableState field is read as a different setting in each section, which is why the
 * names are paired.
 */
public final class SettingsContentComposable implements wl2 {
    public final byte variant;
    public final SettingsViewModel viewModel;
    public final MutableState portOrGridOverlay;
    public final MutableState editStateOrSelfTimer;
    public final MutableState rtspEnabledOrSpiritLevel;
    public final MutableState inputFormatOrHistogram;
    public final MutableState basicAuthOrZebras;
    public final MutableState subStreamOrFocusPeaking;

    /**
     * Arguments are stored without checks. The six states must be passed in the order shown,
     * because each one is read as a different setting depending on the variant given last.
     */
    public SettingsContentComposable(SettingsViewModel settingsViewModel, MutableState portOrGridOverlay, MutableState editStateOrSelfTimer, MutableState rtspEnabledOrSpiritLevel, MutableState inputFormatOrHistogram, MutableState basicAuthOrZebras, MutableState subStreamOrFocusPeaking, byte variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
        this.portOrGridOverlay = portOrGridOverlay;
        this.editStateOrSelfTimer = editStateOrSelfTimer;
        this.rtspEnabledOrSpiritLevel = rtspEnabledOrSpiritLevel;
        this.inputFormatOrHistogram = inputFormatOrHistogram;
        this.basicAuthOrZebras = basicAuthOrZebras;
        this.subStreamOrFocusPeaking = subStreamOrFocusPeaking;
    }

    /**
     * obj is cast to the composer and obj2 to an Integer flag word. Its low bit and the test
     * (flags & 3) != 2 both go to composer.S, whose answer picks between drawing the rows and
     * calling V. For example, flags 2 give 0 and false, while flags 3 give 1 and true.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        q67 unit = q67.a;
        // Each object taken from P is compared by identity with this marker. A match, like h
        // returning true, leads to a new callback passed to k0; otherwise the object from P is
        // used as it is.
        je0 empty = u51.a;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                qo2 composer = (qo2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // This one flag, read from the edit state, is passed to every RTSP row and to
                    // the port text field, so all of them get the same value.
                    boolean editable = ((SettingsEditState) this.editStateOrSelfTimer.getValue()).editable;
                    String enableLabel = nw3.q(R.string.settings_enable_rtsp, composer);
                    boolean rtspEnabled = (Boolean) this.rtspEnabledOrSpiritLevel.getValue();
                    boolean viewModelChanged = composer.h(settingsViewModel);
                    Object enableCallback = composer.P();
                    if (viewModelChanged || enableCallback == empty) {
                        // Each RTSP callback is built with its own byte: 6 for the enable switch,
                        // 7 for the input format, 8 for basic auth and 9 for the sub stream.
                        enableCallback = new RtspSettingChange(settingsViewModel, (byte) 6);
                        composer.k0(enableCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(enableLabel, rtspEnabled, (Function1) enableCallback, null, editable, composer, 0, 8);
                    // The state is read again here rather than reusing rtspEnabled. The remaining
                    // rows are drawn only while it is true, and each branch calls b0 with its own
                    // key before the shared p(false) below.
                    if ((Boolean) this.rtspEnabledOrSpiritLevel.getValue()) {
                        composer.b0(-1198658720);
                        Object portText = composer.P();
                        // The text state is created only when P gives the marker, not when the
                        // port state changes, and it starts as the decimal text of the current
                        // port, for example 554 becomes "554". Later differences between the port
                        // state and this text go through the RtspPortSyncEffect below.
                        if (portText == empty) {
                            portText = androidx.compose.runtime.e.e(String.valueOf(((Number) this.portOrGridOverlay.getValue()).intValue()));
                            composer.k0(portText);
                        }
                        MutableState portTextState = (MutableState) portText;
                        Integer port = ((Number) this.portOrGridOverlay.getValue()).intValue();
                        // The effect object is rebuilt when f reports a change in the port state,
                        // and nr.i receives it together with the current port number.
                        boolean portChanged = composer.f(this.portOrGridOverlay);
                        Object portSyncEffect = composer.P();
                        if (portChanged || portSyncEffect == empty) {
                            portSyncEffect = new RtspPortSyncEffect(portTextState, this.portOrGridOverlay, null, (byte) 0);
                            composer.k0(portSyncEffect);
                        }
                        nr.i((wl2) portSyncEffect, composer, port);
                        // Only ports in the unprivileged range are accepted
                        Integer parsedPort = jj6.g0((String) portTextState.getValue());
                        boolean portValid;
                        // The field is valid only if jj6.g0 returns a number and w63(1024, 65535,
                        // 1).c accepts it. For example, "8080" passes, "80" parses but fails the
                        // range test, and text for which jj6.g0 returns null also fails.
                        if (parsedPort != null && new w63(1024, 65535, 1).c(parsedPort)) {
                            portValid = true;
                        } else {
                            portValid = false;
                        }
                        String portValue = (String) portTextState.getValue();
                        // Empty text never counts as an error even though it is not a valid port,
                        // so clearing the field shows no error. For example, "80" has length 2 and
                        // is not valid, so portError becomes true.
                        boolean portError = ((String) portTextState.getValue()).length() > 0 && !portValid;
                        yb3 keyboardOptions = new yb3(7, 115);
                        ic2 fieldModifier = e46.a;
                        boolean viewModelChanged1 = composer.h(settingsViewModel);
                        Object portCallback = composer.P();
                        if (viewModelChanged1 || portCallback == empty) {
                            // Unlike the switch callbacks, the port callback receives the local
                            // text state as well as the view model.
                            portCallback = new RtspPortChange(settingsViewModel, portTextState, (byte) 0);
                            composer.k0(portCallback);
                        }
                        // The supporting text gets both portValid and the text state, while
                        // portError and the keyboard options go in as separate arguments; the
                        // trailing integers are passed through as they are.
                        v14.a(portValue, (Function1) portCallback, fieldModifier, editable, null, im5.h, null, null, null,
                                di0.y(-1332083676, new RtspPortSupportingText(portValid, portTextState, (byte) 0), composer), portError, null, keyboardOptions, null, true, 0, 0,
                                null, null, composer, 1573248, 12779904, 8212400);
                        String formatLabel = nw3.q(R.string.settings_rtsp_input_format, composer);
                        Iterable formats = RtspInputFormat.getEntries();
                        // The value from u01.s0 is only the ArrayList's initial capacity. The
                        // names follow getEntries order, and the selector later matches the
                        // current value by the same name() string.
                        ArrayList formatNames = new ArrayList<>(u01.s0(formats, 10));
                        for (RtspInputFormat format : (Iterable<RtspInputFormat>) formats) {
                            formatNames.add(format.name());
                        }
                        String selectedFormat = ((RtspInputFormat) this.inputFormatOrHistogram.getValue()).name();
                        boolean viewModelChanged2 = composer.h(settingsViewModel);
                        Object formatCallback = composer.P();
                        if (viewModelChanged2 || formatCallback == empty) {
                            formatCallback = new RtspSettingChange(settingsViewModel, (byte) 7);
                            composer.k0(formatCallback);
                        }
                        SettingsCardKt.SettingsSelectorRow(formatLabel, formatNames, selectedFormat, (Function1) formatCallback, editable, composer, 0, 0);
                        String basicAuthLabel = nw3.q(R.string.settings_rtsp_basic_auth, composer);
                        boolean basicAuth = (Boolean) this.basicAuthOrZebras.getValue();
                        boolean viewModelChanged3 = composer.h(settingsViewModel);
                        Object basicAuthCallback = composer.P();
                        if (viewModelChanged3 || basicAuthCallback == empty) {
                            basicAuthCallback = new RtspSettingChange(settingsViewModel, (byte) 8);
                            composer.k0(basicAuthCallback);
                        }
                        SettingsCardKt.SettingsSwitchRow(basicAuthLabel, basicAuth, (Function1) basicAuthCallback, null, editable, composer, 0, 8);
                        String basicAuthDescription = nw3.q(R.string.settings_rtsp_basic_auth_description, composer);
                        // The basic auth description, and later the sub stream description, take
                        // their text style from b.l and their color from a.s of the value
                        // composer.j returns for ru3.b.
                        h02 themeLocal = ru3.b;
                        ow6 descriptionStyle = ((pu3) composer.j(themeLocal)).b.l;
                        uv6.b(basicAuthDescription, null, ((pu3) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 0,
                                0, 131066);
                        String subStreamLabel = nw3.q(R.string.settings_rtsp_sub_stream, composer);
                        boolean subStream = (Boolean) this.subStreamOrFocusPeaking.getValue();
                        boolean viewModelChanged4 = composer.h(settingsViewModel);
                        Object subStreamCallback = composer.P();
                        if (viewModelChanged4 || subStreamCallback == empty) {
                            subStreamCallback = new RtspSettingChange(settingsViewModel, (byte) 9);
                            composer.k0(subStreamCallback);
                        }
                        SettingsCardKt.SettingsSwitchRow(subStreamLabel, subStream, (Function1) subStreamCallback, null, editable, composer, 0, 8);
                        // The sub stream description is drawn only while that switch is on. Its
                        // else branch uses the same b0 key as the outer else branch, and in both
                        // cases the next p(false) pairs with the b0 just called.
                        if ((Boolean) this.subStreamOrFocusPeaking.getValue()) {
                            composer.b0(-1194626085);
                            String subStreamDescription = nw3.q(R.string.settings_rtsp_sub_stream_description, composer);
                            ow6 subStreamStyle = ((pu3) composer.j(themeLocal)).b.l;
                            uv6.b(subStreamDescription, null, ((pu3) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subStreamStyle,
                                    composer, 0, 0, 131066);
                        } else {
                            composer.b0(-1233798212);
                        }
                        composer.p(false);
                    } else {
                        composer.b0(-1233798212);
                    }
                    composer.p(false);
                } else {
                    composer.V();
                }
                return unit;
            }
            // In this section portOrGridOverlay holds a GridOverlay, editStateOrSelfTimer
            // holds a TimerMode, and the other four fields hold booleans.
            default: {
                // In the overlay branch every row passes false where the RTSP rows pass editable,
                // and the last argument is 16 or 24 instead of 0 or 8.
                qo2 composer2 = (qo2) obj;
                int iIntValue = (Integer) obj2;
                if (composer2.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String gridLabel = nw3.q(R.string.settings_grid_overlay, composer2);
                    Iterable gridModes = GridOverlay.getEntries();
                    ArrayList gridNames = new ArrayList<>(u01.s0(gridModes, 10));
                    for (GridOverlay mode : (Iterable<GridOverlay>) gridModes) {
                        gridNames.add(mode.name());
                    }
                    String selectedGrid = ((GridOverlay) this.portOrGridOverlay.getValue()).name();
                    boolean viewModelChanged = composer2.h(settingsViewModel);
                    Object gridCallback = composer2.P();
                    if (viewModelChanged || gridCallback == empty) {
                        // SettingsChangeListener gets bytes 13 to 18 in turn, for the grid, self
                        // timer, spirit level, histogram, zebras and focus peaking callbacks.
                        gridCallback = new SettingsChangeListener(settingsViewModel, (byte) 13);
                        composer2.k0(gridCallback);
                    }
                    SettingsCardKt.SettingsSelectorRow(gridLabel, gridNames, selectedGrid, (Function1) gridCallback, false, composer2, 0, 16);
                    q34 companion = q34.i;
                    // Every overlay row after the grid row gets its label from spacerThenString
                    // with 8.0F and q34.i, while the grid row reads its label with nw3.q directly.
                    String timerLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_self_timer, composer2);
                    Iterable timerModes = TimerMode.getEntries();
                    ArrayList timerNames = new ArrayList<>(u01.s0(timerModes, 10));
                    for (TimerMode mode : (Iterable<TimerMode>) timerModes) {
                        timerNames.add(mode.name());
                    }
                    String selectedTimer = ((TimerMode) this.editStateOrSelfTimer.getValue()).name();
                    boolean viewModelChanged1 = composer2.h(settingsViewModel);
                    Object timerCallback = composer2.P();
                    if (viewModelChanged1 || timerCallback == empty) {
                        timerCallback = new SettingsChangeListener(settingsViewModel, (byte) 14);
                        composer2.k0(timerCallback);
                    }
                    SettingsCardKt.SettingsSelectorRow(timerLabel, timerNames, selectedTimer, (Function1) timerCallback, false, composer2, 0, 16);
                    String spiritLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_spirit_level, composer2);
                    boolean spiritLevel = (Boolean) this.rtspEnabledOrSpiritLevel.getValue();
                    boolean viewModelChanged2 = composer2.h(settingsViewModel);
                    Object spiritCallback = composer2.P();
                    if (viewModelChanged2 || spiritCallback == empty) {
                        spiritCallback = new SettingsChangeListener(settingsViewModel, (byte) 15);
                        composer2.k0(spiritCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(spiritLabel, spiritLevel, (Function1) spiritCallback, null, false, composer2, 0, 24);
                    String histogramLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_histogram, composer2);
                    boolean histogram = (Boolean) this.inputFormatOrHistogram.getValue();
                    boolean viewModelChanged3 = composer2.h(settingsViewModel);
                    Object histogramCallback = composer2.P();
                    if (viewModelChanged3 || histogramCallback == empty) {
                        histogramCallback = new SettingsChangeListener(settingsViewModel, (byte) 16);
                        composer2.k0(histogramCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(histogramLabel, histogram, (Function1) histogramCallback, null, false, composer2, 0, 24);
                    String zebrasLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_exposure_zebras, composer2);
                    boolean zebras = (Boolean) this.basicAuthOrZebras.getValue();
                    boolean viewModelChanged4 = composer2.h(settingsViewModel);
                    Object zebrasCallback = composer2.P();
                    if (viewModelChanged4 || zebrasCallback == empty) {
                        zebrasCallback = new SettingsChangeListener(settingsViewModel, (byte) 17);
                        composer2.k0(zebrasCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(zebrasLabel, zebras, (Function1) zebrasCallback, null, false, composer2, 0, 24);
                    String peakingLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_focus_peaking, composer2);
                    boolean focusPeaking = (Boolean) this.subStreamOrFocusPeaking.getValue();
                    boolean viewModelChanged5 = composer2.h(settingsViewModel);
                    Object peakingCallback = composer2.P();
                    if (viewModelChanged5 || peakingCallback == empty) {
                        peakingCallback = new SettingsChangeListener(settingsViewModel, (byte) 18);
                        composer2.k0(peakingCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(peakingLabel, focusPeaking, (Function1) peakingCallback, null, false, composer2, 0, 24);
                } else {
                    composer2.V();
                }
                return unit;
            }
        }
    }
}
