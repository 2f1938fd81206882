package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.util.ArrayList;

/**
 * Composable body for the capture recording options (kind 0). The audio settings (kind 1) and a
 * navigation host (kind 2) stand in CaptureSettingsContent2.
 */
public final class CaptureSettingsContent implements wl2 {
	/**
	 * The constructor used fixes kind: 0 for the recording options. The shared fields hold the
	 * values of that kind, and invoke casts them back. A constructor's field assignments and its
	 * branch must therefore change together.
	 */
	public final byte kind;
	public final Object model, state, flow, flow1, flow2, secondary, extra, label;
	public CaptureSettingsContent(CaptureViewModel captureViewModel, o84 mutableStateHolder, RecordingController cameraConfig, p04 options, String str, o84 mutableStateHolder2, o84 mutableStateHolder3, String str2) {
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
	@Override
    public final Object invoke(Object obj, Object obj2) {
		final byte kind = this.kind;
        // In every branch, a stored callback or value is rebuilt only when a key input changed or
        // its slot still holds emptyKey. Otherwise the stored one is reused. Each P() call reads
        // the next stored slot, so these pairs must keep their order across passes.
        final je0 emptyKey = u51.a;
        final q67 unit = q67.a;
        switch (kind) {
            default: {
                final CaptureViewModel captureViewModel = (CaptureViewModel) this.model;
                final o84 configState = (o84) this.state;
                final RecordingController recorder = (RecordingController) this.secondary;
                final p04 options = (p04) this.extra;
                final String scheduleLabel = (String) this.label;
                final lc6 recordingState = (o84) this.flow;
                final lc6 elapsedState = (o84) this.flow1;
                final String startLabel = (String) this.flow2;
                final qo2 c = (qo2) obj;
                final int changed = (Integer) obj2;
                // When c.S returns false, the whole body is skipped and c.V() runs instead. An
                // input of 2 (low bits 10) passes false as the second argument.
                if (c.S(changed & 1, (changed & 3) != 2)) {
                    final String includeAudioLabel = nw3.q(R.string.capture_include_audio, c);
                    final boolean includeAudio = ((RecordingConfig) configState.getValue()).includeAudio;
                    // All four config callbacks share the same keys, the view model and
                    // configState. They differ only by the tag byte, 0 to 3.
                    final boolean includeAudioChanged = c.h(captureViewModel) | c.f(configState);
                    Object onIncludeAudioChange = c.P();
                    if (includeAudioChanged || onIncludeAudioChange == emptyKey) {
                        onIncludeAudioChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 0);
                        c.k0(onIncludeAudioChange);
                    }
                    FlowUtils.switchRow(includeAudioLabel, includeAudio, (il2) onIncludeAudioChange, null, false, c, 0, 24);
                    final String qualityLabel = nw3.q(R.string.capture_recording_quality, c);
                    // The options and the selected value both come from name(), so they match as
                    // long as entries are listed by that same name.
                    final Iterable qualities = RecordingQuality.getEntries();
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
                    FlowUtils.dropdownRow(qualityLabel, qualityNames, selectedQuality, (il2) onQualityChange, false, c, 0, 16);
                    final String durationLabel = nw3.q(R.string.capture_duration, c);
                    final float duration = ((RecordingConfig) configState.getValue()).durationSeconds;
                    // Duration and repeat interval both use a slider from 0 to 3600.
                    final xz0 durationRange = new xz0(0.0f, 3600.0f);
                    final boolean durationChanged = c.h(captureViewModel) | c.f(configState);
                    Object onDurationChange = c.P();
                    if (durationChanged || onDurationChange == emptyKey) {
                        onDurationChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 2);
                        c.k0(onDurationChange);
                    }
                    FlowUtils.sliderRow(durationLabel, duration, durationRange, (il2) onDurationChange, 0, false, c, 0, 48);
                    final String intervalLabel = nw3.q(R.string.capture_repeat_interval, c);
                    final float repeatInterval = ((RecordingConfig) configState.getValue()).repeatIntervalSeconds;
                    final xz0 intervalRange = new xz0(0.0f, 3600.0f);
                    final boolean intervalChanged = c.h(captureViewModel) | c.f(configState);
                    Object onIntervalChange = c.P();
                    if (intervalChanged || onIntervalChange == emptyKey) {
                        onIntervalChange = new RecordingConfigCallback(captureViewModel, configState, (byte) 3);
                        c.k0(onIntervalChange);
                    }
                    FlowUtils.sliderRow(intervalLabel, repeatInterval, intervalRange, (il2) onIntervalChange, 0, false, c, 0, 48);
                    // This flag is stored with no keys, so it is created false once and kept
                    // across passes. It decides whether the picker dialog shows.
                    Object dialogHolder = c.P();
                    if (dialogHolder == emptyKey) {
                        dialogHolder = androidx.compose.runtime.e.e(Boolean.FALSE);
                        c.k0(dialogHolder);
                    }
                    final o84 dialogState = (o84) dialogHolder;
                    if ((Boolean) dialogState.getValue()) {
                        // Each arm opens a group with its own key, and the shared c.p(false) below
                        // closes it. Keep the b0/p calls paired when adding branches.
                        c.b0(-436938952);
                        final Long scheduledTime = ((RecordingConfig) configState.getValue()).startTimeMs;
                        final boolean resultChanged = c.h(captureViewModel) | c.f(configState);
                        Object onResult = c.P();
                        if (resultChanged || onResult == emptyKey) {
                            // Unlike the slider and switch callbacks, this callback also gets
                            // dialogState.
                            onResult = new DialogResultCallback(captureViewModel, configState, dialogState, (byte) 10);
                            c.k0(onResult);
                        }
                        final wl2 resultCallback = (wl2) onResult;
                        Object onDismiss = c.P();
                        if (onDismiss == emptyKey) {
                            // Tag 28 here and tag 29 on the row click below wrap the same
                            // dialogState.
                            onDismiss = new StateLambda(dialogState, (byte) 28);
                            c.k0(onDismiss);
                        }
                        OutputUtil.pickerDialog(scheduledTime, resultCallback, (gl2) onDismiss, c, 384);
                    } else {
                        c.b0(-461560206);
                    }
                    c.p(false);
                    final ic2 modifier = e46.a;
                    final rl5 rowPolicy = ql5.a(new wn(8.0f, true, new ez1((byte) 3)), t7.q0, c, 54);
                    final long compositeKey = c.T;
                    // Folds the 64-bit key into an int: 0x1_00000002 gives 2 ^ 1 = 3.
                    final int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
                    final yp4 locals = c.l();
                    final t34 rowModifier = l83.S(c, modifier);
                    n51.k.getClass();
                    c.e0();
                    final boolean inserting = c.S;
                    final qt1 nodeFactory = kd3.Y0;
                    // A node is created from nodeFactory only while c.S is true. Otherwise c.n0()
                    // runs.
                    if (inserting) {
                        c.k(nodeFactory);
                    } else {
                        c.n0();
                    }
                    // Policy, locals and key hash are set before m24.w, and the modifier after it.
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
                    oo.e((gl2) onShowDialog, new be3(1.0f, true), false, null, null, null, null,
                            di0.y(1007914138, new TextContent(scheduleLabel, (byte) 1), c), c, 805306374, 508);
                    // The icon button is emitted only when options.b is set. It uses callback tag
                    // 4.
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
                    // Closes the row node opened at c.e0() above. The nested row below closes with
                    // its own c.p(true).
                    c.p(true);
                    // While recording, elapsed text and a button with tag 2 show. Otherwise a row
                    // with the start button at tag 3 shows.
                    if ((Boolean) recordingState.getValue()) {
                        c.b0(-434850110);
                        final String elapsedText = nw3.r(R.string.capture_recording_elapsed,
                                new Object[] { CaptureShareUtils.formatDuration(((Number) elapsedState.getValue()).longValue()) }, c);
                        final h02 themeLocal = ru3.b;
                        final ow6 textStyle = ((pu3) c.j(themeLocal)).b.C;
                        uv6.b(elapsedText, null, ((pu3) c.j(themeLocal)).a.j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, c,
                                0, 0, 131066);
                        // The button is disabled while recorder is null. The same rule holds for
                        // the start button below.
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
                        // Closes the inner row node, then the group opened by b0(-433818120).
                        c.p(true);
                        c.p(false);
                    }
                } else {
                    c.V();
                }
                return unit;
            }
        }
    }
}
