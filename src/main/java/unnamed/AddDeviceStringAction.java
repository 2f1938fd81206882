/*
 * Applies one text edit to a PairingForm by returning PairingForm.copy with a single field
 * replaced, and the kind byte fixed at construction picks that field. Each case puts the new text
 * in its field's slot and passes null or false in the other slots.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One typed text of the add-device form put into the form (the add-device input's edit, which the
 * view model's updateForm applies): kind picks the field, 0 port, 1 username, 2 password, 3 host,
 * 4 name, 5 certificate fingerprint, 6 token.
 */
public final class AddDeviceStringAction implements Function1<PairingForm, PairingForm> {
    public final String text;
    public final byte kind;

    public AddDeviceStringAction(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public PairingForm invoke(PairingForm form) {
        String value = this.text;
        switch (this.kind) {
            case 0:
                return PairingForm.copy(form, null, null, value, false, null, null, null, null, null, 0x1fb);
            case 1:
                return PairingForm.copy(form, null, null, null, false, null, null, null, value, null, 0x17f);
            case 2:
                return PairingForm.copy(form, null, null, null, false, null, null, null, null, value, 0xff);
            case 3:
                return PairingForm.copy(form, null, value, null, false, null, null, null, null, null, 0x1fd);
            case 4:
                return PairingForm.copy(form, value, null, null, false, null, null, null, null, null, 0x1fe);
            case 5:
                return PairingForm.copy(form, null, null, null, false, value, null, null, null, null, 0x1ef);
            // Any kind outside 0 to 5 lands here, not only 6, and sets the token.
            default:
                return PairingForm.copy(form, null, null, null, false, null, null, value, null, null, 0x1bf);
        }
    }
}
