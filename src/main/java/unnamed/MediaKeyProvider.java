/*
 * Returns an AES key from the Android Keystore under a fixed alias, generating and storing it
 * there on first use. The method is synchronized so two callers cannot both find the alias empty
 * and each generate a key under it, with the second replacing the first.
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

public final class MediaKeyProvider {
    public final synchronized SecretKey getOrCreateMediaKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded, with a null parameter, before entries can be read.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("LensCastMediaKey", null);
        // Any entry under the alias that is not a secret key counts as absent, so a new key is
        // generated.
        if (!(entry instanceof KeyStore.SecretKeyEntry)) {
            entry = null;
        }
        KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
        if (secretKeyEntry != null) {
            SecretKey secretKey = secretKeyEntry.getSecretKey();
            return secretKey;
        }
        KeyGenerator instance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt and decrypt. The key is fixed to GCM with no padding and 256
        // bits, and it is usable without user authentication.
        KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("LensCastMediaKey", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(false).build();
        instance.init(build);
        SecretKey key = instance.generateKey();
        return key;
    }
}
