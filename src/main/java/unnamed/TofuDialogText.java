/*
 * Each call reads the fingerprint afresh from state and passes it to AddDeviceUi.trustText with
 * the inner composer of the qo2 it receives. The changed argument is not forwarded; trustText
 * always gets 0.
 */
package unnamed;

import com.zenrevan.lenscast.companion.ui.AddStateSubmittingLegacy;
import kotlin.jvm.functions.Function2;
import unnamed.ui.AddDeviceUi;

/** The trust dialog's text (kind 6): the certificate fingerprint the device showed. */
public final class TofuDialogText implements Function2<Object, Object, Object> {
    public final AddStateSubmittingLegacy state;
    public final byte kind;

    public TofuDialogText(AddStateSubmittingLegacy state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AddDeviceUi.trustText(this.state.getFingerprint(), ((qo2) composer).composer, 0);
        return q67.a;
    }
}
