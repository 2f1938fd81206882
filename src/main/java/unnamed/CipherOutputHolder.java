/*
 * Subclasses CipherOutputStream only to take the cipher first and the destination second; every
 * byte written passes through the cipher before it reaches the destination.
 */
package unnamed;

import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

/**
 * Writes through an initialised encrypting cipher; closing it writes the final block (the GCM
 * tag) and closes the destination.
 */
public final class CipherOutputHolder extends CipherOutputStream {
    public CipherOutputHolder(Cipher cipher, OutputStream destination) {
        // CipherOutputStream's own constructor takes the stream first, so the arguments are
        // swapped here.
        super(destination, cipher);
    }
}
