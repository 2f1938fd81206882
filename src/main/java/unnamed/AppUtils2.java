/*
 * Static helpers that share no state: a scale ratio from two packed float pairs, Base64 decoding
 * and encoding over a caller-supplied alphabet, a scan of a ByteBuffer for a 00 00 01 start code,
 * and a path string built from parallel scope arrays.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.streaming.StreamingService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public abstract class AppUtils2 {
    public static SharedState sharedState;
    /** The server status switch's thumb mark while the server runs (a check). */
    public static final Object highlight = CameraScreenParts.switchMark;

    /**
     * Each long holds two floats as raw bits, the first in the high 32 bits and the second in the
     * low. The result is the smaller per-component target/source ratio. For example, source (200,
     * 100) and target (100, 100) give min(0.5, 1.0) = 0.5. A zero source component yields infinity
     * or NaN.
     */
    public static final float computeMinScale(long source, long target) {
        return Math.min(Float.intBitsToFloat((int) (target >> 32)) / Float.intBitsToFloat((int) (source >> 32)),
                Float.intBitsToFloat((int) (target & 0xffffffffL)) / Float.intBitsToFloat((int) (source & 0xffffffffL)));
    }

    // Decodes with the given alphabet; returns null on malformed input.
    public static byte[] decodeBase64(String input, String alphabet) {
        int length;
        // This strips trailing '=' so that length counts only data characters.
        for (length = input.length(); length > 0 && input.charAt(length - 1) == '='; length--) {}
        int padding = input.length() - length;
        if (padding <= 2) {
            if (padding > 0) {
                // Padded input must have a total length that is a multiple of 4, and the pad count
                // must equal 4 - tail. For example, "QQ==" has tail 2 and padding 2.
                if (input.length() % 4 != 0) {
                    return null;
                }
                int tail = length % 4;
                if (tail == 0 || padding != 4 - tail) {
                    return null;
                }
            }
            int one = 1;
            // A lone leftover character carries only 6 bits, which is not a whole byte, so it is
            // rejected. Unpadded input such as "QQ" is otherwise accepted.
            if (padding != 0 || length % 4 != 1) {
                int fullBytes = length / 4 * 3;
                int tail = length % 4;
                // Each group of four characters gives 3 bytes, and a 2- or 3-character tail adds 1
                // or 2 bytes. For example, length 6 gives 3 + 1 = 4 bytes.
                byte[] output = new byte[fullBytes + (tail != 2 ? tail != 3 ? 0 : 2 : one)];
                int charCount = 0;
                int outIndex = 0;
                int buffer = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = input.charAt(index);
                    int digit;
                    // An '=' left inside the data part, before the stripped padding, is treated as
                    // invalid.
                    if (charAt == '=') {
                        digit = -1;
                    } else {
                        digit = cj6.p0(alphabet, charAt, 0, 6);
                    }
                    // A negative digit from the alphabet lookup rejects the whole input.
                    if (digit < 0) {
                        return null;
                    }
                    // The loop shifts in 6 bits per character, and every fourth character flushes
                    // 24 bits as three bytes.
                    buffer = buffer << 6 | digit;
                    if (++charCount == 4) {
                        output[outIndex] = (byte) (buffer >>> 16);
                        int third = outIndex + 2;
                        output[outIndex + 1] = (byte) (buffer >>> 8);
                        outIndex += 3;
                        output[third] = (byte) buffer;
                        charCount = 0;
                        buffer = 0;
                    }
                }
                // A 2-character tail holds 12 bits, and its top 8 bits are the last byte. A
                // 3-character tail holds 18 bits, which give two bytes. The leftover low bits are
                // dropped without being checked.
                if (charCount != 2) {
                    if (charCount != 3) {
                        return output;
                    }
                    output[outIndex] = (byte) (buffer >>> 10);
                    output[outIndex + 1] = (byte) (buffer >>> 2);
                    return output;
                }
                output[outIndex] = (byte) (buffer >>> 4);
                return output;
            }
        }
        return null;
    }

    public static String encodeBase64(String alphabet, byte[] data) {
        // The capacity is four characters per three bytes, rounded up. For example, 5 bytes gives
        // (7 / 3) << 2 = 8.
        StringBuilder builder = new StringBuilder((data.length + 2) / 3 << 2);
        int index = 0;
        while (true) {
            int next = index + 3;
            if (next > data.length) {
                break;
            }
            // The first two bytes are packed here, and index += 2 points at the third. The loop
            // then moves index to next either way.
            int firstTwo = (data[index] & 0xff) << 16 | (data[index + 1] & 0xff) << 8;
            index += 2;
            int triple = firstTwo | data[index] & 0xff;
            // The alphabet needs at least 64 characters, or charAt throws.
            builder.append(alphabet.charAt(triple >>> 18 & 0x3f));
            builder.append(alphabet.charAt(triple >>> 12 & 0x3f));
            builder.append(alphabet.charAt(triple >>> 6 & 0x3f));
            builder.append(alphabet.charAt(triple & 0x3f));
            index = next;
        }
        // One leftover byte becomes two characters plus "==", and two leftover bytes become three
        // characters plus "=". The output is always padded.
        int remaining = data.length - index;
        if (remaining != 1) {
            if (remaining == 2) {
                byte first = data[index];
                byte second = data[index + 1];
                builder.append(alphabet.charAt((first & 0xff) >>> 2));
                builder.append(alphabet.charAt((first & 3) << 4 | (second & 0xff) >>> 4));
                builder.append(alphabet.charAt((second & 0xf) << 2));
                builder.append('=');
            }
        } else {
            byte first = data[index];
            builder.append(alphabet.charAt((first & 0xff) >>> 2));
            builder.append(alphabet.charAt((first & 3) << 4));
            builder.append("==");
        }
        return builder.toString();
    }

    // Returns the position of the next 00 00 01 start code, or the end if there is none.
    public static int findNalStart(ByteBuffer buffer, int from, int to) {
        int zeros = 0;
        for (; from < to; from++) {
            int value = buffer.get(from) & 0xff;
            if (zeros >= 2 && value == 1) {
                return from - 2;
            }
            if (value == 0) {
                zeros++;
            } else {
                zeros = 0;
            }
        }
        return to;
    }

    /**
     * Only the first depth entries of each array are read. Scopes 1 and 2 append "[index]", scopes
     * 3 to 5 append "." plus the name (a bare dot if the name is null), and other scopes append
     * nothing. For example, scopes {1, 3}, indices {2, _} and names {_, "id"} give "$[2].id".
     */
    public static String buildJsonPath(int depth, int[] scopes, String[] names, int[] indices) {
        StringBuilder builder = new StringBuilder("$");
        for (int index = 0; index < depth; index++) {
            int scope = scopes[index];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    builder.append('.');
                    String name = names[index];
                    if (name != null) {
                        builder.append(name);
                    }
                }
            } else {
                builder.append('[');
                builder.append(indices[index]);
                builder.append(']');
            }
        }
        return builder.toString();
    }

}
