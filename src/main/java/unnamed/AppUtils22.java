/*
 * Collects unrelated static helpers and a few instance accessors. A reading smoother turns noisy
 * samples into a held, rounded value through SmoothingState and Sample2. The colour helpers pack
 * components into 64-bit colour longs, either as 8-bit ARGB in the upper half or as three half
 * floats with 10-bit alpha and a 6-bit space id. lerpColor and blendColors convert through a11 and
 * repack with packFloatRgbaToLong. Compose helpers draw a backdrop and an action button and add
 * gesture modifiers. Other helpers test device models, shift text ranges and classify storage
 * exceptions.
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

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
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
import kotlin.jvm.functions.Function1;

/** Members of AppUtils2 whose types are not built yet, moved here unchanged. */
public abstract class AppUtils22 {
    /**
     * Both holders are assigned in the static block after the e41 keys: LazyStateHolder of kind 2
     * here, and DispatcherFactory of kind 29 below.
     */
    public static final LazyStateHolder lazyStateHolder;

    public static final DispatcherFactory defaultDispatcher;

    // Smooths the incoming value and only reports a new rounded value once it has moved
    // by at least 1% (or 1) and stayed on the same side for 400 ms.
    public static Sample2 smoothEstimate(SmoothingState state, double value, long now) {
        // reported is taken from the incoming state before any update. Every branch that keeps the
        // old output returns this value, which is null before the first report.
        Integer reported = state.reported;
        // NaN and infinities fail this test. The state is then returned unchanged, together with
        // the last reported value.
        if (Math.abs(value) <= Double.MAX_VALUE) {
            // Only the result of vu3.g with bounds 0 and 100000 is smoothed and stored, so every
            // later step works on that value rather than the raw input.
            double clamped = vu3.g(value, 0.0, 100000.0);
            Number previous = state.smoothed;
            double smoothed;
            if (previous != null) {
                double previousValue = previous.doubleValue();
                // Exponential smoothing with weight 0.25: a previous value of 100 and an input of
                // 140 give 110. The first sample is taken as is.
                smoothed = (clamped - previousValue) * 0.25 + previousValue;
            } else {
                smoothed = clamped;
            }
            // rounded, not the raw input, is compared with the reported value, so the dead band
            // and the wait both act on the smoothed figure.
            int rounded = su3.L(smoothed);
            SmoothingState updated = SmoothingState.copy(state, smoothed, null, null, clamped, 14);
            if (reported != null) {
                int reportedValue = reported;
                // Dead band of max(1, 1% of the reported value). With 500 reported, a rounded 504
                // still reports 500. Below 100 the band is always 1.
                if (Math.abs(rounded - reportedValue) < Math.max(1.0, reportedValue * 0.01)) {
                    return new Sample2(SmoothingState.copy(updated, null, null, null, null, 19), reported);
                }
                Integer pending = state.pending;
                Long since;
                long pendingSince;
                // The pending start time carries over only while the candidate stays on the same
                // side of the reported value. A swing to the other side restarts the 400 ms wait
                // at now.
                if (pending != null && (pending.intValue() > reportedValue ? 1 : 0) == (rounded > reportedValue ? 1 : 0)
                        && (since = state.pendingSince) != null) {
                    pendingSince = since;
                } else {
                    pendingSince = now;
                }
                // Example with 500 reported: rounded 520 at 0 ms starts the wait at 0 and returns
                // 500. Then 515 at 300 ms is still above, keeps start 0 and returns 500. Then 510
                // at 450 ms has waited 450 ms and is reported.
                SmoothingState waiting = SmoothingState.copy(updated, null, rounded, pendingSince, null, 19);
                // After 400 ms on one side the new rounded value is reported. Until then the
                // caller keeps getting the old one.
                if (now - pendingSince >= 400L) {
                    // The reporting state is built from only smoothed, rounded and clamped, not
                    // from waiting.
                    return new Sample2(new SmoothingState(Double.valueOf(smoothed), Integer.valueOf(rounded),
                            Double.valueOf(clamped), 12), rounded);
                }
                return new Sample2(waiting, reported);
            }
            // Nothing has been reported yet. The first value is reported only after the rounded
            // value stays within max(1, 1%) of the pending candidate for 400 ms; until then the
            // result is null.
            Integer pending = updated.pending;
            // The band is taken from the candidate. With candidate 300 the band is 3, so a rounded
            // 302 keeps the wait going and 303 starts a new candidate at now.
            if (pending != null && !(Math.abs(rounded - pending.intValue()) >= Math.max(1.0, pending.intValue() * 0.01))) {
                Long since = updated.pendingSince;
                // A missing start time counts as now, so no time has passed yet.
                if (now - (since != null ? since.longValue() : now) >= 400L) {
                    return new Sample2(new SmoothingState(Double.valueOf(smoothed), Integer.valueOf(rounded),
                            Double.valueOf(clamped), 12), rounded);
                }
                // Example: a first sample at 0 ms rounds to 50 and becomes the candidate with null
                // output. If the rounded value is still 50 at 200 ms the output stays null, and at
                // 400 ms 50 is reported.
                return new Sample2(updated, null);
            }
            // There is no candidate yet, or the value moved outside the band, so a new candidate
            // starts at now.
            return new Sample2(SmoothingState.copy(updated, null, rounded, now, null, 19), null);
        }
        return new Sample2(state, reported);
    }

    public static final te0 produceStateFlow(wl2 block) {
        // Each call returns a new te0 around block with the fixed context q22.i, the value -2 and
        // fc0.SUSPEND.
        fc0 overflow = fc0.SUSPEND;
        q22 context = q22.i;
        return new te0(block, context, -2, overflow);
    }

    public static final SuspendTask2 asLayoutSource(LayoutSource source) {
        return new SuspendTask2(source, (byte) 7);
    }

    /**
     * Bit 0 is set when weight.i is at or above aj2.n's by l83.t, and bit 1 when style is 1. A
     * weight that qualifies together with style 1 gives 3.
     */
    public static final int computeOrdinalFlags(aj2 weight, int style) {
        aj2 reference = aj2.n;
        int bold;
        if (l83.t(weight.i, reference.i) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        // Only style 1 sets the second flag. Any other style value, negative or larger, leaves bit
        // 1 clear.
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns the colors field of the ThemeValues read from ThemeLocal.local.
     */
    public static g11 getLocalSettings(qo2 composer) {
        // This method and getLocalFontFamily read the same ThemeValues. The cast fails with
        // ClassCastException if the local holds another type.
        return ((ThemeValues) composer.j(ThemeLocal.local)).colors;
    }

    /**
     * Returns the typography field of the ThemeValues read from ThemeLocal.local.
     */
    public static s57 getLocalFontFamily(qo2 composer) {
        return ((ThemeValues) composer.j(ThemeLocal.local)).typography;
    }

    // Builds a color long: 8-bit ARGB for sRGB, otherwise three half floats, a 10-bit alpha and the color space id.
    public static final long packFloatColor(float red, float green, float blue, float alpha, i11 colorSpace) {
        // The first branch returns before any half-float work, so the colour space's component
        // bounds and id are read only on the other branch.
        boolean isSrgb = colorSpace.c();
        float one = 1.0F;
        float clamped = 0.0F;
        if (isSrgb) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            // sRGB colors keep 8-bit ARGB in the upper 32 bits and leave the lower 32 bits, and
            // with them the color space id, at 0. Each component is held to 0..1 and rounded: 0.5
            // * 255 + 0.5 gives 128.
            int alphaBits = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
            if (red < 0.0F) {
                red = 0.0F;
            }
            // Example: red 1.0, green 0.5, blue 0 and alpha 1 give 0xFF, 0x80, 0x00 and 0xFF, so
            // the upper half is 0xFFFF8000.
            int withRed = alphaBits | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
            if (green < 0.0F) {
                green = 0.0F;
            }
            int withGreen = withRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
            // Blue is written into clamped, which starts at 0, so a negative blue gives 0.
            if (!(blue < 0.0F)) {
                clamped = blue;
            }
            // The cast to long comes before the shift, so the upper half holds exactly the int's
            // 32 bits and its sign extension is shifted out of the top.
            long packed = (long) (withGreen | (int) ((!(clamped > 1.0F) ? clamped : one) * 255.0F + 0.5F)) << 32;
            // The read of a11.h does not change the result, and the packed value is returned as
            // built.
            int ignored = a11.h;
            return packed;
        }
        // id is read once here and written into the low 6 bits at the end.
        int id = colorSpace.c;
        if (id == -1) {
            y43.a("Unknown color space, please use a color space in ColorSpaces");
        }
        int blueField = 0;
        float redValue = colorSpace.b(0);
        float redMax = colorSpace.a(0);
        // A NaN fails both comparisons, against the lower bound here and the upper bound below, so
        // it reaches the exponent-255 branch unchanged.
        if (!(red < redValue)) {
            redValue = red;
        }
        // Each component is first held between colorSpace.b(n) and colorSpace.a(n), then turned
        // into a half float. The float exponent is rebased from bias 127 to bias 15 by subtracting
        // 112, so 1.0f (0x3F800000) becomes 0x3C00 and 0.5f becomes 0x3800.
        int redBits = Float.floatToRawIntBits(!(redValue > redMax) ? redValue : redMax);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int redMantissaOut;
        short redHalf;
        // Exponent 255 means infinity or NaN. Any NaN keeps only mantissa 512, so it is still a
        // NaN in 16 bits.
        if (redExponent == 255) {
            redMantissaOut = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
        } else {
            // Example of a normal value: 2.0f has stored exponent 128, which becomes 16 and, with
            // mantissa 0, gives 0x4000.
            redExponent -= 112;
            if (redExponent >= 31) {
                redMantissaOut = 0;
                redExponent = 49;
                redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
            } else if (redExponent <= 0) {
                // Example: 2^-20 has stored exponent 107, so redExponent is -5. The implicit bit
                // shifted right by 6 gives 0x20000, and >> 13 leaves 16, the half subnormal 16 ×
                // 2^-24. At -10, 2^-25 rounds up to mantissa 1, the smallest subnormal, and any
                // smaller exponent becomes a signed zero.
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> (1 - redExponent);
                    // Bit 12 is the first bit lost in the 13-bit shift, so adding 8192 before the
                    // shift rounds half up.
                    redMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redMantissaOut = 0;
                    redExponent = 0;
                }
                redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
            } else {
                // Example: 1.0f + 2^-11 (0x3F801000) keeps mantissa 0 after the shift, but bit 12
                // is set, so the result rounds to 0x3C01.
                redMantissaOut = redMantissa >> 13;
                // Rounding up adds 1 to exponent and mantissa together, so a full mantissa carries
                // into the exponent.
                if ((redBits & 0x1000) != 0) {
                    redHalf = (short) ((redExponent << 10 | redMantissaOut) + 1 | redSign << 15);
                } else {
                    redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
                }
            }
        }
        // Green and blue repeat the red conversion with their own bounds, colorSpace.b(n) and
        // colorSpace.a(n) for n = 1 and 2.
        float greenValue = colorSpace.b(1);
        float greenMax = colorSpace.a(1);
        if (!(green < greenValue)) {
            greenValue = green;
        }
        int greenBits = Float.floatToRawIntBits(!(greenValue > greenMax) ? greenValue : greenMax);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenMantissaOut;
        short greenHalf;
        if (greenExponent == 255) {
            greenMantissaOut = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenMantissaOut = 0;
                greenExponent = 49;
                greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> (1 - greenExponent);
                    greenMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenMantissaOut = 0;
                    greenExponent = 0;
                }
                greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
            } else {
                greenMantissaOut = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (short) ((greenExponent << 10 | greenMantissaOut) + 1 | greenSign << 15);
                } else {
                    greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
                }
            }
        }
        float blueValue = colorSpace.b(2);
        float blueMax = colorSpace.a(2);
        if (!(blue < blueValue)) {
            blueValue = blue;
        }
        int blueBits = Float.floatToRawIntBits(!(blueValue > blueMax) ? blueValue : blueMax);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        int blueMantissaOut;
        short blueHalf;
        if (blueExponent == 255) {
            if (blueMantissa != 0) {
                blueField = 512;
            }
            // blueField starts at 0 and serves first as the NaN mantissa and then as the exponent
            // field, so in the subnormal branch it is still 0 when the half is built.
            blueMantissaOut = blueField;
            blueField = 31;
            blueHalf = (short) (blueSign << 15 | blueField << 10 | blueMantissaOut);
        } else {
            blueExponent -= 112;
            if (blueExponent >= 31) {
                blueMantissaOut = 0;
                blueField = 49;
                blueHalf = (short) (blueSign << 15 | blueField << 10 | blueMantissaOut);
            } else if (blueExponent <= 0) {
                if (blueExponent >= -10) {
                    int shifted = (blueMantissa | 0x800000) >> (1 - blueExponent);
                    blueMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                } else {
                    blueMantissaOut = 0;
                }
                blueHalf = (short) (blueSign << 15 | blueField << 10 | blueMantissaOut);
            } else {
                blueMantissaOut = blueMantissa >> 13;
                if ((blueBits & 0x1000) != 0) {
                    blueHalf = (short) ((blueExponent << 10 | blueMantissaOut) + 1 | blueSign << 15);
                } else {
                    blueField = blueExponent;
                    blueHalf = (short) (blueSign << 15 | blueField << 10 | blueMantissaOut);
                }
            }
        }
        // Alpha is held to 0..1 and kept in 10 bits: 0.5 * 1023 + 0.5 gives 512.
        if (!(alpha < 0.0F)) {
            clamped = alpha;
        }
        // Layout: red half in bits 63-48, green in 47-32, blue in 31-16, alpha in 15-6 and the
        // color space id in 5-0. The id must fit in 6 bits.
        long packed = (redHalf & 0xffffL) << 48 | (greenHalf & 0xffffL) << 32 | (blueHalf & 0xffffL) << 16
                | ((int) ((!(clamped > 1.0F) ? clamped : one) * 1023.0F + 0.5F) & 0x3ffL) << 6 | id & 0x3fL;
        int ignored = a11.h;
        return packed;
    }

    // Same packing as packFloatColor, without clamping the components to the color space range.
    public static final long packFloatRgbaToLong(float red, float green, float blue, float alpha, i11 colorSpace) {
        // lerpColor and blendColors build their results through this method, so their components
        // reach the packing without the colour-space bounds.
        if (colorSpace.c()) {
            int ignored = a11.h;
            // This path does not hold components to 0..1. A component of 1.2 gives 306, which
            // spills past its 8 bits into the next field, so values must already be in range.
            return (long) ((int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
                    | (int) (green * 255.0F + 0.5F) << 8 | (int) (255.0F * blue + 0.5F)) << 32;
        }
        // Same half-float conversion as packFloatColor, applied to the raw components.
        int redBits = Float.floatToRawIntBits(red);
        int redSign = redBits >>> 31;
        int redExponent = redBits >>> 23 & 0xff;
        int redMantissa = redBits & 0x7fffff;
        int blueExponentOut = 49;
        int nanMantissa = 512;
        int blueMantissaOut = 0;
        int redMantissaOut;
        short redHalf;
        if (redExponent == 255) {
            redMantissaOut = redMantissa != 0 ? 512 : 0;
            redExponent = 31;
            redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
        } else {
            redExponent -= 112;
            if (redExponent >= 31) {
                redExponent = 49;
                redMantissaOut = 0;
                redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
            } else if (redExponent <= 0) {
                if (redExponent >= -10) {
                    int shifted = (redMantissa | 0x800000) >> (1 - redExponent);
                    redMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    redExponent = 0;
                } else {
                    redMantissaOut = 0;
                    redExponent = 0;
                }
                redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
            } else {
                redMantissaOut = redMantissa >> 13;
                if ((redBits & 0x1000) != 0) {
                    redHalf = (short) ((redExponent << 10 | redMantissaOut) + 1 | redSign << 15);
                } else {
                    redHalf = (short) (redSign << 15 | redExponent << 10 | redMantissaOut);
                }
            }
        }
        int greenBits = Float.floatToRawIntBits(green);
        int greenSign = greenBits >>> 31;
        int greenExponent = greenBits >>> 23 & 0xff;
        int greenMantissa = greenBits & 0x7fffff;
        int greenMantissaOut;
        short greenHalf;
        if (greenExponent == 255) {
            greenMantissaOut = greenMantissa != 0 ? 512 : 0;
            greenExponent = 31;
            greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
        } else {
            greenExponent -= 112;
            if (greenExponent >= 31) {
                greenExponent = 49;
                greenMantissaOut = 0;
                greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
            } else if (greenExponent <= 0) {
                if (greenExponent >= -10) {
                    int shifted = (greenMantissa | 0x800000) >> (1 - greenExponent);
                    greenMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    greenExponent = 0;
                } else {
                    greenMantissaOut = 0;
                    greenExponent = 0;
                }
                greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
            } else {
                greenMantissaOut = greenMantissa >> 13;
                if ((greenBits & 0x1000) != 0) {
                    greenHalf = (short) ((greenExponent << 10 | greenMantissaOut) + 1 | greenSign << 15);
                } else {
                    greenHalf = (short) (greenSign << 15 | greenExponent << 10 | greenMantissaOut);
                }
            }
        }
        int blueBits = Float.floatToRawIntBits(blue);
        int blueSign = blueBits >>> 31;
        int blueExponent = blueBits >>> 23 & 0xff;
        int blueMantissa = 0x7fffff & blueBits;
        short blueHalf;
        if (blueExponent == 255) {
            blueMantissaOut = blueMantissa == 0 ? 0 : nanMantissa;
            blueExponentOut = 31;
            blueHalf = (short) (blueSign << 15 | blueExponentOut << 10 | blueMantissaOut);
        } else {
            blueExponent -= 112;
            // The blue branches are nested the other way round from red and green, but they cover
            // the same ranges: subnormal or zero, normal, and too large.
            if (blueExponent < 31) {
                if (blueExponent <= 0) {
                    if (blueExponent >= -10) {
                        int shifted = (blueMantissa | 0x800000) >> (1 - blueExponent);
                        blueExponentOut = 0;
                        blueMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                    } else {
                        blueExponentOut = 0;
                    }
                    blueHalf = (short) (blueSign << 15 | blueExponentOut << 10 | blueMantissaOut);
                } else {
                    blueMantissaOut = blueMantissa >> 13;
                    if ((blueBits & 0x1000) != 0) {
                        blueHalf = (short) ((blueExponent << 10 | blueMantissaOut) + 1 | blueSign << 15);
                    } else {
                        blueExponentOut = blueExponent;
                        blueHalf = (short) (blueSign << 15 | blueExponentOut << 10 | blueMantissaOut);
                    }
                }
            } else {
                blueHalf = (short) (blueSign << 15 | blueExponentOut << 10 | blueMantissaOut);
            }
        }
        // Unlike the color components, alpha is held to 0..1 here before it is scaled to 10 bits.
        long packed = (redHalf & 0xffffL) << 48 | (greenHalf & 0xffffL) << 32 | (blueHalf & 0xffffL) << 16
                | ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.c & 0x3fL;
        int ignored = a11.h;
        return packed;
    }

    public static final int selectAxisSize(ue3 item, ak4 orientation) {
        // Vertical reads the lower 32 bits of item.p; any other orientation reads the upper 32.
        return (int) (orientation == ak4.Vertical ? item.p & 0xffffffffL : item.p >> 32);
    }

    /**
     * A d77 answers directly. A jk0 passes the lookup to the element from k() until k() returns
     * the element itself. Anything else gives null.
     */
    public static Object resolveNearestHandler(gk0 element, yy0 key) {
        // A null element matches neither instanceof test and gives null.
        if (element instanceof d77) {
            return ((d77) element).o(key);
        }
        if (element instanceof jk0) {
            jk0 wrapper = (jk0) element;
            // k() is called twice, once for the test and once for the recursion. The recursion
            // stops at the first d77, at a jk0 that returns itself, or at any other type.
            if (wrapper.k() != element) {
                jk0 inner = wrapper.k();
                return resolveNearestHandler(inner, key);
            }
        }
        return null;
    }

    public void setNext(f2 waiter, f2 next) {
        // This setter and setThread write without the lock the compare-and-set methods take, so
        // they are not ordered against those methods.
        waiter.b = next;
    }

    public void setThread(f2 waiter, Thread thread) {
        waiter.a = thread;
    }

    public boolean compareAndSetState(g2 future, c2 expected, c2 update) {
        // Locking on future makes the test and the write one step for every caller that locks the
        // same object. The comparison is by reference, not equals.
        synchronized (future) {
            if (future.n != expected) {
                return false;
            }
            future.n = update;
        }
        return true;
    }

    public boolean compareAndSetItem(g2 future, Object expected, Object update) {
        // Takes the same lock on future as compareAndSetState and compareAndSetHead, so the three
        // updates never interleave on one future. Each field is still tested by reference.
        synchronized (future) {
            if (future.i != expected) {
                return false;
            }
            future.i = update;
        }
        return true;
    }

    public boolean compareAndSetHead(g2 future, f2 expected, f2 update) {
        synchronized (future) {
            if (future.H != expected) {
                return false;
            }
            future.H = update;
        }
        return true;
    }

    static {
        // Runs once when the class initializes. The 22 e41 keys are built in order, each with its
        // own fixed int, false and a body object of a kind unique within its class. The two shared
        // holders are built last, and every field is assigned only here.
        ComposableBodies bodies21 = new ComposableBodies((byte) 21);
        colorKeyA = new e41(-428772602, false, bodies21);
        ComposableBodies bodies23 = new ComposableBodies((byte) 23);
        colorKeyB = new e41(1771948267, false, bodies23);
        ComposableBodies bodies25 = new ComposableBodies((byte) 25);
        colorKeyC = new e41(-903770654, false, bodies25);
        ComposableBodies bodies26 = new ComposableBodies((byte) 26);
        colorKeyD = new e41(1622351165, false, bodies26);
        ComposableSlots slots22 = new ComposableSlots((byte) 22);
        colorKeyE = new e41(-1705304747, false, slots22);
        ComposableSlots slots23 = new ComposableSlots((byte) 23);
        colorKeyF = new e41(-1331203128, false, slots23);
        ComposableBodies bodies27 = new ComposableBodies((byte) 27);
        colorKeyG = new e41(-1761238257, false, bodies27);
        ComposableBodies bodies28 = new ComposableBodies((byte) 28);
        colorKeyH = new e41(1398865669, false, bodies28);
        ComposableBodies bodies29 = new ComposableBodies((byte) 29);
        colorKeyI = new e41(792983478, false, bodies29);
        ComposableSlots slots24 = new ComposableSlots((byte) 24);
        colorKeyJ = new e41(1407682571, false, slots24);
        ComposableSections sections0 = new ComposableSections((byte) 0);
        colorKeyK = new e41(-1360919437, false, sections0);
        ComposableFragments fragments0 = new ComposableFragments((byte) 0);
        colorKeyL = new e41(-867920666, false, fragments0);
        ComposableSections sections1 = new ComposableSections((byte) 1);
        colorKeyM = new e41(-32307242, false, sections1);
        ComposableSlots slots25 = new ComposableSlots((byte) 25);
        colorKeyN = new e41(-1873933653, false, slots25);
        ComposableSections sections2 = new ComposableSections((byte) 2);
        colorKeyO = new e41(415037843, false, sections2);
        ComposableSections sections3 = new ComposableSections((byte) 3);
        colorKeyP = new e41(1344513812, false, sections3);
        ComposableSections sections4 = new ComposableSections((byte) 4);
        colorKeyQ = new e41(547052785, false, sections4);
        ComposableSections sections5 = new ComposableSections((byte) 5);
        colorKeyR = new e41(-78523178, false, sections5);
        ComposableSections sections6 = new ComposableSections((byte) 6);
        colorKeyS = new e41(745543684, false, sections6);
        ComposableBodies bodies22 = new ComposableBodies((byte) 22);
        colorKeyT = new e41(-360712331, false, bodies22);
        ComposableBodies bodies24 = new ComposableBodies((byte) 24);
        colorKeyU = new e41(202164817, false, bodies24);
        ComposableParts parts21 = new ComposableParts((byte) 21);
        colorKeyV = new e41(1863131183, false, parts21);
        lazyStateHolder = new LazyStateHolder((byte) 2);
        defaultDispatcher = new DispatcherFactory((byte) 29);
    }

    /**
     * Only the tap slot of GestureCallbacksElement is filled; withOnLongPress fills the other one.
     */
    public static final t34 withOnTap(t34 modifier, Function1 onTap) {
        return modifier.w(new GestureCallbacksElement(onTap, null));
    }

    public static final t34 withOnLongPress(t34 modifier, Function1 onLongPress) {
        // Calling both helpers adds two GestureCallbacksElement objects to the chain, one per
        // slot, rather than one element holding both callbacks.
        return modifier.w(new GestureCallbacksElement(null, onLongPress));
    }

    public static Object runOnDefaultContext(wl2 block) {
        // Uses the same q22.i value that produceStateFlow passes as its context, and returns
        // wo7.q0's result as it is.
        return wo7.q0(q22.i, block);
    }

    public static final void drawBackdrop(t34 modifier, float thickness, long color, qo2 composer, int changed) {
        composer.c0(75144485);
        // 0xb6 sets bits 1, 2, 4, 5 and 7, so dirty & 0x93 is 146 whenever bit 0 is clear. The
        // second argument to composer.S is therefore true only when changed has bit 0 set.
        int dirty = changed | 0xb6;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            composer.X();
            // Unless bit 0 of changed is set and composer.B() is false, modifier, thickness and
            // color are replaced by q34.i, 1.0 and h11.e(24, composer).
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            } else {
                color = h11.e(24, composer);
                modifier = q34.i;
                thickness = 1.0F;
            }
            composer.q();
            t34 sized = e46.c(modifier.w(e46.a), thickness);
            boolean colorChanged = composer.e(color);
            Object drawBlock = composer.P();
            // Only color decides a rebuild; thickness is captured when the block is created.
            if (colorChanged || drawBlock == u51.a) {
                drawBlock = new BackdropDrawer(color, thickness);
                composer.k0(drawBlock);
            }
            // k83.a gets the remembered draw block and the sized chain, with e46.a and e46.c
            // applied after the caller's modifier.
            k83.a(0, (Function1) drawBlock, composer, sized);
        } else {
            composer.V();
        }
        // finalModifier, thickness and color hold the defaults whenever they were substituted
        // above, so the restarter is built with those rather than the caller's values.
        t34 finalModifier = modifier;
        c65 scope = composer.t();
        if (scope != null) {
            scope.d = new BackdropRestarter(finalModifier, thickness, color, changed);
        }
    }

    public static final void ActionButton(String label, t34 modifier, gl2 onClick, gl2 valueProvider, long color,
            qo2 composer, int changed) {
        composer.c0(-2078815310);
        // Each parameter owns a 3-bit group in dirty: label bits 1-3, modifier 4-6, onClick 7-9,
        // valueProvider 10-12, color 13-15. The modifier group is fixed at 0x30.
        int dirty = changed | (composer.f(label) ? 4 : 2) | 0x30 | (composer.h(onClick) ? 256 : 128)
                | (composer.h(valueProvider) ? 2048 : 1024) | (composer.e(color) ? 16384 : 8192);
        t34 resolvedModifier;
        // With changed 0 and no answer of true from composer.f, h or e, each group has its low bit
        // set, giving 9362. A true answer moves that group's bit up one, and the test becomes
        // true. Example: a true answer for color sets 16384 instead of 8192, so dirty & 0x2493
        // becomes 0x0492.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.X();
            // Unless bit 0 of changed is set and composer.B() is false, the caller's modifier is
            // replaced by q34.i.
            t34 clickModifier = q34.i;
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = clickModifier;
            }
            composer.q();
            // 16 is the unspecified color: nothing is drawn then
            if (color != 16L) {
                composer.b0(-853219337);
                je0 empty = u51.a;
                if (onClick != null) {
                    composer.b0(-853120974);
                    // clickBits is onClick's group masked out of dirty, and 256 is the value
                    // written when composer.h(onClick) returned true.
                    int clickBits = dirty & 0x380;
                    int clickChanged = clickBits == 256 ? 1 : 0;
                    Object handler = composer.P();
                    // The tap handler is cached in a slot and rebuilt only when onClick's group is
                    // 256 or the slot holds u51.a.
                    if (clickChanged != 0 || handler == empty) {
                        handler = new TapHandler(onClick, (byte) 4);
                        composer.k0(handler);
                    }
                    PointerInputEventHandler pointerHandler = (PointerInputEventHandler) handler;
                    cn6 pointerInput = new cn6(onClick, null, pointerHandler, 6);
                    // ClickSemantics captures both label and onClick, so a flag in either group
                    // rebuilds it.
                    int semanticsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | (clickBits == 256 ? 1 : 0);
                    Object semantics = composer.P();
                    if (semanticsChanged != 0 || semantics == empty) {
                        semantics = new ClickSemantics(label, onClick, (byte) 3);
                        composer.k0(semantics);
                    }
                    // With no onClick, clickModifier stays q34.i.
                    clickModifier = kv5.a(pointerInput, true, (Function1) semantics);
                    composer.p(false);
                } else {
                    composer.b0(-852623672);
                    composer.p(false);
                }
                t34 drawModifier = resolvedModifier.w(e46.c).w(clickModifier);
                // WorkSpecUpdateAction captures valueProvider and color, so a flag in either group
                // rebuilds it.
                int drawChanged = ((0xe000 & dirty ^ 0x6000) > 16384 && composer.e(color) || (dirty & 0x6000) == 16384 ? 1 : 0)
                        | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object drawBlock = composer.P();
                if (drawChanged != 0 || drawBlock == empty) {
                    drawBlock = new WorkSpecUpdateAction(valueProvider, color, (byte) 2);
                    composer.k0(drawBlock);
                }
                // The chain drawn into is the resolved modifier, then e46.c, then the click
                // modifier. Without onClick the click modifier adds only q34.i.
                k83.a(0, (Function1) drawBlock, composer, drawModifier);
                composer.p(false);
            } else {
                composer.b0(-852426512);
                composer.p(false);
            }
        } else {
            composer.V();
            resolvedModifier = modifier;
        }
        c65 scope = composer.t();
        if (scope != null) {
            // The restart lambda gets the resolved modifier but the original changed flags.
            scope.d = new ActionButtonRestarter(label, resolvedModifier, onClick, valueProvider, color, changed);
        }
    }

    public static final t34 withPressFeedback(t34 modifier, float scale, boolean enabled) {
        return modifier.w(new PressFeedbackElement(scale, enabled));
    }

    public static final boolean isInsideConstraints(long constraints, int width, int height) {
        // Example: a width equal to v81.j or to v81.h still passes, and height is tested only once
        // width passes.
        int minWidth = v81.j(constraints);
        // Both bounds are inclusive on each axis.
        if (width <= v81.h(constraints) && minWidth <= width) {
            int minHeight = v81.i(constraints);
            if (height <= v81.g(constraints) && minHeight <= height) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGoogleDevice() {
        // The brand is read only when the manufacturer does not match.
        String manufacturer = Build.MANUFACTURER;
        // Either the manufacturer or the brand may match, ignoring case. The model must then
        // appear in the list exactly, after uppercasing.
        if (!manufacturer.equalsIgnoreCase("Google")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Google")) {
                return false;
            }
        }
        String model = Build.MODEL;
        // Locale.ROOT keeps uppercasing independent of the device locale, since some locales map
        // 'i' to a dotted capital.
        String upperCase = model.toUpperCase(Locale.ROOT);
        // contains matches whole entries by equals, so a model string with characters beyond a
        // listed entry does not match.
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(upperCase);
    }

    public static boolean isSamsungDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        String model = Build.MODEL;
        String upperCase = model.toUpperCase(Locale.ROOT);
        // Unlike isGoogleDevice, the model is tested with jj6.d0 against each listed entry rather
        // than by set membership.
        for (String knownModel : (Set<String>) ExtraSupportedSurfaceCombinationsQuirk.d) {
            // The first entry for which jj6.d0 returns true ends the loop, and an empty set gives
            // false.
            if (jj6.d0(upperCase, knownModel, false)) {
                return true;
            }
        }
        return false;
    }

    // Adjusts a text range for a removed range.
    public static final long mergeRanges(long range, long removed) {
        // start and end come from range; the lengths below come from removed.
        int start = gw6.g(range);
        int end = gw6.f(range);
        int length;
        // The ranges overlap when each starts before the other ends. Ranges that only touch do not
        // overlap.
        if (((gw6.g(removed) < gw6.f(range) ? 1 : 0) & (gw6.g(range) < gw6.f(removed) ? 1 : 0)) != 0) {
            // When gw6.a(removed, range) holds, the range collapses to an empty range at the start
            // of the removal.
            if (gw6.a(removed, range)) {
                start = gw6.g(removed);
                end = start;
            } else if (gw6.a(range, removed)) {
                length = gw6.e(removed);
                end -= length;
            } else {
                int removedStart = gw6.g(removed);
                // Partial overlap. If the removal starts after start, it cuts off the tail: range
                // [10, 20) with [15, 25) removed gives [10, 15). Otherwise start moves to the
                // removal's start and end shrinks by its length: [5, 12) removed gives [5, 13).
                if (start >= gw6.f(removed) || removedStart > start) {
                    end = gw6.g(removed);
                } else {
                    start = gw6.g(removed);
                    length = gw6.e(removed);
                    end -= length;
                }
            }
        } else if (end > gw6.g(removed)) {
            // A removal wholly before the range shifts both ends left by its length: [20, 30) with
            // [10, 20) removed gives [10, 20). A removal after the range, including one starting
            // at its end, leaves it unchanged: [10, 20) with [20, 25) removed stays [10, 20).
            start -= gw6.e(removed);
            length = gw6.e(removed);
            end -= length;
        }
        return o34.d(start, end);
    }

    public static final long shiftIntToHigh(int value) {
        int ignored = a11.h;
        // The cast comes before the shift so all 32 bits are kept. The sign extension of a
        // negative int is shifted out, so 0xFF000000 becomes 0xFF00000000000000.
        return (long) value << 32;
    }

    public static final long shiftLongToHigh(long value) {
        int ignored = a11.h;
        // The upper 32 bits of value are shifted out, so 0x100000002 gives 0x200000000.
        return value << 32;
    }

    public static final long lerpColor(float fraction, long start, long stop) {
        // Both colours are converted once. Alpha is interpolated with the same fraction as the
        // three colour components, and packFloatRgbaToLong holds only alpha to 0..1.
        fh4 oklab = k11.x;
        // Both colors are converted to k11.x for interpolation, and the result is converted back
        // to the color space of stop.
        long startLab = a11.a(start, oklab);
        long stopLab = a11.a(stop, oklab);
        float startAlpha = a11.c(startLab);
        float startL = a11.g(startLab);
        float startA = a11.f(startLab);
        float startB = a11.d(startLab);
        float stopAlpha = a11.c(stopLab);
        float stopL = a11.g(stopLab);
        float stopA = a11.f(stopLab);
        float stopB = a11.d(stopLab);
        // A fraction outside 0..1 is clamped, so the result stays between start and stop.
        if (fraction < 0.0F) {
            fraction = 0.0F;
        }
        if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        // The fraction is already clamped when the four e57.F calls run, so each gets a value from
        // 0 to 1.
        return a11.a(packFloatRgbaToLong(e57.F(startL, stopL, fraction), e57.F(startA, stopA, fraction),
                e57.F(startB, stopB, fraction), e57.F(startAlpha, stopAlpha, fraction), oklab), a11.e(stop));
    }

    public static final int toArgbInt(long color) {
        float[] srgbTable = k11.a;
        // >>> 32 keeps the upper half without sign extension. For the 8-bit layout packFloatColor
        // writes, that half is the ARGB int with alpha in the top byte.
        return (int) (a11.a(color, k11.e) >>> 32);
    }

    // Composites the foreground color over the background color.
    public static final long blendColors(long foreground, long background) {
        // The foreground is converted into the background's color space, and the result stays in
        // that space.
        long converted = a11.a(foreground, a11.e(background));
        float backgroundAlpha = a11.c(background);
        float foregroundAlpha = a11.c(converted);
        // remaining is the part of the background that shows through. With an opaque foreground it
        // is 0, alpha is 1, and each channel equals the converted foreground's.
        float remaining = 1.0F - foregroundAlpha;
        // Source-over on non-premultiplied values: alpha = fg + bg * (1 - fg), and each channel is
        // weighted by its alpha, then divided by the result alpha. Red 1 at alpha 0.5 over red 0
        // at alpha 1 gives alpha 1 and red 0.5.
        float alpha = backgroundAlpha * remaining + foregroundAlpha;
        float foregroundRed = a11.g(converted);
        float backgroundRed = a11.g(background);
        // A fully transparent result gets 0 components instead of a division by zero.
        float red = alpha == 0.0F ? 0.0F
                : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / alpha;
        float foregroundGreen = a11.f(converted);
        float backgroundGreen = a11.f(background);
        float green = alpha == 0.0F ? 0.0F
                : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / alpha;
        float foregroundBlue = a11.d(converted);
        float backgroundBlue = a11.d(background);
        // Blue follows the same rule inline, including 0 at zero alpha. The packing holds alpha to
        // 0..1 but not the channels.
        return packFloatRgbaToLong(red, green,
                alpha != 0.0F ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / alpha
                        : 0.0F,
                alpha, a11.e(background));
    }

    // When the user's credential-encrypted storage is still locked, a missing file is reported as a
    // direct-boot problem if the directory cannot be written to.
    public static final Exception resolveStorageException(String directory, FileNotFoundException exception) {
        // The result is exception itself on every path except a failed probe-file creation, when a
        // ku1 wrapping it comes back.
        int sdk = Build.VERSION.SDK_INT;
        boolean unlocked = true;
        // Below API 24 there is no direct boot, so storage counts as unlocked and the exception is
        // returned unchanged.
        if (sdk >= 24) {
            try {
                // The lookup goes through reflection because android.os.SystemProperties is not
                // part of the public SDK.
                Method getProperty = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class, String.class);
                int userId;
                try {
                    // UserHandle writes its id as the first int of the parcel, so reading from
                    // position 0 gives the current user id. If reading fails, user 0 is used.
                    Parcel parcel = Parcel.obtain();
                    android.os.Process.myUserHandle().writeToParcel(parcel, 0);
                    // writeToParcel leaves the position at the end of the data, so rewinding to 0
                    // is needed for readInt to read the first int written.
                    parcel.setDataPosition(0);
                    userId = parcel.readInt();
                } catch (Throwable error) {
                    Log.d("DirectBootExceptionUtil",
                            "Error when reading current user id. Selected default user id `0`.");
                    userId = 0;
                }
                // The property defaults to "false", so a missing entry counts as locked.
                Object value = getProperty.invoke(null, "sys.user." + userId + ".ce_available", "false");
                // Only the exact string "true" counts as unlocked, and the cast needs the property
                // call to return a String.
                unlocked = ((String) value).equals("true");
            } catch (Throwable error) {
                // Any failure of the reflective lookup or call is passed to l83.j together with
                // exception, and storage is then treated as locked.
                l83.j(exception, error);
                unlocked = false;
            }
        }
        // A null directory skips the probe, so the exception comes back unchanged even when
        // storage is locked.
        if (!unlocked && directory != null) {
            // A scratch file probes whether the directory can be written. Any earlier file of that
            // name is removed first, and the probe is deleted again in finally.
            File file = new File(directory, "siblingTestFile.txt");
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException error) {
                // Failing to create the file wraps the exception in ku1. A createNewFile that
                // returns false still counts as writable.
                return new ku1(exception);
            } finally {
                // finally deletes the probe on both paths, after a successful creation and after
                // an IOException.
                file.delete();
            }
            return exception;
        }
        return exception;
    }

    /**
     * These 22 colorKey fields are assigned only in the static block above, and none is
     * reassigned.
     */
    public static final e41 colorKeyA;

    public static final e41 colorKeyB;

    public static final e41 colorKeyC;

    public static final e41 colorKeyD;

    public static final e41 colorKeyE;

    public static final e41 colorKeyF;

    public static final e41 colorKeyG;

    public static final e41 colorKeyH;

    public static final e41 colorKeyI;

    public static final e41 colorKeyJ;

    public static final e41 colorKeyK;

    public static final e41 colorKeyL;

    public static final e41 colorKeyM;

    public static final e41 colorKeyN;

    public static final e41 colorKeyO;

    public static final e41 colorKeyP;

    public static final e41 colorKeyQ;

    public static final e41 colorKeyR;

    public static final e41 colorKeyS;

    public static final e41 colorKeyT;

    public static final e41 colorKeyU;

    public static final e41 colorKeyV;

    public static long rgbToColorLong(int red, int green, int blue) {
        // Alpha is fixed at 0xff and each channel is masked to 8 bits: 255, 128, 0 gives
        // 0xFFFF8000 in the upper 32 bits.
        return shiftIntToHigh(0xff000000 | (red & 0xff) << 16 | (green & 0xff) << 8 | blue & 0xff);
    }

}
