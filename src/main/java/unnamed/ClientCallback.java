/*
 * A Function0 whose invoke asks the CompanionApiClient for its auth headers when kind is 1 and
 * throws otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What CapturePreviewViewModel hands its media loader (TokenRepository) about a companion device's
 * client; kind 1, the only one its callers make, gives the client's login headers.
 */
public final class ClientCallback implements Function0<Object> {
    public final CompanionApiClient client;
    public final byte kind;

    public ClientCallback(CompanionApiClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any other kind is rejected with an IllegalArgumentException that names the kind; null is
        // never returned.
        if (kind == 1) {
            return client.authHeaders();
        }
        throw new IllegalArgumentException("ClientCallback kind " + kind);
    }
}
