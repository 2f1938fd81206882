/*
 * Returns a copy of the given PairingForm with only its fourth field replaced by value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The add-device form's TLS switch put into the form (kind 0, the only one the form hands). */
public final class AddDeviceBooleanAction implements Function1<PairingForm, PairingForm> {
    public final byte kind;
    public final boolean value;

    public AddDeviceBooleanAction(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public PairingForm invoke(PairingForm form) {
        // 0x1f7 sets every mask bit for the nine arguments except bit 3, the slot where value is
        // passed.
        return PairingForm.copy(form, null, null, null, this.value, null, null, null, null, null, 0x1f7);
    }
}
