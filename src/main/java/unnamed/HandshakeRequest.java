package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Which listener reply the SRT publisher's handshake waits for (SrtPublisher.awaitHandshake):
 * kind 2 the answer to its induction (handshake type 1), kind 3 the answer to its conclusion
 * (type 2).
 */
public final class HandshakeRequest implements Function1<SrtHandshake, Boolean> {
    public final byte kind;

    public HandshakeRequest(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(SrtHandshake handshake) {
        return handshake.getHandshakeType() == (this.kind == 2 ? 1 : 2);
    }
}
