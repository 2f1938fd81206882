/*
 * Stateless static helpers, mostly short string concatenations built on StringBuilder. Also maps
 * the display's rotation constant to degrees and scales an offset unpacked from a long.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Matrix;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Optional;


public abstract class HelperUtils {

    /**
     * Appends int, string, int, string to the caller's builder and returns nothing, so the caller
     * keeps building.
     */
    public static void appendAll(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
    /**
     * Reads the default display's rotation constant through the "window" system service. It maps 1
     * to 90, 2 to 180 and 3 to 270 degrees. Any other value, including 0, gives 0.
     */
    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRotation();
        if (rotation == 1) {
            return 90;
        }
        if (rotation == 2) {
            return 180;
        }
        if (rotation != 3) {
            return 0;
        }
        return 270;
    }

    /**
     * Adds relX to the int that ColorPrinter.unpackInt takes from j, then multiplies by
     * totalFrames. For example, 4 and 1 with 10 frames give 50. The result can overflow int.
     */
    public static int computeOffset(long j, int relX, int totalFrames) {
        return (ColorPrinter.unpackInt(j) + relX) * totalFrames;
    }

    public static String concatIntString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * The append-style helpers change the builder passed in and also return its full text, not
     * just the appended part.
     */
    public static String appendLongString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String concatMixedFive(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatFourStrings(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The Optional is appended through its toString, so an empty one appears as its toString text,
     * not as nothing.
     */
    public static String appendOptionalString(StringBuilder sb, Optional optional, String str) {
        sb.append(optional);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder buildMixedChain(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder startBuilderThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static StringBuilder startBuilderFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /** A string resource read in its own replace group (the gallery's selection bar's hint). */
    public static String n(yj0 composer, int groupKey, int resId, yj0 sameComposer, boolean unused) {
        return bz.n(composer, groupKey, resId, sameComposer, unused);
    }
}
