/*
 * Exposes LceHeader's magic and offsets under blob-format names and hands the magic check to it,
 * so the two names cannot disagree.
 */
package unnamed;

/**
 * The encrypted-blob layout as EncryptedMediaIo names it: the LCE1 magic, then the 12-byte IV
 * (HEADER_LENGTH in all), then the GCM ciphertext and its 16-byte tag (OVERHEAD in all).
 * The values come from LceHeader.
 */
public final class EncryptedBlobFormat {
    /**
     * MAGIC is the very array LceHeader holds, not a copy, so changing its bytes changes
     * LceHeader.magic too.
     */
    public static final byte[] MAGIC = LceHeader.magic;
    public static final int HEADER_LENGTH = LceHeader.sizeOffset;
    public static final int OVERHEAD = LceHeader.dataOffset;

    private EncryptedBlobFormat() {
    }

    public static boolean startsWithMagic(byte[] source) {
        return LceHeader.startsWithMagic(source);
    }
}
