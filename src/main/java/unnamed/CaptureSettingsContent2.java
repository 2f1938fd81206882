package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Moved unchanged out of CaptureSettingsContent: the audio settings' body (kind 1), which waits on
 * another SettingsViewModel version (microphoneId, SettingsUiState, SettingsCallback, v31), and a
 * navigation host's restart (kind 2), whose host o34 no file holds.
 */
public final class CaptureSettingsContent2 implements wl2 {
	public final byte kind;
	public final Object model, state, flow, flow1, flow2, secondary, extra, label;
	public CaptureSettingsContent2(SettingsViewModel settingsViewModel, Context context, o84 mutableStateHolder, o84 mutableStateHolder2, o84 mutableStateHolder3, o84 mutableStateHolder4, o84 mutableStateHolder5, o84 mutableStateHolder6) {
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
	public CaptureSettingsContent2(ob4 navController, t34 modifierTarget, f70 startTarget, il2 composeFunction1, il2 composeFunction12, il2 composeFunction13, il2 composeFunction14, il2 composeFunction15, int flags) {
        this.kind = 2;
		this.model = navController;
		this.state = modifierTarget;
		this.flow = startTarget;
		this.flow1 = composeFunction1;
		this.secondary = composeFunction12;
		this.extra = composeFunction13;
		this.label = composeFunction14;
		this.flow2 = composeFunction15;
	}
	@Override
    public final Object invoke(Object obj, Object obj2) {
        final je0 emptyKey = u51.a;
        final q67 unit = q67.a;
        switch (this.kind) {
            case 1: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel) this.model;
                final Context context = (Context) this.secondary;
                final lc6 uiState = (o84) this.state;
                final lc6 streamAudioState = (o84) this.flow;
                final lc6 echoCancellationState = (o84) this.flow1;
                final lc6 bitrateState = (o84) this.extra;
                final lc6 channelsState = (o84) this.label;
                final lc6 recordingAudioState = (o84) this.flow2;
                final qo2 c = (qo2) obj;
                final int changed = (Integer) obj2;
                // Same skip rule as the recording branch: a false c.S result runs c.V() and emits
                // nothing.
                if (c.S(changed & 1, (changed & 3) != 2)) {
                    // controlsEnabled gates the switches, the bitrate slider and the channel
                    // dropdown.
                    final boolean controlsEnabled = ((SettingsUiState) uiState.getValue()).controlsEnabled;
                    final String streamAudioLabel = nw3.q(R.string.settings_stream_audio, c);
                    final boolean streamAudio = (Boolean) streamAudioState.getValue();
                    final boolean modelChanged = c.h(settingsViewModel);
                    Object onStreamAudioChange = c.P();
                    if (modelChanged || onStreamAudioChange == emptyKey) {
                        onStreamAudioChange = new SettingsCallback(settingsViewModel, (byte) 20);
                        c.k0(onStreamAudioChange);
                    }
                    FlowUtils.switchRow(streamAudioLabel, streamAudio, (il2) onStreamAudioChange, null, controlsEnabled, c, 0, 8);
                    final lc6 microphoneIdState = nw3.b(settingsViewModel.microphoneId, c);
                    String selectedLabel = nw3.q(R.string.settings_audio_default, c);
                    // The microphone dropdown exists only when selection is supported. The other
                    // arm keeps the group with a different key.
                    if (((SettingsUiState) uiState.getValue()).microphoneSelectionSupported) {
                        c.b0(1537899208);
                        // The context must be a v31 whose application context is an
                        // AppContextHolder that is also a MainApplication, or these casts throw
                        // ClassCastException.
                        final Context applicationContext = ((v31) context).getApplicationContext();
                        applicationContext.getClass();
                        final AppContextHolder appContextHolder = (AppContextHolder) applicationContext;
                        Object devices = c.P();
                        Object selected = null;
                        // The input list is built once, when the slot is empty, and stored with no
                        // keys, so it is kept across later passes.
                        if (devices == emptyKey) {
                            final Object systemService = ((MainApplication) appContextHolder).getContainer().contextProvider.context.getSystemService("audio");
                            final AudioManager audioManager = (systemService instanceof AudioManager) ? ((AudioManager) systemService) : null;
                            if (audioManager == null) {
                                // Without an AudioManager, the list falls back to s22.i.
                                devices = s22.i;
                            } else {
                                // 1 is AudioManager.GET_DEVICES_INPUTS, so only input devices are
                                // listed.
                                final AudioDeviceInfo[] inputs = audioManager.getDevices(1);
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
                                    // getAddress() exists from API 28. On older releases no
                                    // address is shown.
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        address = info.getAddress();
                                    } else {
                                        address = null;
                                    }
                                    final int type = info.getType();
                                    String deviceLabel;
                                    // Types match AudioDeviceInfo constants: 3 wired headset, 11
                                    // and 22 USB, 15 built-in mic, 7 and 8 Bluetooth. Other types
                                    // show their hex code, so type 25 reads 0x19.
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
                                    // The address is added in parentheses only when present and
                                    // non-empty.
                                    if (address != null && address.length() != 0) {
                                        deviceLabel = si0.D(deviceLabel, " (", address, ")");
                                    }
                                    // Each option pairs the device id with its label. The id is
                                    // later compared as a decimal string.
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
                            // The stored microphone id is matched against String.valueOf(id). With
                            // no match, the label stays the default text.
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
                        // Also keyed on deviceOptions, so a new device list gives a new callback.
                        final boolean microphoneInputsChanged = c.h(settingsViewModel) | c.h(deviceOptions);
                        Object onMicrophoneChange = c.P();
                        if (microphoneInputsChanged || onMicrophoneChange == emptyKey) {
                            onMicrophoneChange = new SwitchLambda(settingsViewModel, deviceOptions, (byte) 7);
                            c.k0(onMicrophoneChange);
                        }
                        FlowUtils.dropdownRow(microphoneLabel, choices, selectedLabel, (il2) onMicrophoneChange, false, c, 0, 16);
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
                    FlowUtils.switchRow(echoLabel, echoCancellation, (il2) onEchoChange, null, controlsEnabled, c, 0, 8);
                    final String bitrateLabel = nw3.q(R.string.settings_audio_bitrate, c);
                    // The int bitrate is widened to float for the slider.
                    final float bitrate = ((Number) bitrateState.getValue()).intValue();
                    final xz0 bitrateRange = im5.b;
                    final boolean bitrateModelChanged = c.h(settingsViewModel);
                    Object onBitrateChange = c.P();
                    if (bitrateModelChanged || onBitrateChange == emptyKey) {
                        onBitrateChange = new SettingsCallback(settingsViewModel, (byte) 22);
                        c.k0(onBitrateChange);
                    }
                    FlowUtils.sliderRow(bitrateLabel, bitrate, bitrateRange, (il2) onBitrateChange, 0, controlsEnabled, c, 384, 16);
                    final String[] channelOptions = new String[2];
                    final String mono = channelOptions[0] = nw3.q(R.string.settings_mono, c);
                    final String stereo = nw3.q(R.string.settings_stereo, c);
                    channelOptions[1] = stereo;
                    final String channelsLabel = nw3.q(R.string.settings_audio_channels, c);
                    final List channelList = im5.V(channelOptions);
                    // Only a channel count of exactly 2 selects stereo. Any other value, including
                    // 0 or 1, shows mono.
                    final String selectedChannels = (((Number) channelsState.getValue()).intValue() == 2) ? stereo : mono;
                    // The callback holds the stereo label, so it is rebuilt when that text
                    // changes.
                    final boolean channelsChanged = c.h(settingsViewModel) | c.f(stereo);
                    Object onChannelsChange = c.P();
                    if (channelsChanged || onChannelsChange == emptyKey) {
                        onChannelsChange = new SwitchLambda(settingsViewModel, stereo, (byte) 8);
                        c.k0(onChannelsChange);
                    }
                    FlowUtils.dropdownRow(channelsLabel, channelList, selectedChannels, (il2) onChannelsChange, controlsEnabled, c, 0, 0);
                    final String recordingAudioLabel = nw3.q(R.string.settings_recording_audio, c);
                    final boolean recordingAudio = (Boolean) recordingAudioState.getValue();
                    final boolean recordingModelChanged = c.h(settingsViewModel);
                    Object onRecordingAudioChange = c.P();
                    if (recordingModelChanged || onRecordingAudioChange == emptyKey) {
                        onRecordingAudioChange = new SettingsCallback(settingsViewModel, (byte) 23);
                        c.k0(onRecordingAudioChange);
                    }
                    FlowUtils.switchRow(recordingAudioLabel, recordingAudio, (il2) onRecordingAudioChange, null, controlsEnabled, c, 0, 8);
                } else {
                    c.V();
                }
                return unit;
            }
            default:
                ((Integer) obj2).getClass();
                o34.b((ob4) this.model, (t34) this.state, (f70) this.flow, (il2) this.flow1, (il2) this.secondary, (il2) this.extra, (il2) this.label, (il2) this.flow2, (qo2) obj, rv3.z(115015729));
                return unit;
        }
    }
}
