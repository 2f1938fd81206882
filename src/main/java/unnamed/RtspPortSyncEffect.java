/*
 * Effect body that copies the stored RTSP port into the field's text state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The RTSP port field's effect (run again whenever the stored port changes): the field shows the
 * stored port, unless its text already reads that number.
 */
public final class RtspPortSyncEffect implements wl2 {
    public final MutableState text;
    public final MutableState port;
    public final byte kind;

    public RtspPortSyncEffect(MutableState text, MutableState port, Object continuation, byte kind) {
        this.text = text;
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        int stored = ((Number) port.getValue()).intValue();
        Integer shown = jj6.g0((String) text.getValue());
        // The number jj6.g0 yields is compared, not the text, so only text that reads a different
        // number, or none, is overwritten; stored 8554 over text "554" rewrites it to "8554".
        if (shown == null || shown != stored) {
            text.setValue(String.valueOf(stored));
        }
        return q67.a;
    }
}
