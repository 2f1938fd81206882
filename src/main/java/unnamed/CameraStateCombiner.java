/*
 * Merges four inputs, a VideoInputs, a FlashSettings and two booleans, into one CameraUiState and
 * writes it to the view model's uiState. Each invoke builds a fresh instance that holds that
 * call's arguments and runs invokeSuspend on it at once. The instance invoke is called on only
 * supplies the view model, so separate calls never share input fields.
 */
package unnamed;

import com.zenrevan.lenscast.camera.CameraViewModel;

public final class CameraStateCombiner extends AbstractSuspendLambda implements SuspendFunction5 {
    public final CameraViewModel viewModel;
    public VideoInputs cameraState;
    public FlashSettings settingsState;
    public boolean enabled;
    public boolean active;

    public CameraStateCombiner(CameraViewModel viewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object var, Object var2, Object var3, Object var4, Object var5) {
        // A new combiner per call keeps repeated calls from overwriting each other's inputs; the
        // fifth argument becomes its continuation.
        CameraStateCombiner combiner = new CameraStateCombiner(this.viewModel, (Continuation) var5);
    
        combiner.cameraState = (VideoInputs) var;
        combiner.settingsState = (FlashSettings) var2;
        // Unboxing throws NullPointerException if either flag argument is null.
        combiner.enabled = (Boolean) var3;
        combiner.active = (Boolean) var4;

        return combiner.invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VideoInputs nf = this.cameraState;
        FlashSettings ef = this.settingsState;
        boolean z = this.enabled;
        boolean z2 = this.active;
        // Rethrows if obj carries a failure result; with Unit it returns normally.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;

        // getClass on each state acts as a null check, throwing NullPointerException before any UI
        // state is built.
        nf.getClass();
        ef.getClass();
        MutableStateFlow mutableStateFlow2 = mutableStateFlow;

        // Each combined state replaces the current UI state.
        mutableStateFlow2.setValue(new CameraUiState(nf.isStreaming, nf.isWebActive, nf.isServerRunning, nf.url, nf.clientCount, ef.mode, ef.enabled, ef.level, ef.supported, z, z2));

        return Unit.INSTANCE;
    }
}
