/*
 * Loads an EC key pair from a file, or generates a secp256r1 pair and saves it when the file is
 * missing or cannot be parsed. The file holds a two-byte big-endian length of the PKCS#8 private
 * key, then the private key itself, then the X.509 public key up to the end of the file. The File
 * constructor runs this read-or-create path once. The KeyPair constructor only stores a pair
 * obtained elsewhere, and keyPair never changes after construction.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's VAPID key pair (P-256) that signs Web Push authorization headers. Made once and kept
 * in a file (PKCS#8 private key, then the X.509 public key), so browser subscriptions, which are
 * bound to the public key, stay valid across restarts.
 */
public final class KeyStore {
    /**
     * X.509 SubjectPublicKeyInfo header for a P-256 key (id-ecPublicKey, prime256v1). It also
     * heads the push/vapid.key file that ServiceFactory writes and KeyDecoder reads.
     */
    public static final byte[] encodedParams = {
            0x30, 0x59, 0x30, 0x13, 0x06, 0x07, 0x2a, (byte) 0x86, 0x48, (byte) 0xce, 0x3d, 0x02, 0x01,
            0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0xce, 0x3d, 0x03, 0x01, 0x07, 0x03, 0x42, 0x00};

    public final KeyPair keyPair;

    /** A key pair already read from push/vapid.key or just made (ServiceFactory case 0). */
    public KeyStore(KeyPair keyPair) {
        this.keyPair = keyPair;
    }

    public KeyStore(File file) throws GeneralSecurityException {
        KeyPair loaded = null;
        if (file.exists()) {
            try {
                byte[] bytes = Files.readAllBytes(file.toPath());
                // Each byte is masked to 0..255 before they are combined, so bytes 0x00 and 0x8a
                // give 138. The private key is then bytes 2 through 139, and the public key runs
                // from byte 140 to the end.
                int privateLength = (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
                KeyFactory factory = KeyFactory.getInstance("EC");
                PrivateKey privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(java.util.Arrays.copyOfRange(bytes, 2, 2 + privateLength)));
                // An empty or truncated file throws here or above, and the catch turns every such
                // failure into a newly generated pair.
                PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(java.util.Arrays.copyOfRange(bytes, 2 + privateLength, bytes.length)));
                loaded = new KeyPair(publicKey, privateKey);
            } catch (Exception e) {
                // Only the exception's simple class name is logged, not its message.
                Log.w("WebPushSender", "VAPID key file unreadable; making a new key: " + e.getClass().getSimpleName());
            }
        }
        if (loaded == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            loaded = generator.generateKeyPair();
            byte[] privateBytes = loaded.getPrivate().getEncoded();
            byte[] publicBytes = loaded.getPublic().getEncoded();
            byte[] out = new byte[2 + privateBytes.length + publicBytes.length];
            // The length is written high byte first, the order the loading branch reads it back.
            out[0] = (byte) (privateBytes.length >> 8);
            out[1] = (byte) privateBytes.length;
            System.arraycopy(privateBytes, 0, out, 2, privateBytes.length);
            System.arraycopy(publicBytes, 0, out, 2 + privateBytes.length, publicBytes.length);
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.write(file.toPath(), out);
            } catch (Exception e) {
                // If saving fails, this instance still uses the new pair, but a later construction
                // cannot load it and generates a different one.
                Log.w("WebPushSender", "VAPID key not saved: " + e.getClass().getSimpleName());
            }
        }
        this.keyPair = loaded;
    }
}
