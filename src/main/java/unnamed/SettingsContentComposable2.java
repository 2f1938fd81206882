package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;

/**
 * Moved unchanged out of SettingsContentComposable: the overlay rows (grid, self timer, spirit
 * level, histogram, zebras, focus peaking; any variant but 0), written through the camera
 * settings' listener kinds 13 to 18. Each o84 field is read as a different setting in each
 * section, which is why the names are paired.
 */
public final class SettingsContentComposable2 implements wl2 {
    public final byte variant;
    public final SettingsViewModel viewModel;
    public final o84 portOrGridOverlay;
    public final o84 editStateOrSelfTimer;
    public final o84 rtspEnabledOrSpiritLevel;
    public final o84 inputFormatOrHistogram;
    public final o84 basicAuthOrZebras;
    public final o84 subStreamOrFocusPeaking;

    public SettingsContentComposable2(SettingsViewModel settingsViewModel, o84 portOrGridOverlay, o84 editStateOrSelfTimer, o84 rtspEnabledOrSpiritLevel, o84 inputFormatOrHistogram, o84 basicAuthOrZebras, o84 subStreamOrFocusPeaking, byte variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
        this.portOrGridOverlay = portOrGridOverlay;
        this.editStateOrSelfTimer = editStateOrSelfTimer;
        this.rtspEnabledOrSpiritLevel = rtspEnabledOrSpiritLevel;
        this.inputFormatOrHistogram = inputFormatOrHistogram;
        this.basicAuthOrZebras = basicAuthOrZebras;
        this.subStreamOrFocusPeaking = subStreamOrFocusPeaking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q67 unit = q67.a;
        je0 empty = u51.a;
        SettingsViewModel settingsViewModel = this.viewModel;
        switch (this.variant) {
            // In this section portOrGridOverlay holds a GridOverlay, editStateOrSelfTimer
            // holds a TimerMode, and the other four fields hold booleans.
            default: {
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
                        // Tags 13 to 18 go to the grid, self timer, spirit level, histogram,
                        // zebras and focus peaking rows in that order; each row passes its own
                        // tag.
                        gridCallback = new SettingsChangeListener(settingsViewModel, (byte) 13);
                        composer2.k0(gridCallback);
                    }
                    // Unlike the RTSP rows, these pass false where the RTSP rows pass `editable`,
                    // and pass different trailing flag values.
                    SettingsCardKt.SettingsSelectorRow(gridLabel, gridNames, selectedGrid, (il2) gridCallback, false, composer2, 0, 16);
                    q34 companion = q34.i;
                    // Every label after the first is preceded by an 8.0F spacer inside
                    // spacerThenString.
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
                    SettingsCardKt.SettingsSelectorRow(timerLabel, timerNames, selectedTimer, (il2) timerCallback, false, composer2, 0, 16);
                    String spiritLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_spirit_level, composer2);
                    boolean spiritLevel = (Boolean) this.rtspEnabledOrSpiritLevel.getValue();
                    boolean viewModelChanged2 = composer2.h(settingsViewModel);
                    Object spiritCallback = composer2.P();
                    if (viewModelChanged2 || spiritCallback == empty) {
                        spiritCallback = new SettingsChangeListener(settingsViewModel, (byte) 15);
                        composer2.k0(spiritCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(spiritLabel, spiritLevel, (il2) spiritCallback, null, false, composer2, 0, 24);
                    String histogramLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_histogram, composer2);
                    boolean histogram = (Boolean) this.inputFormatOrHistogram.getValue();
                    boolean viewModelChanged3 = composer2.h(settingsViewModel);
                    Object histogramCallback = composer2.P();
                    if (viewModelChanged3 || histogramCallback == empty) {
                        histogramCallback = new SettingsChangeListener(settingsViewModel, (byte) 16);
                        composer2.k0(histogramCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(histogramLabel, histogram, (il2) histogramCallback, null, false, composer2, 0, 24);
                    String zebrasLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_exposure_zebras, composer2);
                    boolean zebras = (Boolean) this.basicAuthOrZebras.getValue();
                    boolean viewModelChanged4 = composer2.h(settingsViewModel);
                    Object zebrasCallback = composer2.P();
                    if (viewModelChanged4 || zebrasCallback == empty) {
                        zebrasCallback = new SettingsChangeListener(settingsViewModel, (byte) 17);
                        composer2.k0(zebrasCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(zebrasLabel, zebras, (il2) zebrasCallback, null, false, composer2, 0, 24);
                    String peakingLabel = SpacerHelpers.spacerThenString(companion, 8.0F, composer2, R.string.settings_focus_peaking, composer2);
                    boolean focusPeaking = (Boolean) this.subStreamOrFocusPeaking.getValue();
                    boolean viewModelChanged5 = composer2.h(settingsViewModel);
                    Object peakingCallback = composer2.P();
                    if (viewModelChanged5 || peakingCallback == empty) {
                        peakingCallback = new SettingsChangeListener(settingsViewModel, (byte) 18);
                        composer2.k0(peakingCallback);
                    }
                    SettingsCardKt.SettingsSwitchRow(peakingLabel, focusPeaking, (il2) peakingCallback, null, false, composer2, 0, 24);
                } else {
                    composer2.V();
                }
                return unit;
            }
        }
    }
}
