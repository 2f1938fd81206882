/*
 * Formats capture durations and file sizes for display, and shares one or more captures through a
 * system chooser. shareCaptures turns each history item's path into a shareable Uri via
 * toShareUri. toShareUri parses the path with toComparable and, for files, asks the app's
 * FileProvider, falling back to a plain file Uri if that fails. A single Uri is sent with a
 * concrete MIME type taken from the capture type; several are sent as a multiple-send with a
 * wildcard type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

/**
 * Formatting utilities and share intent builder for gallery items.
 */
public abstract class ShareUtil {
    public static final LazyValue durationFormatter = new LazyValue(new LazyValueProvider((byte) 6));
    public static final LazyValue sizeFormatter = new LazyValue(new LazyValueProvider((byte) 7));
    public static final LazyValue nameComparator = new LazyValue(new LazyValueProvider((byte) 8));

    public static final String formatDuration(long millis) {
        // Zero and negative durations both display as 0:00.
        if (millis <= 0) {
            return "0:00";
        }
        // Millis are truncated to whole seconds. For example, 3725999 ms is 3725 s, which is 1
        // hour, 2 minutes and 5 seconds, shown as 1:02:05.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            Locale locale = Locale.getDefault();
            Long boxedHours = hours;
            Long boxedMinutes = minutes;
            Long boxedSeconds = seconds;
            Object[] args = Arrays.copyOf(new Object[]{boxedHours, boxedMinutes, boxedSeconds}, 3);
            String format = String.format(locale, "%d:%02d:%02d", Arrays.copyOf(args, args.length));
            return format;
        }
        // Below one hour the minutes are not padded, so 65000 ms gives 1:05.
        Locale locale2 = Locale.getDefault();
        Long boxedMinutes2 = minutes;
        Long boxedSeconds2 = seconds;
        Object[] args2 = Arrays.copyOf(new Object[]{boxedMinutes2, boxedSeconds2}, 2);
        String format2 = String.format(locale2, "%d:%02d", Arrays.copyOf(args2, args2.length));
        return format2;
    }

    public static final String formatFileSize(long bytes) {
        // Zero or negative sizes are reported as Unknown size rather than 0 B.
        if (bytes <= 0) {
            return "Unknown size";
        }
        List units = ArrayUtils.listOf(new String[]{"B", "KB", "MB", "GB", "TB"});
        double d = bytes;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB, so larger values
        // stay in TB. For example, 2048 TB prints as 2,048 TB.
        while (d >= 1024.0d && i < units.size() - 1) {
            d /= 1024.0d;
            i++;
        }
        // one decimal place for small values above the byte unit, none otherwise
        String pattern = CoreUtils.wrap(!(d >= 10.0d) && i != 0 ? 1 : 0, "%,.", "f %s");
        // For example, 1536 bytes gives 1.5 KB, 15360 gives 15 KB, and 500 stays 500 B. The
        // grouping flag adds separators, and the default locale chooses the separator and decimal
        // characters.
        Locale locale = Locale.getDefault();
        Double value = Double.valueOf(d);
        Object unit = units.get(i);
        Object[] args = Arrays.copyOf(new Object[]{value, unit}, 2);
        String format = String.format(locale, pattern, Arrays.copyOf(args, args.length));
        return format;
    }

    public static final Uri toShareUri(Context context, CaptureHistory historyItem) {
        // The path may parse to a Uri, which is returned as is, or to a File. Anything else yields
        // null, and shareCaptures skips that item.
        Object f = toComparable(historyItem.filePath);
        if (f instanceof Uri) {
            return (Uri) f;
        }
        if (f instanceof File) {
            Object uri;
            try {
                // The authority is the package name plus .fileprovider, so it must match the
                // FileProvider authority declared for the app.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", (File) f);
            } catch (Throwable th) {
                // Any failure, such as a file outside the provider's configured paths, is captured
                // as a value so the method can fall back instead of throwing.
                uri = new Failure(th);
            }
            Throwable error = Result.exceptionOrNull(uri);
            // When the provider lookup failed, a file scheme Uri from Uri.fromFile is returned
            // instead.
            return (Uri) (error != null ? Uri.fromFile((File) f) : uri);
        }
        return null;
    }

    public static final Comparable toComparable(String str) {
        // A null path fails here with NullPointerException.
        str.getClass();
        return Comparables.parse(str);
    }

    public static final void shareCaptures(Context context, List list) {
        context.getClass();
        // Nothing happens for an empty selection, or when no item yields a Uri.
        if (list.isEmpty()) {
            return;
        }
        ArrayList uris = new ArrayList();
        for (Object item : list) {
            CaptureHistory captureHistory = (CaptureHistory) item;
            Uri shareUri = toShareUri(context, captureHistory);
            if (shareUri != null) {
                uris.add(shareUri);
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        // With exactly one Uri, ACTION_SEND is used, and the type comes from the first list item's
        // capture type: image/jpeg for photos and video/mp4 for videos.
        if (uris.size() == 1) {
            intent = new Intent("android.intent.action.SEND");
            CaptureType type = ((CaptureHistory) ByteListUtils.first(list)).type;
            type.getClass();
            if (type == CaptureType.PHOTO) {
                intent.setType("image/jpeg");
            } else if (type == CaptureType.VIDEO) {
                intent.setType("video/mp4");
            } else {
                // Any other capture type ends the call without sharing.
                Errors.unexpectedValue();
                return;
            }
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) ByteListUtils.first(uris));
        } else {
            // Two short-circuit scans over the whole selection find whether it contains any photo
            // and any video.
            boolean hasPhoto = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((CaptureHistory) it.next()).type == CaptureType.PHOTO) {
                        hasPhoto = true;
                        break;
                    }
                }
            }
            boolean hasVideo = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((CaptureHistory) it.next()).type == CaptureType.VIDEO) {
                        hasVideo = true;
                        break;
                    }
                }
            }
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType(hasPhoto && hasVideo ? "*/*" : hasVideo ? "video/*" : "image/*");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList(uris));
        }
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // Uris. 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an
        // Activity.
        intent.addFlags(1);
        intent.addFlags(268435456);
        int size = list.size();
        Resources resources = context.getResources();
        int size2 = list.size();
        // The chooser title's plural form and the number inside it both use the count of selected
        // items, not the count of Uris actually shared.
        String quantityString = resources.getQuantityString(R.plurals.gallery_share_chooser, size, Integer.valueOf(size2));
        Intent chooser = Intent.createChooser(intent, quantityString);
        // The chooser also gets FLAG_ACTIVITY_NEW_TASK, because it is the intent that is actually
        // started.
        chooser.addFlags(268435456);
        context.startActivity(chooser);
    }
}
