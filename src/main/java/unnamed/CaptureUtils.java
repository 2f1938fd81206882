/*
 * Static helpers for a camera app's UI and data handling: parsing addresses, control ranges and
 * readback messages, mapping colours to a tone, finding patterns row by row in a bit image,
 * building Compose UI pieces, formatting GPS values and encoding bytes. Several helpers form
 * chains. toHostAddress calls parseIpv6, which splits at a single "::" and passes each side to
 * parseIpv6Groups, which uses parseIpv4 for a trailing dotted quad. findFinderPatterns repeatedly
 * calls scanPatternRow, which scores run lengths with calculatePatternMismatch, and
 * readPaletteColors derives tones through colorWithTone. Shared state is limited to lazily filled
 * static caches, so no call order is required.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidComposeView;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.companion.client.dto.ControlRange;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly, so every helper
 * is called through the class name.
 */
public abstract class CaptureUtils {
    public static DeviceProfile cachedDeviceProfile;
    public static ImageVector flashlightIcon;
    public static ImageVector cachedIconAlt;
    /**
     * Fixed vectors with every component at positive infinity, one for each size from 1 to 4; the
     * four declared after them hold negative infinity in the same sizes.
     */
    public static final AnimationVector1D positiveInfinity1 = new AnimationVector1D(Float.POSITIVE_INFINITY);
    public static final AnimationVector2D positiveInfinity2 = new AnimationVector2D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final AnimationVector3D positiveInfinity3 = new AnimationVector3D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector4D positiveInfinity4 = new AnimationVector4D(Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final AnimationVector1D negativeInfinity1 = new AnimationVector1D(Float.NEGATIVE_INFINITY);
    public static final AnimationVector2D negativeInfinity2 = new AnimationVector2D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    public static final AnimationVector3D negativeInfinity3 = new AnimationVector3D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final AnimationVector4D negativeInfinity4 = new AnimationVector4D(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FontFamilySpec primaryCurve;
    public static final FontFamilySpec secondaryCurve;
    /**
     * sideOrderA (0, 4, 1, 5) and sideOrderB (6, 2, 7, 3) together contain each index from 0 to 7
     * exactly once.
     */
    public static final int[] sideOrderA;
    public static final int[] sideOrderB;
    /**
     * tableWeightsA has eight entries summing to 17 and tableWeightsB nine entries summing to 18.
     */
    public static final int[] tableWeightsA;
    public static final int[] tableWeightsB;
    /**
     * Index order is 0, 180, 270, 90, so index 1 is a half turn and index 3 a quarter turn, not a
     * sorted sequence.
     */
    public static final int[] rotationDegrees;
    public static final Holder defaultShape;

    static {
        ResourceLabelContent labelContent = new ResourceLabelContent((byte) 5);
        primaryCurve = new FontFamilySpec(210148896, false, labelContent);
        ResourceKey resourceKey = new ResourceKey((byte) 14);
        secondaryCurve = new FontFamilySpec(1121996006, false, resourceKey);
        sideOrderA = new int[]{0, 4, 1, 5};
        sideOrderB = new int[]{6, 2, 7, 3};
        tableWeightsA = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
        tableWeightsB = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
        rotationDegrees = new int[]{0, 180, 270, 90};
        defaultShape = new Holder((byte) 2);
    }

    /**
     * Reads the "debug.layout" system property through reflection on android.os.SystemProperties
     * and returns true only when that call yields Boolean TRUE.
     */
    public static boolean isDebugLayoutEnabled() {
        boolean enabled = false;
        try {
            // The Class and the Method are cached in static fields of AndroidComposeView, so later
            // calls skip the lookups. A lookup that throws leaves its cache field unset, and the
            // next call tries again.
            if (AndroidComposeView.N1 == null) {
                AndroidComposeView.N1 = Class.forName("android.os.SystemProperties");
            }
            Method method = AndroidComposeView.O1;
            Boolean fallback = null;
            if (method == null) {
                Class cls = AndroidComposeView.N1;
                if (cls != null) {
                    method = cls.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    method = null;
                }
                AndroidComposeView.O1 = method;
            }
            Object invoke;
            if (method != null) {
                // The receiver is null because getBoolean is invoked as a static method; false is
                // passed as the default argument.
                invoke = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                invoke = null;
            }
            // Any result that is not a Boolean, including the null left when no method was found,
            // compares unequal to TRUE and gives false.
            enabled = Equality.areEqual(invoke instanceof Boolean ? (Boolean) invoke : fallback, Boolean.TRUE);
        } catch (Exception e) {}
        return enabled;
    }

    /**
     * Returns the wrapped tag only when getTag holds a TagHolder; any other object, or null,
     * yields null.
     */
    public static final Object getModifierOwnerTag(ModifierOwnerNode $this$getTag) {
        Object obj = $this$getTag.getTag();
        TagHolder tagWrapper = obj instanceof TagHolder ? (TagHolder) obj : null;
        if (tagWrapper != null) {
            return tagWrapper.tag;
        }
        return null;
    }

    /**
     * Walks upward from the node's head by following parent links until a parent has no
     * parentLink. It then asks that node's owner, cast to ModifierHost, for the nearest layout.
     */
    public static final LayoutNode findNearestLayoutOwner(LayoutNode $this$requireLayoutNode) {
        LayoutNodeImpl head = $this$requireLayoutNode.node.head;
        while (true) {
            LayoutNodeImpl parent = head.getParent();
            LayoutNodeImpl parentLink = null;
            // The loop stops at the first ancestor whose parentLink is null, or when there is no
            // parent at all.
            if ((parent != null ? parent.parentLink : null) == null) {
                break;
            }
            LayoutNodeImpl parent2 = head.getParent();
            if (parent2 != null) {
                parentLink = parent2.parentLink;
            }
            // The getClass() calls here and below act only as null checks: a null node throws
            // NullPointerException instead of letting the walk continue with null.
            parentLink.getClass();
            // An attached parentLink means the walk moves one step to the direct parent. Otherwise
            // the code below jumps straight to that parent's parentLink.
            if (parentLink.isAttached) {
                head = head.getParent();
                head.getClass();
                continue;
            }
            LayoutNodeImpl parent3 = head.getParent();
            parent3.getClass();
            head = parent3.parentLink;
            head.getClass();
        }
        // A non-ModifierHost owner value fails this cast with ClassCastException, and a null
        // nearest layout fails the following null check.
        LayoutNode nearestLayout = ((ModifierHost) head.owner.value).getNearestLayout();
        nearestLayout.getClass();
        return nearestLayout;
    }

    /**
     * Reads the low 32 bits of the packed value written by packOffsetAndSide; the high half (the
     * offset) is ignored here.
     */
    public static final PathSide sideFromOffset(long $this$sideByOffsets) {
        int s = (int) ($this$sideByOffsets & 4294967295L);
        // Negative means no side, 0 means Start and any positive value means End. For example, a
        // low half of 0xFFFFFFFF is the int -1 and gives null.
        return s < 0 ? null : s == 0 ? PathSide.Start : PathSide.End;
    }

    /**
     * The handler element is chained after whatever the modifier already holds rather than
     * replacing it.
     */
    public static final Modifier applyPointerHandler(Modifier $this$applyPointerHandler, Callback1 handler) {
        return $this$applyPointerHandler.then(new PointerGestureHandler(handler));
    }

    /**
     * Each mask bit replaces one argument with its default: 0x1 sets scaleX to 1, 0x2 sets scaleY
     * to 1, 0x4 sets alpha to 1, 0x20 sets shadow elevation to 0, 0x800 uses defaultShape and
     * 0x1000 turns clip off. With a mask of 0x7, the two scales and alpha all become 1 whatever
     * was passed.
     */
    public static Modifier withGraphicsLayer$default(Modifier $this$graphicsLayer, float scaleX, float scaleY,
            float alpha, float shadowElevation, ColorSpec colorSpec, boolean clip, int mask) {
        float scaleX2 = (mask & 1) != 0 ? 1.0F : scaleX;
        float scaleY2 = (mask & 2) != 0 ? 1.0F : scaleY;
        float alpha2 = (mask & 4) != 0 ? 1.0F : alpha;
        float shadowElevation2 = (mask & 0x20) != 0 ? 0.0F : shadowElevation;
        // The transform origin, shadow colour and layer strategy take fixed values; no argument or
        // mask bit changes them.
        long transformOrigin = TransformOrigins.CENTER;
        ColorSpec shape = (mask & 0x800) != 0 ? defaultShape : colorSpec;
        boolean clip2 = (mask & 0x1000) != 0 ? false : clip;
        long shadowColor = GraphicsLayerDefaults.SHADOW_COLOR;
        LayerStrategy strategy = LayerStrategy.DEFAULT;
        // shadowColor fills two constructor slots, so both colour parameters of the element
        // receive the same value.
        return $this$graphicsLayer.then(new GraphicsLayerElement(scaleX2, scaleY2, alpha2, shadowElevation2,
                transformOrigin, shape, clip2, shadowColor, shadowColor, strategy));
    }

    public static byte[] parseIpv4(String $this$parseIpv4) {
        List parts = StringUtils.split($this$parseIpv4, new String[]{"."});
        // Exactly four dot-separated parts are required, so the index i below stays in the range 0
        // to 3.
        if (parts.size() == 4) {
            byte[] bArr = new byte[4];
            Iterator it = parts.iterator();
            int i = 0;
            while (it.hasNext()) {
                int next = i + 1;
                String part = (String) it.next();
                // Empty parts such as the middle of "1..2.3" are rejected before any number
                // conversion.
                if (part.length() == 0) {
                    return null;
                }
                // Only characters that Character.isDigit accepts are allowed, so signs, spaces and
                // hex letters are rejected here.
                for (int i3 = 0; i3 < part.length(); i3++) {
                    if (!Character.isDigit(part.charAt(i3))) {
                        return null;
                    }
                }
                Integer intOrNull = StringNumberConversions.toIntOrNull(10, part);
                if (intOrNull == null) {
                    return null;
                }
                int value = intOrNull;
                // Values are limited to 0 to 255 so the byte cast below keeps the exact octet; 200
                // is stored as the signed byte -56.
                if (value < 0 || value >= 256) {
                    return null;
                }
                bArr[i] = (byte) value;
                i = next;
            }
            return bArr;
        }
        return null;
    }

    /**
     * When the range is missing or inverted, the ISO range falls back to 100 to 3200 with step 1.
     */
    public static ControlRangeSpan getIsoRangeOrDefault(ControlRange $this$isoRangeOrDefault) {
        ControlRangeSpan intRange = toIntRange($this$isoRangeOrDefault);
        return intRange == null ? new ControlRangeSpan(100, 3200, 1) : intRange;
    }

    /**
     * Converts the colon-separated half of an IPv6 text, on one side of "::", into 16-bit group
     * values. It returns an empty list for empty input and null for any invalid group.
     */
    public static List parseIpv6Groups(String group) {
        if (group.length() == 0) {
            return EmptyList.INSTANCE;
        }
        List parts = StringUtils.split(group, new String[]{":"});
        // The labelled block checks every piece first. Running off the end of the iterator breaks
        // out of the block, so groups are built only when no piece is empty.
        check: {
            if (!parts.isEmpty()) {
                Iterator it = parts.iterator();
                do {
                    if (!it.hasNext()) {
                        break check;
                    }
                } while (((String) it.next()).length() != 0);
                // an empty group inside the list makes the whole input invalid
                return null;
            }
        }
        ArrayList groups = new ArrayList<>();
        Iterator it = parts.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return groups;
            }
            int next = i + 1;
            String compSegment = (String) it.next();
            // A piece containing a dot is treated as an embedded IPv4 address. It is accepted only
            // as the last piece, and it adds two groups instead of one.
            if (StringUtils.containsChar(compSegment, '.')) {
                if (i != parts.size() - 1) {
                    break;
                }
                byte[] octets = parseIpv4(compSegment);
                if (octets == null) {
                    break;
                }
                groups.add(Integer.valueOf((octets[0] & 0xff) << 8 | octets[1] & 0xff));
                groups.add(Integer.valueOf((octets[2] & 0xff) << 8 | octets[3] & 0xff));
            } else {
                // A hex group may hold at most four digits, so "12345" fails while "0fff" is
                // allowed.
                if (compSegment.length() > 4) {
                    break;
                }
                // Every character must be a hex digit before parseInt runs, so parseInt with radix
                // 16 sees only validated text of at most four digits and cannot overflow.
                for (int i3 = 0; i3 < compSegment.length(); i3++) {
                    char cCharAt = compSegment.charAt(i3);
                    EffectHelper.checkRadix(16);
                    int digit = Character.digit((int) cCharAt, 16);
                    Integer intOrNullS = digit;
                    if (digit < 0) {
                        intOrNullS = null;
                    }
                    if (intOrNullS == null) {
                        return null;
                    }
                }
                EffectHelper.checkRadix(16);
                groups.add(Integer.valueOf(Integer.parseInt(compSegment, 16)));
            }
            i = next;
        }
        // Every break in the loop above lands here, for a misplaced or invalid dotted part or an
        // over-long hex group.
        return null;
    }

    /**
     * Scores how far the measured run lengths differ from a known pattern of relative widths.
     * Lower is closer; POSITIVE_INFINITY means rejected. The loop runs over
     * measuredPattern.length, so knownPattern must have at least that many entries.
     */
    public static float calculatePatternMismatch(int[] measuredPattern, int[] knownPattern) {
        int length = measuredPattern.length;
        int i = 0;
        int totalMeas = 0;
        int totalKnown = 0;
        for (int part = 0; part < length; part++) {
            totalMeas += measuredPattern[part];
            totalKnown += knownPattern[part];
        }
        // A measured total smaller than the known total would make a module narrower than one
        // pixel, so the match is rejected.
        if (totalMeas >= totalKnown) {
            float total = totalMeas;
            float patternModuleSize = total / totalKnown;
            // Each run may differ from its expected width by at most 0.8 modules. For example,
            // with known {1, 1} and measured {3, 1} the total is 4, so a module is 2 and the limit
            // is 1.6.
            float maxIndividualVariance = 0.8F * patternModuleSize;
            float totalVariance = 0.0F;
            for (; i < length; i++) {
                int measured = measuredPattern[i];
                float expectedModuleSize = knownPattern[i] * patternModuleSize;
                float measuredSize = measured;
                float variance;
                if (measuredSize > expectedModuleSize) {
                    variance = measuredSize - expectedModuleSize;
                } else {
                    variance = expectedModuleSize - measuredSize;
                }
                // A single run outside the limit rejects the whole pattern, even when the
                // remaining runs match exactly.
                if (variance > maxIndividualVariance) {
                    return Float.POSITIVE_INFINITY;
                }
                totalVariance += variance;
            }
            // The summed deviation is normalised by the measured total. In the {3, 1} example both
            // runs are off by 1, giving 2 / 4 = 0.5.
            return totalVariance / total;
        }
        return Float.POSITIVE_INFINITY;
    }

    /**
     * Looks the key up in the given locals; when absent, it uses the value returned by key.b().
     * The result is cast to ValueHolder and read against the same locals.
     */
    public static final Object resolveLocalValue(Owner locals, androidx.compose.runtime.d key) {
        key.getClass();
        Object obj = locals.get(key);
        return ((ValueHolder) (obj == null ? key.b() : obj)).read(locals);
    }

    /**
     * Rounds half up like Math.round, so 2.5 gives 3 and -2.5 gives -2. Values beyond the int
     * range saturate instead of wrapping.
     */
    public static int roundDoubleToInt(double e) {
        if (!Double.isNaN(e)) {
            // The clamping happens before the cast, so the narrowing from long to int below can
            // never truncate.
            if (e > 2.147483647E09) {
                return Integer.MAX_VALUE;
            }
            if (e < -2.147483648E09) {
                return Integer.MIN_VALUE;
            }
            return (int) Math.round(e);
        }
        // NaN is reported through CoroutineErrors.error; the 0 after it is reached only if that
        // call returns.
        CoroutineErrors.error("Cannot round NaN value.");
        return 0;
    }

    /**
     * Math.round on a float already saturates at the int bounds, so only NaN needs a separate
     * check.
     */
    public static int roundFloatToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        CoroutineErrors.error("Cannot round NaN value.");
        return 0;
    }

    /**
     * Same NaN handling as the int variants; Math.round on a double saturates at the long bounds.
     */
    public static long roundDoubleToLong(double f) {
        if (!Double.isNaN(f)) {
            return Math.round(f);
        }
        CoroutineErrors.error("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Converts a double range to an integer range with step 1. It gives null for a missing or
     * inverted range, and both ends are rounded, so 49.6 to 3199.4 becomes 50 to 3199.
     */
    public static ControlRangeSpan toIntRange(ControlRange $this$toIntRangeOrNull) {
        ControlRangeSpan span = null;
        if ($this$toIntRangeOrNull != null) {
            // The negated comparison also catches NaN ends, because any comparison with NaN is
            // false. This keeps NaN away from roundDoubleToInt.
            if (!($this$toIntRangeOrNull.min <= $this$toIntRangeOrNull.max)) {
                $this$toIntRangeOrNull = null;
            }
            if ($this$toIntRangeOrNull != null) {
                span = new ControlRangeSpan(roundDoubleToInt($this$toIntRangeOrNull.min),
                        roundDoubleToInt($this$toIntRangeOrNull.max), 1);
            }
        }
        return span;
    }

    /**
     * Returns a colour with the hue and chroma of the input but with the requested tone on a 0 to
     * 100 scale. It first tries an iterative solve for an exact colour and, when that fails, a
     * search along the edges of the RGB cube.
     */
    public static final long colorWithTone(long color, float tone) {
        double toneValue = tone;
        // Tones within 0.0001 of either end skip all hue work and map straight to a grey via
        // argbFromLstar.
        if (((toneValue < 0.0001 ? 1 : 0) | (toneValue > 99.9999 ? 1 : 0)) != 0) {
            return ColorLong.fromArgb(CloseableUtils.argbFromLstar(toneValue));
        }
        // Only the hue and chroma of the source colour are used; its own tone is replaced by the
        // requested one.
        PathSegmentSet source = Coroutines2.fromArgb(ColorLong.toArgb(color));
        float hue = source.hue;
        float chroma = source.chroma;
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        int argb;
        if (Equality.areEqual(viewingConditions, viewingConditions)) {
            double hueDegrees = hue;
            double chromaValue = chroma;
            double[] yFromLinrgb = StringUtils2.Y_FROM_LINRGB;
            // Near-zero chroma has no meaningful hue, so such colours also go to the grey path in
            // the else branch below.
            if (!(chromaValue < 0.0001) && !(toneValue < 0.0001) && !(toneValue > 99.9999)) {
                double wrappedHue = hueDegrees % 360.0;
                double hueRadians = Math.toRadians(wrappedHue < 0.0 ? wrappedHue + 360.0 : wrappedHue);
                // Converts the tone to the target luminance on a 0 to 100 scale. It uses a cube
                // above tone 8 and a linear part below it. For tone 50, (66 / 116)^3 * 100 is
                // about 18.42; for tone 8, 8 / 903.296 * 100 is about 0.886.
                double targetY = (toneValue > 8.0 ? Math.pow((toneValue + 16.0) / 116.0, 3.0)
                        : toneValue / 903.2962962962963) * 100.0;
                // The starting lightness guess is 11 times the square root of the target
                // luminance, so tone 50 starts near sqrt(18.42) * 11, about 47.2.
                double lightness = Math.sqrt(targetY) * 11.0;
                // These factors depend only on the viewing conditions and the hue, so they are
                // computed once outside the loop.
                double chromaCoefficient = 1.0
                        / Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73);
                double hueFactor = (Math.cos(hueRadians + 2.0) + 3.8) * 0.25 * 3846.153846153846
                        * viewingConditions.chromaticSurround * viewingConditions.chromaticInduction;
                double sinHue = Math.sin(hueRadians);
                double cosHue = Math.cos(hueRadians);
                int iteration = 0;
                // Newton iterations on lightness until the luminance matches the target
                while (true) {
                    // At most five passes run; running out of passes, or leaving the inner checks,
                    // falls through to the zero sentinel.
                    if (iteration < 5) {
                        double lightnessRatio = lightness / 100.0;
                        double alpha = Math.pow((chromaValue != 0.0 && lightness != 0.0
                                ? chromaValue / Math.sqrt(lightnessRatio) : 0.0) * chromaCoefficient,
                                1.1111111111111112);
                        double inverseSurround = 1.0 / viewingConditions.surroundFactor;
                        float exponentBase = viewingConditions.exponentBase;
                        double achromaticWhite = viewingConditions.achromaticWhite;
                        double achromatic = Math.pow(lightnessRatio, inverseSurround / exponentBase) * achromaticWhite
                                / viewingConditions.brightnessInduction;
                        double gamma = (0.305 + achromatic) * 23.0 * alpha
                                / (alpha * 108.0 * sinHue + (11.0 * alpha * cosHue + 23.0 * hueFactor));
                        double opponentA = gamma * cosHue;
                        double opponentB = gamma * sinHue;
                        double scaledAchromatic = achromatic * 460.0;
                        double adaptedR = StringUtils2.inverseChromaticAdaptation(
                                (288.0 * opponentB + (451.0 * opponentA + scaledAchromatic)) / 1403.0);
                        double adaptedG = StringUtils2.inverseChromaticAdaptation(
                                (scaledAchromatic - 891.0 * opponentA - 261.0 * opponentB) / 1403.0);
                        double adaptedB = StringUtils2.inverseChromaticAdaptation(
                                (scaledAchromatic - opponentA * 220.0 - opponentB * 6300.0) / 1403.0);
                        double[][] matrix = StringUtils2.LINRGB_FROM_SCALED_DISCOUNT;
                        double[] row0 = matrix[0];
                        double linearR = row0[2] * adaptedB + (row0[1] * adaptedG + row0[0] * adaptedR);
                        double[] row1 = matrix[1];
                        double linearG = row1[2] * adaptedB + (row1[1] * adaptedG + row1[0] * adaptedR);
                        double[] row2 = matrix[2];
                        double linearB = adaptedB * row2[2] + (adaptedG * row2[1] + adaptedR * row2[0]);
                        // A negative linear channel means the guess lies outside the RGB gamut,
                        // and the fallback search takes over.
                        if (!(linearR < 0.0) && !(linearG < 0.0) && !(linearB < 0.0)) {
                            double luminance = yFromLinrgb[2] * linearB
                                    + (yFromLinrgb[1] * linearG + yFromLinrgb[0] * linearR);
                            if (!(luminance <= 0.0)) {
                                // On the fifth pass (iteration 4) the error check is skipped, so
                                // whatever the guess is then is accepted if its channels are in
                                // range.
                                if (iteration != 4) {
                                    double error = luminance - targetY;
                                    if (!(Math.abs(error) < 0.002)) {
                                        // Newton-style step: the error is scaled by lightness / (2
                                        // * luminance), because luminance grows roughly with the
                                        // square of lightness.
                                        lightness -= error * lightness / (luminance * 2.0);
                                        iteration++;
                                        continue;
                                    }
                                }
                                // Channels slightly above 100 (up to 100.01) are tolerated as
                                // rounding noise; anything larger is rejected.
                                if (!(linearR > 100.01) && !(linearG > 100.01) && !(linearB > 100.01)) {
                                    // Packs opaque ARGB from the three delinearized channels.
                                    // Because the alpha byte is always 0xff, a real result can
                                    // never equal the 0 sentinel.
                                    argb = (CloseableUtils.delinearized(linearR) & 0xff) << 16 | 0xff000000
                                            | (CloseableUtils.delinearized(linearG) & 0xff) << 8
                                            | CloseableUtils.delinearized(linearB) & 0xff;
                                    break;
                                }
                            }
                        }
                    }
                    // Zero marks a failed solve, which the check below turns into the fallback
                    // search.
                    argb = 0;
                    break;
                }
                // The fallback builds a segment on the plane of constant target luminance whose
                // ends bracket the target hue. It then bisects that segment across fixed planes
                // for each channel.
                if (argb == 0) {
                    // Fall back to bisecting the edges of the RGB cube at the target luminance
                    double[] left = {-1.0, -1.0, -1.0};
                    double leftHue = 0.0;
                    double rightHue = 0.0;
                    double[] right = left;
                    int initialized = 0;
                    int uncut = 1;
                    // Twelve cases cover the edges of the RGB cube: indices 0 to 3 solve red, 4 to
                    // 7 solve green and 8 to 11 solve blue, with the other two channels fixed at 0
                    // or 100.
                    for (int vertexIndex = 0; vertexIndex < 12; vertexIndex++) {
                        double weightR = yFromLinrgb[0];
                        double weightG = yFromLinrgb[1];
                        double weightB = yFromLinrgb[2];
                        double coordA;
                        // coordA is 0 for index % 4 of 0 or 1 and 100 otherwise, and coordB is 0
                        // for even indices. For example, index 5 fixes red at 100 and blue at 0
                        // and solves green.
                        if (vertexIndex % 4 <= 1) {
                            coordA = 0.0;
                        } else {
                            coordA = 100.0;
                        }
                        double coordB;
                        if (vertexIndex % 2 == 0) {
                            coordB = 0.0;
                        } else {
                            coordB = 100.0;
                        }
                        double[] vertex;
                        if (vertexIndex < 4) {
                            double red = (targetY - weightG * coordA - weightB * coordB) / weightR;
                            if (StringUtils2.isBounded(red)) {
                                vertex = new double[]{red, coordA, coordB};
                            } else {
                                vertex = new double[]{-1.0, -1.0, -1.0};
                            }
                        } else if (vertexIndex < 8) {
                            double green = (targetY - weightR * coordB - weightB * coordA) / weightG;
                            if (StringUtils2.isBounded(green)) {
                                vertex = new double[]{coordB, green, coordA};
                            } else {
                                vertex = new double[]{-1.0, -1.0, -1.0};
                            }
                        } else {
                            double blue = (targetY - weightR * coordA - weightG * coordB) / weightB;
                            if (StringUtils2.isBounded(blue)) {
                                vertex = new double[]{coordA, coordB, blue};
                            } else {
                                vertex = new double[]{-1.0, -1.0, -1.0};
                            }
                        }
                        // A solution rejected by isBounded was stored as {-1, -1, -1}, and this
                        // check skips it.
                        if (!(vertex[0] < 0.0)) {
                            double vertexHue = StringUtils2.hueOf(vertex);
                            // The first valid vertex becomes both ends of the bracket, with the
                            // same hue on each side.
                            if (initialized == 0) {
                                left = vertex;
                                right = left;
                                leftHue = vertexHue;
                                rightHue = leftHue;
                                initialized = 1;
                            } else if (uncut != 0 || StringUtils2.areInCyclicOrder(leftHue, vertexHue, rightHue)) {
                                if (StringUtils2.areInCyclicOrder(leftHue, hueRadians, vertexHue)) {
                                    right = vertex;
                                    rightHue = vertexHue;
                                } else {
                                    left = vertex;
                                    leftHue = vertexHue;
                                }
                                uncut = 0;
                            }
                        }
                    }
                    double[][] segment = {left, right};
                    double[] segmentLeft = segment[0];
                    double segmentLeftHue = StringUtils2.hueOf(segmentLeft);
                    double[] segmentRight = segment[1];
                    // Each axis is narrowed separately, using integer plane indices obtained by
                    // floor and ceil of trueDelinearized minus 0.5 at the two ends.
                    for (int axis = 0; axis < 3; axis++) {
                        double leftCoord = segmentLeft[axis];
                        double rightCoord = segmentRight[axis];
                        if (leftCoord != rightCoord) {
                            int lowPlane;
                            double highPlaneValue;
                            if (leftCoord < rightCoord) {
                                lowPlane = (int) Math.floor(StringUtils2.trueDelinearized(leftCoord) - 0.5);
                                highPlaneValue = Math.ceil(StringUtils2.trueDelinearized(segmentRight[axis]) - 0.5);
                            } else {
                                lowPlane = (int) Math.ceil(StringUtils2.trueDelinearized(leftCoord) - 0.5);
                                highPlaneValue = Math.floor(StringUtils2.trueDelinearized(segmentRight[axis]) - 0.5);
                            }
                            int highPlane = (int) highPlaneValue;
                            // At most eight halvings run per axis, and the loop stops once the two
                            // plane indices are adjacent.
                            for (int step = 0; step < 8 && !(Math.abs((double) (highPlane - lowPlane)) <= 1.0);
                                    step++) {
                                int midPlane = (int) Math.floor((lowPlane + highPlane) / 2.0);
                                double planeCoord = StringUtils2.CRITICAL_PLANES[midPlane];
                                double startCoord = segmentLeft[axis];
                                double fraction = segmentRight[axis];
                                if (fraction != startCoord) {
                                    fraction = (planeCoord - startCoord) / (fraction - startCoord);
                                }
                                double startX = segmentLeft[0];
                                double midX = (segmentRight[0] - startX) * fraction + startX;
                                double startY = segmentLeft[1];
                                double midY = (segmentRight[1] - startY) * fraction + startY;
                                double startZ = segmentLeft[2];
                                double[] midPoint = {midX, midY, (segmentRight[2] - startZ) * fraction + startZ};
                                double midHue = StringUtils2.hueOf(midPoint);
                                // The half that still contains the target hue is kept; when the
                                // right end moves, the left end hue stays valid.
                                if (StringUtils2.areInCyclicOrder(segmentLeftHue, hueRadians, midHue)) {
                                    highPlane = midPlane;
                                    segmentRight = midPoint;
                                } else {
                                    lowPlane = midPlane;
                                    segmentLeft = midPoint;
                                    segmentLeftHue = midHue;
                                }
                            }
                        }
                    }
                    // The final colour is the midpoint of the narrowed segment, delinearized
                    // channel by channel and packed as opaque ARGB.
                    double midRed = (segmentLeft[0] + segmentRight[0]) / 2.0;
                    double midGreen = (segmentLeft[1] + segmentRight[1]) / 2.0;
                    double midBlue = (segmentLeft[2] + segmentRight[2]) / 2.0;
                    int red = CloseableUtils.delinearized(midRed);
                    int green = CloseableUtils.delinearized(midGreen);
                    argb = CloseableUtils.delinearized(midBlue) & 0xff
                            | ((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8);
                }
            } else {
                argb = CloseableUtils.argbFromLstar(toneValue);
            }
        } else if (!(chroma < 1.0) && !(Math.round(tone) <= 0.0) && !(Math.round(tone) >= 100.0)) {
            float clampedHue;
            if (hue < 0.0F) {
                clampedHue = 0.0F;
            } else {
                clampedHue = Math.min(360.0F, hue);
            }
            float lowChroma = 0.0F;
            float midChroma = chroma;
            PathSegmentSet bestColorInfo = null;
            int first = 1;
            // The outer loop runs until the chroma bracket is narrower than 0.4. The first pass
            // tries the full input chroma, and later passes try the midpoint of the bracket.
            while (Math.abs((double) (lowChroma - chroma)) >= 0.4000000059604645) {
                float bestToneDiff = 1000.0F;
                float lowerBound = 0.0F;
                float bestDelta = 1000.0F;
                float upperBound = 100.0F;
                PathSegmentSet candidate = null;
                // Tone is bisected on 0 to 100 until the interval is at most 0.01 wide. A trial
                // tone below the target raises the lower bound; otherwise the upper bound drops.
                while (Math.abs((double) (lowerBound - upperBound)) > 0.009999999776482582) {
                    float midpoint = (upperBound - lowerBound) / 2.0F + lowerBound;
                    int testArgb = Coroutines2.create(midpoint, midChroma, clampedHue).toArgb(ViewingConditions.DEFAULT);
                    float red = CloseableUtils.linearized(testArgb >> 16 & 0xff);
                    float green = CloseableUtils.linearized(testArgb >> 8 & 0xff);
                    float blue = CloseableUtils.linearized(testArgb & 0xff);
                    double[] yRow = CloseableUtils.SRGB_TO_XYZ[1];
                    double redPart = red * yRow[0];
                    double redGreenPart = green * yRow[1] + redPart;
                    // Luminance comes from the Y row of SRGB_TO_XYZ, divided by 100 and turned
                    // back into a tone. For example, Y = 0.1842 gives cbrt(0.1842) * 116 - 16,
                    // about 50.
                    float currentY = (float) (blue * yRow[2] + redGreenPart) / 100.0F;
                    float testTone;
                    if (currentY <= 0.008856452F) {
                        testTone = currentY * 903.2963F;
                    } else {
                        testTone = (float) Math.cbrt(currentY) * 116.0F - 16.0F;
                    }
                    float toneDiff = (float) Math.abs((double) (tone - testTone));
                    // A trial counts only if its tone is within 0.2 of the target and its colour
                    // difference from the same lightness and chroma at the clamped hue is at most
                    // 1.
                    if (toneDiff < 0.2F) {
                        PathSegmentSet testColorInfo = Coroutines2.fromArgb(testArgb);
                        PathSegmentSet reference = Coroutines2.create(testColorInfo.lightness, testColorInfo.chroma,
                                clampedHue);
                        float deltaJ = testColorInfo.jStar - reference.jStar;
                        float deltaA = testColorInfo.aStar - reference.aStar;
                        float deltaB = testColorInfo.bStar - reference.bStar;
                        float delta = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                0.63) * 1.41);
                        if (delta <= 1.0F) {
                            bestToneDiff = toneDiff;
                            candidate = testColorInfo;
                            bestDelta = delta;
                        }
                    }
                    if (bestToneDiff == 0.0F && bestDelta == 0.0F) {
                        break;
                    }
                    if (testTone < tone) {
                        lowerBound = midpoint;
                        continue;
                    }
                    upperBound = midpoint;
                }
                // Success on the first pass at the full chroma returns at once. Otherwise the
                // chroma midpoint becomes the next trial. For example, chroma 40 falls to a trial
                // at 20.
                if (first != 0) {
                    if (candidate != null) {
                        argb = candidate.toArgb(viewingConditions);
                        return ColorLong.fromArgb(argb);
                    }
                    midChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                    first = 0;
                } else {
                    // A failed trial lowers the upper chroma bound, while a success records that
                    // colour and raises the lower bound. With bounds 0 and 40, a success at 20
                    // makes the next trial 30.
                    if (candidate == null) {
                        chroma = midChroma;
                    } else {
                        bestColorInfo = candidate;
                        lowChroma = midChroma;
                    }
                    midChroma = (chroma - lowChroma) / 2.0F + lowChroma;
                }
            }
            // If no trial ever succeeded, the result falls back to argbFromTone for the requested
            // tone.
            if (bestColorInfo == null) {
                argb = CloseableUtils.argbFromTone(tone);
            } else {
                argb = bestColorInfo.toArgb(viewingConditions);
            }
        } else {
            argb = CloseableUtils.argbFromTone(tone);
        }
        return ColorLong.fromArgb(argb);
    }

    /**
     * Treats the long as two packed floats, the high 32 bits and the low 32 bits, and subtracts f
     * from each with a floor at 0. For example, (10.0, 3.0) minus 5 gives (5.0, 0.0).
     */
    public static final long subtractFromComponents(long j, float f) {
        float first = Math.max(0.0F, Float.intBitsToFloat((int) (j >> 32)) - f);
        float second = Math.max(0.0F, Float.intBitsToFloat((int) (j & 4294967295L)) - f);
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 4294967295L;
    }

    /**
     * Scrambles the bits with a multiply, a left rotation by 15 and a second multiply, keeping the
     * low 32 bits. An input of 0 stays 0.
     */
    public static int hashCombine(int $this$hashCombine) {
        return (int) (Integer.rotateLeft((int) ($this$hashCombine * -862048943L), 15) * 461845907L);
    }

    /**
     * A null object hashes as 0, which hashCombine leaves at 0.
     */
    public static int hashOf(Object obj) {
        return hashCombine(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Integer.MAX_VALUE passes through unchanged; other results are floored at 0. For example,
     * (10, 3) gives 7 and (5, 8) gives 0.
     */
    public static final int saturatingSubtract(int currentProgress, int total) {
        if (currentProgress == Integer.MAX_VALUE) {
            return currentProgress;
        }
        int result = currentProgress - total;
        return result < 0 ? 0 : result;
    }

    /**
     * Parses an IPv6 text, possibly with one "::" run, into 16 bytes. Text without any colon goes
     * to parseIpv4 and yields 4 bytes. Invalid input yields null.
     */
    public static byte[] parseIpv6(String includeScope) {
        includeScope.getClass();
        // Surrounding whitespace is removed first, and the result then passes through
        // StringUtils.trimPercent with '%' before any parsing.
        String trimmed = StringUtils.trimPercent(StringUtils.trimWhitespace(includeScope).toString(), '%');
        if (trimmed.length() != 0) {
            if (!StringUtils.containsChar(trimmed, ':')) {
                return parseIpv4(trimmed);
            }
            int i = 0;
            int firstZero = StringUtils.indexOfOrNegative(trimmed, "::", 0, false, 6);
            String addressPart;
            String tailPart;
            if (firstZero >= 0) {
                // The second search starts just past the first match, so overlapping runs such as
                // ":::" also count as two and are rejected.
                if (StringUtils.indexOfOrNegative(trimmed, "::", firstZero + 1, false, 4) >= 0) {
                    return null;
                }
                addressPart = trimmed.substring(0, firstZero);
                tailPart = trimmed.substring(firstZero + 2);
            } else {
                addressPart = trimmed;
                tailPart = "";
            }
            List segments = parseIpv6Groups(addressPart);
            if (segments != null) {
                List tailSegments = parseIpv6Groups(tailPart);
                if (tailSegments != null) {
                    if (firstZero >= 0) {
                        // The "::" run must stand for at least one zero group. For example,
                        // "fe80::1" has 1 + 1 groups and needs 6 zeros, while seven head groups
                        // plus one tail group leave none and are rejected. The text "::" alone
                        // gives 8 zeros.
                        int missingGroups = 8 - segments.size() - tailSegments.size();
                        if (missingGroups < 1) {
                            return null;
                        }
                        ArrayList zeroes = new ArrayList<>(missingGroups);
                        for (int missing = 0; missing < missingGroups; missing++) {
                            zeroes.add(Integer.valueOf(0));
                        }
                        // ListOps.appendTo combines the head groups, the zero run and the tail
                        // groups into the single list of eight that is written out below.
                        segments = ListOps.appendTo(tailSegments, ListOps.appendTo(zeroes, segments));
                    } else if (segments.size() != 8) {
                        return null;
                    }
                    byte[] v6Bytes = new byte[16];
                    Iterator segIt = segments.iterator();
                    while (segIt.hasNext()) {
                        int segValue = ((Number) segIt.next()).intValue();
                        // Each group fills two bytes in big-endian order at offset 2 * i. For
                        // example, 0xfe80 is written as 0xfe then 0x80; the byte casts drop any
                        // higher bits.
                        int offset = i << 1;
                        v6Bytes[offset] = (byte) (segValue >> 8);
                        v6Bytes[offset + 1] = (byte) segValue;
                        i++;
                    }
                    return v6Bytes;
                }
            }
        }
        return null;
    }

    /**
     * Builds a warning comparing requested camera controls with what the device reported. The
     * message reads "Camera controls readback: UNKNOWN requested <request> | device <result>".
     */
    public static CaptureResultWarning buildReadbackWarning(CaptureResultInfo request, CaptureResultDetail result) {
        // FPS is shown on both sides only when the result carries both minFps and maxFps, so the
        // two halves of the message stay aligned.
        boolean includeFps = (result != null ? result.minFps : null) != null && result.maxFps != null;
        // With no result, the device half becomes the fixed text about receiving no capture result
        // within 10000ms, and FPS is left out.
        String strDescribeCaptureResult = result != null
                ? describeCaptureResult(result.aeMode, result.isoSensitivity, result.exposureTimeNs, result.sceneMode,
                        result.minFps, result.maxFps, request, includeFps)
                : "reported no capture result within 10000ms";
        return new CaptureResultWarning(WarningLevel.Warning, SharedHelpers.concat(
                "Camera controls readback: UNKNOWN requested ", describeReadbackRequest(request, includeFps),
                " | device ", strDescribeCaptureResult));
    }

    /**
     * Builds a new locals map from EMPTY. Each provided entry is stored unless the current parent
     * already has its key and the entry cannot override.
     */
    public static final Owner mergeCompositionLocals(ProvidedEntry[] localEntries, Owner currentParent,
            Owner compositionBuilderLocals) {
        Owner baseMap = Owner.EMPTY;
        OwnerBuilder mutableCopy = new OwnerBuilder(baseMap);
        mutableCopy.source = baseMap;
        for (ProvidedEntry entry : localEntries) {
            androidx.compose.runtime.d localKey = entry.local;
            // The stored value comes from the key's d method, given the entry and the holder
            // compositionBuilderLocals already keeps for that key.
            if (entry.canOverride || !currentParent.containsKey(localKey)) {
                mutableCopy.put(localKey, localKey.d(entry, (ValueHolder) compositionBuilderLocals.get(localKey)));
            }
        }
        return mutableCopy.build();
    }

    /**
     * Converts to a float range, using 1 to LayoutUtils.coerceIn(10, 1, 10) when the range is
     * missing or inverted. NaN ends also fail the min <= max test and take the default.
     */
    public static Range2 toFloatRangeOrDefault(ControlRange $this$toFloatRangeOrDefault) {
        if ($this$toFloatRangeOrDefault != null) {
            double min = $this$toFloatRangeOrDefault.min;
            double max = $this$toFloatRangeOrDefault.max;
            if (min <= max) {
                return new Range2((float) min, (float) max);
            }
        }
        float upperValue = LayoutUtils.coerceIn(10.0F, 1.0F, 10.0F);
        return new Range2(1.0F, upperValue);
    }

    public static AnimatableHolder createSliderState(float initialValue) {
        return new AnimatableHolder(Float.valueOf(initialValue), ComposableLambdaFactory.FLOAT_CONVERTER,
                Float.valueOf(0.01F), 8);
    }

    /**
     * Bit 0x2 of the third argument selects a velocity of 0 instead of velocityValue. Both
     * timestamps start at Long.MIN_VALUE and the state is not running.
     */
    public static SliderState createAnimatedState(float animatedValue, float velocityValue, int offsetMillis) {
        float velocity = (offsetMillis & 2) != 0 ? 0.0F : velocityValue;
        return new SliderState(
                ComposableLambdaFactory.FLOAT_CONVERTER,
                Float.valueOf(animatedValue),
                new AnimationVector1D(velocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
        );
    }

    /**
     * Composable that draws the message on a white surface at 12% alpha with rounded corners of
     * 999. It is built inside a restart group so that Compose can recompose it alone.
     */
    public static final void messageSurface(String message, ComposerImpl trackable, int i) {
        trackable.startRestartGroup(1205833887);
        // The changed flag sets bit 0x4 when the message differs and bit 0x2 when it does not, and
        // the caller's flags are ORed in.
        int iValue = (trackable.changed(message) ? 4 : 2) | i;
        // The body is skipped only when the low two bits read exactly 2 (message unchanged) and
        // shouldExecute allows skipping.
        if (trackable.shouldExecute(iValue & 1, (iValue & 3) != 2)) {
            SwitchComposable.surface(null, Shapes.rounded(999.0F), ColorToken.withAlpha(ColorToken.WHITE, 0.12F), 0L,
                    0.0F, 0.0F, null,
                    ComposableLambdaFactory.composableLambda(-272569628, new MessageLambda(message, (byte) 8),
                            trackable),
                    trackable, 12583296, 121);
        } else {
            trackable.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = trackable.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart updater re-runs this composable with the same message and flags when its
            // scope is invalidated.
            scopeUpdateT.updater = new MessageLambda(message, i);
        }
    }

    /**
     * Composable arrow button: when visible, a clickable black surface at 52% alpha showing the
     * icon and label, and when hidden, nothing. Clicks call startFade.
     */
    public static final void showNavArrow(boolean isVisible, ImageVector targetImageVector, String label,
            Modifier path, Callback startFade, ComposerImpl targetBgColor, int stateMapBg) {
        targetBgColor.startRestartGroup(1391656462);
        // Each parameter contributes one pair of bits, its higher value when changed and its lower
        // value when not: 4/2, 32/16, 256/128, 2048/1024 and 16384/8192.
        int bgColor = stateMapBg | (targetBgColor.changedBoolean(isVisible) ? 4 : 2)
                | (targetBgColor.changed(targetImageVector) ? 32 : 16) | (targetBgColor.changed(label) ? 256 : 128)
                | (targetBgColor.changed(path) ? 2048 : 1024) | (targetBgColor.changedInstance(startFade) ? 16384 : 8192);
        ScopeUpdate scopeUpdateT;
        NavArrowLambda restart;
        // 9362 is the sum of the five "unchanged" values (2 + 16 + 128 + 1024 + 8192), so skipping
        // is possible only when every parameter reported unchanged.
        if (targetBgColor.shouldExecute(bgColor & 1, (bgColor & 0x2493) != 9362)) {
            // Ending the restart group before the early return keeps the start and end calls
            // paired even though nothing is drawn.
            if (!isVisible) {
                scopeUpdateT = targetBgColor.endRestartGroup();
                if (scopeUpdateT != null) {
                    restart = new NavArrowLambda(isVisible, targetImageVector, label, path, startFade, stateMapBg,
                            (byte) 0);
                    scopeUpdateT.updater = restart;
                    return;
                }
                return;
            }
            // The final flags repack bits for the callee: startFade's 8192/16384 shifted by 12
            // become 2/4, and path's 1024/2048 shifted by 6 become 16/32, with 0x6000 added.
            SwitchComposable.clickableSurface(startFade, path, false, Shapes.DEFAULT_SHAPE,
                    ColorToken.withAlpha(ColorToken.BLACK, 0.52F), 0L, 0.0F, null, null,
                    ComposableLambdaFactory.composableLambda(520572835,
                            new IconContentLambda(targetImageVector, label, (byte) 2), targetBgColor),
                    targetBgColor, bgColor >> 12 & 0xe | 0x6000 | bgColor >> 6 & 0x70, 996);
        } else {
            targetBgColor.skipToGroupEnd();
        }
        scopeUpdateT = targetBgColor.endRestartGroup();
        if (scopeUpdateT == null) {
            return;
        }
        // Both exits register a NavArrowLambda restart with the same arguments; they differ only
        // in the final byte, 0 for the hidden path and 1 here.
        restart = new NavArrowLambda(isVisible, targetImageVector, label, path, startFade, stateMapBg, (byte) 1);
        scopeUpdateT.updater = restart;
    }

    /**
     * Parses the text with parseIpv6 and formats the bytes with InetAddress.getByAddress. The
     * result passes through trimPercent with '%'. Unparseable text or any exception from the
     * formatting yields null.
     */
    public static String toHostAddress(String ipv6WithPort) {
        ipv6WithPort.getClass();
        byte[] ipBytes = parseIpv6(ipv6WithPort);
        String fallback = null;
        if (ipBytes == null) {
            return null;
        }
        Object result$iv;
        try {
            // getByAddress is given 4 bytes for IPv4 text and 16 otherwise, because parseIpv6
            // returns only those two lengths.
            result$iv = InetAddress.getByAddress(ipBytes).getHostAddress();
        } catch (Throwable e) {
            result$iv = new Failure(e);
        }
        String hostAddress = (String) (result$iv instanceof Failure ? null : result$iv);
        return hostAddress != null ? StringUtils.trimPercent(hostAddress, '%') : fallback;
    }

    /**
     * Throws NullPointerException naming the missing half of the entry, checking the key first.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void requireNonNegative(int $this$require, String name) {
        if ($this$require < 0) {
            throw new IllegalArgumentException(new StringBuilder(name).append(" cannot be negative but was: ")
                    .append($this$require).toString());
        }
    }

    /**
     * Packs the offset into the high 32 bits and a side code into the low 32 bits, in the form
     * sideFromOffset reads back. A null side is coded as -1, switch case 1 as 0 and switch case 2
     * as 1.
     */
    public static long packOffsetAndSide(int i, PathSide side) {
        int sideValue = -1;
        int switchIndex;
        if (side == null) {
            switchIndex = -1;
        } else {
            switchIndex = SideMap.$SwitchMap$unnamed$PathSide[side.ordinal()];
        }
        if (switchIndex != -1) {
            sideValue = 1;
            if (switchIndex != 1) {
                if (switchIndex != 2) {
                    // Any other switch value ends in Fail.noWhenBranchMatched, and 0 is returned
                    // only if that call returns.
                    Fail.noWhenBranchMatched();
                    return 0L;
                }
            } else {
                sideValue = 0;
            }
        }
        // The mask keeps the side code from spreading into the high half. For example, offset 3
        // with a null side gives 0x3_FFFFFFFF, whose low half reads back as -1.
        return (long) i << 32 | sideValue & 4294967295L;
    }

    /**
     * Copies the state, replacing the value and velocity. Bit 0x1 of i keeps the current value and
     * bit 0x2 keeps the current velocity; the converter, both timestamps and the running flag
     * carry over.
     */
    public static SliderState copyWithValues(SliderState $this$copy, float valueX, float valueY, int i) {
        float fFloatValue = (i & 1) != 0
                ? ((Number) ((MutableValueState) $this$copy.valueState).getValue()).floatValue() : valueX;
        float valueY2 = (i & 2) != 0 ? ((AnimationVector1D) $this$copy.velocityVector).value : valueY;
        long lastFrameTime = $this$copy.lastFrameTime;
        long finishedTime = $this$copy.finishedTime;
        boolean isRunning = $this$copy.isRunning;
        return new SliderState($this$copy.converter, Float.valueOf(fFloatValue), new AnimationVector1D(valueY2),
                lastFrameTime, finishedTime, isRunning);
    }

    /**
     * The platform query runs only on API level 31 and above; older devices get 0.
     */
    public static final FileSystemInfo createSystemInfo(Context context) {
        CacheHolder cacheHolder = new CacheHolder((byte) 4);
        context.getApplicationContext();
        int apiValue = Build.VERSION.SDK_INT >= 31 ? Api31Helper.INSTANCE.query(context) : 0;
        ByteHolder byteHolder = new ByteHolder(apiValue);
        return new FileSystemInfo(cacheHolder, byteHolder);
    }

    /**
     * ':' follows '9' and 'g' follows 'f', so the bounds are exclusive ends. 'a' minus 'W' and 'A'
     * minus '7' are both 10, so 'c' gives 12 and 'C' gives 12.
     */
    public static final int hexDigitValue(char this$hexDigitValue) {
        if ('0' <= this$hexDigitValue && this$hexDigitValue < ':') {
            return this$hexDigitValue - '0';
        }
        if ('a' <= this$hexDigitValue && this$hexDigitValue < 'g') {
            return this$hexDigitValue - 'W';
        }
        if ('A' <= this$hexDigitValue && this$hexDigitValue < 'G') {
            return this$hexDigitValue - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + this$hexDigitValue);
    }

    /**
     * Formats the requested values with the same routine as the device result, so both halves of
     * the warning use one layout.
     */
    public static String describeReadbackRequest(CaptureResultInfo request, boolean includeFps) {
        return describeCaptureResult(request.aeMode, request.isoSensitivity, request.exposureTimeNs, request.sceneMode,
                request.minFps, request.maxFps, request, includeFps);
    }

    /**
     * Formats the AE mode, optional ISO and exposure, scene mode and optional FPS range as one
     * line. Unknown numeric codes are printed as plain numbers and missing values as "null".
     */
    public static String describeCaptureResult(Integer observedAeMode, Integer iso, Long exposureNs, Integer sceneMode,
            Integer minFps, Integer maxFps, CaptureResultInfo request, boolean includeFps) {
        Object maxFpsValue = maxFps;
        Object minFpsValue = minFps;
        Object exposureValue = exposureNs;
        Object isoValue = iso;
        int requestedAeMode = request.aeMode;
        String fpsPart = "";
        String nullText = "null";
        String manualPart;
        // ISO and exposure are only reported when auto exposure was requested off
        if (requestedAeMode == 0) {
            Object exposureText = exposureNs == null ? "null" : exposureValue;
            manualPart = " ISO=" + String.valueOf(iso == null ? "null" : isoValue) + " exp=" + exposureText + "ns";
        } else {
            manualPart = "";
        }
        // The FPS part looks like " fps=[15..30]", with "null" in place of either missing bound.
        if (includeFps) {
            Object maxFpsText = maxFps == null ? "null" : maxFpsValue;
            fpsPart = " fps=[" + String.valueOf(minFps == null ? "null" : minFpsValue) + ".." + maxFpsText + "]";
        }
        // AE codes 0 to 5 and scene codes 0 to 18 map to names; anything else prints its number.
        // For example, AE 1 with scene 5 gives "AE=ON scene=NIGHT".
        return SharedHelpers.builderOf("AE=",
                observedAeMode == null ? "null"
                : observedAeMode.intValue() == 0 ? "OFF"
                : observedAeMode.intValue() == 1 ? "ON"
                : observedAeMode.intValue() == 2 ? "ON_AUTO_FLASH"
                : observedAeMode.intValue() == 3 ? "ON_ALWAYS_FLASH"
                : observedAeMode.intValue() == 4 ? "ON_AUTO_FLASH_REDEYE"
                : observedAeMode.intValue() == 5 ? "ON_EXTERNAL_FLASH" : observedAeMode.toString(), manualPart,
                " scene=",
                sceneMode != null
                ? sceneMode.intValue() == 0 ? "DISABLED"
                : sceneMode.intValue() == 1 ? "FACE_PRIORITY"
                : sceneMode.intValue() == 2 ? "ACTION"
                : sceneMode.intValue() == 3 ? "PORTRAIT"
                : sceneMode.intValue() == 4 ? "LANDSCAPE"
                : sceneMode.intValue() == 5 ? "NIGHT"
                : sceneMode.intValue() == 6 ? "NIGHT_PORTRAIT"
                : sceneMode.intValue() == 7 ? "THEATRE"
                : sceneMode.intValue() == 8 ? "BEACH"
                : sceneMode.intValue() == 9 ? "SNOW"
                : sceneMode.intValue() == 10 ? "SUNSET"
                : sceneMode.intValue() == 11 ? "STEADYPHOTO"
                : sceneMode.intValue() == 12 ? "FIREWORKS"
                : sceneMode.intValue() == 13 ? "SPORTS"
                : sceneMode.intValue() == 14 ? "PARTY"
                : sceneMode.intValue() == 15 ? "CANDLELIGHT"
                : sceneMode.intValue() == 16 ? "BARCODE"
                : sceneMode.intValue() == 17 ? "HIGH_SPEED_VIDEO"
                : sceneMode.intValue() == 18 ? "HDR" : sceneMode.toString() : nullText).append(fpsPart).toString();
    }

    /**
     * Splits the absolute value into degrees, minutes and thousandths of seconds, each written as
     * a rational. The sign is dropped and left to the caller's reference letter.
     */
    public static String toDmsRational(double decimal) {
        double absValue = Math.abs(decimal);
        int degrees = (int) Math.floor(absValue);
        double minutesDecimal = (absValue - degrees) * 60.0;
        int minutes = (int) Math.floor(minutesDecimal);
        // Seconds are truncated, not rounded, to thousandths. For example, 12.5 gives
        // "12/1,30/1,0/1000".
        return degrees + "/1," + minutes + "/1," + (int) ((minutesDecimal - minutes) * 60.0 * 1000.0) + "/1000";
    }

    /**
     * Reads palette attributes from the context theme and builds a PaletteColors. Several entries
     * are tones derived from attribute 18 through colorWithTone rather than values read directly.
     */
    public static final PaletteColors readPaletteColors(Context context) {
        Resources.Theme theme = context.getTheme();
        // A context without a theme gets a fresh theme from its resources, so the attributes are
        // resolved from the mc3_palette style alone.
        TypedArray ta = (theme == null ? context.getResources().newTheme() : theme)
                .obtainStyledAttributes(R.style.mc3_palette, PaletteAttrs.ATTRS);
        try {
            // An attribute that cannot be resolved gives 0, which is fully transparent black.
            long color28 = ColorLong.fromArgb(ta.getColor(28, 0));
            ColorLong.fromArgb(ta.getColor(38, 0));
            ColorLong.fromArgb(ta.getColor(37, 0));
            long color36 = ColorLong.fromArgb(ta.getColor(36, 0));
            long color35 = ColorLong.fromArgb(ta.getColor(35, 0));
            ColorLong.fromArgb(ta.getColor(34, 0));
            ColorLong.fromArgb(ta.getColor(33, 0));
            ColorLong.fromArgb(ta.getColor(32, 0));
            long color31 = ColorLong.fromArgb(ta.getColor(31, 0));
            long color30 = ColorLong.fromArgb(ta.getColor(30, 0));
            long color29 = ColorLong.fromArgb(ta.getColor(29, 0));
            long color27 = ColorLong.fromArgb(ta.getColor(27, 0));
            ColorLong.fromArgb(ta.getColor(26, 0));
            long color41 = ColorLong.fromArgb(ta.getColor(41, 0));
            ColorLong.fromArgb(ta.getColor(51, 0));
            ColorLong.fromArgb(ta.getColor(50, 0));
            long color49 = ColorLong.fromArgb(ta.getColor(49, 0));
            long color48 = ColorLong.fromArgb(ta.getColor(48, 0));
            ColorLong.fromArgb(ta.getColor(47, 0));
            ColorLong.fromArgb(ta.getColor(46, 0));
            ColorLong.fromArgb(ta.getColor(45, 0));
            long color44 = ColorLong.fromArgb(ta.getColor(44, 0));
            long color43 = ColorLong.fromArgb(ta.getColor(43, 0));
            long color42 = ColorLong.fromArgb(ta.getColor(42, 0));
            long color40 = ColorLong.fromArgb(ta.getColor(40, 0));
            ColorLong.fromArgb(ta.getColor(39, 0));
            long color54 = ColorLong.fromArgb(ta.getColor(54, 0));
            ColorLong.fromArgb(ta.getColor(64, 0));
            ColorLong.fromArgb(ta.getColor(63, 0));
            long color62 = ColorLong.fromArgb(ta.getColor(62, 0));
            long color61 = ColorLong.fromArgb(ta.getColor(61, 0));
            ColorLong.fromArgb(ta.getColor(60, 0));
            ColorLong.fromArgb(ta.getColor(59, 0));
            ColorLong.fromArgb(ta.getColor(58, 0));
            long color57 = ColorLong.fromArgb(ta.getColor(57, 0));
            long color56 = ColorLong.fromArgb(ta.getColor(56, 0));
            long color55 = ColorLong.fromArgb(ta.getColor(55, 0));
            long color53 = ColorLong.fromArgb(ta.getColor(53, 0));
            ColorLong.fromArgb(ta.getColor(52, 0));
            ColorLong.fromArgb(ta.getColor(2, 0));
            ColorLong.fromArgb(ta.getColor(12, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 98.0F);
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 96.0F);
            ColorLong.fromArgb(ta.getColor(11, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 94.0F);
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 92.0F);
            ColorLong.fromArgb(ta.getColor(10, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 87.0F);
            ColorLong.fromArgb(ta.getColor(9, 0));
            ColorLong.fromArgb(ta.getColor(8, 0));
            ColorLong.fromArgb(ta.getColor(7, 0));
            ColorLong.fromArgb(ta.getColor(6, 0));
            ColorLong.fromArgb(ta.getColor(5, 0));
            ColorLong.fromArgb(ta.getColor(4, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 24.0F);
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 22.0F);
            ColorLong.fromArgb(ta.getColor(3, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 17.0F);
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 12.0F);
            ColorLong.fromArgb(ta.getColor(1, 0));
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 6.0F);
            colorWithTone(ColorLong.fromArgb(ta.getColor(5, 0)), 4.0F);
            ColorLong.fromArgb(ta.getColor(0, 0));
            long color15 = ColorLong.fromArgb(ta.getColor(15, 0));
            ColorLong.fromArgb(ta.getColor(25, 0));
            // Attribute 18 is read again for each tone, and each call runs the full colorWithTone
            // search.
            long tone98 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 98.0F);
            long tone96 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 96.0F);
            long color24 = ColorLong.fromArgb(ta.getColor(24, 0));
            long tone94 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 94.0F);
            long tone92 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 92.0F);
            long color23 = ColorLong.fromArgb(ta.getColor(23, 0));
            long tone87 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 87.0F);
            long color22 = ColorLong.fromArgb(ta.getColor(22, 0));
            ColorLong.fromArgb(ta.getColor(21, 0));
            long color20 = ColorLong.fromArgb(ta.getColor(20, 0));
            long color19 = ColorLong.fromArgb(ta.getColor(19, 0));
            ColorLong.fromArgb(ta.getColor(18, 0));
            long color17 = ColorLong.fromArgb(ta.getColor(17, 0));
            long tone24 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 24.0F);
            long tone22 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 22.0F);
            long color16 = ColorLong.fromArgb(ta.getColor(16, 0));
            long tone17 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 17.0F);
            long tone12 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 12.0F);
            long color14 = ColorLong.fromArgb(ta.getColor(14, 0));
            long tone6 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 6.0F);
            long tone4 = colorWithTone(ColorLong.fromArgb(ta.getColor(18, 0)), 4.0F);
            long color13 = ColorLong.fromArgb(ta.getColor(13, 0));
            // The constructor is positional, so the order of these forty-two arguments must match
            // PaletteColors exactly.
            return new PaletteColors(color15, tone98, tone96, color24, tone94, tone92, color23, tone87, color22,
                    color20, color19, color17, tone24, tone22, color16, tone17, tone12, color14, tone6, tone4, color13,
                    color28, color36, color35, color31, color30, color29, color27, color41, color49, color48, color44,
                    color43, color42, color40, color54, color62, color61, color57, color56, color55, color53);
        } finally {
            // The TypedArray is recycled in finally, so it is released even when a read or the
            // tone search throws.
            ta.recycle();
        }
    }

    /**
     * When the range is missing or inverted, the exposure range falls back to -12 to 12 with step
     * 1.
     */
    public static ControlRangeSpan getExposureRangeOrDefault(ControlRange $this$exposureRangeOrDefault) {
        ControlRangeSpan intRange = toIntRange($this$exposureRangeOrDefault);
        return intRange == null ? new ControlRangeSpan(-12, 12, 1) : intRange;
    }

    /**
     * Scans one row from x for runs of alternating set and unset pixels whose widths fit
     * startPattern. It returns the start and end columns of the first window scoring below 0.42,
     * or null. baseRowLen must be as long as startPattern and is overwritten as scratch space.
     */
    public static int[] scanPatternRow(PatternRow qrDetection, int x, int rowIndex, int imageWidth,
            int[] startPattern, int[] baseRowLen) {
        Arrays.fill(baseRowLen, 0, baseRowLen.length, 0);
        int leeway = 0;
        // step back over at most three set pixels before the start position
        while (qrDetection.get(x, rowIndex) && x > 0) {
            int nextLeeway = leeway + 1;
            if (leeway >= 3) {
                break;
            }
            x--;
            leeway = nextLeeway;
        }
        int length = startPattern.length;
        int patternStart = x;
        int counterPosition = 0;
        boolean isWhite = false;
        // Even counters count set pixels and odd counters count unset ones. If the scan starts on
        // an unset pixel, counter 0 stays at zero width.
        for (; x < imageWidth; x++) {
            if (qrDetection.get(x, rowIndex) != isWhite) {
                baseRowLen[counterPosition]++;
            } else {
                if (counterPosition == length - 1) {
                    // Here x is the first pixel after the last run, so the returned end is
                    // exclusive.
                    if (calculatePatternMismatch(baseRowLen, startPattern) < 0.42F) {
                        return new int[]{patternStart, x};
                    }
                    // A failed window slides by two runs so the set and unset parity of the
                    // counters is kept. patternStart moves past those two runs, and the last two
                    // counters are cleared.
                    patternStart += baseRowLen[0] + baseRowLen[1];
                    int shift = counterPosition - 1;
                    System.arraycopy(baseRowLen, 2, baseRowLen, 0, shift);
                    baseRowLen[shift] = 0;
                    baseRowLen[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // Every colour change opens a new run with width 1 for the current pixel.
                baseRowLen[counterPosition] = 1;
                isWhite ^= true;
            }
        }
        // At the row end x equals imageWidth, so x - 1 is the last column and the end is inclusive
        // here.
        if (counterPosition == length - 1 && calculatePatternMismatch(baseRowLen, startPattern) < 0.42F) {
            return new int[]{patternStart, x - 1};
        }
        return null;
    }

    /**
     * Locates a pattern in the image and returns four points: its start and end columns on the
     * first matching row, then on the last matching row. The array holds all nulls when nothing is
     * found or the height is below minHeight.
     */
    public static PatternPoint[] findFinderPatterns(PatternRow image, int maxRow, int rowWidth, int startRow,
            int startColumn, int minHeight, int[] pattern) {
        PatternPoint[] finderPatternPoint = new PatternPoint[4];
        int[] counters = new int[pattern.length];
        int firstRow;
        int found;
        // scan every fifth row until the pattern shows up, then walk back to its first row
        while (true) {
            if (startRow >= maxRow) {
                firstRow = startRow;
                found = 0;
                break;
            }
            // Rows are probed every five lines from startRow. The first hit is refined by stepping
            // up one row at a time while the pattern still matches, so firstRow is the topmost
            // match.
            int[] location = scanPatternRow(image, startColumn, startRow, rowWidth, pattern, counters);
            if (location != null) {
                while (true) {
                    firstRow = startRow;
                    if (firstRow <= 0) {
                        break;
                    }
                    startRow = firstRow - 1;
                    int[] previous = scanPatternRow(image, startColumn, startRow, rowWidth, pattern, counters);
                    if (previous == null) {
                        break;
                    }
                    location = previous;
                }
                float rowY = firstRow;
                finderPatternPoint[0] = new PatternPoint(location[0], rowY);
                finderPatternPoint[1] = new PatternPoint(location[1], rowY);
                found = 1;
                break;
            }
            startRow += 5;
        }
        // Without a hit, firstRow is at least maxRow and stopRow is one past it, so the height
        // test below decides the outcome.
        int stopRow = firstRow + 1;
        if (found != 0) {
            int[] mainPattern = {(int) finderPatternPoint[0].x, (int) finderPatternPoint[1].x};
            int skippedRows = 0;
            for (; stopRow < maxRow; stopRow++) {
                int[] location = scanPatternRow(image, mainPattern[0], stopRow, rowWidth, pattern, counters);
                // A row continues the pattern only if both ends lie within 4 pixels of the
                // previous match. The scan for the next row starts from the last matched start
                // column.
                if (location != null && Math.abs(mainPattern[0] - location[0]) < 5
                        && Math.abs(mainPattern[1] - location[1]) < 5) {
                    mainPattern = location;
                    skippedRows = 0;
                } else {
                    // Up to 26 non-matching rows in a row are tolerated, and the 27th ends the
                    // scan.
                    if (skippedRows > 25) {
                        break;
                    }
                    skippedRows++;
                }
            }
            // This backs up to the last matching row. For example, with a last match at row 100
            // and misses from 101 to 127, stopRow is 127 and 127 - 27 = 100.
            stopRow -= skippedRows + 1;
            float rowY = stopRow;
            finderPatternPoint[2] = new PatternPoint(mainPattern[0], rowY);
            finderPatternPoint[3] = new PatternPoint(mainPattern[1], rowY);
        }
        // The height counts from the first row to the last matching row. Too short a run clears
        // all four points, including those already set.
        if (stopRow - firstRow < minHeight) {
            Arrays.fill(finderPatternPoint, null);
        }
        return finderPatternPoint;
    }

    /**
     * Below API level 29, searches depth-first for the view whose accessibility view id matches,
     * checking the root before its children. From API 29 on it always returns null. Reflective
     * exceptions propagate to the caller.
     */
    public static View findViewByAccessibilityId(View root, int accessibilityId) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The reflective lookup only runs below API level 29.
        if (Build.VERSION.SDK_INT < 29) {
            Method method = AndroidComposeView.T1;
            if (method == null) {
                // The Method is cached in AndroidComposeView.T1, and setAccessible(true) is
                // applied once when it is first looked up.
                method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
                AndroidComposeView.T1 = method;
                method.setAccessible(true);
            }
            // The int result is boxed and compared by value with the boxed id.
            if (Equality.areEqual(method.invoke(root, null), accessibilityId)) {
                return root;
            }
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                int childCount = viewGroup.getChildCount();
                // Recursion goes as deep as the view tree, and the first match in child order
                // wins.
                for (int i = 0; i < childCount; i++) {
                    View view = findViewByAccessibilityId(viewGroup.getChildAt(i), accessibilityId);
                    if (view != null) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a missing or NaN coordinate, or one outside -90 to 90 or -180 to 180.
     * Otherwise it formats each value as degree, minute and second rationals plus a reference
     * letter.
     */
    public static GpsCoordinates formatGpsCoordinates(Double latitude, Double longitude) {
        if (latitude == null || longitude == null || Double.isNaN(latitude) || Double.isNaN(longitude)) {
            return null;
        }

        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            return null;
        }

        String latDmsFormatted = toDmsRational(latitude);
        // Only strictly negative values flip the reference, so 0 counts as N or E.
        String latRef = (latitude < 0) ? "S" : "N";

        String lonDmsFormatted = toDmsRational(longitude);
        String lonRef = (longitude < 0) ? "W" : "E";
        return new GpsCoordinates(latDmsFormatted, latRef, lonDmsFormatted, lonRef);
    }

    /**
     * Writes a tag byte, a varint length and then the payload into a new buffer, flipped so it is
     * ready for reading.
     */
    public static ByteBuffer encodeLengthDelimited(PacketField field) {
        ByteBuffer value = field.payload;

        // Nine spare bytes cover the tag byte and a varint length of up to eight bytes.
        ByteBuffer output = ByteBuffer.allocate(value.remaining() + 9);

        // Tag byte: field number shifted left by three, low bits set to 2
        output.put((byte) (field.fieldNumber << 3 | 2));

        // Compute variable-length encoding
        int length = value.remaining();
        // The payload must be non-empty; IndexChecks.checkArgument receives the length > 0 test.
        IndexChecks.checkArgument(length > 0);
        int varintSize = 0;
        int tempLength = length;
        // Counts how many 7-bit groups the length needs. For example, 300 needs two groups and 127
        // needs one.
        do {
            varintSize++;
            tempLength >>= 7;
        } while (tempLength != 0);

        ByteBuffer localVarint = ByteBuffer.allocate(varintSize);
        IndexChecks.checkState(varintSize < 8);
        for (int i = 0; i < varintSize; i++) {
            // Low-order groups go first, with 0x80 set on every byte except the last. For example,
            // 300 is written as 0xAC then 0x02.
            byte current = (byte) (length & 0x7F);
            length >>= 7;
            if (length != 0) {
                current |= (byte) 0x80; // continuation bit
            }
            localVarint.put(current);
        }
        ((Buffer) localVarint).flip();

        // Write the varint length
        output.put(localVarint);

        // Write the actual payload
        output.put(value.duplicate());

        ((Buffer) output).flip();
        // Because the payload was copied through duplicate(), the caller's buffer position is left
        // where it was.
        return output;
    }

    /**
     * Builds a filled 24 by 24 flashlight vector on first use and caches it in flashlightIcon, so
     * later calls return the same instance.
     */
    public static final ImageVector getFlashlightOnIcon() {
        ImageVector cached = CaptureUtils.flashlightIcon;
        if (cached != null) {
            return cached;
        }

        ImageVectorBuilder iconBuilder = new ImageVectorBuilder(
                "Filled.FlashlightOn",
                24.0F,
                24.0F,
                24.0F,
                24.0F,
                0L,
                0,
                false,
                96
        );

        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
        long black = ColorToken.BLACK;
        SolidColor outerColor = new SolidColor(black);
        ArrayList outerPath = new ArrayList<>(32);
        // The top cap is a 12 by 3 rectangle running from (6, 2) to (18, 5).
        outerPath.add(new PathMoveTo(6.0F, 2.0F));
        outerPath.add(new PathRelativeHorizontalTo(12.0F));
        outerPath.add(new PathRelativeVerticalTo(3.0F));
        outerPath.add(new PathRelativeHorizontalTo(-12.0F));
        outerPath.add(PathClose.INSTANCE);
        ImageVectorBuilder.addPath(iconBuilder, outerPath, outerColor);

        SolidColor innerColor = new SolidColor(black);
        PathBuilder innerPath = new PathBuilder((byte) 4);
        // The body outline runs from (6, 7) to (18, 7), narrowing through (8, 11) and (16, 11)
        // into a shaft from x 8 to 16 that reaches y 22.
        innerPath.moveTo(6.0F, 7.0F);
        innerPath.verticalLineToRelative(1.0F);
        innerPath.lineToRelative(2.0F, 3.0F);
        innerPath.verticalLineToRelative(11.0F);
        innerPath.horizontalLineToRelative(8.0F);
        innerPath.verticalLineTo(11.0F);
        innerPath.lineToRelative(2.0F, -3.0F);
        innerPath.verticalLineTo(7.0F);
        innerPath.horizontalLineTo(6.0F);
        innerPath.close();
        // Four quarter curves trace a disc of radius 1.5 centred at (12, 14), passing through
        // (10.5, 14), (12, 12.5) and (13.5, 14).
        innerPath.moveTo(12.0F, 15.5F);
        innerPath.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
        innerPath.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
        innerPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
        innerPath.reflectiveCurveTo(12.83F, 15.5F, 12.0F, 15.5F);
        innerPath.close();
        ImageVectorBuilder.addPath(iconBuilder, innerPath.nodes, innerColor);

        // The assignment stores the built icon in the cache and returns it in the same expression.
        return CaptureUtils.flashlightIcon = iconBuilder.build();
    }
}
