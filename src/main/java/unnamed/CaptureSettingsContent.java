/*
 * Builds one of two settings bodies, chosen by the constructor that was used. Kind 0 shows
 * recording rows whose callbacks capture a CaptureViewModel and a MutableState of RecordingConfig.
 * Kind 1 shows audio rows whose callbacks capture a SettingsViewModel. invoke takes the first
 * argument as a qo2 named c and the second as an int flag. When c.S accepts the flag, invoke
 * renders rows through FlowUtils helpers; otherwise it only calls c.V(). Each callback object is
 * created only when c.P() returns emptyKey or the c.h/c.f checks on its captured objects report
 * true. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Composable body for the capture recording options (kind 0) or the audio settings (kind 1). A
 * navigation host (kind 2) stands in CaptureSettingsContent2.
 */
public final class CaptureSettingsContent implements wl2 {
	/**
	 * The constructor used fixes kind: 0 for the recording options, 1 for the audio settings. The
	 * shared fields hold different types per kind, and invoke casts them back by kind. A constructor's field assignments and its
	 * branch must therefore change together.
	 */
	public final byte kind;
	/**
	 * Types differ by kind. In kind 0, state, flow and flow1 are MutableState, secondary is a
	 * RecordingController, extra is a p04, and label and flow2 are Strings. In kind 1, secondary
	 * is a Context and the other six are MutableState.
	 */
	public final Object model, state, flow, flow1, flow2, secondary, extra, label;
	/**
	 * label becomes the schedule button text and flow2 the start button text; flow holds the
	 * recording flag and flow1 the elapsed time read as a Number.
	 */
	public CaptureSettingsContent(CaptureViewModel captureViewModel, MutableState mutableStateHolder, RecordingController cameraConfig, p04 options, String str, MutableState mutableStateHolder2, MutableState mutableStateHolder3, String str2) {
        this.kind = 0;
		this.model = captureViewModel;
		this.state = mutableStateHolder;
		this.secondary = cameraConfig;
		this.extra = options;
		this.label = str;
		this.flow = mutableStateHolder2;
		this.flow1 = mutableStateHolder3;
		this.flow2 = str2;
	}
	/**
	 * The six states are, in order: ui state, stream-audio flag, echo-cancellation flag, bitrate,
	 * channel count and recording-audio flag. context must be a ComponentActivity whenever
	 * microphone selection is shown.
	 */
	public CaptureSettingsContent(SettingsViewModel settingsViewModel, Context context, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, MutableState mutableStateHolder4, MutableState mutableStateHolder5, MutableState mutableStateHolder6) {
        this.kind = 1;
		this.model = settingsViewModel;
		this.secondary = context;
		this.state = mutableStateHolder;
		this.flow = mutableStateHolder2;
		this.flow1 = mutableStateHolder3;
		this.extra = mutableStateHolder4;
		this.label = mutableStateHolder5;
		this.flow2 = mutableStateHolder6;
	}
	@Override
    public final Object invoke(Object obj, Object obj2) {
		// Each case casts the shared fields back to the types its own constructor stored, so a
		// field written with another type throws ClassCastException here.
		final byte kind = this.kind;
        // Values from c.P() are compared with this object by reference to decide whether a new
        // callback or state must be built.
        final je0 emptyKey = u51.a;
        final q67 unit = q67.a;
        switch (kind) {
            case 0: {
                final CaptureViewModel captureViewModel = (CaptureViewModel) this.model;
                final MutableState configState = (MutableState) this.state;
                final RecordingController recorder = (RecordingController) this.secondary;
                final p04 options = (p04) this.extra;
                final String scheduleLabel = (String) this.label;
                final State recordingState = (MutableState) this.flow;
                final State elapsedState = (MutableState) this.flow1;
                final String startLabel = (String) this.flow2;
                final qo2 c = (qo2) obj;
                final int changed = (Integer) obj2;
                // Bit 0 of changed is passed, along with whether the low two bits differ from 2.
                // For example, changed 2 gives false and changed 3 gives true for the second
                // argument.
                if (c.S(changed & 1, (changed & 3) != 2)) {
                    final String includeAudioLabel = nw3.q(R.string.capture_include_audio, c);
                    // Every row reads configState.getValue() afresh, so each shows the
                    // RecordingConfig current at this pass.
                    final boolean includeAudio = ((RecordingConfig) configState.getValue()).includeAudio;
                    // Bitwise | runs both checks every time. When neither reports true and c.P()
                    // did not return emptyKey, the object c.P() returned is passed on unchanged.
                    final boolean includeAudioChanged = c.h(captureViewModel) | c.f(configState);
                    Object onIncludeAudioChange = c.P();
                    if (includeAudioChanged || onIncludeAudioChange == emptyKey) {
                        // The byte tag sets this callback apart from the ones built for the
                        // quality, duration and interval rows, which use 1, 2 and 3.
                        onIncludeAudioChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 0);
                        c.k0(onIncludeAudioChange);
                    }
                    FlowUtils.switchRow(includeAudioLabel, includeAudio, (Function1) onIncludeAudioChange, null, false, c, 0, 24);
                    final String qualityLabel = nw3.q(R.string.capture_recording_quality, c);
                    final Iterable qualities = RecordingQuality.getEntries();
                    // Names come from RecordingQuality.getEntries() in entry order, and the
                    // selected value below is also a name(), so the dropdown compares plain
                    // enum-name strings.
                    final ArrayList qualityNames = new ArrayList<>(u01.s0(qualities, 10));
                    for (RecordingQuality quality : (Iterable<RecordingQuality>) qualities) {
                        qualityNames.add(quality.name());
                    }
                    final String selectedQuality = ((RecordingConfig) configState.getValue()).quality.name();
                    final boolean qualityChanged = c.h(captureViewModel) | c.f(configState);
                    Object onQualityChange = c.P();
                    if (qualityChanged || onQualityChange == emptyKey) {
                        onQualityChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 1);
                        c.k0(onQualityChange);
                    }
                    FlowUtils.dropdownRow(qualityLabel, qualityNames, selectedQuality, (Function1) onQualityChange, false, c, 0, 16);
                    final String durationLabel = nw3.q(R.string.capture_duration, c);
                    final float duration = ((RecordingConfig) configState.getValue()).durationSeconds;
                    // Both sliders use the same 0 to 3600 range, in whatever units durationSeconds
                    // and repeatIntervalSeconds hold.
                    final xz0 durationRange = new xz0(0.0f, 3600.0f);
                    final boolean durationChanged = c.h(captureViewModel) | c.f(configState);
                    Object onDurationChange = c.P();
                    if (durationChanged || onDurationChange == emptyKey) {
                        onDurationChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 2);
                        c.k0(onDurationChange);
                    }
                    FlowUtils.sliderRow(durationLabel, duration, durationRange, (Function1) onDurationChange, 0, false, c, 0, 48);
                    final String intervalLabel = nw3.q(R.string.capture_repeat_interval, c);
                    final float repeatInterval = ((RecordingConfig) configState.getValue()).repeatIntervalSeconds;
                    final xz0 intervalRange = new xz0(0.0f, 3600.0f);
                    final boolean intervalChanged = c.h(captureViewModel) | c.f(configState);
                    Object onIntervalChange = c.P();
                    if (intervalChanged || onIntervalChange == emptyKey) {
                        onIntervalChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 3);
                        c.k0(onIntervalChange);
                    }
                    FlowUtils.sliderRow(intervalLabel, repeatInterval, intervalRange, (Function1) onIntervalChange, 0, false, c, 0, 48);
                    // The dialog flag captures nothing that could change, so it is built only when
                    // c.P() returns emptyKey and starts as false.
                    Object dialogHolder = c.P();
                    if (dialogHolder == emptyKey) {
                        dialogHolder = androidx.compose.runtime.e.e(Boolean.FALSE);
                        c.k0(dialogHolder);
                    }
                    final MutableState dialogState = (MutableState) dialogHolder;
                    // While the flag is true, the picker gets the current startTimeMs, a Long that
                    // may be null.
                    if ((Boolean) dialogState.getValue()) {
                        c.b0(-436938952);
                        final Long scheduledTime = ((RecordingConfig) configState.getValue()).startTimeMs;
                        final boolean resultChanged = c.h(captureViewModel) | c.f(configState);
                        Object onResult = c.P();
                        if (resultChanged || onResult == emptyKey) {
                            // Unlike the row callbacks, this one also captures dialogState, so it
                            // can reach the dialog flag as well as the config.
                            onResult = new DialogResultCallback(captureViewModel, configState, dialogState, (byte) 10);
                            c.k0(onResult);
                        }
                        final wl2 resultCallback = (wl2) onResult;
                        Object onDismiss = c.P();
                        if (onDismiss == emptyKey) {
                            // Tags 28 and 29 both capture dialogState: 28 is handed to the picker
                            // as its dismiss argument, and 29 is the schedule button's click
                            // handler.
                            onDismiss = new StateLambda(dialogState, (byte) 28);
                            c.k0(onDismiss);
                        }
                        OutputUtil.pickerDialog(scheduledTime, resultCallback, (gl2) onDismiss, c, 384);
                    } else {
                        // Each branch passes its own key to c.b0, and both are followed by the
                        // same c.p(false), so every c.b0 in this if/else meets exactly one
                        // c.p(false).
                        c.b0(-461560206);
                    }
                    c.p(false);
                    final ic2 modifier = e46.a;
                    final rl5 rowPolicy = ql5.a(new wn(8.0f, true, new ez1((byte) 3)), t7.q0, c, 54);
                    final long compositeKey = c.T;
                    // Folds the 64-bit c.T into an int by XOR-ing its high half into its low half.
                    // For example, c.T = 0x1_00000002 gives 2 ^ 1 = 3.
                    final int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
                    final yp4 locals = c.l();
                    final t34 rowModifier = l83.S(c, modifier);
                    n51.k.getClass();
                    c.e0();
                    final boolean inserting = c.S;
                    final qt1 nodeFactory = kd3.Y0;
                    // c.S picks c.k(nodeFactory) or c.n0(). The m24.y calls then pass policy,
                    // locals, key hash and modifier, and the inner row below repeats the sequence,
                    // using si0.K for the key hash.
                    if (inserting) {
                        c.k(nodeFactory);
                    } else {
                        c.n0();
                    }
                    final r41 setPolicy = t7.N0;
                    m24.y(setPolicy, c, rowPolicy);
                    final r41 setLocals = t7.M0;
                    m24.y(setLocals, c, locals);
                    final Integer boxedKeyHash = keyHash;
                    final r41 setKeyHash = t7.O0;
                    m24.y(setKeyHash, c, boxedKeyHash);
                    m24.w(c);
                    final r41 setModifier = t7.L0;
                    m24.y(setModifier, c, rowModifier);
                    Object onShowDialog = c.P();
                    if (onShowDialog == emptyKey) {
                        onShowDialog = new StateLambda(dialogState, (byte) 29);
                        c.k0(onShowDialog);
                    }
                    // The schedule button takes weight be3(1.0f, true) and renders scheduleLabel
                    // through TextContent tag 1.
                    oo.e((gl2) onShowDialog, new be3(1.0f, true), false, null, null, null, null,
                            di0.y(1007914138, new TextContent(scheduleLabel, (byte) 1), c), c, 805306374, 508);
                    // The icon button, with CaptureActionCallback tag 4, appears only when
                    // options.b is true.
                    if (options.b) {
                        c.b0(725005244);
                        final boolean modelChanged = c.h(captureViewModel);
                        Object onIconClick = c.P();
                        if (modelChanged || onIconClick == emptyKey) {
                            onIconClick = new CaptureActionCallback(captureViewModel, (byte) 4);
                            c.k0(onIconClick);
                        }
                        k30.h((gl2) onIconClick, null, false, null, null, CoroutineBuilders.iconContent, c, 1572864, 62);
                    } else {
                        c.b0(698658902);
                    }
                    c.p(false);
                    // c.p(true) pairs with the c.e0() before this row, just as the inner row pairs
                    // its own c.e0() with the c.p(true) near the end.
                    c.p(true);
                    // While the recording flag is true, the elapsed text and a button with
                    // callback tag 2 are shown; otherwise a row with one button using tag 3 is
                    // shown.
                    if ((Boolean) recordingState.getValue()) {
                        c.b0(-434850110);
                        // The elapsed value is read as a Number, converted to long and formatted
                        // by CaptureShareUtils.formatDuration before it fills
                        // capture_recording_elapsed.
                        final String elapsedText = nw3.r(R.string.capture_recording_elapsed,
                                new Object[] { CaptureShareUtils.formatDuration(((Number) elapsedState.getValue()).longValue()) }, c);
                        final h02 themeLocal = ru3.b;
                        final ow6 textStyle = ((pu3) c.j(themeLocal)).b.C;
                        uv6.b(elapsedText, null, ((pu3) c.j(themeLocal)).a.j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, c,
                                0, 0, 131066);
                        // Both buttons are enabled only when a RecordingController was passed; a
                        // null controller disables them.
                        final boolean buttonEnabled = recorder != null;
                        final jm4 buttonDefaults = ad0.a;
                        final zc0 buttonColors = ad0.f(((pu3) c.j(themeLocal)).a.j, c);
                        final boolean modelChanged = c.h(captureViewModel);
                        Object onButtonClick = c.P();
                        if (modelChanged || onButtonClick == emptyKey) {
                            onButtonClick = new CaptureActionCallback(captureViewModel, (byte) 2);
                            c.k0(onButtonClick);
                        }
                        oo.e((gl2) onButtonClick, modifier, buttonEnabled, null, buttonColors, null, null, CoroutineBuilders.recordingButtonContent, c, 805306416, 488);
                        c.p(false);
                    } else {
                        c.b0(-433818120);
                        final rl5 innerRowPolicy = ql5.a(new wn(12.0f, true, new ez1((byte) 3)), t7.p0, c, 6);
                        final long innerKey = c.T;
                        final int innerKeyHash = (int) (innerKey ^ innerKey >>> 32);
                        final yp4 innerLocals = c.l();
                        final t34 innerModifier = l83.S(c, modifier);
                        c.e0();
                        if (c.S) {
                            c.k(nodeFactory);
                        } else {
                            c.n0();
                        }
                        m24.y(setPolicy, c, innerRowPolicy);
                        m24.y(setLocals, c, innerLocals);
                        si0.K(innerKeyHash, c, setKeyHash, c);
                        m24.y(setModifier, c, innerModifier);
                        final boolean buttonEnabled = recorder != null;
                        final be3 weight = new be3(1.0f, true);
                        final boolean modelChanged = c.h(captureViewModel);
                        Object onButtonClick = c.P();
                        if (modelChanged || onButtonClick == emptyKey) {
                            onButtonClick = new CaptureActionCallback(captureViewModel, (byte) 3);
                            c.k0(onButtonClick);
                        }
                        oo.b((gl2) onButtonClick, weight, buttonEnabled, null, null, null, null, null,
                                di0.y(593991201, new TextContent(startLabel, (byte) 0), c), c, 805306368, 504);
                        c.p(true);
                        c.p(false);
                    }
                } else {
                    c.V();
                }
                return unit;
            }
            case 1: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel) this.model;
                final Context context = (Context) this.secondary;
                final State uiState = (MutableState) this.state;
                final State streamAudioState = (MutableState) this.flow;
                final State echoCancellationState = (MutableState) this.flow1;
                final State bitrateState = (MutableState) this.extra;
                final State channelsState = (MutableState) this.label;
                final State recordingAudioState = (MutableState) this.flow2;
                final qo2 c = (qo2) obj;
                final int changed = (Integer) obj2;
                if (c.S(changed & 1, (changed & 3) != 2)) {
                    // controlsEnabled goes to the three switches, the bitrate slider and the
                    // channels dropdown, while the microphone dropdown passes false in that
                    // position.
                    final boolean controlsEnabled = ((SettingsUiState) uiState.getValue()).controlsEnabled;
                    final String streamAudioLabel = nw3.q(R.string.settings_stream_audio, c);
                    final boolean streamAudio = (Boolean) streamAudioState.getValue();
                    final boolean modelChanged = c.h(settingsViewModel);
                    Object onStreamAudioChange = c.P();
                    if (modelChanged || onStreamAudioChange == emptyKey) {
                        // SettingsCallback tags 20 to 23 mark the stream-audio, echo, bitrate and
                        // recording-audio callbacks apart.
                        onStreamAudioChange = new SettingsCallback(settingsViewModel, (byte) 20);
                        c.k0(onStreamAudioChange);
                    }
                    FlowUtils.switchRow(streamAudioLabel, streamAudio, (Function1) onStreamAudioChange, null, controlsEnabled, c, 0, 8);
                    // The microphone id state is compared as a String against each device id
                    // below.
                    final State microphoneIdState = nw3.b(settingsViewModel.microphoneId, c);
                    // Starts as the default text and is replaced by the label of a matching device
                    // when one is found.
                    String selectedLabel = nw3.q(R.string.settings_audio_default, c);
                    // The microphone row is built only when microphoneSelectionSupported is true.
                    if (((SettingsUiState) uiState.getValue()).microphoneSelectionSupported) {
                        c.b0(1537899208);
                        // The context must be a ComponentActivity whose application context is an
                        // AppContextHolder that is also a MainApplication, or these casts throw
                        // ClassCastException.
                        final Context applicationContext = ((ComponentActivity) context).getApplicationContext();
                        applicationContext.getClass();
                        final AppContextHolder appContextHolder = (AppContextHolder) applicationContext;
                        // The list is queried only when c.P() returns emptyKey, and the result
                        // goes to c.k0. Any other value from c.P() is used as the list, and the
                        // AudioManager query is skipped.
                        Object devices = c.P();
                        // Stays null when no device id matches the stored microphone id.
                        Object selected = null;
                        if (devices == emptyKey) {
                            final Object systemService = ((MainApplication) appContextHolder).getContainer().contextProvider.context.getSystemService("audio");
                            final AudioManager audioManager = (systemService instanceof AudioManager) ? ((AudioManager) systemService) : null;
                            if (audioManager == null) {
                                // Without an AudioManager, the list falls back to emptyList().
                                devices = CollectionsKt.emptyList();
                            } else {
                                // Only input devices are requested; they are filtered first and
                                // then mapped in their original order.
                                final AudioDeviceInfo[] inputs = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
                                inputs.getClass();
                                final ArrayList filtered = new ArrayList<>();
                                for (AudioDeviceInfo info : inputs) {
                                    // Telephony inputs are not offered.
                                    if (info.getType() != 18) {
                                        filtered.add(info);
                                    }
                                }
                                final ArrayList deviceList = new ArrayList<>(u01.s0(filtered, 10));
                                final int size = filtered.size();
                                int index = 0;
                                while (index < size) {
                                    final Object element = filtered.get(index);
                                    index++;
                                    final AudioDeviceInfo info = (AudioDeviceInfo) element;
                                    final Integer id = info.getId();
                                    final String address;
                                    // AudioDeviceInfo.getAddress needs API 28, so older releases
                                    // get a null address and no suffix.
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        address = info.getAddress();
                                    } else {
                                        address = null;
                                    }
                                    final int type = info.getType();
                                    String deviceLabel;
                                    // Types map to labels as follows: 3 is Wired headset, 11 and
                                    // 22 are USB, 15 is Built-in mic, 7 is Bluetooth (SCO) and 8
                                    // is Bluetooth (A2DP). Any other type goes through si0.C with
                                    // the type's hex form, for example Integer.toHexString(24) is
                                    // "18".
                                    if (type != 3) {
                                        if (type != 11) {
                                            if (type == 15) {
                                                deviceLabel = "Built-in mic";
                                            } else if (type != 22) {
                                                if (type != 7) {
                                                    if (type != 8) {
                                                        deviceLabel = si0.C("Input 0x", Integer.toHexString(type));
                                                    } else {
                                                        deviceLabel = "Bluetooth (A2DP)";
                                                    }
                                                } else {
                                                    deviceLabel = "Bluetooth (SCO)";
                                                }
                                            } else {
                                                deviceLabel = "USB";
                                            }
                                        } else {
                                            deviceLabel = "USB";
                                        }
                                    } else {
                                        deviceLabel = "Wired headset";
                                    }
                                    // A null or empty address leaves the label unchanged.
                                    if (address != null && address.length() != 0) {
                                        deviceLabel = si0.D(deviceLabel, " (", address, ")");
                                    }
                                    // The code below reads the id back from field i and the label
                                    // from field n.
                                    deviceList.add(new mn4(id, deviceLabel));
                                }
                                devices = deviceList;
                            }
                            c.k0(devices);
                        }
                        final Iterable deviceOptions = (List) devices;
                        final String microphoneLabel = nw3.q(R.string.settings_microphone, c);
                        final List defaultOption = im5.U(selectedLabel);
                        final ArrayList deviceNames = new ArrayList<>(u01.s0(deviceOptions, 10));
                        for (mn4 option : (Iterable<mn4>) deviceOptions) {
                            deviceNames.add((String) option.n);
                        }
                        final ArrayList choices = t01.T0(deviceNames, defaultOption);
                        for (Object option : deviceOptions) {
                            // The first match wins. With device ids 5 and 12 and a stored "12",
                            // the second device's label becomes selectedLabel.
                            if (l83.m(String.valueOf(((Number) ((mn4) option).i).intValue()), (String) microphoneIdState.getValue())) {
                                selected = option;
                                break;
                            }
                        }
                        final mn4 selectedOption = (mn4) selected;
                        if (selectedOption != null) {
                            final String optionName = (String) selectedOption.n;
                            if (optionName != null) {
                                selectedLabel = optionName;
                            }
                        }
                        final boolean microphoneInputsChanged = c.h(settingsViewModel) | c.h(deviceOptions);
                        Object onMicrophoneChange = c.P();
                        if (microphoneInputsChanged || onMicrophoneChange == emptyKey) {
                            // Tag 7 also captures deviceOptions, which is why c.h(deviceOptions)
                            // joins the rebuild check.
                            onMicrophoneChange = new SwitchLambda(settingsViewModel, deviceOptions, (byte) 7);
                            c.k0(onMicrophoneChange);
                        }
                        FlowUtils.dropdownRow(microphoneLabel, choices, selectedLabel, (Function1) onMicrophoneChange, false, c, 0, 16);
                    } else {
                        c.b0(1483835115);
                    }
                    c.p(false);
                    final String echoLabel = nw3.q(R.string.settings_echo_cancellation, c);
                    final boolean echoCancellation = (Boolean) echoCancellationState.getValue();
                    final boolean echoModelChanged = c.h(settingsViewModel);
                    Object onEchoChange = c.P();
                    if (echoModelChanged || onEchoChange == emptyKey) {
                        onEchoChange = new SettingsCallback(settingsViewModel, (byte) 21);
                        c.k0(onEchoChange);
                    }
                    FlowUtils.switchRow(echoLabel, echoCancellation, (Function1) onEchoChange, null, controlsEnabled, c, 0, 8);
                    final String bitrateLabel = nw3.q(R.string.settings_audio_bitrate, c);
                    // The int bitrate is widened to float for the slider, whose range is im5.b.
                    final float bitrate = ((Number) bitrateState.getValue()).intValue();
                    final xz0 bitrateRange = im5.b;
                    final boolean bitrateModelChanged = c.h(settingsViewModel);
                    Object onBitrateChange = c.P();
                    if (bitrateModelChanged || onBitrateChange == emptyKey) {
                        onBitrateChange = new SettingsCallback(settingsViewModel, (byte) 22);
                        c.k0(onBitrateChange);
                    }
                    FlowUtils.sliderRow(bitrateLabel, bitrate, bitrateRange, (Function1) onBitrateChange, 0, controlsEnabled, c, 384, 16);
                    final String[] channelOptions = new String[2];
                    final String mono = channelOptions[0] = nw3.q(R.string.settings_mono, c);
                    final String stereo = nw3.q(R.string.settings_stereo, c);
                    channelOptions[1] = stereo;
                    final String channelsLabel = nw3.q(R.string.settings_audio_channels, c);
                    final List channelList = im5.V(channelOptions);
                    // Only a channel count of exactly 2 selects the stereo text; 1, 0 or any other
                    // count shows mono.
                    final String selectedChannels = (((Number) channelsState.getValue()).intValue() == 2) ? stereo : mono;
                    // The callback captures the stereo string, so it is rebuilt whenever c.f
                    // reports a change on that string.
                    final boolean channelsChanged = c.h(settingsViewModel) | c.f(stereo);
                    Object onChannelsChange = c.P();
                    if (channelsChanged || onChannelsChange == emptyKey) {
                        onChannelsChange = new SwitchLambda(settingsViewModel, stereo, (byte) 8);
                        c.k0(onChannelsChange);
                    }
                    FlowUtils.dropdownRow(channelsLabel, channelList, selectedChannels, (Function1) onChannelsChange, controlsEnabled, c, 0, 0);
                    final String recordingAudioLabel = nw3.q(R.string.settings_recording_audio, c);
                    final boolean recordingAudio = (Boolean) recordingAudioState.getValue();
                    final boolean recordingModelChanged = c.h(settingsViewModel);
                    Object onRecordingAudioChange = c.P();
                    if (recordingModelChanged || onRecordingAudioChange == emptyKey) {
                        onRecordingAudioChange = new SettingsCallback(settingsViewModel, (byte) 23);
                        c.k0(onRecordingAudioChange);
                    }
                    FlowUtils.switchRow(recordingAudioLabel, recordingAudio, (Function1) onRecordingAudioChange, null, controlsEnabled, c, 0, 8);
                } else {
                    c.V();
                }
                return unit;
            }
            default:
                // Both constructors set kind to 0 or 1, and kind is final, so they never lead
                // here.
                throw new IllegalStateException("kind " + kind + " stands in CaptureSettingsContent2");
        }
    }
}
