/*
 * Validates a push registration's endpoint and keys in one pass. The endpoint passes through
 * cj6.O0 and is length-bounded, then parsed and required to be https with a host and no user info.
 * Next both key strings are decoded, and their lengths and leading byte are checked. isValid
 * forwards to isValidWhipEndpoint with its arguments in the same order.
 */
package unnamed;

import java.net.URI;

/**
 * A push target's endpoint and key material, as LensWebHandler.registerUnifiedPush checks them
 * (isValid): WhipUtils' isValidWhipEndpoint.
 */
public final class PushKeys {
    private PushKeys() {
    }

    public static boolean isValid(String endpoint, String p256dh, String auth) {
        return isValidWhipEndpoint(endpoint, p256dh, auth);
    }

    // Requires an https URL without user info, a 65-byte uncompressed EC public key
    // and a 16-byte auth secret, both URL-safe base64.
    public static boolean isValidWhipEndpoint(String endpointUrl, String base64EncryptedSecret, String base64EncryptedOpaque) {
        // A null endpoint throws NullPointerException here, instead of the call returning false.
        endpointUrl.getClass();
        String trimmed = cj6.O0(endpointUrl).toString();
        boolean valid = false;
        if (trimmed.length() >= 9 && trimmed.length() <= 4096) {
            Object parsed;
            try {
                parsed = new URI(trimmed);
            } catch (Throwable e) {
                // A parse failure is captured instead of thrown, so malformed input simply yields
                // false.
                parsed = new ei5(e);
            }
            ReceiverKey keys = null;
            // The ei5 wrapper turns into a null uri here, which skips every later check.
            URI uri = (URI) (parsed instanceof ei5 ? null : parsed);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null && scheme.equalsIgnoreCase("https")) {
                    String host = uri.getHost();
                    if (host != null && !cj6.s0(host) && uri.getUserInfo() == null) {
                        // The public key is decoded first. If it fails to decode, the auth secret
                        // is never decoded.
                        byte[] publicKey = AppUtils2.decodeBase64(base64EncryptedSecret, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
                        if (publicKey != null) {
                            byte[] authSecret = AppUtils2.decodeBase64(base64EncryptedOpaque, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
                            // A leading byte of 4 marks an uncompressed elliptic-curve point,
                            // which makes the key 65 bytes long.
                            if (authSecret != null && publicKey.length == 65 && publicKey[0] == 4 && authSecret.length == 16) {
                                // Example: a 65-byte key starting with 4 and a 16-byte secret
                                // pass. A 33-byte key, or a secret of 15 or 17 bytes, leaves keys
                                // null and the result false.
                                keys = new ReceiverKey(publicKey, authSecret);
                            }
                        }
                        if (keys != null) {
                            valid = true;
                        }
                    }
                }
            }
        }
        return valid;
    }
}
