/*
 * Static helpers with no shared state. hashPassword draws a fresh salt and runs pbkdf2HmacSha256,
 * and verifyPassword splits a stored string and reruns the same derivation to compare. digestHa1
 * feeds hashToString, and digestEquals stands alone. Every JCA failure is rethrown as
 * IllegalStateException, so callers never see a checked exception. Stored strings carry their own
 * iteration count and salt, so verifyPassword must keep reading every format that hashPassword
 * writes.
 */
package unnamed.web;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.StringsKt;

/**
 * The web server's password and token hashes, as in unnamed/PreferenceCodec.java (a file merged
 * with Compose UI code): hashPassword makes StreamAuthSettings' password
 * hashes and the API token's (PBKDF2-HMAC-SHA256, "$iterations$salt$key" in base64, which
 * verifyPassword checks, as it does a legacy unsalted SHA-256 digest), digestHa1 the Digest HA1
 * of the credentials (realm "LensCast RTSP"), and digestEquals compares secrets in constant time.
 */
public final class PreferenceCodec {
    private PreferenceCodec() {
    }

    /** Compares the SHA-256 digests of both strings, so the time taken does not leak a prefix. */
    public static boolean digestEquals(String s, String o) {
        // Both digests are 32 bytes whatever the input lengths, so MessageDigest.isEqual compares
        // equal-length arrays. digest() resets the instance, which lets the second call reuse it.
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] leftDigest = sha256.digest(s.getBytes(StandardCharsets.UTF_8));
            return MessageDigest.isEqual(leftDigest, sha256.digest(o.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // PBKDF2-HMAC-SHA256, single 32-byte block.
    public static byte[] pbkdf2HmacSha256(String r, int iterations, byte[] salt) {
        // Zero and negative counts are refused here instead of returning U1 alone.
        if (iterations <= 0) {
            throw new IllegalArgumentException("iterations must be positive");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(r.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            mac.update(salt);
            // These four bytes are the big-endian block index 1, so the first input is the salt
            // followed by INT(1), as PBKDF2 defines for the first output block. Computing only
            // that block is enough, because HMAC-SHA256 yields exactly 32 bytes.
            mac.update(new byte[]{0, 0, 0, 1});
            // doFinal resets the Mac but keeps its key, so each later doFinal(tt) computes the
            // HMAC of the previous U under the password.
            byte[] tt = mac.doFinal();
            byte[] iteration = Arrays.copyOf(tt, tt.length);
            // U2 through Un are XORed into the running result; with 3 iterations, the result is U1
            // ^ U2 ^ U3.
            for (int i = 1; i < iterations; i++) {
                tt = mac.doFinal(tt);
                for (int j = 0; j < iteration.length; ++j) {
                    iteration[j] ^= tt[j];
                }
            }
            // The HMAC output is already 32 bytes, so this copy keeps the whole block.
            return Arrays.copyOf(iteration, 32);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks password s against stored hash i: "$iterations$salt$key" (base64), else legacy. */
    public static boolean verifyPassword(String s, String i) {
        // An empty password or stored hash never verifies, which matches hashPassword returning an
        // empty string for an empty password.
        if (s.length() == 0 || i.length() == 0) {
            return false;
        }
        // A string from hashPassword, made of "$", the count 120000, "$", 24 base64 characters of
        // salt, "$" and 44 of key, splits into four parts with an empty first one. Base64 never
        // contains "$", so a 44-character legacy digest stays one part and takes the legacy
        // branch.
        List parts = StringsKt.split(i, new String[]{"$"}, false, 0);
        if (parts.size() != 4 || !"".equals(parts.get(0))) {
            // legacy format: unsalted SHA-256 digest
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
                // The legacy form is the standard base64 text of the SHA-256 digest, compared byte
                // for byte with the stored string.
                byte[] encoded = Base64.getEncoder().encodeToString(digest).getBytes(StandardCharsets.UTF_8);
                return MessageDigest.isEqual(encoded, i.getBytes(StandardCharsets.UTF_8));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        // A non-numeric count or invalid base64 makes verification return false rather than throw.
        // A parsed count of zero or below reaches pbkdf2HmacSha256, which throws
        // IllegalArgumentException.
        Integer iterations = StringsKt.toIntOrNull((String) parts.get(1));
        byte[] salt = decode((String) parts.get(2));
        byte[] expected = decode((String) parts.get(3));
        if (iterations == null || salt == null || expected == null) {
            return false;
        }
        // A stored key whose length is not 32 bytes compares unequal.
        return MessageDigest.isEqual(pbkdf2HmacSha256(s, iterations, salt), expected);
    }

    /**
     * Maps malformed base64 to null, so verifyPassword can treat it as a mismatch.
     */
    private static byte[] decode(String text) {
        try {
            return Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The Digest HA1 of username s and password o, in hex; empty when either is empty. */
    public static String digestHa1(String s, String o) {
        if (s.length() == 0 || o.length() == 0) {
            return "";
        }
        // Joins the username, the fixed realm and the password with colons, forming the A1 string
        // of HTTP Digest authentication.
        return hashToString(s + ":LensCast RTSP:" + o);
    }

    /** The MD5 digest of s in lower-case hex (the Digest scheme's hash). */
    public static String hashToString(String s1) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = s1.getBytes(StandardCharsets.UTF_8);
            byte[] hash = messageDigest.digest(bytes);

            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x prints a byte as unsigned, so -1 becomes "ff", and the 16 digest bytes give
                // 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Derives a 32-byte key from a fresh 16-byte random salt with 120000 iterations. Because the
     * salt differs on each call, hashing the same password twice gives two different strings, and
     * both verify. Empty input returns an empty string, which verifyPassword never accepts.
     */
    public static String hashPassword(String r) {
        if (r.length() == 0) {
            return "";
        }
        byte[] newSalt = new byte[16];
        new SecureRandom().nextBytes(newSalt);

        byte[] derivedKey = pbkdf2HmacSha256(r, 120000, newSalt);

        return "$" + 120000 + "$"
                + Base64.getEncoder().encodeToString(newSalt) + "$"
                + Base64.getEncoder().encodeToString(derivedKey);
    }
}
