/*
 * Produces the pieces of an encrypted push message: key derivation, JSON quoting and origin text
 * for the signed claim, DER-integer-to-32-byte conversion, base64url text and the raw public-key
 * form. encryptPayload ties them together. It agrees a shared secret between the sender's key pair
 * and the receiver's raw key, derives a content key and nonce through hkdfExpand, seals one
 * AES-GCM record and prefixes the salt and sender key. All methods are static and keep no state
 * between calls.
 */
package unnamed.automation;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import unnamed.DerCursor;
import unnamed.ReceiverKey;

/**
 * The Web Push crypto that WebPushSender calls under the name PreferenceCodec: RFC 8291
 * aes128gcm payload encryption with HKDF, the VAPID audience origin and the DER-to-raw ES256
 * signature step. Moved here from unnamed.PreferenceCodec, which holds unrelated roles.
 */
public final class PreferenceCodec {
    private PreferenceCodec() {
    }

    // HKDF: extract with the salt, then expand with the info to the requested length.
    public static byte[] hkdfExpand(byte[] keyMaterial, byte[] salt, byte[] info, int length) throws InvalidKeyException, NoSuchAlgorithmException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        // An empty salt becomes 32 zero bytes because SecretKeySpec rejects an empty key array.
        byte[] keyBytes = salt.length == 0 ? new byte[32] : salt;
        mac.init(new javax.crypto.spec.SecretKeySpec(keyBytes, "HmacSHA256"));
        // Extract step: prk is the HMAC of the key material under the salt, and every expand block
        // below uses prk as its key.
        byte[] prk = mac.doFinal(keyMaterial);
        mac.init(new javax.crypto.spec.SecretKeySpec(prk, "HmacSHA256"));
        byte[] t = new byte[0];
        byte[] okm = new byte[0];
        int pos = 1;
        // Block n is HMAC(prk, previous block, info, n), 32 bytes each. Lengths 32, 16 and 12 need
        // one block; 40 needs two and keeps the first 40 of 64 bytes.
        while (okm.length < length) {
            mac.update(t);
            mac.update(info);
            mac.update((byte) pos);
            t = mac.doFinal();
            okm = ArraysKt.plus(okm, t);
            pos++;
        }
        return Arrays.copyOf(okm, length);
    }

    /**
     * JSON string literal for the VAPID claim: quotes, with backslash and quote escaped.
     */
    public static String jsonString(String value) {
        // Backslashes are doubled before quotes are escaped; otherwise the backslash added for a
        // quote would be doubled too. So a"b\c becomes "a\"b\\c".
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // Reads a DER INTEGER at the cursor and returns it as a 32-byte unsigned value.
    public static final byte[] readDerInt32(byte[] inputStream, DerCursor length) {
        int offset = length.offset;
        // Tag byte 2 marks an INTEGER, and anything else throws. Only the one-byte length form is
        // read.
        if (inputStream[offset] == 2) {
            int size = inputStream[offset + 1] & 0xFF;
            int start = offset + 2;
            byte[] der = ArraysKt.copyOfRange(inputStream, start, start + size);
            // The cursor moves past the tag, length and content, so the next call reads the
            // following integer, as for a signature's r then s.
            length.offset = size + 2 + length.offset;
            // A 33-byte value with a leading 0 sign byte drops that byte. Shorter values are
            // right-aligned below: 31 bytes land at offsets 1 to 31 and byte 0 stays zero.
            byte[] unsigned = der.length > 32 && der[0] == 0 ? ArraysKt.copyOfRange(der, 1, der.length) : der;

            byte[] trimmed = new byte[32];
            System.arraycopy(unsigned, 0, trimmed, 32 - unsigned.length, unsigned.length);
            return trimmed;
        }
        throw new IllegalArgumentException("expected DER integer");
    }

    public static String base64UrlEncode(byte[] bytes) {
        // Uses the URL-safe alphabet with no '=' padding; 65 bytes give 87 characters.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static String normalizeOrigin(String s) throws URISyntaxException {
        URI uri = new URI(s);
        String scheme = uri.getScheme();
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.US) : null;
        // Only http and https have a known default port; for other schemes any explicit port
        // stays.
        int defaultPort = "https".equals(lowerScheme) ? 443 : "http".equals(lowerScheme) ? 80 : -1;
        int port;
        // https on 443 drops the port, while 8443 stays as ":8443". Path, query and fragment never
        // appear, and scheme and host are lowercased.
        if (uri.getPort() != defaultPort && uri.getPort() != -1) {
            port = uri.getPort();
        } else {
            port = -1;
        }
        String scheme1 = uri.getScheme();
        StringBuilder builder = new StringBuilder(scheme1 != null ? scheme1.toLowerCase(Locale.US) : "");
        builder.append("://");
        String host = uri.getHost();
        builder.append(host != null ? host.toLowerCase(Locale.US) : "");
        if (port != -1) {
            builder.append(':');
            builder.append(port);
        }
        return builder.toString();
    }

    /**
     * Uncompressed P-256 point: 0x04, then x and y as 32-byte unsigned big-endian values.
     */
    public static byte[] encodePublicKey(ECPublicKey key) {
        byte[] point = new byte[65];
        point[0] = 4;
        // toByteArray is signed, so a coordinate with its top bit set comes as 33 bytes with a
        // leading 0, and one with leading zero bytes comes shorter.
        byte[] x = key.getW().getAffineX().toByteArray();
        byte[] y = key.getW().getAffineY().toByteArray();
        int xLen = Math.min(x.length, 32);
        int yLen = Math.min(y.length, 32);
        // Copying the last 32 bytes right-aligned drops the sign byte and leaves the left padding
        // zero; x fills bytes 1 to 32 and y bytes 33 to 64.
        System.arraycopy(x, x.length - xLen, point, 33 - xLen, xLen);
        System.arraycopy(y, y.length - yLen, point, 65 - yLen, yLen);
        return point;
    }

    // Web Push aes128gcm encryption of a payload that fits in one record.
    public static byte[] encryptPayload(byte[] payload, ReceiverKey recipient, KeyPair keyPair) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] random = new byte[16];
        // A fresh random salt per call gives each message its own content key and nonce.
        new SecureRandom().nextBytes(random);
        byte[] receiverKey = recipient.publicKey;

        if (random.length != 16) {
            throw new IllegalArgumentException("salt must be 16 bytes");
        } else {
            PublicKey publicKey = keyPair.getPublic();
            byte[] server = encodePublicKey((ECPublicKey) publicKey);
            PrivateKey privateKey = keyPair.getPrivate();

            KeyFactory keyFactory = KeyFactory.getInstance("");
            // The receiver key is read as raw coordinates, x from bytes 1 to 32 and y from bytes
            // 33 to 64, both as positive integers; byte 0 is skipped.
            BigInteger x = new BigInteger(1, ArraysKt.copyOfRange(receiverKey, 1, 33));
            BigInteger y = new BigInteger(1, ArraysKt.copyOfRange(receiverKey, 33, 65));
            ECGenParameterSpec genSpec = new ECGenParameterSpec("");
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("");
            parameters.init(genSpec);
            ECParameterSpec parameterSpec = parameters.getParameterSpec(ECParameterSpec.class);
            PublicKey receiverPublic = keyFactory.generatePublic(new ECPublicKeySpec(new ECPoint(x, y), parameterSpec));
            KeyAgreement keyAgreement = KeyAgreement.getInstance("");
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(receiverPublic, true);
            byte[] sharedSecret = keyAgreement.generateSecret();

            byte[] authSecret = recipient.authSecret;
            Charset charset = Charsets.UTF_8;
            byte[] infoLabel = "WebPush: info".getBytes(charset);
            // The input key material takes the receiver's auth secret as salt and, as info, the
            // label followed by the receiver key and the sender key.
            byte[] ikm = hkdfExpand(sharedSecret, authSecret, ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(infoLabel, new byte[]{}), receiverKey), server), 32);
            byte[] cekLabel = "Content-Encoding: aes128gcm".getBytes(charset);
            // The content key (16 bytes) and nonce (12 bytes) both come from that material with
            // the record salt, differing only in their label.
            byte[] cek = hkdfExpand(ikm, random, ArraysKt.plus(cekLabel, new byte[]{}), 16);
            byte[] nonceLabel = "Content-Encoding: nonce".getBytes(charset);
            byte[] nonce = hkdfExpand(ikm, random, ArraysKt.plus(nonceLabel, new byte[]{}), 12);
            byte[] record = ArraysKt.plus(payload, new byte[]{});
            // 4080 bytes is the ceiling; 4081 throws before anything is encrypted.
            if (record.length > 4080) {
                throw new IllegalStateException("payload exceeds one aes128gcm record");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, nonce));
            // GCM with a 128-bit tag appends 16 bytes, so sealed is the payload length plus 16.
            byte[] sealed = cipher.doFinal(record);

            // The header is the 16-byte salt, one length byte (65) and the 65-byte sender key, 82
            // bytes in all; a 100-byte payload yields 198 bytes.
            byte[] header = ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(random, new byte[]{}), new byte[]{(byte) server.length}), server);

            return ArraysKt.plus(header, sealed);
        }
    }
}
