/*
 * Returns the AES key stored under a fixed alias in the Android Keystore, creating it when no
 * secret-key entry exists. The method is synchronized, so two concurrent calls on one instance
 * cannot both find the entry missing and each generate a key.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class MediaKeyStore {
    public final synchronized SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore;
        KeyStore.SecretKeyEntry secretKeyEntry;
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded before entries can be read; it takes no stream or
        // password.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("LensCastMediaKey", null);
        // An entry of another type under the alias counts as absent and leads to key generation.
        if (entry instanceof KeyStore.SecretKeyEntry) {
            secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
        } else {
            secretKeyEntry = null;
        }
        if (secretKeyEntry != null) {
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            // getClass acts as a null check, throwing NullPointerException instead of returning
            // null.
            secretKey.getClass();
            return secretKey;
        }
        // Purpose 3 = encrypt | decrypt
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Generates a 256-bit AES key for GCM mode with no padding that needs no user
        // authentication before use. The provider keeps it under the same alias, so later calls
        // take the lookup path.
        keyGenerator.init(new KeyGenParameterSpec.Builder("LensCastMediaKey", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(false).build());
        SecretKey generatedKey = keyGenerator.generateKey();
        generatedKey.getClass();
        return generatedKey;
    }
}
