package unnamed;

import com.zenrevan.lenscast.camera.CameraViewModel;

import java.util.List;

/**
 * Captures every argument of a camera screen render so the same call can be replayed with a new
 * composer.
 */
public final class CameraScreenContent implements Function2 {
    public final Action exposureSlot;
    public final TextStyle theme;
    public final CameraViewModel viewModel;
    public final StreamUrls uiState;
    public final ThermalState thermalState;
    public final ComposeState dialogState;
    public final CameraSettings menu;
    public final ComposeState overlayState;
    public final FocusState focusState;
    public final List items;
    public final Action gallerySlot;
    public final boolean isPortrait;
    public final Action settingsSlot;
    public final Action flashSlot;
    public final FlashMode colors;
    public final Action isoSlot;
    public final Action helpSlot;
    public final Action shutterSlot;
    public final AdaptiveState flashMode;
    public final Action previewSlot;
    public final boolean histogramEnabled;
    public final Action recordSlot;
    public final Function2 nextStep;
    public final ViewModelHolder exposureState;
    public final Action focusSlot;
    public final int zoomLevel;
    public final Action permissionSlot;
    public final Action zoomSlot;
    public final boolean isRecording;
    public final boolean showOverlay;
    public final TimerState timerState;
    public final Action whiteBalanceSlot;
    public final float sliderValue;
    public final int seed;
    public final Action snapshotSlot;
    public final int selectedIndex;
    public final boolean gridEnabled;

    /**
     * Parameters follow the renderCameraScreen argument order. Keep both lists aligned when adding
     * or moving one. The i4 argument is stored as seed.
     */
    public CameraScreenContent(CameraViewModel cameraViewModel, StreamUrls streamUrls, ThermalState thermalState, boolean z, int i, boolean z2, List list, int i2, CameraSettings cameraSettings, TextStyle textStyle, FlashMode flashMode, boolean z3, AdaptiveState adaptiveState, TimerState timerState, boolean z4, FocusState focusState, ViewModelHolder viewModelHolder, boolean z5, float f, Action action, ComposeState overlayState, Action flashSlot, Action zoomSlot, Action focusSlot, Action exposureSlot, Action whiteBalanceSlot, Action isoSlot, Action shutterSlot, Action recordSlot, Action snapshotSlot, Action gallerySlot, Action settingsSlot, Action helpSlot, Action permissionSlot, ComposeState dialogState, Function2 function2, int i3, int i4) {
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
        Composer composer = (Composer) obj;
        // Fails with an exception if the second argument is null.
        obj2.getClass();
        // The first flag word is always built from 1. The second is built from the stored seed.
        int changed = Composition.updateChangedFlags(1);
        int changed1 = Composition.updateChangedFlags(this.seed);
        // Every captured value is passed through unchanged, in constructor order, followed by the
        // composer and both flag words.
        CameraScreenKt.renderCameraScreen(this.viewModel, this.uiState, this.thermalState, this.showOverlay, this.zoomLevel, this.isRecording, this.items, this.selectedIndex, this.menu, this.theme, this.colors, this.isPortrait, this.flashMode, this.timerState, this.gridEnabled, this.focusState, this.exposureState, this.histogramEnabled, this.sliderValue, this.previewSlot, this.overlayState, this.flashSlot, this.zoomSlot, this.focusSlot, this.exposureSlot, this.whiteBalanceSlot, this.isoSlot, this.shutterSlot, this.recordSlot, this.snapshotSlot, this.gallerySlot, this.settingsSlot, this.helpSlot, this.permissionSlot, this.dialogState, this.nextStep, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
