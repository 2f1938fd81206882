/*
 * Forwards to PreferenceCodec.encodePublicKey, which yields 65 bytes starting with 4.
 */
package unnamed.automation;

import java.security.interfaces.ECPublicKey;

/** The uncompressed-point encoder WebPushSender calls under the name MiscUtils. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static byte[] encodePublicKey(ECPublicKey key) {
        return PreferenceCodec.encodePublicKey(key);
    }
}
