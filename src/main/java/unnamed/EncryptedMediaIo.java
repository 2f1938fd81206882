package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Reads media given as a `content://` URI, a `file://` URI or a plain path,
 * transparently decrypting files that start with the encrypted-blob header and
 * passing plain media through unchanged, and writes captures encrypted into
 * MediaStore.
 */
public final class EncryptedMediaIo {
    public final ContentResolver resolver;
    public final MediaKeyProvider keyProvider;

    /**
     * Only flag value 1 requires a non-null keyProvider. Without one, encrypted input fails in
     * decryptIfNeeded, and encryptCaptureToUri logs and returns null.
     */
    public EncryptedMediaIo(ContentResolver resolver, MediaKeyProvider keyProvider, byte unusedWriteFlag) {
        if (unusedWriteFlag == 1) {
            Objects.requireNonNull(keyProvider);
            this.resolver = resolver;
            this.keyProvider = keyProvider;
        } else {
            this.resolver = resolver;
            this.keyProvider = keyProvider;
        }
    }

    public static LocationKind resolveScheme(String location) {
        Objects.requireNonNull(location);
        return StringFunctions.startsWith(location, "content://", false) ? LocationKind.CONTENT_URI
                : StringFunctions.startsWith(location, "file://", false) ? LocationKind.FILE_URI
                : LocationKind.PLAIN_PATH;
    }

    /**
     * URIs are returned without checking that they exist. A plain path is returned as a File only
     * when it exists, otherwise null.
     */
    public static Comparable resolveLocation(String location) {
        Objects.requireNonNull(location);
        switch (resolveScheme(location)) {
            case CONTENT_URI:
            case FILE_URI:
                return Uri.parse(location);
            case PLAIN_PATH:
                File f = new File(location);
                return f.exists() ? f : null;
            default:
                CueBundleConverter.unreachable();
                return null;
        }
    }

    public static File toFile(String location) {
        Objects.requireNonNull(location);
        switch (resolveScheme(location)) {
            case CONTENT_URI:
                // A content URI has no File form.
                return null;
            case FILE_URI:
                String path = Uri.parse(location).getPath();
                return new File(path == null ? "" : path);
            case PLAIN_PATH:
                return new File(location);
            default:
                CueBundleConverter.unreachable();
                return null;
        }
    }

    /**
     * Peeks the header of [raw]. If it starts with the magic bytes, returns a
     * GCM-decrypting stream flagged true; otherwise returns a stream that replays
     * the peeked bytes followed by the rest of [raw], flagged false.
     * Does NOT close [raw].
     */
    public FlaggedOutcome decryptIfNeeded(String location, InputStream raw) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        // Loops because read may return fewer bytes than asked. It stops at end of stream, so
        // total can be below headerLen for short inputs.
        int headerLen = EncryptedBlobFormat.HEADER_LENGTH;
        byte[] header = new byte[headerLen];
        int total = 0;
        while (total < headerLen) {
            int n = raw.read(header, total, headerLen - total);
            if (n < 0) {
                break;
            }
            total += n;
        }

        if (!EncryptedBlobFormat.startsWithMagic(header)) {
            // Not ours to decrypt - hand back a stream that replays what we
            // already read, so the caller sees the original byte stream intact.
            return new FlaggedOutcome(new SequenceInputStream(new ByteArrayInputStream(header, 0, total), raw), Boolean.FALSE);
        }

        MediaKeyProvider keyProvider = this.keyProvider;
        if (keyProvider == null) {
            // Encrypted input without a key provider is an error, never passed through as plain
            // bytes.
            throw new IllegalStateException(TextJoin.concat("Encrypted media but no key provider wired for ", location));
        }
        SecretKey key = keyProvider.getOrCreateMediaKey();
        byte[] peeked = Arrays.copyOf(header, total);
        byte[] iv;
        // Input that has the magic but ends before the full header yields no IV and is rejected.
        if (peeked.length < headerLen || !EncryptedBlobFormat.startsWithMagic(peeked)) {
            iv = null;
        } else {
            // The IV follows the magic bytes up to the end of the header.
            iv = ArrayOps.copyRange(peeked, EncryptedBlobFormat.MAGIC.length, headerLen);
        }
        if (iv == null) {
            throw new IllegalArgumentException("Not a LensCast encrypted blob (bad magic/length)");
        }
        // The IV is headerLen minus MAGIC.length bytes long. The writer stores MAGIC plus a
        // 12-byte IV, so HEADER_LENGTH must equal MAGIC.length + 12 for files to round-trip. The
        // 128-bit tag must also match the writer's.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        return new FlaggedOutcome(new DecryptingInputStream(cipher, raw), Boolean.TRUE);
    }

    /**
     * Reads only MAGIC.length bytes. Any failure, including a location that cannot be opened,
     * reports false, and the stream is always closed.
     */
    public boolean hasEncryptedHeader(String location) {
        Objects.requireNonNull(location);
        try {
            InputStream raw = openRawStream(location);
            if (raw == null) {
                return false;
            }
            try {
                int headerLen = EncryptedBlobFormat.MAGIC.length;
                byte[] header = new byte[headerLen];
                int total = 0;
                while (total < headerLen) {
                    int n = raw.read(header, total, headerLen - total);
                    if (n < 0) {
                        break;
                    }
                    total += n;
                }
                return total == headerLen && EncryptedBlobFormat.startsWithMagic(header);
            } finally {
                raw.close();
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Opens [location] for reading PLAINTEXT bytes: a decrypting stream
     * when the file starts with the magic header, otherwise the raw stream as-is.
     * Returns null if the location can't be opened (or decryption setup itself failed).
     */
    public InputStream openStream(String location) {
        Objects.requireNonNull(location);
        InputStream raw = openRawStream(location);
        if (raw == null) {
            return null;
        }
        try {
            // On success the returned stream wraps raw, so the caller must close what it gets
            // back.
            return (InputStream) decryptIfNeeded(location, raw).value;
        } catch (Exception ignored) {
            // No usable stream was produced, so make sure `raw` is closed.
            try {
                raw.close();
            } catch (Throwable ignoredClose) {
            }
            return null;
        }
    }

    /**
     * Opens [location] (raw `content://`/`file://` URI string or
     * a plain `/`-path string) for reading: a decrypting stream when the
     * file starts with the magic header, otherwise the raw stream as-is,
     * together with the size of the plaintext.
     * Returns null if the location can't be opened (or decryption setup itself failed).
     */
    public OpenedMedia openMediaSource(String location, long plainSize) {
        Objects.requireNonNull(location);
        InputStream raw = openRawStream(location);
        if (raw == null) {
            return null;
        }
        InputStream inputStream;
        boolean isEncrypted;
        try {
            FlaggedOutcome flaggedOutcome = decryptIfNeeded(location, raw);
            inputStream = (InputStream) flaggedOutcome.value;
            isEncrypted = (Boolean) flaggedOutcome.flag;
        } catch (Exception ignored) {
            // No usable stream was produced, so make sure `raw` is closed.
            try {
                raw.close();
            } catch (Throwable ignoredClose) {
            }
            return null;
        }
        long adjustedSizeHint;
        // Content URIs keep the caller's plainSize. File locations replace it with the on-disk
        // length, ignoring the argument.
        switch (resolveScheme(location)) {
            case CONTENT_URI:
                adjustedSizeHint = plainSize;
                break;

            case FILE_URI:
            case PLAIN_PATH:
                File maybeFile = toFile(location);
                if (maybeFile != null) {
                    plainSize = maybeFile.length();
                }
                adjustedSizeHint = plainSize;
                break;

            default:
                CueBundleConverter.unreachable();
                return null;
        }
        // Encrypted files carry a fixed overhead around the media bytes, so the
        // plaintext is smaller than the stored size by exactly that amount.
        if (isEncrypted) {
            // A stored size S reports S - OVERHEAD, clamped at 0 so a short or truncated file
            // never gives a negative size.
            adjustedSizeHint -= (long) EncryptedBlobFormat.OVERHEAD;
            if (adjustedSizeHint < 0) {
                adjustedSizeHint = 0;
            }
        }
        return new OpenedMedia(inputStream, adjustedSizeHint);
    }

    /**
     * Every failure gives null: missing file, null resolver, or a provider exception.
     */
    public InputStream openRawStream(String location) {
        try {
            switch (resolveScheme(location)) {
                case CONTENT_URI: {
                    ContentResolver r = this.resolver;
                    return r == null ? null : r.openInputStream(Uri.parse(location));
                }
                case FILE_URI:
                case PLAIN_PATH: {
                    File maybeFile = toFile(location);
                    if (maybeFile != null) {
                        File file = maybeFile.exists() ? maybeFile : null;
                        if (file != null) {
                            return new FileInputStream(file);
                        }
                    }
                    return null;
                }
                default:
                    // This throw is caught just below and also becomes null.
                    throw new UnsupportedProvider();
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Encrypts the capture file [source] into a new MediaStore entry inserted at
     * [mediaStoreUri] with [values], and returns its `content://` URI together with
     * the size MediaStore reports for it. Returns null if no key is available or any
     * step fails (logged); a partly written entry is deleted again.
     */
    public InsertResult encryptCaptureToUri(Uri mediaStoreUri, ContentValues values, File source) {
        // The key is fetched before insert, so no MediaStore entry is created when encryption
        // cannot happen. After a successful insert, any failure deletes the entry.
        Objects.requireNonNull(values);
        Objects.requireNonNull(source);
        ContentResolver r = this.resolver;
        SecretKey key;
        try {
            key = this.keyProvider.getOrCreateMediaKey();
        } catch (Throwable th) {
            Log.e("EncryptedMediaSink", "Media key unavailable; capture not encrypted", th);
            key = null;
        }
        if (key == null) {
            return null;
        }

        Uri target;
        try {
            target = r.insert(mediaStoreUri, values);
        } catch (Throwable th) {
            Log.e("EncryptedMediaSink", "MediaStore insert failed", th);
            target = null;
        }
        if (target == null) {
            return null;
        }

        try {
            FileInputStream fis = source.exists() ? new FileInputStream(source) : null;
            if (fis == null) {
                throw new IllegalStateException("Capture source disappeared before encryption");
            }
            try (FileInputStream source2 = fis) {
                OutputStream os = r.openOutputStream(target);
                if (os == null) {
                    throw new IllegalStateException("MediaStore output stream unavailable");
                }
                try (OutputStream destination = os) {
                    // A fresh random 12-byte IV for every capture. A GCM IV must never repeat
                    // under the same key.
                    byte[] iv = new byte[12];
                    new SecureRandom().nextBytes(iv);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));

                    // The header is written in the clear ahead of the ciphertext, in the
                    // MAGIC-then-IV layout that decryptIfNeeded parses.
                    destination.write(ArrayOps.concat(EncryptedBlobFormat.MAGIC, iv));

                    // Resources close inner-first, so this holder closes before destination and
                    // whatever it writes on close still reaches the stream.
                    try (CipherOutputHolder out = new CipherOutputHolder(cipher, destination)) {
                        kotlin.io.ByteStreamsKt.copyTo(source2, out, 8192);
                    }
                }
            }
            // _size is queried only after the output stream is closed. A missing cursor or row
            // gives 0. A failure here also deletes the fully written entry.
            Cursor c = r.query(target, new String[]{"_size"}, null, null, null);
            long size = 0L;
            if (c != null) {
                try (Cursor cursor = c) {
                    if (cursor.moveToFirst()) {
                        size = cursor.getLong(0);
                    }
                }
            }
            return new InsertResult(Objects.requireNonNull(target.toString()), size);
        } catch (Throwable th) {
            Log.e("EncryptedMediaSink", "Encrypted capture write failed; removing " + target, th);
            try {
                r.delete(target, null, null);
            } catch (Throwable ignored) {
            }
            return null;
        }
    }
}
