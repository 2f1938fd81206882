/*
 * Builds one group of camera settings rows per instance, chosen by the variant byte: white balance
 * with an optional color temperature slider, night vision mode with a text line for the current
 * mode, resolution with frame rate and HDR, or focus mode with an optional focus distance slider.
 * Each call to m reads the current CameraSettings from settingsState. It asks Base64Encoder for
 * the options the shared CameraCapabilities allow and for the selected label. It then passes a
 * SettingUpdateLambda bound to viewModel as each row's change callback. The byte given to each
 * SettingUpdateLambda is what tells the rows' updates apart, so every row keeps its own code.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.List;

/**
 * One class serves all four row groups; m switches on variant, and any value other than 0, 1 or 2
 * falls through to the focus group.
 */
public final class CameraSettingsLambda implements yn1 {
    public final byte variant;
    public final CameraCapabilities capabilities;
    public final SettingsViewModel viewModel;
    /**
     * getValue is called again at each use rather than once into a local, so each read sees
     * whatever the state holds at that moment.
     */
    public final MutableState3 settingsState;

    public CameraSettingsLambda(CameraCapabilities cameraCapabilities, SettingsViewModel settingsViewModel, MutableState3 mutableState3, byte b) {
        this.variant = b;
        this.capabilities = cameraCapabilities;
        this.viewModel = settingsViewModel;
        this.settingsState = mutableState3;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        kn1 function1;
        kn1 function12;
        kn1 function13;
        kn1 function14;
        // Every branch has the same shape: obj is cast to yj0 and obj2 to Integer flags, the rows
        // are built only when O returns true, otherwise R is called, and x65.a is returned either
        // way.
        switch (this.variant) {
            case 0:
                yj0 composer = (yj0) obj;
                int flags = ((Integer) obj2).intValue();
                // O receives flags & 1 and whether the two low bits differ from 2; for example
                // flags 2 gives O(0, false) and flags 3 gives O(1, true).
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    String title = t53.v(R.string.settings_white_balance, composer);
                    CameraCapabilities caps = this.capabilities;
                    SettingType setting = SettingType.WHITE_BALANCE;
                    List options = Base64Encoder.settingOptions(setting, caps);
                    String selected = Base64Encoder.selectedLabel(setting, (CameraSettings) this.settingsState.getValue());
                    boolean changed = composer.h(this.viewModel);
                    Object callback = composer.L();
                    // A new SettingUpdateLambda is built and passed to g0 only when h returns true
                    // for viewModel or L returns the tj0.a marker; otherwise the object L returned
                    // is reused. Here code 25 is tied to the white balance dropdown.
                    if (changed || callback == tj0.a) {
                        callback = new SettingUpdateLambda(this.viewModel, (byte) 25);
                        composer.g0(callback);
                    }
                    Base64Encoder.dropdownSetting(title, options, selected, (kn1) callback, composer, 0);
                    // The temperature slider is built only when the white balance is MANUAL; both
                    // branches pair an X call carrying its own integer with p(false), so the paths
                    // differ only in that integer and the slider.
                    if (((CameraSettings) this.settingsState.getValue()).whiteBalance == WhiteBalance.MANUAL) {
                        composer.X(-1377330596);
                        String title2 = t53.v(R.string.settings_color_temperature, composer);
                        Integer temperature = ((CameraSettings) this.settingsState.getValue()).colorTemperature;
                        // A null colorTemperature shows the slider at 5500 instead of failing on
                        // unboxing; a stored 4000 shows as 4000.0f.
                        float temperatureValue = temperature != null ? temperature.intValue() : 5500.0f;
                        float f = 1000.0f;
                        float f2 = 15000.0f;
                        List items = SettingLabels.options;
                        // Slider bounds run from 1000 to 15000, passed to ue0 with the lower bound
                        // first.
                        ue0 range = new ue0(f, f2);
                        boolean changed2 = composer.h(this.viewModel);
                        Object callback2 = composer.L();
                        if (changed2 || callback2 == tj0.a) {
                            callback2 = new SettingUpdateLambda(this.viewModel, (byte) 26);
                            composer.g0(callback2);
                            function1 = (kn1) callback2;
                        } else {
                            function1 = (kn1) callback2;
                        }
                        // Changes from this slider go back to viewModel through code 26.
                        Base64Encoder.sliderSetting(title2, temperatureValue, range, function1, 0, composer, 0, 16);
                        composer.p(false);
                    } else {
                        composer.X(-1386996396);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return x65.a;
            // Night vision group: a mode dropdown wired to code 24, followed by a line of text for
            // the current mode.
            case 1:
                yj0 composer4 = (yj0) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (composer4.O(flags4 & 1, (flags4 & 3) != 2)) {
                    String title8 = t53.v(R.string.settings_mode, composer4);
                    CameraCapabilities caps4 = this.capabilities;
                    SettingType setting5 = SettingType.NIGHT_VISION;
                    List options5 = Base64Encoder.settingOptions(setting5, caps4);
                    String selected5 = Base64Encoder.selectedLabel(setting5, (CameraSettings) this.settingsState.getValue());
                    boolean changed8 = composer4.h(this.viewModel);
                    Object callback8 = composer4.L();
                    if (changed8 || callback8 == tj0.a) {
                        callback8 = new SettingUpdateLambda(this.viewModel, (byte) 24);
                        composer4.g0(callback8);
                    }
                    Base64Encoder.dropdownSetting(title8, options5, selected5, (kn1) callback8, composer4, 0);
                    s53.a(composer4, tc4.c(qr2.b, 8.0f));
                    List items4 = SettingLabels.options;
                    // The text is SettingLabels.label of nightVisionMode read from settingsState,
                    // not the string selectedLabel returned for the dropdown.
                    String modeLabel = SettingLabels.label(((CameraSettings) this.settingsState.getValue()).nightVisionMode);
                    ny4 style = ((a65) composer4.j(d65.a)).l;
                    // The color comes from the s field of what composer4.j returns for zf0.a, and
                    // the style from the l field read for d65.a; every other argument is zero,
                    // null or false.
                    vx4.b(modeLabel, null, ((wf0) composer4.j(zf0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer4, 0, 0, 131066);
                } else {
                    composer4.R();
                }
                return x65.a;
            // Resolution group builds three rows in a fixed order: the resolution dropdown on code
            // 11, the frame rate slider on code 12 and the HDR dropdown on code 13.
            case 2:
                yj0 composer3 = (yj0) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (composer3.O(flags3 & 1, (flags3 & 3) != 2)) {
                    String title5 = t53.v(R.string.settings_resolution, composer3);
                    CameraCapabilities caps3 = this.capabilities;
                    SettingType setting3 = SettingType.RESOLUTION;
                    List options3 = Base64Encoder.settingOptions(setting3, caps3);
                    String selected3 = Base64Encoder.selectedLabel(setting3, (CameraSettings) this.settingsState.getValue());
                    boolean changed5 = composer3.h(this.viewModel);
                    Object callback5 = composer3.L();
                    if (changed5 || callback5 == tj0.a) {
                        callback5 = new SettingUpdateLambda(this.viewModel, (byte) 11);
                        composer3.g0(callback5);
                    }
                    Base64Encoder.dropdownSetting(title5, options3, selected3, (kn1) callback5, composer3, 0);
                    String title6 = t53.v(R.string.settings_frame_rate, composer3);
                    // frameRate is a primitive float, so unlike the temperature and distance
                    // sliders it needs no default for null.
                    float frameRate = ((CameraSettings) this.settingsState.getValue()).frameRate;
                    float f7 = 15.0f;
                    float f8 = 60.0f;
                    List items3 = SettingLabels.options;
                    // Frame rate bounds run from 15 to 60.
                    ue0 range3 = new ue0(f7, f8);
                    boolean changed6 = composer3.h(this.viewModel);
                    Object callback6 = composer3.L();
                    if (changed6 || callback6 == tj0.a) {
                        callback6 = new SettingUpdateLambda(this.viewModel, (byte) 12);
                        composer3.g0(callback6);
                        function14 = (kn1) callback6;
                    } else {
                        function14 = (kn1) callback6;
                    }
                    Base64Encoder.sliderSetting(title6, frameRate, range3, function14, 0, composer3, 0, 16);
                    String title7 = t53.v(R.string.settings_hdr, composer3);
                    SettingType setting4 = SettingType.HDR;
                    // Reading this.capabilities directly gives the same object as the caps3 local,
                    // since both come from the same field.
                    List options4 = Base64Encoder.settingOptions(setting4, this.capabilities);
                    String selected4 = Base64Encoder.selectedLabel(setting4, (CameraSettings) this.settingsState.getValue());
                    boolean changed7 = composer3.h(this.viewModel);
                    Object callback7 = composer3.L();
                    if (changed7 || callback7 == tj0.a) {
                        callback7 = new SettingUpdateLambda(this.viewModel, (byte) 13);
                        composer3.g0(callback7);
                    }
                    Base64Encoder.dropdownSetting(title7, options4, selected4, (kn1) callback7, composer3, 0);
                } else {
                    composer3.R();
                }
                return x65.a;
            // Any variant other than 0, 1 or 2 builds the focus rows, with code 27 wired to the
            // focus mode dropdown.
            default:
                yj0 composer2 = (yj0) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (composer2.O(flags2 & 1, (flags2 & 3) != 2)) {
                    String title3 = t53.v(R.string.settings_focus_mode, composer2);
                    CameraCapabilities caps2 = this.capabilities;
                    SettingType setting2 = SettingType.FOCUS;
                    List options2 = Base64Encoder.settingOptions(setting2, caps2);
                    String selected2 = Base64Encoder.selectedLabel(setting2, (CameraSettings) this.settingsState.getValue());
                    boolean changed3 = composer2.h(this.viewModel);
                    Object callback3 = composer2.L();
                    if (changed3 || callback3 == tj0.a) {
                        callback3 = new SettingUpdateLambda(this.viewModel, (byte) 27);
                        composer2.g0(callback3);
                        function12 = (kn1) callback3;
                    } else {
                        function12 = (kn1) callback3;
                    }
                    Base64Encoder.dropdownSetting(title3, options2, selected2, function12, composer2, 0);
                    // The focus distance slider appears only for FocusMode.MANUAL; as in the white
                    // balance group, each branch pairs its own X integer with p(false).
                    if (((CameraSettings) this.settingsState.getValue()).focusMode == FocusMode.MANUAL) {
                        composer2.X(1102114243);
                        String title4 = t53.v(R.string.settings_focus_distance, composer2);
                        Float distance = ((CameraSettings) this.settingsState.getValue()).focusDistance;
                        // A null focusDistance is shown as 0, the lower end of the 0 to 20 range
                        // built below.
                        float distanceValue = distance != null ? distance.floatValue() : 0.0f;
                        float f4 = 0.0f;
                        float f5 = 20.0f;
                        List items2 = SettingLabels.options;
                        ue0 range2 = new ue0(f4, f5);
                        boolean changed4 = composer2.h(this.viewModel);
                        Object callback4 = composer2.L();
                        if (changed4 || callback4 == tj0.a) {
                            // Code 28 carries focus distance slider changes back to viewModel.
                            callback4 = new SettingUpdateLambda(this.viewModel, (byte) 28);
                            composer2.g0(callback4);
                            function13 = (kn1) callback4;
                        } else {
                            function13 = (kn1) callback4;
                        }
                        Base64Encoder.sliderSetting(title4, distanceValue, range2, function13, 0, composer2, 0, 16);
                        composer2.p(false);
                    } else {
                        composer2.X(1093484339);
                        composer2.p(false);
                    }
                } else {
                    // When O returns false, R is the only call made on the composer and no
                    // SettingUpdateLambda is built.
                    composer2.R();
                }
                return x65.a;
        }
    }
}
