/*
 * Only reorders CipherInputStream's constructor arguments, so reading and closing behave as that
 * class does, and closing also closes the source.
 */
package unnamed;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Reads plaintext from a stream through an initialised decrypting cipher.
 */
public final class DecryptingInputStream extends CipherInputStream {
    public DecryptingInputStream(Cipher cipher, InputStream source) {
        super(source, cipher);
    }
}
