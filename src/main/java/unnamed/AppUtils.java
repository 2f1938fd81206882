/*
 * Holds a set of unrelated helpers: hex and UTF-8 strings and byte arrays wrapped as ae0 values,
 * bitmap decoding, JSON error and success responses, and a two-bound range built over a tile list.
 * Each instance carries a type byte, and every interface method switches on it. Types 10 to 17
 * name the arrangements in toString, and methods c and h place children for them. Method e finds
 * window bounds from a Context by looking for an Activity, InputMethodService or Application
 * behind it. Methods b and g inspect SSLSocket classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogActionDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogConditionDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogParamDto;
import com.zenrevan.lenscast.streaming.model.AutomationCatalogTriggerDto;
import com.zenrevan.lenscast.streaming.model.AutomationLimitsDto;
import com.zenrevan.lenscast.streaming.model.AutomationStateDto;
import com.zenrevan.lenscast.streaming.model.ErrorResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.SSLSocket;

public final class AppUtils implements qn7, wd2, ci2, fs4, tm1, vn, xn, k70 {
    /**
     * Built with type 0, which matches no case label, so every switch in this class takes its
     * default branch for this instance.
     */
    public static final AppUtils DEFAULT = new AppUtils((byte) 0);
    public static final sn7 SHARED = new sn7();
    /**
     * Chooses the branch in each switch. Values 10 to 17 match the labels in toString, and the
     * no-argument constructor sets 18.
     */
    public final byte type;

    public AppUtils() {
        type = 18;
        new yr3(16);
        long[] empty = iq5.a;
        new i84();
    }

    public AppUtils(byte type) {
        this.type = type;
    }

    /**
     * Pair i of characters fills byte i: the value from the first character is shifted left 4 bits
     * and the value from the second is added, so a 6-character string gives 3 bytes. An odd length
     * is reported through ez1.j and returns null.
     */
    public static ae0 hexToByteString(String hex) {
        if (hex.length() % 2 != 0) {
            ez1.j("Unexpected hex string: " + hex);
            return null;
        } else {
            byte[] result = new byte[hex.length() / 2];

            for (int index = 0; index < result.length; ++index) {
                int high = su3.o(hex.charAt(index * 2)) << 4;
                result[index] = (byte) (su3.o(hex.charAt(index * 2 + 1)) + high);
            }

            return new ae0(result);
        }
    }

    /**
     * The options ask for a mutable RGB_565 bitmap and, when inBitmap is given, reuse its memory.
     * An IllegalArgumentException from the decode, which BitmapFactory throws when inBitmap cannot
     * be reused, returns null instead of propagating.
     */
    public static Bitmap decodeBitmap(byte[] bytes, Bitmap inBitmap) {
        try {
            int length = bytes.length;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inMutable = true;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            if (inBitmap != null) {
                opts.inBitmap = inBitmap;
            }

            return BitmapFactory.decodeByteArray(bytes, 0, length, opts);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static ae0 utf8ToByteString(String s) {
        ae0 byteString = new ae0(s.getBytes(StandardCharsets.UTF_8));
        // Keeps the source string in field H next to its UTF-8 bytes.
        byteString.H = s;
        return byteString;
    }

    public static String errorToJson(Exception error) {
        String msg = error.getMessage();
        String text;
        // Newlines are replaced by spaces so the message stays on one line. A null message becomes
        // the fixed text "Internal error".
        if (msg != null) {
            text = cj6.N0(200, msg).replace('\n', ' ');
        } else {
            text = "Internal error";
        }

        return ApiResponse.json.encode(new ErrorResponse(false, text, 1, null));
    }

    public static ae0 toByteString(byte[] bytes) {
        ae0 empty = ae0.L;
        int length = bytes.length;
        // Covers the whole array, from offset 0 to bytes.length, so the ae0 gets every byte.
        f35.s(bytes.length, 0L, length);
        return new ae0(ko.K0(bytes, 0, length));
    }

    public static ApiResponse jsonResponse(String json) {
        return new ApiResponse(200, "application/json", json);
    }

    public static ml3 fullRange(List tiles) {
        // The bounds 0.0 and positive infinity are passed as raw float bit patterns. The mask with
        // 4294967295L keeps only the low 32 bits, so no sign extension reaches the upper half of
        // the long.
        return new ml3(tiles, null, Float.floatToRawIntBits(0.0F) & 4294967295L, Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L);
    }

    @Override
    public final float a() {
        switch (type) {
            default:
                return 0.0f;
        }
    }

    @Override
    public final long d(long value) {
        switch (type) {
            default:
                return value;
        }
    }

    @Override
    public final boolean b(SSLSocket socket) {
        switch (type) {
            default:
                // Compares the socket class's fully qualified name against the package prefix of
                // the Conscrypt provider bundled with Google Play services.
                return jj6.d0(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
        }
    }

    @Override
    public final void c(
        wn1 scope,
        int totalSize,
        int[] sizes,
        sc3 layoutDirection,
        int[] outPositions
    ) {
        // Writes each child's start offset into outPositions. Case 10 packs from 0 whatever the
        // direction, so sizes [3,5] give [0,3]. Case 11 packs against the end, so with totalSize
        // 10 and sizes [3,5] the first start is 10-8=2, giving [2,5]. Cases 13 and 15 pass the RTL
        // flag to the same helper. Case 14 and the default swap yn.b and yn.c between LTR and RTL.
        switch (type) {
            case 10:
                int consumedSize = 0;
                for (int index = 0; index < sizes.length; ++index) {
                    int size = sizes[index];
                    outPositions[index] = consumedSize;
                    consumedSize += size;
                }
                break;
            case 11:
                int consumedSize2 = 0;
                for (int s : sizes) {
                    consumedSize2 += s;
                }
                // If the children together exceed totalSize, this start is negative and the first
                // child begins before 0.
                int consumedSize3 = totalSize - consumedSize2;
                for (int index = 0; index < sizes.length; ++index) {
                    int size = sizes[index];
                    outPositions[index] = consumedSize3;
                    consumedSize3 += size;
                }
                break;
            case 13:
                if (layoutDirection == sc3.Ltr) yn.a(totalSize, sizes, outPositions, false);
                else yn.a(totalSize, sizes, outPositions, true);
                break;
            case 14:
                if (layoutDirection == sc3.Ltr) yn.c(totalSize, sizes, outPositions, false);
                else yn.b(sizes, outPositions, true);
                break;
            case 15:
                if (layoutDirection == sc3.Ltr) yn.d(totalSize, sizes, outPositions, false);
                else yn.d(totalSize, sizes, outPositions, true);
                break;
            default:
                if (layoutDirection == sc3.Ltr) yn.b(sizes, outPositions, false);
                else yn.c(totalSize, sizes, outPositions, true);
                break;
        }
    }

    @Override
    public final void h(wn1 scope, int totalSize, int[] sizes,
                        int[] outPositions) {
        // Vertical placement with no layout direction. Case 12 packs against the bottom, as case
        // 11 does in c, and the default packs from the top at 0, so sizes [2,4] give [0,2].
        switch (type) {
            case 12:
                int consumedSize = 0;
                for (int s : sizes) {
                    consumedSize += s;
                }
                int consumedSize2 = totalSize - consumedSize;
                for (int index = 0; index < sizes.length; ++index) {
                    int item = sizes[index];
                    outPositions[index] = consumedSize2;
                    consumedSize2 += item;
                }
                break;
            case 13:
                yn.a(totalSize, sizes, outPositions, false);
                break;
            case 15:
                yn.d(totalSize, sizes, outPositions, false);
                break;
            default:
                int consumedSize3 = 0;
                for (int index = 0; index < sizes.length; ++index) {
                    int s = sizes[index];
                    outPositions[index] = consumedSize3;
                    consumedSize3 += s;
                }
                break;
        }
    }

    @Override
    public final float j() {
        switch (type) {
            default:
                return 0.0F;
        }
    }

    @Override
    public final float z(long m, float fontScale) {
        switch (type) {
            default:
                return 0.0F;
        }
    }

    @Override
    public final long t(float value) {
        switch (type) {
            default:
                return 0L;
        }
    }

    @Override
    public final float y(float density, float fontScale) {
        switch (type) {
            default:
                return 0.0F;
        }
    }

    @Override
    public final float n(float horizontalRatio, float densityRatio, long index) {
        switch (type) {
            default:
                return 0.0F;
        }
    }

    @Override
    public final mn7 e(Context context, xn1 tag) {
        Context uiContext = context;
        // Unwraps each ContextWrapper layer until an Activity or InputMethodService is found;
        // falls back to the given context when the chain ends elsewhere.
        while (true) {
            if (!(uiContext instanceof ContextWrapper)) {
                // Reached once the chain hits a non-wrapper base, such as the context behind an
                // Application. Restoring the original context lets the Application check below
                // match it.
                uiContext = context;
                break;
            }
            if (uiContext instanceof Activity || uiContext instanceof InputMethodService) {
                break;
            }
            if (((ContextWrapper) uiContext).getBaseContext() == null) break;
            uiContext = ((ContextWrapper) uiContext).getBaseContext();
        }

        // For an Activity, SDK_INT picks the bounds strategy for API 30+, 29, 28, 24 to 27, or
        // older.
        if (uiContext instanceof Activity) {
            Activity activity = (Activity) uiContext;
            int sdk = Build.VERSION.SDK_INT;
            Rect bounds = (sdk >= 30 ? na0.i : sdk >= 29 ? t7.G0 : sdk >= 28 ? t7.F0 : sdk >= 24 ? t7.E0 : t7.D0).a(activity);
            return new mn7(new ha0(bounds), tag.c(activity));
        } else if (uiContext instanceof InputMethodService || uiContext instanceof Application) {
            Object windowManager = context.getSystemService("window");
            Display display = ((WindowManager) windowManager).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            return new mn7(new Rect(0, 0, point.x, point.y), tag.c(context));
        } else {
            // Any other context is reported through ez1.l and yields null.
            ez1.l("Must provide a UiContext or Application Context");
            return null;
        }
    }

    @Override
    public final y76 g(SSLSocket sslSocket) throws NoSuchMethodException {
        switch (type) {
            default:
                Class<?> socketClass;
                Class<?> classToInspect = socketClass = sslSocket.getClass();

                // Walks up the superclass chain until a class with the simple name
                // OpenSSLSocketImpl is found. If the chain ends first, the failure is reported
                // through pb4.s and null is returned. Otherwise the matching class is wrapped in
                // sf.
                while (!classToInspect.getSimpleName().equals("OpenSSLSocketImpl")) {
                    classToInspect = classToInspect.getSuperclass();
                    if (classToInspect == null) {
                        pb4.s(socketClass, "No OpenSSLSocketImpl superclass of socket of type ");
                        return null;
                    }
                }

                return new sf(classToInspect);
        }
    }

    @Override
    public final vp3 f() {
        // Built from the JVM default Locale at call time, so a later change of default shows up on
        // the next call.
        return new vp3(im5.U(new up3(Locale.getDefault())));
    }

    @Override
    public final String toString() {
        // Types outside 10 to 17, including DEFAULT's 0 and the no-argument constructor's 18, fall
        // back to Object's identity string.
        return switch (type) {
            case 10 -> "AbsoluteArrangement#Left";
            case 11 -> "AbsoluteArrangement#Right";
            case 12 -> "Arrangement#Bottom";
            case 13 -> "Arrangement#Center";
            case 14 -> "Arrangement#End";
            case 15 -> "Arrangement#SpaceBetween";
            case 16 -> "Arrangement#Start";
            case 17 -> "Arrangement#Top";
            default -> super.toString();
        };
    }
}
