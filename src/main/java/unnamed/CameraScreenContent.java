/*
 * Holds every argument for the camera screen content in a Function2. When invoked, it calls
 * CameraScreenKt.CameraContent with all of them and returns Unit. The constructor takes the values
 * in the same order CameraContent receives them, and stores them in fields whose names do not
 * always match the parameter names. Each invocation supplies only the first argument, turned into
 * the composer, plus two ints derived from the constant 1 and the stored seed.
 */
package unnamed;

import com.zenrevan.lenscast.camera.CameraViewModel;

import java.util.List;

import kotlin.Unit;

public final class CameraScreenContent implements kotlin.jvm.functions.Function2 {
    public final in1 exposureSlot;
    public final ue0 theme;
    public final CameraViewModel viewModel;
    public final StreamingStatus uiState;
    public final ThermalStatus thermalState;
    public final kn1 dialogState;
    public final CameraSettings menu;
    public final kn1 overlayState;
    public final SettingsSheet focusState;
    public final List items;
    public final in1 gallerySlot;
    public final boolean isPortrait;
    public final in1 settingsSlot;
    public final in1 flashSlot;
    public final FlashMode colors;
    public final in1 isoSlot;
    public final in1 helpSlot;
    public final in1 shutterSlot;
    public final QualityStats flashMode;
    public final in1 previewSlot;
    public final boolean histogramEnabled;
    public final in1 recordSlot;
    public final yn1 nextStep;
    public final wd exposureState;
    public final in1 focusSlot;
    public final int zoomLevel;
    public final in1 permissionSlot;
    public final in1 zoomSlot;
    public final boolean isRecording;
    public final boolean showOverlay;
    public final QualityDetails timerState;
    public final in1 whiteBalanceSlot;
    public final float sliderValue;
    /**
     * Comes from the constructor's last parameter, i4, and feeds the final int argument of each
     * call.
     */
    public final int seed;
    public final in1 snapshotSlot;
    public final int selectedIndex;
    public final boolean gridEnabled;

    /**
     * Several parameters land in fields with other names. streamUrls goes to uiState, textStyle to
     * theme, flashMode to colors, adaptiveState to flashMode, viewModelHolder to exposureState,
     * action to previewSlot and function2 to nextStep. When adding a value, keep this order the
     * same as CameraContent's.
     */
    public CameraScreenContent(CameraViewModel cameraViewModel, StreamingStatus streamUrls, ThermalStatus thermalState, boolean z, int i, boolean z2, List list, int i2, CameraSettings cameraSettings, ue0 textStyle, FlashMode flashMode, boolean z3, QualityStats adaptiveState, QualityDetails timerState, boolean z4, SettingsSheet focusState, wd viewModelHolder, boolean z5, float f, in1 action, kn1 overlayState, in1 flashSlot, in1 zoomSlot, in1 focusSlot, in1 exposureSlot, in1 whiteBalanceSlot, in1 isoSlot, in1 shutterSlot, in1 recordSlot, in1 snapshotSlot, in1 gallerySlot, in1 settingsSlot, in1 helpSlot, in1 permissionSlot, kn1 dialogState, yn1 function2, int i3, int i4) {
        this.viewModel = cameraViewModel;
        this.uiState = streamUrls;
        this.thermalState = thermalState;
        this.showOverlay = z;
        this.zoomLevel = i;
        this.isRecording = z2;
        this.items = list;
        this.selectedIndex = i2;
        this.menu = cameraSettings;
        this.theme = textStyle;
        this.colors = flashMode;
        this.isPortrait = z3;
        this.flashMode = adaptiveState;
        this.timerState = timerState;
        this.gridEnabled = z4;
        this.focusState = focusState;
        this.exposureState = viewModelHolder;
        this.histogramEnabled = z5;
        this.sliderValue = f;
        this.previewSlot = action;
        this.overlayState = overlayState;
        this.flashSlot = flashSlot;
        this.zoomSlot = zoomSlot;
        this.focusSlot = focusSlot;
        this.exposureSlot = exposureSlot;
        this.whiteBalanceSlot = whiteBalanceSlot;
        this.isoSlot = isoSlot;
        this.shutterSlot = shutterSlot;
        this.recordSlot = recordSlot;
        this.snapshotSlot = snapshotSlot;
        this.gallerySlot = gallerySlot;
        this.settingsSlot = settingsSlot;
        this.helpSlot = helpSlot;
        this.permissionSlot = permissionSlot;
        this.dialogState = dialogState;
        this.nextStep = function2;
        this.seed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first invocation argument is converted through yj0.of and passed as the composer.
        yj0 composer = yj0.of(obj);
        // The second argument is not used beyond this null check, which throws if it is null.
        obj2.getClass();
        // The trailing pair of ints comes from rv3.z: the first from the constant 1, the second
        // from seed.
        int changed = rv3.z(1);
        int changed1 = rv3.z(this.seed);
        CameraScreenKt.CameraContent(this.viewModel, this.uiState, this.thermalState, this.showOverlay, this.zoomLevel, this.isRecording, this.items, this.selectedIndex, this.menu, this.theme, this.colors, this.isPortrait, this.flashMode, this.timerState, this.gridEnabled, this.focusState, this.exposureState, this.histogramEnabled, this.sliderValue, this.previewSlot, this.overlayState, this.flashSlot, this.zoomSlot, this.focusSlot, this.exposureSlot, this.whiteBalanceSlot, this.isoSlot, this.shutterSlot, this.recordSlot, this.snapshotSlot, this.gallerySlot, this.settingsSlot, this.helpSlot, this.permissionSlot, this.dialogState, this.nextStep, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
