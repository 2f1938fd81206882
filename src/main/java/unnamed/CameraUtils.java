/*
 * Gathers unrelated static helpers that share only this class's constants: whole-file reading and
 * atomic text writing, a tagged binary element splitter, accessibility collection metadata taken
 * from semantics nodes, several Compose composables, coroutine scope helpers, and camera stream
 * and capture settings builders. File writes run writeAtomicallyOrLog → writeAtomically →
 * writeText → writeStringChunked, and reads run readJsonOrDefault → readText, with both outer
 * methods logging under the same "AtomicWrite" tag. applyCollectionInfo and
 * applyCollectionItemInfo both call isOverlapping to choose between a single-row and a
 * single-column layout. The composables share one pattern: build a per-argument bit mask from the
 * composer, reuse or rebuild stored values, then hand a restart object the original arguments.
 * Static fields are built once in the static initializer, and the instance compare-and-set methods
 * lock the object they update.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.compose.BackStackEntryIdViewModel;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;
import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;

public abstract class CameraUtils {

    /**
     * All ten fi0 fields are built in the static block from a fixed int, the value false and a
     * freshly created block object, so no two of them share a block instance.
     */
    public static final fi0 textSerializer;
    public static final fi0 jsonSerializer;
    public static final fi0 longSerializer;
    public static final fi0 floatSerializer;
    public static final fi0 booleanSerializer;
    public static final fi0 intSerializer;
    public static final fi0 stringSerializer;
    public static final fi0 doubleSerializer;
    public static final fi0 byteSerializer;
    public static final fi0 shortSerializer;
    // Types that can be stored directly in a saved-state bundle
    public static final Class[] bundleableClasses;
    /**
     * Pairs a jp0 save block with an or2 restore block under the byte 14; startTimePickerDialog
     * builds its own saver of the same shape from different blocks.
     */
    public static final r73 stateSaver;
    /**
     * A single av3 created when the class is first initialised, the same instance for every caller
     * that reads this field.
     */
    public static final av3 sharedInstance;
    /**
     * Each ue0 range stores float bounds set in the static block; fields with the "Second" suffix
     * repeat another field's bounds but are separate objects.
     */
    public static final ue0 range1To100;
    public static final ue0 range0To120;
    // 0..1439 covers every minute of a day
    public static final ue0 minuteOfDayRange;
    public static final ue0 range1To100Second;
    public static final ue0 range1To20;
    public static final ue0 range3To30;
    public static final ue0 range10To95;
    public static final ue0 range10To95Second;
    public static final ue0 range5To60;
    public static final ue0 range1To300;
    public static final ue0 range1To300Second;
    public static final ue0 range0To120Second;

    static {
        // Runs once, when the class is first used; every field it assigns is final, so these
        // values stay fixed for the life of the process.
        ni0 textBlock = new ni0((byte) 14);
        textSerializer = new fi0(-1766274559, false, textBlock);
        ji0 jsonBlock = new ji0((byte) 6);
        jsonSerializer = new fi0(-1608880447, false, jsonBlock);
        ji0 longBlock = new ji0((byte) 7);
        longSerializer = new fi0(1194607048, false, longBlock);
        ni0 floatBlock = new ni0((byte) 15);
        floatSerializer = new fi0(1383227003, false, floatBlock);
        ni0 booleanBlock = new ni0((byte) 16);
        booleanSerializer = new fi0(-1556919372, false, booleanBlock);
        ni0 intBlock = new ni0((byte) 17);
        intSerializer = new fi0(-667117652, false, intBlock);
        ni0 stringBlock = new ni0((byte) 18);
        stringSerializer = new fi0(-673038235, false, stringBlock);
        ji0 doubleBlock = new ji0((byte) 8);
        doubleSerializer = new fi0(1068517447, false, doubleBlock);
        ji0 byteBlock = new ji0((byte) 9);
        byteSerializer = new fi0(-775819458, false, byteBlock);
        ji0 shortBlock = new ji0((byte) 10);
        shortSerializer = new fi0(23755071, false, shortBlock);
        // The array holds exactly seven classes, and canBeSaved walks it with a hard-coded bound
        // of 7, so adding or removing an entry means changing that loop as well.
        bundleableClasses = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class,
                Size.class, SizeF.class};
        jp0 saveBlock = new jp0((byte) 10);
        or2 restoreBlock = new or2((byte) 22);
        stateSaver = new r73(saveBlock, restoreBlock, (byte) 14);
        sharedInstance = new av3();
        // Bounds are stored as floats even where they describe whole numbers, such as the minutes
        // of a day.
        range1To100 = new ue0(1.0F, 100.0F);
        range0To120 = new ue0(0.0F, 120.0F);
        minuteOfDayRange = new ue0(0.0F, 1439.0F);
        range1To100Second = new ue0(1.0F, 100.0F);
        range1To20 = new ue0(1.0F, 20.0F);
        range3To30 = new ue0(3.0F, 30.0F);
        range10To95 = new ue0(10.0F, 95.0F);
        range10To95Second = new ue0(10.0F, 95.0F);
        range5To60 = new ue0(5.0F, 60.0F);
        range1To300 = new ue0(1.0F, 300.0F);
        range1To300Second = new ue0(1.0F, 300.0F);
        range0To120Second = new ue0(0.0F, 120.0F);
    }

    /**
     * The version test is evaluated first, so Bitmap.Config.HARDWARE, which only exists from API
     * 26, is never touched on older releases; there the answer is always false.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Returns false outright when index is past limit and options.l is set; otherwise the result
     * is true only when options.k is set and index is not in options.m, a null set counting as
     * empty. Example: k true, m = {3}, index 3 → false; index 4 → true. The getClass() call makes
     * a null options fail at once with NullPointerException.
     */
    public static final boolean shouldSkipItem(os0 options, int index, int limit) {
        options.getClass();
        if (index > limit && options.l) {
            return false;
        }
        Set excluded = options.m;
        return options.k && (excluded == null || !excluded.contains(index));
    }

    /**
     * Reads the whole file into one array sized from File.length(), then adjusts when the file
     * shrank or grew while being read. Checked IOExceptions escape through rethrowUnchecked even
     * though the method declares none.
     */
    public static byte[] readBytes(File file) {
        try {
            file.getClass();
            FileInputStream stream = new FileInputStream(file);
            byte[] bytes;
            try {
                long length = file.length();
                // A Java array holds at most Integer.MAX_VALUE elements, so anything longer is
                // refused before any allocation.
                if (length > 2147483647L) {
                    throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                }
                int size = (int) length;
                bytes = new byte[size];
                int remaining = size;
                int offset = 0;
                // read may return fewer bytes than asked for, so the loop keeps moving offset
                // forward. Example: a 10000-byte file read as 8192 and then 1808 bytes ends with
                // remaining 0 and offset 10000.
                while (remaining > 0) {
                    int read = stream.read(bytes, offset, remaining);
                    if (read < 0) {
                        break;
                    }
                    remaining -= read;
                    offset += read;
                }
                // End of stream came early, meaning the file shrank; the array is cut down to the
                // offset bytes actually read.
                if (remaining > 0) {
                    bytes = Arrays.copyOf(bytes, offset);
                } else {
                    // A single extra read probes for growth; -1 means the file ended exactly at
                    // the expected length and the array is returned as it is.
                    int read = stream.read();
                    if (read != -1) {
                        // The file grew while reading; collect the extra bytes
                        vd1 extra = new vd1(8193);
                        extra.write(read);
                        g42.q(stream, extra, 8192);
                        int totalSize = extra.size() + size;
                        // A negative sum means the int total overflowed, that is, more than
                        // Integer.MAX_VALUE bytes in all.
                        if (totalSize < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        }
                        byte[] extraBytes = extra.a();
                        bytes = Arrays.copyOf(bytes, totalSize);
                        zi.b0(extraBytes, size, bytes, 0, extra.size());
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    tk2.s(stream, error);
                }
            }
            stream.close();
            return bytes;
        } catch (Throwable undeclared) {
            // rethrowUnchecked always throws, so this throw only satisfies the return path; the
            // caller sees the original exception type.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Falls back to defaultValue in three cases: the file does not exist, the adapter returns
     * null, or reading or parsing throws an Exception; only the last case logs message as a
     * warning. The null checks sit outside the try, so a null file or adapter throws instead of
     * giving the default.
     */
    public static final Object readJsonOrDefault(File file, JsonAdapter adapter, Object defaultValue, String message) {
        file.getClass();
        adapter.getClass();
        try {
            if (file.exists()) {
                Object value = adapter.fromJson(readText(file));
                if (value != null) {
                    return value;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Log.w("AtomicWrite", message, e);
            return defaultValue;
        }
    }

    public static String readText(File file) throws IOException {
        // Text is decoded with the shared sc0.a charset, the same one writeText encodes with, so a
        // file written by writeAtomically reads back with a matching encoding.
        Charset charset = sc0.a;
        file.getClass();
        charset.getClass();
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // Copies in 8192-char chunks until read returns -1; an empty file yields the empty
            // string.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            text = writer.toString();
            text.getClass();
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                tk2.s(reader, error);
            }
        }
        reader.close();
        return text;
    }

    /**
     * Builds the result from the task's state first: an exception from task.e is wrapped in eu3,
     * otherwise task.f supplies the value. Without undispatched the result goes straight to
     * delegate.h; with it, delegate must be a y11 or the cast fails.
     */
    public static final void resumeWith(i90 task, xn0 delegate, boolean undispatched) {
        Object state = task.u();
        Throwable exception = task.e(state);
        Object result;
        if (exception != null) {
            result = new eu3(exception);
        } else {
            result = task.f(state);
        }
        if (undispatched) {
            delegate.getClass();
            y11 continuation = (y11) delegate;
            yn0 inner = continuation.M;
            Object countOrElement = continuation.X;
            ip0 context = inner.getContext();
            // oldValue comes from cz4.c with the continuation's X field; when it equals the cz4.a
            // marker, no completion object is looked up.
            Object oldValue = cz4.c(context, countOrElement);
            l65 completion;
            if (oldValue != cz4.a) {
                completion = lj2.Y(inner, context, oldValue);
            } else {
                completion = null;
            }
            // One rule governs both exits: cz4.a(context, oldValue) runs when there is no
            // completion or completion.m0() is true, whether inner.h returned normally or threw; a
            // thrown exception is rethrown after that call.
            try {
                inner.h(result);
            } catch (Throwable e) {
                if (completion == null || completion.m0()) {
                    cz4.a(context, oldValue);
                }
                throw e;
            }
            if (completion != null && !completion.m0()) {
                return;
            }
            cz4.a(context, oldValue);
            return;
        }
        delegate.h(result);
    }

    /**
     * An explicit hf0 under x44.f wins, its a and b becoming the row and column counts. Otherwise,
     * only for nodes carrying x44.e, the children from s44.j(4, node) that hold the x44.I key are
     * counted, and nothing is set when none do.
     */
    public static final void applyCollectionInfo(u2 info, s44 node) {
        AccessibilityNodeInfo nodeInfo = info.a;
        n44 config = node.k();
        a54 collectionInfoKey = x44.f;
        Object value = config.i.g(collectionInfoKey);
        hf0 collectionInfo = (hf0) value;
        if (collectionInfo != null) {
            // The arguments follow CollectionInfo.obtain(rowCount, columnCount, hierarchical,
            // selectionMode): not hierarchical, selection mode 0.
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.a, collectionInfo.b, false, 0));
            return;
        }
        ArrayList items = new ArrayList<>();
        n44 config2 = node.k();
        a54 groupKey = x44.e;
        Object groupValue = config2.i.g(groupKey);
        if (groupValue != null) {
            List children = s44.j(4, node);
            int size = children.size();
            for (int i = 0; i < size; i++) {
                s44 child = (s44) children.get(i);
                n44 childConfig = child.k();
                a54 selectedKey = x44.I;
                if (childConfig.i.c(selectedKey)) {
                    items.add(child);
                }
            }
        }
        // isOverlapping true gives one row of n columns, false gives n rows of one column.
        // Example: three qualifying children with isOverlapping false → 3 rows, 1 column; a single
        // child always counts as overlapping and gives 1 row, 1 column.
        if (!items.isEmpty()) {
            boolean overlapping = isOverlapping(items);
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(overlapping ? 1 : items.size(),
                    overlapping ? items.size() : 1, false, 0));
        }
    }

    /**
     * When the node already carries an x44.g value, only ht3.s() is called. Otherwise item info is
     * filled only when the parent has x44.e, the parent's x44.f counts are absent or both
     * non-negative, and the node itself holds x44.I.
     */
    public static final void applyCollectionItemInfo(u2 info, s44 node) {
        n44 config = node.k();
        a54 itemInfoKey = x44.g;
        Object itemInfoValue = config.i.g(itemInfoKey);
        if (itemInfoValue == null) {
            s44 parent = node.l();
            if (parent != null) {
                n44 parentConfig = parent.k();
                a54 groupKey = x44.e;
                Object groupValue = parentConfig.i.g(groupKey);
                if (groupValue != null) {
                    n44 parentConfig2 = parent.k();
                    a54 collectionInfoKey = x44.f;
                    Object collectionValue = parentConfig2.i.g(collectionInfoKey);
                    hf0 collectionInfo = (hf0) collectionValue;
                    if (collectionInfo == null || collectionInfo.a >= 0 && collectionInfo.b >= 0) {
                        n44 nodeConfig = node.k();
                        a54 selectedKey = x44.I;
                        if (nodeConfig.i.c(selectedKey)) {
                            ArrayList items = new ArrayList<>();
                            List siblings = s44.j(4, parent);
                            int size = siblings.size();
                            int indexInParent = 0;
                            // indexInParent counts qualifying siblings whose c.w() is strictly
                            // smaller than the node's own. Example: qualifying siblings with w()
                            // 5, 9 and 12 and the node at 9 → index 1; the node appears among its
                            // own siblings but is not counted, since 9 < 9 is false.
                            for (int i = 0; i < size; i++) {
                                s44 sibling = (s44) siblings.get(i);
                                n44 siblingConfig = sibling.k();
                                a54 siblingSelectedKey = x44.I;
                                if (siblingConfig.i.c(siblingSelectedKey)) {
                                    items.add(sibling);
                                    if (sibling.c.w() < node.c.w()) {
                                        indexInParent++;
                                    }
                                }
                            }
                            // Mirrors applyCollectionInfo: overlapping places the item in row 0 at
                            // column indexInParent, otherwise in column 0 at row indexInParent,
                            // each with span 1. The selected flag is the Boolean under x44.I,
                            // false when absent.
                            if (!items.isEmpty()) {
                                boolean overlapping = isOverlapping(items);
                                int rowIndex = overlapping ? 0 : indexInParent;
                                int columnIndex = overlapping ? indexInParent : 0;
                                n44 nodeConfig2 = node.k();
                                a54 selectedKey2 = x44.I;
                                Object selectedValue = nodeConfig2.i.g(selectedKey2);
                                AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                                        rowIndex, 1, columnIndex, 1, false,
                                        ((Boolean) (selectedValue == null ? Boolean.FALSE : selectedValue)).booleanValue());
                                info.a.setCollectionItemInfo(itemInfo);
                            }
                        }
                    }
                }
            }
            return;
        }
        ht3.s();
    }

    /**
     * Splits a buffer of tagged elements into n23 records without moving the caller's buffer,
     * since parsing runs on a read-only view with its own position. Each payload is a duplicate
     * sharing the caller's bytes, limited to its own element.
     */
    public static ArrayList parseElements(ByteBuffer buffer) {
        ByteBuffer source = buffer.asReadOnlyBuffer();
        ArrayList elements = new ArrayList<>();
        while (source.hasRemaining()) {
            // Header bits 3-6 give the type, bit 2 flags one extra byte to skip, bit 1 says an
            // explicit size follows, and bits 0 and 7 are ignored. Masking after the shift keeps
            // the type right for negative header bytes.
            byte header = source.get();
            int type = header >> 3 & 0xf;
            // Skip the optional extension byte
            if ((header >> 2 & 1) != 0) {
                source.get();
            }
            int size;
            // Example: header 0x12 gives type 2, no extra byte and an explicit size; size bytes
            // 0x85 0x01 give 5 | (1 << 7) = 133. At most eight size bytes are read whatever their
            // high bits.
            if ((header >> 1 & 1) != 0) {
                // Size is LEB128-encoded
                size = 0;
                for (int i = 0; i < 8; i++) {
                    byte sizeByte = source.get();
                    size |= (sizeByte & 0x7f) << i * 7;
                    if ((sizeByte & 0x80) == 0) {
                        break;
                    }
                }
            } else {
                // Without a size the element runs to the end of the buffer, so it can only be the
                // last one.
                size = source.remaining();
            }
            // A truncated header or size makes get() throw BufferUnderflowException; a size beyond
            // the data makes the limit or position call that follows throw
            // IllegalArgumentException.
            ByteBuffer payload = source.duplicate();
            ((Buffer) payload).limit(source.position() + size);
            elements.add(new n23(type, payload));
            ((Buffer) source).position(source.position() + size);
        }
        return elements;
    }

    /**
     * Throws a fresh m23 only when condition is true; false returns normally.
     */
    public static void throwIf(boolean condition) throws m23 {
        if (condition) {
            throw new m23();
        }
    }

    /**
     * Appends a d42 wrapping listener after the existing modifier by calling e on it.
     */
    public static final tr2 withListener(tr2 modifier, c42 listener) {
        return modifier.e(new d42(listener));
    }

    /**
     * Writes the full text to "<name>.tmp" in the same directory, then renames it over the target,
     * so the target never holds a partly written text. The result of mkdirs is not checked; a
     * missing directory shows up as a failure inside writeText.
     */
    public static final void writeAtomically(File file, String text) throws IOException {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
        writeText(tempFile, text);
        // File.renameTo may refuse to replace an existing file on some platforms, so on failure
        // the target is deleted and the rename tried once more; a second failure throws
        // IOException naming both paths and leaves the .tmp file on disk.
        if (!tempFile.renameTo(file)) {
            file.delete();
            if (!tempFile.renameTo(file)) {
                throw new IOException("Could not rename " + tempFile + " to " + file);
            }
        }
    }

    /**
     * Turns any Exception from writeAtomically into a false result plus a warning under the
     * "AtomicWrite" tag; Errors are not caught, and a null file throws before the try.
     */
    public static final boolean writeAtomicallyOrLog(File file, String text, String message) {
        file.getClass();
        try {
            writeAtomically(file, text);
            return true;
        } catch (Exception e) {
            Log.w("AtomicWrite", message, e);
            return false;
        }
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream opened this way truncates an existing file, so bytes replace the old
        // content rather than being appended.
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                tk2.s(stream, error);
            }
        }
        stream.close();
    }

    /**
     * Opens the file for overwriting and encodes text with sc0.a through writeStringChunked;
     * failures are rethrown unchanged after tk2.s is given the stream and the error.
     */
    public static void writeText(File file, String text) throws IOException {
        Charset charset = sc0.a;
        file.getClass();
        charset.getClass();
        FileOutputStream stream = new FileOutputStream(file);
        try {
            writeStringChunked(stream, text, charset);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                tk2.s(stream, error);
            }
        }
        stream.close();
    }

    /**
     * Strings under 16384 chars are encoded in one getBytes call. Longer ones go through one
     * encoder in 8192-char chunks, so no byte array for the whole text is built; malformed or
     * unmappable input becomes the charset's replacement.
     */
    public static final void writeStringChunked(FileOutputStream stream, String text, Charset charset) throws IOException {
        if (text.length() < 16384) {
            byte[] bytes = text.getBytes(charset);
            bytes.getClass();
            stream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        replacingEncoder.getClass();
        // Sized so one full char chunk always fits: 8192 times the rounded-up worst-case bytes per
        // char. Example: a charset reporting 3.0 gives 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(replacingEncoder.maxBytesPerChar()));
        byteBuffer.getClass();
        // Number of chars carried over from the previous chunk
        int leftover = 0;
        int end;
        for (int start = 0; start < text.length(); start = end) {
            // A carried-over char occupies slot 0, so each chunk takes 8192 minus leftover chars
            // and is copied in after it.
            int count = Math.min(8192 - leftover, text.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            chars.getClass();
            text.getChars(start, end, chars, leftover);
            ((Buffer) charBuffer).limit(count + leftover);
            int length = text.length();
            // Preset to 1 and cleared below when the encoder consumed every char. The endOfInput
            // flag is true only for the chunk that reaches the end of text.
            leftover = 1;
            // With a buffer sized for the worst case, encoding should stop only for lack of input;
            // any other result goes to n51.m and ends the loop.
            if (!replacingEncoder.encode(charBuffer, byteBuffer, end == length).isUnderflow()) {
                n51.m("Check failed.");
                break;
            }
            stream.write(byteBuffer.array(), 0, byteBuffer.position());
            // The encoder can stop one char short, such as on a high surrogate whose pair is in
            // the next chunk, and that char is moved to slot 0. Example: a chunk ending in a high
            // surrogate is consumed to position 8191 of 8192, so char 8191 moves to slot 0 and the
            // next chunk holds 8191 new chars.
            if (charBuffer.position() != charBuffer.limit()) {
                charBuffer.put(0, charBuffer.get());
            } else {
                leftover = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * For each argument not already settled in changed, dirty gains a 3-bit field holding 4 when
     * composer.f or composer.h returns true and 2 otherwise: 2 or 4 for transition, 16 or 32 for
     * modifier, and so on up to 65536 or 131072 for content. When composer.O returns false,
     * composer.R() is called instead of the body.
     */
    public static final void animatedContent(t35 transition, tr2 modifier, kn1 transitionSpec, i5 contentAlignment,
            kn1 contentKey, fi0 content, yj0 composer, int changed) {
        composer.Y(511725103);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(transitionSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(contentKey) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the value with all six fields at 2 and bit 0 clear; any field at 4
        // makes the second argument true.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            a82 currentLocal = (a82) composer.j(tk0.n);
            // transitionBits equal to 4 means the transition argument was flagged through
            // composer.f; then the scope, the visible list and the content map are built afresh
            // instead of taking the stored values from composer.L().
            int transitionBits = dirty & 0xe;
            int scopeInvalid = transitionBits == 4 ? 1 : 0;
            Object rememberedScope = composer.L();
            sj0 empty = tj0.a;
            if (scopeInvalid != 0 || rememberedScope == empty) {
                rememberedScope = new le(transition, contentAlignment);
                composer.g0(rememberedScope);
            }
            le scope = (le) rememberedScope;
            int listInvalid = transitionBits == 4 ? 1 : 0;
            Object rememberedList = composer.L();
            if (listInvalid != 0 || rememberedList == empty) {
                // The visible list starts out holding only the transition's current state.
                Object[] initialStates = {transition.a.A()};
                SnapshotStateList newList = new SnapshotStateList<>();
                newList.addAll(zi.u0(initialStates));
                composer.g0(newList);
                rememberedList = newList;
            }
            SnapshotStateList currentlyVisible = (SnapshotStateList) rememberedList;
            int mapInvalid = transitionBits == 4 ? 1 : 0;
            Object rememberedMap = composer.L();
            if (mapInvalid != 0 || rememberedMap == empty) {
                long[] emptyGroup = k04.a;
                rememberedMap = new pv2();
                composer.g0(rememberedMap);
            }
            pv2 contentMap = (pv2) rememberedMap;
            mj0 currentState = transition.a;
            MutableState targetState = transition.d;
            // If the current state has dropped out of the list, the list is reset to hold only the
            // current state.
            if (!currentlyVisible.contains(currentState.A())) {
                currentlyVisible.clear();
                currentlyVisible.add(currentState.A());
            }
            Object current = currentState.A();
            cg4 target = (cg4) targetState;
            // Once current and target are equal the transition is settled: the list is trimmed
            // back to just the current state and the scope takes the newest contentAlignment.
            if (h42.B(current, target.getValue())) {
                if (currentlyVisible.size() != 1 || !h42.B(currentlyVisible.get(0), currentState.A())) {
                    currentlyVisible.clear();
                    currentlyVisible.add(currentState.A());
                }
                if (contentMap.e != 1 || contentMap.c(currentState.A())) {
                    contentMap.a();
                }
                scope.b = contentAlignment;
            }
            // While in motion, a new target replaces the visible entry whose contentKey matches
            // its own, or is appended when none matches. Example: visible [A] and target B give
            // [B] when contentKey(B) equals contentKey(A), otherwise [A, B].
            if (!h42.B(currentState.A(), target.getValue()) && !currentlyVisible.contains(target.getValue())) {
                // Replace an entry with the same key, or add the new target
                ListIterator iterator = currentlyVisible.listIterator();
                int index = 0;
                while (true) {
                    zt1 listIterator = (zt1) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (h42.B(contentKey.b(listIterator.next()), contentKey.b(target.getValue()))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    currentlyVisible.add(target.getValue());
                } else {
                    currentlyVisible.set(index, target.getValue());
                }
            }
            // Unless contentMap.c holds for both target and current, the map is cleared and
            // refilled with one z62.N content lambda per visible state, in list order.
            if (contentMap.c(target.getValue()) && contentMap.c(currentState.A())) {
                composer.X(1925931827);
                composer.p(false);
            } else {
                composer.X(1966410449);
                contentMap.a();
                int size = currentlyVisible.size();
                for (int i = 0; i < size; i++) {
                    Object stateForContent = currentlyVisible.get(i);
                    contentMap.m(stateForContent, z62.N(-23915175,
                            new be(transition, stateForContent, transitionSpec, scope, currentlyVisible, content), composer));
                }
                composer.p(false);
            }
            o35 segment = transition.f();
            boolean scopeChanged = composer.f(scope);
            boolean specInvalid = composer.f(segment) | scopeChanged;
            Object rememberedTransform = composer.L();
            // The transform from transitionSpec is computed again when the segment or the scope is
            // flagged by composer.f, or when no stored value exists.
            if (specInvalid || rememberedTransform == empty) {
                rememberedTransform = (ln0) transitionSpec.b(scope);
                composer.g0(rememberedTransform);
            }
            ln0 contentTransform = (ln0) rememberedTransform;
            t35 scopeTransition = scope.a;
            boolean scopeChangedAgain = composer.f(scope);
            Object rememberedFlag = composer.L();
            if (scopeChangedAgain || rememberedFlag == empty) {
                rememberedFlag = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(rememberedFlag);
            }
            MutableState shouldAnimateSize = (MutableState) rememberedFlag;
            MutableState sizeTransform = androidx.compose.runtime.e.f(contentTransform.d, composer);
            // The size flag turns false when the scope's transition is settled and true once
            // sizeTransform has a value during motion; neither branch touches it otherwise, so a
            // true value lasts until the transition settles.
            if (h42.B(scopeTransition.a.A(), ((cg4) scopeTransition.d).getValue())) {
                shouldAnimateSize.setValue(Boolean.FALSE);
            } else if (sizeTransform.getValue() != null) {
                shouldAnimateSize.setValue(Boolean.TRUE);
            }
            boolean animateSize = (Boolean) shouldAnimateSize.getValue();
            tr2 sizeModifier = qr2.b;
            m35 sizeAnimation;
            // A size animation from x35.c and its modifier exist only while the flag is true;
            // otherwise sizeAnimation is null and the plain qr2.b modifier is used.
            if (animateSize) {
                composer.X(1353077497);
                sizeAnimation = x35.c(scope.a, ge1.t, null, composer, 0, 2);
                boolean animationChanged = composer.f(sizeAnimation);
                Object rememberedModifier = composer.L();
                if (animationChanged || rememberedModifier == empty) {
                    wc4 transformValue = (wc4) sizeTransform.getValue();
                    rememberedModifier = z62.z(sizeModifier);
                    composer.g0(rememberedModifier);
                }
                sizeModifier = (tr2) rememberedModifier;
                composer.p(false);
            } else {
                composer.X(1353343539);
                composer.p(false);
                sizeAnimation = null;
            }
            tr2 combinedModifier = modifier.e(sizeModifier.e(new he<>(sizeAnimation, sizeTransform, scope)));
            Object rememberedPolicy = composer.L();
            // The ee measure policy is created once and never rebuilt, since no argument change is
            // checked for it.
            if (rememberedPolicy == empty) {
                rememberedPolicy = new ee(scope);
                composer.g0(rememberedPolicy);
            }
            ee measurePolicy = (ee) rememberedPolicy;
            long compositeKey = composer.T;
            // Folds the 64-bit composite key into an int by XOR of its two halves, the same
            // formula as hashLong.
            int compositeKeyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, combinedModifier);
            pj0.j.getClass();
            sk0 nodeFactory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, measurePolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, compositeKeyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            composer.X(-860173498);
            // Each visible state's content sits in a group keyed by contentKey of that state; a
            // state with no entry in contentMap gets an empty group.
            int size = currentlyVisible.size();
            for (int i = 0; i < size; i++) {
                Object stateKey = currentlyVisible.get(i);
                composer.V(-2026002954, contentKey.b(stateKey));
                yn1 itemContent = (yn1) contentMap.g(stateKey);
                if (itemContent == null) {
                    composer.X(1618454323);
                } else {
                    composer.X(-2026001778);
                    itemContent.m(composer, 0);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        // The ce stored in restartScope.d captures the original arguments and changed, not dirty.
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ce(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed);
        }
    }

    // Adds a job to the context when it does not already have one
    public static final wn0 createScope(ip0 context) {
        return new wn0(context.U(g5.O0) == null ? context.Q(ll.b()) : context);
    }

    /**
     * Builds a vertical lazy list: an item provider, a semantic state, a coroutine scope and a z92
     * measure policy, each reused from the composer unless its inputs report a change, then one
     * call to kj2.d with the assembled modifier chain. Two masks are kept: dirty for the first ten
     * parameter fields and dirty1 for alignment and content.
     */
    public static final void lazyList(tr2 modifier, nc2 state, o83 contentPadding, lh1 flingBehavior,
            boolean userScrollEnabled, p9 overscrollEffect, h5 arrangement, ni alignment, kn1 content, yj0 composer,
            int changed, int changed1) {
        composer.Y(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The constants false and true are checked through composer.g in the two fields after
            // contentPadding, so those fields hold 2 or 4 depending only on that call.
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(overscrollEffect) ? 8388608 : 4194304;
        }
        // The field at 0x6000000 is forced to 0x2000000, the value 2 shifted into place, with no
        // composer call; maskedDirty later clears bits 25 to 27.
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.f(arrangement) ? 536870912 : 268435456;
        }
        // dirty1 always gains 0x1b0, which is 6 in both its second and third fields, so only
        // alignment's and content's fields can vary there.
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | (composer.f(alignment) ? 4 : 2) : changed1) | 0x1b0;
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(content) ? 2048 : 1024;
        }
        // 306783378 is 0x12492492, every field of dirty at 2 with bit 0 clear, and 1170 is 0x492,
        // the same for dirty1; either differing makes the second argument true.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.T();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
            }
            int maskedDirty = dirty & 0xf1ffffff;
            composer.q();
            int shifted3 = maskedDirty >> 3;
            int stateBits = shifted3 & 0xe;
            int providerBits = stateBits | dirty1 >> 6 & 0x70;
            MutableState latestContent = androidx.compose.runtime.e.f(content, composer);
            // The test used throughout: a 3-bit field of 0 defers to composer.f (0 ^ 6 = 6 > 4), a
            // field of 4 counts as a change by itself, and 2 or 6 count as none. Only state's
            // field of providerBits is tested, so a change of content alone keeps the stored
            // provider.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object rememberedProvider = composer.L();
            sj0 empty = tj0.a;
            if (providerInvalid != 0 || rememberedProvider == empty) {
                pa2 intervals = new pa2();
                // Both counters start at Integer.MAX_VALUE and are held in state objects from
                // androidx.compose.runtime.e.b.
                intervals.a = androidx.compose.runtime.e.b(Integer.MAX_VALUE);
                intervals.b = androidx.compose.runtime.e.b(Integer.MAX_VALUE);
                ix2 equalityPolicy = ix2.m0;
                pc contentScope = new pc(latestContent, (byte) 20);
                ui3 snapshotPolicy = dg4.a;
                vy0 contentState = new vy0(contentScope, equalityPolicy);
                nq providerFactory = new nq(contentState, state, intervals, (byte) 9);
                vy0 providerState = new vy0(providerFactory, equalityPolicy);
                rememberedProvider = new u92(providerState, State.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
                composer.g0(rememberedProvider);
            }
            s62 itemProvider = (s62) rememberedProvider;
            int shifted9 = maskedDirty >> 9;
            int semanticsBits = stateBits | shifted9 & 0x70;
            // wb2 is rebuilt when the same test passes on state's field or on the field that
            // maskedDirty >> 9 brings into the second slot, or when no stored value exists.
            int stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.f(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.g(true) || (semanticsBits & 0x30) == 32 ? 1 : 0)
                    | stateChanged;
            Object rememberedSemantics = composer.L();
            if (semanticsInvalid != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new wb2(state);
                composer.g0(rememberedSemantics);
            }
            ub2 semanticState = (ub2) rememberedSemantics;
            Object rememberedScope = composer.L();
            if (rememberedScope == empty) {
                // The coroutine scope from ik2.v is stored only when the slot is empty, so
                // argument changes never replace it.
                rememberedScope = ik2.v(composer);
                composer.g0(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            jr1 localValue = (jr1) composer.j(tk0.g);
            u03 placementAnimator;
            // placementAnimator is cl4.a when the tk0.v local reads false and null when it reads
            // true; both it and localValue join the policy check below.
            if (!(Boolean) composer.j(tk0.v)) {
                placementAnimator = cl4.a;
            } else {
                placementAnimator = null;
            }
            int shifted18 = dirty1 << 18;
            // policyBits repacks fields from maskedDirty and dirty1 so that each z92 input can be
            // tested with the usual mask pattern at its own position.
            int policyBits = maskedDirty & 0xfff0 | shifted9 & 0x380000 | shifted18 & 0x1c00000 | shifted18 & 0xe000000
                    | dirty1 << 27 & 0x70000000;
            boolean stateKeyChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.f(state) || (policyBits & 0x30) == 32;
            boolean policyInvalidFirst = ((policyBits & 0x380 ^ 0x180) > 256 && composer.f(contentPadding)
                    || (policyBits & 0x180) == 256) | stateKeyChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.g(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.g(true) || (policyBits & 0x6000) == 16384)
                    | composer.d(0)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.f(arrangement)
                            || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.f(null));
            // The measure policy is rebuilt when any tested input reports a change, with
            // localValue and placementAnimator checked directly through composer.f; otherwise the
            // stored z92 is reused.
            boolean policyInvalid = ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.f(null)) | policyInvalidFirst
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.f(alignment)
                            || (policyBits & 0x30000000) == 536870912)
                    | composer.f(localValue) | composer.f(placementAnimator);
            Object rememberedPolicy = composer.L();
            Object measurePolicyValue;
            if (!policyInvalid && rememberedPolicy != empty) {
                measurePolicyValue = rememberedPolicy;
            } else {
                measurePolicyValue = new z92(state, contentPadding, itemProvider, alignment, coroutineScope, localValue,
                        placementAnimator, arrangement);
                composer.g0(measurePolicyValue);
            }
            hb2 measurePolicy = (hb2) measurePolicyValue;
            // The list is always vertical; this orientation goes to the semantics, scroll and
            // final layout calls alike.
            f63 orientation = f63.Vertical;
            tr2 scrollModifier;
            // With scrolling disabled no cc2 is created, and qr2.b takes the scroll modifier's
            // place in the chain.
            if (userScrollEnabled) {
                composer.X(-2077147368);
                boolean scrollInvalid = ((shifted3 & 0xe ^ 6) > 4 && composer.f(state) || (shifted3 & 6) == 4)
                        | composer.d(0);
                Object rememberedScroll = composer.L();
                if (scrollInvalid || rememberedScroll == empty) {
                    rememberedScroll = new cc2(state);
                    composer.g0(rememberedScroll);
                }
                scrollModifier = m8.D((cc2) rememberedScroll, state.o, orientation);
                composer.p(false);
            } else {
                composer.X(-2076718545);
                composer.p(false);
                scrollModifier = qr2.b;
            }
            // The modifier chain is built in order: caller modifier, state.l, state.m, semantics
            // from ll.H, the scroll modifier, state.n.i, then ik2.d0 with overscroll and fling;
            // kj2.d receives it with state.p and the measure policy.
            kj2.d(itemProvider, ik2.d0(ll.H(modifier.e(state.l).e(state.m), itemProvider, semanticState, orientation,
                    userScrollEnabled).e(scrollModifier).e(state.n.i), state, orientation, overscrollEffect,
                    userScrollEnabled, flingBehavior, state.g, null), state.p, measurePolicy, composer, 0);
        } else {
            composer.R();
        }
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new gc2(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    arrangement, alignment, content, changed, changed1);
        }
    }

    /**
     * Exposes three values derived from entry, through ch2.a, xg2.a and bh2.a, to content wrapped
     * with holder in ps. The skip test needs 146 (0x92), which the entry and holder fields reach
     * only as 2 and 16, so bit 7 can come solely from changed. Example: changed 0x80 with both
     * composer.h calls false gives 2 | 0x80 | 16 = 146, and composer.A() must then also return
     * true.
     */
    public static final void provideEntryLocals(sx2 entry, bz3 holder, fi0 content, yj0 composer, int changed) {
        composer.Y(233973821);
        if ((((composer.h(entry) ? 4 : 2) | changed | (composer.h(holder) ? 32 : 16)) & 0x93) == 146 && composer.A()) {
            composer.R();
        } else {
            pi4.f(new bm3[]{ch2.a.a(entry), xg2.a.a(entry), bh2.a.a(entry)},
                    z62.N(1808964477, new ps(holder, content, (byte) 3), composer), composer, 56);
        }
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ta0(entry, holder, content, changed, (byte) 13);
        }
    }

    /**
     * Obtains a BackStackEntryIdViewModel for the current ch2.a owner, points its d field at an
     * hr4 wrapping holder, then calls holder.b with model.c and content. The skip test compares
     * dirty & 0x13 with 18, which needs both composer.h calls false and bit 0 of changed clear.
     */
    public static final void backStackEntryContent(bz3 holder, fi0 content, yj0 composer, int changed) {
        composer.Y(832919318);
        int dirty = (composer.h(holder) ? 4 : 2) | changed | (composer.h(content) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.R();
        } else {
            Object rememberedInitializer = composer.L();
            // The or2 initializer is created only when the slot is empty, so the same instance is
            // reused on later passes.
            if (rememberedInitializer == tj0.a) {
                rememberedInitializer = new or2((byte) 3);
                composer.g0(rememberedInitializer);
            }
            kn1 initializer = (kn1) rememberedInitializer;
            qd5 owner = ch2.a(composer);
            // Without an owner it reports through n51.m and returns early, which also skips
            // storing the restart object at the end.
            if (owner == null) {
                n51.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            td0 modelClass = xr3.a(BackStackEntryIdViewModel.class);
            br0 initializerBuilder = new br0((byte) 1);
            initializerBuilder.a(xr3.a(BackStackEntryIdViewModel.class), initializer);
            // Extras come from the owner itself when it is a pt1, otherwise cq0.b is used.
            BackStackEntryIdViewModel model = (BackStackEntryIdViewModel) u53.A(modelClass, owner, initializerBuilder.c(),
                    owner instanceof pt1 ? ((pt1) owner).c() : cq0.b, composer);
            model.d = new hr4(holder);
            // Remaps the two fields for holder.b: holder's value moves up six bits into 0x380 and
            // content's stays in 0x70. Example: dirty 0x24 (holder 4, content 32) gives (0x900 &
            // 0x380) | 0x20 = 0x120.
            holder.b(model.c, content, composer, dirty << 6 & 0x380 | dirty & 0x70);
        }
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new tx2(holder, content, changed, (byte) 0);
        }
    }

    /**
     * Turns an optional epoch-millisecond start into an hour and a minute, seeds a saveable picker
     * state with them and opens the cj.a dialog. onDismiss never enters dirty, so it has no
     * influence on the second argument to composer.O; that test covers startTime, onConfirm and
     * bit 7 from changed.
     */
    public static final void startTimePickerDialog(Long startTime, yn1 onConfirm, in1 onDismiss, yj0 composer, int changed) {
        composer.Y(-666071819);
        int dirty = changed | (composer.f(startTime) ? 4 : 2) | (composer.h(onConfirm) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The Calendar is rebuilt when startTime's field is exactly 4 or the slot is empty; a
            // null startTime stores null and the picker starts at 0:00.
            int timeChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object rememberedCalendar = composer.L();
            sj0 empty = tj0.a;
            if (timeChanged != 0 || rememberedCalendar == empty) {
                if (startTime != null) {
                    long millis = startTime.longValue();
                    Calendar instance = Calendar.getInstance();
                    rememberedCalendar = instance;
                    instance.setTimeInMillis(millis);
                } else {
                    rememberedCalendar = null;
                }
                composer.g0(rememberedCalendar);
            }
            Calendar calendar = (Calendar) rememberedCalendar;
            int hour;
            if (calendar != null) {
                // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, read in the default time
                // zone. Example: a start at 14:35 local time gives hour 14 and minute 35.
                hour = calendar.get(11);
            } else {
                hour = 0;
            }
            int minute;
            if (calendar != null) {
                minute = calendar.get(12);
            } else {
                minute = 0;
            }
            float defaultSize = h05.a;
            Object[] inputs = new Object[0];
            wz3 saveBlock = new wz3((byte) 24);
            iu4 restoreBlock = new iu4((byte) 12);
            // Built each pass from new save and restore blocks, separate from the shared
            // stateSaver field.
            r73 saver = new r73(saveBlock, restoreBlock, (byte) 14);
            // The a05 initializer is replaced when composer.d flags hour or minute, or when the
            // slot is empty.
            boolean timeKeysChanged = composer.d(hour) | composer.d(minute);
            Object rememberedInit = composer.L();
            if (timeKeysChanged || rememberedInit == empty) {
                rememberedInit = new a05(hour, minute);
                composer.g0(rememberedInit);
            }
            j05 pickerState = (j05) w53.r(inputs, saver, (in1) rememberedInit, composer, 0);
            // onDismiss is passed first, then three z62.N lambdas wrapping onConfirm with
            // pickerState, onDismiss alone, and pickerState alone; the trailing ints are passed
            // through unchanged.
            cj.a(onDismiss, z62.N(387766077, new sa0(onConfirm, pickerState, (byte) 10), composer), null,
                    z62.N(751232575, new w40(onDismiss, (byte) 4), composer), null,
                    z62.N(1296432322, new e(pickerState, (byte) 3), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    1575990, 16308);
        } else {
            composer.R();
        }
        so3 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new ta0(startTime, onConfirm, onDismiss, changed, (byte) 7);
        }
    }

    /**
     * Picks a painter by the image's runtime type: an au yields its bitmap wrapped in z9 and
     * passed to tk2.c, an e51 is converted with ik2.n using the context's resources and mutated
     * before wrapping in g51, and any other image goes to vx1.
     */
    public static final s93 toPainter(mw1 image, Context context) {
        if (image instanceof au) {
            Bitmap bitmap = ((au) image).a;
            return tk2.c(new z9(bitmap));
        }
        if (image instanceof e51) {
            return new g51(ik2.n(image, context.getResources()).mutate());
        }
        return new vx1(image);
    }

    /**
     * Returns the first candidate format the supported set contains, with a layout chosen from it,
     * or null when none is present. supported must hold Integer values, since each candidate is
     * unboxed to int and boxed again for contains.
     */
    public static l91 findSupportedFormat(Set supported) {
        // Candidate color formats, in order of preference
        Iterator iterator = n55.L(new Integer[]{21, 19, 2135033992, 20}).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!supported.contains(((Number) candidate).intValue()));
        Integer format = (Integer) candidate;
        if (format != null) {
            int colorFormat = format;
            lx3 layout;
            // Formats 19 and 2135033992 get I420, while 20 and 21 get NV12. Example: supported
            // {19, 20} skips 21, picks 19 and returns an l91 with I420.
            if (colorFormat != 2135033992) {
                switch (colorFormat) {
                    case 19:
                        layout = lx3.I420;
                        break;
                    case 20:
                        layout = lx3.NV12;
                        break;
                    case 21:
                        layout = lx3.NV12;
                        break;
                    default:
                        layout = lx3.NV12;
                        break;
                }
            } else {
                layout = lx3.I420;
            }
            return new l91(colorFormat, layout, false);
        }
        return null;
    }

    /**
     * Binary search over the first H items of list.i, which must be sorted ascending by their z32
     * field a. Returns the index of an exact match, else the index of the last item below target,
     * and 0 when target lies below every item or the list is empty. Example: a values 0, 10, 20,
     * 30 and target 25: mid 1 moves low to 2, mid 2 moves low to 3, and 25 < 30 returns 2.
     */
    public static final int findItemIndex(int target, zv2 list) {
        int high = list.H - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] items = list.i;
            int value = ((z32) items[mid]).a;
            if (value == target) {
                return mid;
            }
            if (value >= target) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            if (target < ((z32) items[low]).a) {
                return mid;
            }
        }
        return low;
    }

    /**
     * Returns a position for line from placeable's stored map when the key is present, else
     * measures it through the child and adds the child's offset; Integer.MIN_VALUE means no
     * position. A stored key whose value is null also yields MIN_VALUE.
     */
    public static final int calculateAlignmentLine(ii2 placeable, j5 line) {
        ii2 child = placeable.m0();
        if (child == null) {
            h12.c("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        if (placeable.q0().a().containsKey(line)) {
            Integer position = (Integer) placeable.q0().a().get(line);
            if (position != null) {
                return position;
            }
        } else {
            int position = child.M(line);
            if (position != Integer.MIN_VALUE) {
                // The j0 and k0 flags are true only while placeable.w0() runs and are reset right
                // after.
                child.j0 = true;
                placeable.k0 = true;
                placeable.w0();
                child.j0 = false;
                placeable.k0 = false;
                // The child's offset is a packed long: the low 32 bits are used when line is an
                // iu1, the high 32 bits otherwise. Example: position 12 with 5 in the high half
                // and 40 in the low half gives 52 for an iu1 line and 17 for any other.
                return position + (int) (line instanceof iu1 ? child.s0() & 0xffffffffL : child.s0() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    // Compares the smallest vertical and horizontal gaps between neighbouring nodes
    public static final boolean isOverlapping(ArrayList nodes) {
        // Fewer than two nodes count as overlapping and return true. For two or more, each
        // consecutive pair yields a packed delta: the absolute difference of the high floats of
        // g().b() in the high 32 bits, of the low floats in the low 32 bits.
        if (nodes.size() >= 2) {
            List deltas;
            if (nodes.size() <= 1) {
                deltas = q81.i;
            } else {
                ArrayList packedDeltas = new ArrayList<>();
                Object previous = nodes.get(0);
                int last = nodes.size() - 1;
                int index = 0;
                while (index < last) {
                    index++;
                    Object current = nodes.get(index);
                    s44 node = (s44) current;
                    s44 previousNode = (s44) previous;
                    float dx = Math.abs(Float.intBitsToFloat((int) (previousNode.g().b() >> 32))
                            - Float.intBitsToFloat((int) (node.g().b() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (previousNode.g().b() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (node.g().b() & 0xffffffffL)));
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    packedDeltas.add(new o23(packed));
                    previous = current;
                }
                deltas = packedDeltas;
            }
            long minDelta;
            // A single delta is used as it is; longer lists are folded from the left with o23.f.
            if (deltas.size() == 1) {
                minDelta = ((o23) if0.D0(deltas)).a;
            } else {
                if (deltas.isEmpty()) {
                    rf2.c("Empty collection can't be reduced.");
                }
                Object accumulator = if0.D0(deltas);
                int lastIndex = deltas.size() - 1;
                if (1 <= lastIndex) {
                    int index = 1;
                    while (true) {
                        long next = ((o23) deltas.get(index)).a;
                        long combined = o23.f(((o23) accumulator).a, next);
                        accumulator = new o23(combined);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                minDelta = ((o23) accumulator).a;
            }
            // Returns true only when the folded low gap is strictly less than the high gap; equal
            // gaps or NaN give false. Example: two nodes at (0,0) and (100,0) give a high gap of
            // 100 and a low gap of 0, so true; at (0,0) and (0,100) the result is false.
            float minDx = Float.intBitsToFloat((int) (minDelta >> 32));
            if (!(Float.intBitsToFloat((int) (0xffffffffL & minDelta)) < minDx)) {
                return false;
            }
        }
        return true;
    }

    /**
     * For ag4 state holders only the policies ix2.H, ix2.w0 and ix2.m0 qualify, and then the held
     * value is checked recursively, a null value passing. Other values pass when they are an
     * instance of any class in bundleableClasses, so a plain null fails.
     */
    public static final boolean canBeSaved(Object value) {
        if (!(value instanceof ag4)) {
            // This test must come before the class loop, since a Serializable zn1 would otherwise
            // match Serializable and pass.
            if (value instanceof zn1 && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (bundleableClasses[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        ag4 state = (ag4) value;
        if (state.b() != ix2.H && state.b() != ix2.w0 && state.b() != ix2.m0) {
            return false;
        }
        Object inner = state.getValue();
        if (inner != null) {
            return canBeSaved(inner);
        }
        return true;
    }

    /**
     * Cancels through the context element stored under g5.O0, passing cause to its f; a scope
     * without that element is handed to on0.o with the message instead.
     */
    public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
        h52 job = (h52) scope.getCoroutineContext().U(g5.O0);
        if (job != null) {
            job.f(cause);
            return;
        }
        on0.o(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    /**
     * Wraps continuation in an x04 sharing its context and passes that x04 twice to t53.u along
     * with true and block, returning t53.u's result directly.
     */
    public static final Object runBlockingWith(yn1 block, xn0 continuation) {
        x04 scopeCoroutine = new x04(continuation, continuation.getContext());
        return t53.u(scopeCoroutine, true, scopeCoroutine, block);
    }

    /**
     * Returns exactly two combinations in this order: a PRIV stream at previewSize with JPEG at
     * captureSize, then the same PRIV stream with JPEG_R.
     */
    public static ArrayList buildStreamCombinations(nq4 previewSize, nq4 captureSize) {
        ArrayList combinations = new ArrayList<>();
        pq4 priv = pq4.PRIV;
        rq4[] jpegConfigs = {rq4.a(priv, previewSize), rq4.a(pq4.JPEG, captureSize)};
        combinations.add(new mq4(jpegConfigs));
        rq4[] jpegRConfigs = {rq4.a(priv, previewSize), rq4.a(pq4.JPEG_R, captureSize)};
        combinations.add(new mq4(jpegRConfigs));
        return combinations;
    }

    /**
     * node must be an sr2 whose i.n0 is set, otherwise h12.c reports the detached state. The value
     * comes from n55.Z over the D0 map of the node that rs0.L returns.
     */
    public static final Object readCompositionLocal(pk0 node, androidx.compose.runtime.d local) {
        if (!((sr2) node).i.n0) {
            h12.c("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        ub3 localMap = (ub3) rs0.L(node).D0;
        localMap.getClass();
        return n55.Z(localMap, local);
    }

    /**
     * Derives a w20 request from settings: ISO clamped to isoRange, plus exposure, white balance,
     * focus and colour temperature values, in one of three shapes chosen by settings.n. frameRate
     * and fps both read settings.i. A whiteBalance or settings.n outside the handled cases reaches
     * on0.f() and returns null, and a null one throws NullPointerException at its switch.
     */
    public static w20 buildCaptureConfig(n70 settings, ve0 isoRange, bi2 capabilities) {
        Integer controlValue = 0;
        settings.getClass();
        String overrideText = settings.k;
        rh5 whiteBalance = settings.f;
        int frameRate = settings.i;
        qt1 toggleMode = settings.m;
        Long exposureTime = settings.c;
        isoRange.getClass();
        Integer iso = settings.b;
        int manualExposure;
        // Exposure counts as manual when an ISO or an exposure time is given; aeMode is then 0,
        // and 1 when both are absent.
        if (iso == null && exposureTime == null) {
            manualExposure = 0;
        } else {
            manualExposure = 1;
        }
        int fps = settings.i;
        boolean optionEnabled = settings.l;
        qt1 on = qt1.ON;
        // modeValue starts as 18 only when toggleMode is ON; a non-null result of io4.K on
        // overrideText replaces it further down.
        Integer modeValue = toggleMode == on ? Integer.valueOf(18) : null;
        int aeMode = manualExposure ^ 1;
        Integer clampedIso;
        if (iso != null) {
            int value = iso;
            // A ue0 range goes to p73.j; any other range is clamped by hand to a() .. c(), and an
            // empty one throws IllegalArgumentException. Example: ISO 6400 against a range of 100
            // to 3200 gives 3200.
            if (isoRange instanceof ue0) {
                value = ((Number) p73.j(iso, (ue0) isoRange)).intValue();
            } else {
                if (isoRange.isEmpty()) {
                    String message = "Cannot coerce value to an empty range: " + isoRange + ".";
                    throw new IllegalArgumentException(message);
                }
                if (value < ((Number) isoRange.a()).intValue()) {
                    value = ((Number) isoRange.a()).intValue();
                } else if (value > ((Number) isoRange.c()).intValue()) {
                    value = ((Number) isoRange.c()).intValue();
                }
            }
            clampedIso = value;
        } else {
            clampedIso = null;
        }
        Long exposureNanos;
        if (manualExposure != 0) {
            // Without an explicit exposure time it is derived from the frame period, a frameRate
            // below 1 counting as 1, and passed to p73.i with capabilities.i and capabilities.n.
            // Example: 24 fps gives 1000000000 / 24 = 41666666 ns.
            exposureNanos = exposureTime != null ? exposureTime.longValue()
                    : p73.i(1000000000L / (frameRate < 1 ? 1 : frameRate), capabilities.i, capabilities.n);
        } else {
            exposureNanos = null;
        }
        int awbMode;
        // Each handled whiteBalance value maps to a fixed int that is passed through as awbMode.
        switch (whiteBalance) {
            case AUTO:
                awbMode = 1;
                break;
            case DAYLIGHT:
                awbMode = 5;
                break;
            case CLOUDY:
                awbMode = 6;
                break;
            case INDOOR:
                awbMode = 2;
                break;
            case FLUORESCENT:
                awbMode = 3;
                break;
            case MANUAL:
                awbMode = 0;
                break;
            default:
                on0.f();
                return null;
        }
        Integer afMode;
        // controlValue still holds 0 here, so a manual focus setting yields afMode 0;
        // focusDistance is filled in only when afMode is set.
        if (settings.d == tj1.MANUAL) {
            afMode = controlValue;
        } else {
            afMode = null;
        }
        Float focusDistance;
        if (afMode != null) {
            focusDistance = settings.e;
        } else {
            focusDistance = null;
        }
        Integer requestedTemperature;
        Integer colorTemperature;
        // Colour temperature is used only for MANUAL white balance with a requested value, which
        // goes to p73.h with 1000 and 15000.
        if (whiteBalance == rh5.MANUAL && (requestedTemperature = settings.g) != null) {
            colorTemperature = p73.h(requestedTemperature, 1000, 15000);
        } else {
            colorTemperature = null;
        }
        if (overrideText != null) {
            Number parsed = io4.K(10, overrideText);
            if (parsed != null) {
                modeValue = parsed.intValue();
            }
        }
        o03 modeSwitch = settings.n;
        switch (modeSwitch) {
            case ON:
                {
                    // This branch caps the frame rate at 15 and pairs it with 10; optionEnabled
                    // fills two slots and the fifth argument is 5.
                    int limitedFps = frameRate > 15 ? 15 : frameRate;
                    Boolean off = Boolean.FALSE;
                    return new w20(10, limitedFps, optionEnabled, optionEnabled, 5, aeMode, off, clampedIso,
                            exposureNanos, awbMode, afMode, focusDistance, colorTemperature);
                }
            case AUTO:
                {
                    // aeMode is already 0 for manual exposure, so this branch passes 0 when manual
                    // and 2 otherwise, with null in place of the Boolean.
                    int mode = manualExposure == 0 ? 2 : aeMode;
                    return new w20(fps, fps, optionEnabled, optionEnabled, 6, mode, null, clampedIso, exposureNanos,
                            awbMode, afMode, focusDistance, colorTemperature);
                }
            case OFF:
                {
                    // controlValue takes modeValue only when toggleMode is ON or overrideText is
                    // present; modeValue may still be null there, and then value falls back to 0.
                    // Example: toggle ON with no override gives 18.
                    if (toggleMode == on || overrideText != null) {
                        controlValue = modeValue;
                    }
                    // Mirrors the AUTO branch: 0 for manual exposure, 1 otherwise.
                    int mode = manualExposure == 0 ? 1 : aeMode;
                    int value = controlValue != null ? controlValue.intValue() : 0;
                    Boolean off = Boolean.FALSE;
                    return new w20(fps, fps, optionEnabled, optionEnabled, value, mode, off, clampedIso, exposureNanos,
                            awbMode, afMode, focusDistance, colorTemperature);
                }
            default:
                on0.f();
                return null;
        }
    }

    /**
     * Looks up the q0 owner of the node reached from node.i; when there is no owner or it returns
     * no view, n51.m gets the message and null is returned.
     */
    public static final View getInteropView(sr2 node) {
        ld owner = rs0.L(node.i).q0;
        View interopView;
        if (owner != null) {
            interopView = owner.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        n51.m("Could not fetch interop view");
        return null;
    }

    /**
     * Returns false only when style.c.b.b equals 1; a missing c or b gives true. Example: a value
     * of 1 gives false, 0 gives true.
     */
    public static final boolean isModeEnabled(ny4 style) {
        ne3 platformStyle = style.c;
        ae3 paragraphStyle;
        j81 mode;
        if (platformStyle != null && (paragraphStyle = platformStyle.b) != null) {
            int value = paragraphStyle.b;
            mode = new j81(value);
        } else {
            mode = null;
        }
        return !(mode != null && mode.a == 1);
    }

    /**
     * XORs the high and low 32 bits, matching Long.hashCode. Example: 0x0000000100000002 gives 1 ^
     * 2 = 3.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * A scope with no element under g5.O0 counts as active; otherwise that element's a() decides.
     */
    public static final boolean isScopeActive(CoroutineScope scope) {
        h52 job = (h52) scope.getCoroutineContext().U(g5.O0);
        if (job != null) {
            return job.a();
        }
        return true;
    }

    /**
     * Plain field writes with no lock; a waiter's next and thread links are set without taking the
     * future's monitor.
     */
    public void setNext(q1 waiter, q1 next) {
        waiter.b = next;
    }

    public void setThread(q1 waiter, Thread thread) {
        waiter.a = thread;
    }

    /**
     * The three compare-and-set methods lock the same future object, so they exclude each other on
     * one future. Comparison is by reference, so an equal but distinct expect fails. Example: n
     * holds X; expect X and update Y gives true and n becomes Y; repeating the call gives false.
     */
    public boolean compareAndSetNode(r1 future, n1 expect, n1 update) {
        synchronized (future) {
            if (future.n != expect) {
                return false;
            }
            future.n = update;
        }
        return true;
    }

    /**
     * Same protocol as compareAndSetNode, applied to the i field.
     */
    public boolean compareAndSetItem(r1 future, Object expect, Object update) {
        synchronized (future) {
            if (future.i != expect) {
                return false;
            }
            future.i = update;
        }
        return true;
    }

    /**
     * Same protocol, applied to the waiter field H.
     */
    public boolean compareAndSetWaiter(r1 future, q1 expect, q1 update) {
        synchronized (future) {
            if (future.H != expect) {
                return false;
            }
            future.H = update;
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure makes the cast do nothing at run time, so the original throwable, checked
        // or not, propagates; the declared RuntimeException return lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
