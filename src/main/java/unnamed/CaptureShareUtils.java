/*
 * Formats durations and byte sizes for display, and shares capture records through Android send
 * intents. shareCaptures passes each CaptureHistory to getShareUri, which resolves the stored path
 * with parseLocation and turns a File into a FileProvider content URI. It then drops captures that
 * give no URI, picks SEND or SEND_MULTIPLE and a MIME type from the media kinds, and launches a
 * chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CaptureShareUtils {
    public static final DateFormatThreadLocal primaryFormat = new DateFormatThreadLocal(new qp1((byte) 0));
    public static final DateFormatThreadLocal secondaryFormat = new DateFormatThreadLocal(new qp1((byte) 1));
    public static final DateFormatThreadLocal tertiaryFormat = new DateFormatThreadLocal(new qp1((byte) 2));

    /**
     * Splits whole seconds into h:mm:ss and drops the hour field when it is zero; any sub-second
     * remainder is cut off. Example: 3,725,000 ms gives 3725 s, so 1 h, 2 min, 5 s and "1:02:05";
     * 65,000 ms gives "1:05"; 500 ms, zero or a negative value gives "0:00".
     */
    public static final String formatDuration(long durationMs) {
        if (durationMs <= 0) {
            return "0:00";
        }
        long totalSeconds = durationMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            String formatted = String.format(Locale.getDefault(), "%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            return formatted;
        }
        String formatted = String.format(Locale.getDefault(), "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        return formatted;
    }

    /**
     * Divides by 1024 until the value is under 1024 or the unit reaches TB, so anything larger
     * stays in TB. Example: 1,536 bytes gives 1.5 KB and "1.5 KB"; 20,480 bytes gives "20 KB"; 500
     * bytes stays at index 0 and prints "500 B" with no decimal.
     */
    public static final String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "Unknown size";
        }
        List list = Arrays.asList(new String[]{"B", "KB", "MB", "GB", "TB"});
        int i = 0;
        double d = bytes;
        while (d >= 1024.0d && i < list.size() - 1) {
            d /= 1024.0d;
            i++;
        }
        // One decimal place for scaled values below 10, none otherwise.
        String pattern = StringJoiner.concat("%,.", ((d >= 10.0d) || i == 0) ? 0 : 1, "f %s");
        String formatted = String.format(Locale.getDefault(), pattern, Arrays.copyOf(new Object[]{Double.valueOf(d), list.get(i)}, 2));
        return formatted;
    }

    public static final Comparable parseLocation(String str) {
        // getClass() throws NullPointerException on a null path before the call is delegated.
        str.getClass();
        return EncryptedMediaIo.resolveLocation(str);
    }

    /**
     * Returns a Uri location unchanged and turns a File into a content URI whose authority is the
     * package name plus ".fileprovider". Any other kind of location gives null, and callers skip
     * it.
     */
    public static final Uri getShareUri(Context context, CaptureHistory captureHistory) {
        Comparable location = parseLocation(captureHistory.filePath);
        if (location instanceof Uri) {
            return (Uri) location;
        }
        if (location instanceof File) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", (File) location);
            } catch (Throwable error) {
                // Falls back to a plain file URI when the provider fails.
                return Uri.fromFile((File) location);
            }
        }
        return null;
    }

    /**
     * getClass() rejects a null context up front; an empty list, or one where no capture resolves
     * to a URI, returns without starting anything.
     */
    public static final void shareCaptures(Context context, List list) {
        context.getClass();
        if (list.isEmpty()) {
            return;
        }
        ArrayList uris = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Uri uri = getShareUri(context, (CaptureHistory) iterator.next());
            if (uri != null) {
                uris.add(uri);
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = uris.size() == 1 ? new Intent("android.intent.action.SEND") : new Intent("android.intent.action.SEND_MULTIPLE");
        if (uris.size() == 1) {
            // The MIME type for a single URI comes from the CaptureHistory that ListJoiner.D0
            // returns from list. Any kind other than PHOTO or VIDEO calls
            // CueBundleConverter.throwUnsupported and returns without sharing.
            MediaKind kind = ((CaptureHistory) ListJoiner.D0(list)).type;
            switch (kind) {
                case PHOTO:
                    intent.setType("image/jpeg");
                    break;
                case VIDEO:
                    intent.setType("video/mp4");
                    break;
                default:
                    CueBundleConverter.throwUnsupported();
                    return;
            }
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) ListJoiner.D0(uris));
        } else {
            boolean foundPhoto = false;
            if (!list.isEmpty()) {
                Iterator photoIterator = list.iterator();
                while (true) {
                    if (photoIterator.hasNext()) {
                        if (((CaptureHistory) photoIterator.next()).type == MediaKind.PHOTO) {
                            foundPhoto = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            boolean hasPhoto = foundPhoto;
            boolean foundVideo = false;
            if (!list.isEmpty()) {
                Iterator videoIterator = list.iterator();
                while (true) {
                    if (videoIterator.hasNext()) {
                        if (((CaptureHistory) videoIterator.next()).type == MediaKind.VIDEO) {
                            foundVideo = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            boolean hasVideo = foundVideo;
            intent.setType((hasPhoto && hasVideo) ? "*/*" : hasVideo ? "video/*" : "image/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
        }
        // Grants read access to the content URIs, and the new-task flag, on the chooser started
        // too, lets a non-activity context start the chooser.
        intent.addFlags(1);
        intent.addFlags(268435456);
        // The plural title is chosen and filled with list.size(), which counts every capture
        // passed in, not only those that produced a URI.
        Intent chooser = Intent.createChooser(intent, context.getResources().getQuantityString(R.plurals.gallery_share_chooser, list.size(), Integer.valueOf(list.size())));
        chooser.addFlags(268435456);
        context.startActivity(chooser);
    }
}
