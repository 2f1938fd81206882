/*
 * Compose change callback for the RTSP port text field.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import kotlin.jvm.functions.Function1;

/**
 * The RTSP port field's change: the field shows the typed text, and a port in the unprivileged
 * range (1024 to 65535) is stored as the RTSP port.
 */
public final class RtspPortChange implements Function1 {
    public final SettingsViewModel viewModel;
    public final MutableState text;
    public final byte kind;

    public RtspPortChange(SettingsViewModel viewModel, MutableState text, byte kind) {
        this.viewModel = viewModel;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String typed = (String) value;
        // The text is updated on every keystroke, even when it is not a port, so the field never
        // rejects typing; only the store update is conditional.
        text.setValue(typed);
        Integer port = jj6.g0(typed);
        // When jj6.g0 gives null or the number is outside 1024 to 65535, the stored port is kept;
        // typing 80 shows 80 but stores nothing.
        if (port != null && new w63(1024, 65535, 1).c(port)) {
            viewModel.settingsRepository.update(SettingsStore.RTSP_PORT, port);
        }
        return q67.a;
    }
}
