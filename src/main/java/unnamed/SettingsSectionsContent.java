/*
 * Builds the settings screen as a lazy list. Each `invoke` call adds section entries to the given
 * scope in a fixed order. The shared `SettingsUiState` in `lazyState` decides two optional
 * entries: a loading placeholder at the top and an advanced security section at the end. Most
 * sections receive the `SettingsViewModel` plus a few of the state holders stored here, together
 * with `lazyState`. Sections are built fresh on every call from the holders' current contents. One
 * block is added only when both `sizeState` and `lifecycleOwner` are non-null.
 */
package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.settings.SettingsViewModel;
import com.zenrevan.lenscast.update.UpdateViewModel;

public final class SettingsSectionsContent implements ComposeFunction1 {
    /**
     * Paired with `lifecycleOwner`; if either is null the block that needs both is left out.
     */
    public final SettingsSync sizeState;
    public final AuditSource lifecycleOwner;
    /**
     * Holds the `SettingsUiState`: its `loaded` flag adds the placeholder and its `advanced` flag
     * adds the security section. It is also passed into most sections.
     */
    public final MutableStateHolder lazyState;
    /**
     * Passed only to the `SettingsGroupContent` variant that also takes `recordingState`.
     */
    public final PreviewCoordinator viewModelState;
    public final SettingsViewModel settingsModel;
    public final MutableStateHolder previewState;
    public final MutableStateHolder cameraState;
    public final ValueSource serviceProvider;
    public final MutableStateHolder networkState;
    public final MutableStateHolder bitrateState;
    public final MutableStateHolder codecState;
    public final MutableStateHolder frameRateState;
    public final MutableStateHolder audioState;
    public final MutableStateHolder mirrorState;
    public final MutableStateHolder debugState;
    public final MutableStateHolder zoomState;
    public final ValueSource scopeProvider;
    public final MutableStateHolder focusState;
    public final MutableStateHolder exposureState;
    public final MutableStateHolder whiteBalanceState;
    public final MutableStateHolder isoState;
    public final StateValue recordingState;
    public final MutableStateHolder profileState;
    public final MutableStateHolder presetState;
    public final MutableStateHolder lensState;
    public final MutableStateHolder storageState;
    public final MutableStateHolder logState;
    public final MutableStateHolder uploadState;
    public final MutableStateHolder retryState;
    public final MutableStateHolder streamInfoState;
    /**
     * Used only by the overlay and dialog sections.
     */
    public final AppContextHolder appContext;
    public final MutableStateHolder networkInfoState;
    public final MutableStateHolder aiState;
    public final MutableStateHolder detectionState;
    public final MutableStateHolder motionState;
    public final MutableStateHolder alertState;
    public final MutableStateHolder updateState;
    public final MutableStateHolder telemetryState;
    /**
     * Used only by the footer section.
     */
    public final Context context;
    public final MutableStateHolder sensorState;
    public final MutableStateHolder powerState;
    public final MutableStateHolder thermalState;
    public final MutableStateHolder batteryState;
    public final MutableStateHolder storageInfoState;
    public final MutableStateHolder accessState;
    public final MutableStateHolder securityState;

    /**
     * Fields are assigned by name, and the parameter order differs from the field order. Callers
     * must match this signature position by position; the field list is no guide.
     */
    public SettingsSectionsContent(AppContextHolder appContext, PreviewCoordinator viewModelState, AuditSource lifecycleOwner, ValueSource serviceProvider, ValueSource scopeProvider,
    MutableStateHolder lazyState, MutableStateHolder unusedFirst, MutableStateHolder unusedSecond, MutableStateHolder unusedThird, MutableStateHolder unusedFourth,
    MutableStateHolder previewState, MutableStateHolder cameraState, MutableStateHolder networkState, MutableStateHolder bitrateState, MutableStateHolder codecState,
    MutableStateHolder frameRateState, MutableStateHolder audioState, MutableStateHolder mirrorState, MutableStateHolder debugState, MutableStateHolder zoomState,
    MutableStateHolder focusState, MutableStateHolder exposureState, MutableStateHolder whiteBalanceState, MutableStateHolder isoState, MutableStateHolder profileState,
    MutableStateHolder presetState, MutableStateHolder lensState, MutableStateHolder storageState, MutableStateHolder logState, MutableStateHolder uploadState,
    MutableStateHolder retryState, MutableStateHolder streamInfoState, MutableStateHolder networkInfoState, MutableStateHolder aiState, MutableStateHolder detectionState,
    MutableStateHolder motionState, MutableStateHolder alertState, MutableStateHolder updateState, MutableStateHolder telemetryState, MutableStateHolder sensorState,
    MutableStateHolder powerState, MutableStateHolder thermalState, MutableStateHolder batteryState, MutableStateHolder storageInfoState, MutableStateHolder accessState,
    MutableStateHolder securityState, SettingsSync sizeState, StateValue recordingState, Context context, SettingsViewModel settingsModel, UpdateViewModel updateViewModel, String unusedLabel) {
        this.sizeState = sizeState;
        this.lifecycleOwner = lifecycleOwner;
        this.lazyState = lazyState;
        this.viewModelState = viewModelState;
        this.settingsModel = settingsModel;
        this.previewState = previewState;
        this.cameraState = cameraState;
        this.serviceProvider = serviceProvider;
        this.networkState = networkState;
        this.bitrateState = bitrateState;
        this.codecState = codecState;
        this.frameRateState = frameRateState;
        this.audioState = audioState;
        this.mirrorState = mirrorState;
        this.debugState = debugState;
        this.zoomState = zoomState;
        this.scopeProvider = scopeProvider;
        this.focusState = focusState;
        this.exposureState = exposureState;
        this.whiteBalanceState = whiteBalanceState;
        this.isoState = isoState;
        this.recordingState = recordingState;
        this.profileState = profileState;
        this.presetState = presetState;
        this.lensState = lensState;
        this.storageState = storageState;
        this.logState = logState;
        this.uploadState = uploadState;
        this.retryState = retryState;
        this.streamInfoState = streamInfoState;
        this.appContext = appContext;
        this.networkInfoState = networkInfoState;
        this.aiState = aiState;
        this.detectionState = detectionState;
        this.motionState = motionState;
        this.alertState = alertState;
        this.updateState = updateState;
        this.telemetryState = telemetryState;
        this.context = context;
        this.sensorState = sensorState;
        this.powerState = powerState;
        this.thermalState = thermalState;
        this.batteryState = batteryState;
        this.storageInfoState = storageInfoState;
        this.accessState = accessState;
        this.securityState = securityState;
    }

    @Override
    public final Object invoke(final Object item) {
        final ComposeBuilder lazyListScope = (ComposeBuilder)item;
        // `getClass()` makes a null scope fail at once.
        lazyListScope.getClass();
        // The placeholder is added ahead of the regular sections, not instead of them. While
        // `loaded` is false the list shows the placeholder followed by every section built from
        // the current state.
        if (!((SettingsUiState)this.lazyState.getValue()).loaded) {
            ConfigUtils.addContent(lazyListScope, SettingsPlaceholders.loading);
        }
        // Every entry follows one pattern: a `FontFamilySpec` holding a fixed integer, `true` and
        // the section object, passed to `ConfigUtils.addContent`. The order of these calls is the
        // order the entries are added. Here the card takes `previewState` second and `lazyState`
        // third, unlike the cards further down.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-1416854159, true, new SettingsCardContent(this.settingsModel, this.previewState, this.lazyState, this.cameraState, (byte)2)));
        // The only section built without the view model; it gets only `serviceProvider`.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-70457368, true, new ValueSourceContent(this.serviceProvider, (byte)0)));
        // The streaming section takes the network, bitrate, codec, frame rate, audio, mirror,
        // debug and zoom holders, along with the model and `lazyState`.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-581469527, true, new SettingsStreamingSection(this.settingsModel, this.networkState, this.lazyState, this.bitrateState, this.codecState, this.frameRateState, this.audioState, this.mirrorState, this.debugState, this.zoomState)));
        // Variant 2 of `SettingsBlockContent` takes the model and `scopeProvider`. Variant 3 below
        // takes `sizeState` and `lifecycleOwner` instead.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-1092481686, true, new SettingsBlockContent(this.settingsModel, this.scopeProvider, (byte)2)));
        // The fields are copied to locals and checked one by one. Both must be non-null before the
        // block is built, since it takes them as constructor arguments.
        final SettingsSync sizeState = this.sizeState;
        if (sizeState != null) {
            final AuditSource lifecycleOwner = this.lifecycleOwner;
            if (lifecycleOwner != null) {
                ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-1586253948, true, new SettingsBlockContent(sizeState, lifecycleOwner, (byte)3)));
            }
        }
        // Same card class as the first entry, with variant 0. Here `lazyState` is the second
        // argument and the focus and exposure holders follow it.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-1603493845, true, new SettingsCardContent(this.settingsModel, this.lazyState, this.focusState, this.exposureState, (byte)0)));
        // Variant 1 of the card, with white balance and ISO holders, in the same argument layout
        // as variant 0.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-2114506004, true, new SettingsCardContent(this.settingsModel, this.lazyState, this.whiteBalanceState, this.isoState, (byte)1)));
        // This `SettingsGroupContent` constructor takes no variant byte. It receives
        // `viewModelState` and `recordingState` alongside the profile, preset and lens holders.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(1669449133, true, new SettingsGroupContent(this.settingsModel, this.viewModelState, this.lazyState, this.recordingState, this.profileState, this.presetState, this.lensState)));
        // The two toggle entries differ only in their variant byte, 0 then 1.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(1158436974, true, new SettingsToggleContent(this.settingsModel, (byte)0)));
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(647424815, true, new SettingsToggleContent(this.settingsModel, (byte)1)));
        // The byte-0 group variant takes the storage, log, upload, retry and stream info holders;
        // note `storageState` comes before `lazyState` here.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(136412656, true, new SettingsGroupContent(this.settingsModel, this.storageState, this.lazyState, this.logState, this.uploadState, this.retryState, this.streamInfoState, (byte)0)));
        // Overlay variant 0 takes the network info and AI holders; variant 1 further down takes
        // the update and telemetry holders.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(98546346, true, new SettingsOverlayContent(this.appContext, this.lazyState, this.settingsModel, this.networkInfoState, this.aiState, (byte)0)));
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-412465813, true, new SettingsDialogContent(this.appContext, this.lazyState, this.settingsModel, this.detectionState, this.motionState, this.alertState)));
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-923477972, true, new SettingsOverlayContent(this.appContext, this.lazyState, this.settingsModel, this.updateState, this.telemetryState, (byte)1)));
        // The footer gets the Android `Context` and the sensor, power, thermal, battery and
        // storage info holders.
        ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-1434490131, true, new SettingsFooterContent(this.settingsModel, this.context, this.lazyState, this.sensorState, this.powerState, this.thermalState, this.batteryState, this.storageInfoState)));
        // `SettingsSectionsRenderer` with type 0 renders the security section, so that section
        // appears only while `advanced` is true.
        if (((SettingsUiState)this.lazyState.getValue()).advanced) {
            ConfigUtils.addContent(lazyListScope, new FontFamilySpec(-2097266107, true, new SettingsSectionsRenderer(this.settingsModel, this.accessState, this.securityState, (byte)0)));
        }
        return Unit.INSTANCE;
    }
}
