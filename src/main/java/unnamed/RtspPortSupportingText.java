/*
 * Composable lambda body that draws the port range hint under the RTSP port field.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;

/** The RTSP port field's supporting text: the ports it takes, in the error colour while the typed port is out of them. */
public final class RtspPortSupportingText implements wl2 {
    public final boolean valid;
    public final MutableState text;
    public final byte kind;

    public RtspPortSupportingText(boolean valid, MutableState text, byte kind) {
        this.valid = valid;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        qo2 composer = (qo2) obj;
        int changed = (Integer) obj2;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            pu3 theme = (pu3) composer.j(ru3.b);
            // An empty field never shows the error colour, so clearing the text to type a new port
            // is not flagged. valid comes from the caller and is not recomputed here, so the
            // colour changes only when the caller passes a new value.
            boolean error = !valid && ((String) text.getValue()).length() > 0;
            uv6.b(nw3.q(R.string.settings_rtsp_port_range, composer), null, error ? theme.a.w : theme.a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    theme.b.l, composer, 0, 0, 131066);
        } else {
            composer.V();
        }
        return q67.a;
    }
}
