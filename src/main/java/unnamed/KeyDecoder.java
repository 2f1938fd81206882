/*
 * Parses a VAPID key file back into a KeyStore. It checks the header, reads the length prefix,
 * then decodes both EC keys through one KeyFactory; malformed framing throws
 * IllegalArgumentException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * Reads the push/vapid.key file that ServiceFactory writes: the {@link KeyStore#encodedParams}
 * header, the private key length as four big-endian bytes, the PKCS#8 private key, then the X.509
 * public key up to the end of the file.
 */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static KeyStore decode(byte[] bytes) throws GeneralSecurityException {
        byte[] header = KeyStore.encodedParams;
        // With an h-byte header, the length prefix fills bytes h to h+3 and the private key starts
        // at h+4; shorter input is rejected.
        int start = header.length + 4;
        if (bytes.length < start || !Arrays.equals(Arrays.copyOfRange(bytes, 0, header.length), header)) {
            throw new IllegalArgumentException("not a VAPID key file");
        }
        // Masking each byte with 0xff stops sign extension; for example, the bytes 00 00 01 0A
        // give 266.
        int privateLength = (bytes[header.length] & 0xff) << 24 | (bytes[header.length + 1] & 0xff) << 16
                | (bytes[header.length + 2] & 0xff) << 8 | bytes[header.length + 3] & 0xff;
        // A first length byte of 0x80 or more gives a negative int, which the <= 0 test catches.
        // The upper bound keeps the private key's range inside the file.
        if (privateLength <= 0 || privateLength > bytes.length - start) {
            throw new IllegalArgumentException("bad private key length " + privateLength);
        }
        KeyFactory factory = KeyFactory.getInstance("EC");
        // KeyPair takes the public key first, and the public key is everything after the private
        // key.
        return new KeyStore(new KeyPair(
                factory.generatePublic(new X509EncodedKeySpec(Arrays.copyOfRange(bytes, start + privateLength, bytes.length))),
                factory.generatePrivate(new PKCS8EncodedKeySpec(Arrays.copyOfRange(bytes, start, start + privateLength)))));
    }
}
