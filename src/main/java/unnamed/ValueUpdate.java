/*
 * A one-argument function that returns a copy of the given form carrying value; the form passed in
 * is left as it was.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The add-device form's chosen way of signing in put into the form (kind 3, the only one the form hands). */
public final class ValueUpdate implements Function1<PairingForm, PairingForm> {
    public final CredentialType value;
    public final byte kind;

    public ValueUpdate(CredentialType value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public PairingForm invoke(PairingForm form) {
        return PairingForm.copy(form, null, null, null, false, null, this.value, null, null, null, 0x1df);
    }
}
