/*
 * Renders the streaming part of the settings screen from a view model and nine state holders given
 * at construction. On each invoke it checks the change mask with the composer and either skips the
 * whole group or emits a settings section. The section's title comes from the streaming string
 * resource, and its body is a remembered lambda built from the same view model and holders, so the
 * body reads the same state. Every path returns Unit.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import kotlin.Unit;
import unnamed.settingsscreen.MutableStateHolder;

public final class SettingsStreamingSection implements OutputFactory {
    public final SettingsViewModel viewModel;
    public final MutableStateHolder cameraPrefs;
    public final MutableStateHolder resolutionPrefs;
    public final MutableStateHolder bitratePrefs;
    public final MutableStateHolder codecPrefs;
    public final MutableStateHolder frameratePrefs;
    public final MutableStateHolder audioPrefs;
    public final MutableStateHolder mirrorPrefs;
    public final MutableStateHolder networkPrefs;
    public final MutableStateHolder debugPrefs;

    public SettingsStreamingSection(SettingsViewModel viewModel, MutableStateHolder cameraPrefs, MutableStateHolder resolutionPrefs, MutableStateHolder bitratePrefs, MutableStateHolder codecPrefs, MutableStateHolder frameratePrefs, MutableStateHolder audioPrefs, MutableStateHolder mirrorPrefs, MutableStateHolder networkPrefs, MutableStateHolder debugPrefs) {
        this.viewModel = viewModel;
        this.cameraPrefs = cameraPrefs;
        this.resolutionPrefs = resolutionPrefs;
        this.bitratePrefs = bitratePrefs;
        this.codecPrefs = codecPrefs;
        this.frameratePrefs = frameratePrefs;
        this.audioPrefs = audioPrefs;
        this.mirrorPrefs = mirrorPrefs;
        this.networkPrefs = networkPrefs;
        this.debugPrefs = debugPrefs;
    }

    @Override
    public final Object invoke(Object $this$SettingsSection, Object $composer, Object changed) {
        int mask = (Integer) changed;
        // getClass() only rejects a null receiver with NullPointerException; the receiver is not
        // used otherwise.
        $this$SettingsSection.getClass();
        Composer composer = (Composer) $composer;
        // The composer gets bit 0 of the mask and whether bits 0x11 differ from 16; when it says
        // not to execute, the group is skipped and nothing is emitted.
        if (!composer.shouldExecute(mask & 1, (mask & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int title = R.string.settings_section_streaming;
        SettingsViewModel vm = this.viewModel;
        MutableStateHolder camera = this.cameraPrefs;
        MutableStateHolder resolution = this.resolutionPrefs;
        MutableStateHolder bitrate = this.bitratePrefs;
        MutableStateHolder codec = this.codecPrefs;
        MutableStateHolder framerate = this.frameratePrefs;
        MutableStateHolder audio = this.audioPrefs;
        MutableStateHolder mirror = this.mirrorPrefs;
        MutableStateHolder network = this.networkPrefs;
        MutableStateHolder debug = this.debugPrefs;
        // Fixed key under which the content lambda is remembered, so the same lambda identity is
        // reused across recompositions.
        int contentKey = 1727200095;
        int changedFlags = 48;
        // The title string and the content lambda are both resolved through the same composer
        // before the section is built.
        FlowUtils.settingsSection(FlowBuilder.stringResource(title, composer),
                FlowKt.rememberComposableLambda(contentKey, new StreamingSettingsContent(vm, camera, resolution, bitrate, codec, framerate, audio, mirror, network, debug), composer),
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}
