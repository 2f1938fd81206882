/*
 * Computes and checks SHA-256 digests: t streams the input through a MessageDigest and writes the
 * result as prefixed lower-case hex, and x compares that string with an expected one; p builds a
 * Wi-Fi icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WifiKt;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Digest checks for downloaded files: t hashes a stream, x compares with the expected digest. */
public final class e24 {
    private e24() {
    }

    /** Reads the stream to its end, closes it, and returns its SHA-256 as "sha256:&lt;lower-case hex&gt;". */
    public static String t(InputStream input) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // try-with-resources closes the stream even when a read throws, and the IOException then
        // reaches the caller with no digest returned.
        try (InputStream in = input) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder out = new StringBuilder("sha256:");
        for (byte b : digest.digest()) {
            // Masking gives the unsigned value, so byte -1 becomes 255 and prints as ff; Locale.US
            // keeps the digits ASCII.
            out.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return out.toString();
    }

    /** MATCH when the digests are equal (the hex compared without regard to case). */
    public static HashMatch x(String actual, String expected) {
        // The prefix is compared too, so expected must carry it; a null actual or a null expected
        // gives MISMATCH.
        return actual != null && actual.equalsIgnoreCase(expected) ? HashMatch.MATCH : HashMatch.MISMATCH;
    }

    /** Icons.Filled.Wifi, as the automation catalog shows it. */
    public static VectorIcon p() {
        return new VectorIcon(WifiKt.getWifi(Icons.Filled.INSTANCE));
    }
}
