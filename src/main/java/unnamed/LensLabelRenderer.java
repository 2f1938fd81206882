/*
 * A two-argument function where the kind byte picks one of six outputs, built from a stored source
 * object and a flag. Kinds 0 and 1 emit a text label for a zoom preset or a camera lens through
 * the composer, and skip emitting when O says nothing needs it. Kinds 2 to 4 forward the flag and
 * the source to other composables. Any other kind passes panel and offset values to ye0.w on a
 * draw scope. Every branch returns x65.a, except an unknown lens type, which calls
 * throwUnsupported and then returns null.
 */
package unnamed;

import android.hardware.camera2.CameraMetadata;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.gallery.GalleryFilter;

import java.util.Arrays;
import java.util.Locale;

public final class LensLabelRenderer implements yn1 {
    /**
     * Selects the branch in m; the first constructor fixes it at 4, the others take it from the
     * caller.
     */
    public final byte kind;
    public final Object source;
    /**
     * Picks color and weight in kinds 0 and 1, and is forwarded as-is in the other kinds.
     */
    public final boolean dark;

    /**
     * This constructor sets kind 4, wrapping a child composable; the changed int is not stored.
     */
    public LensLabelRenderer(boolean dark, yn1 content, int changed) {
        this.kind = 4;
        this.dark = dark;
        this.source = content;
    }

    public final Object m(Object a, Object b) {
        x65 unit = x65.a;
        boolean selected = this.dark;
        Object source = this.source;

        switch (this.kind) {
            case 0 -> {
                ZoomPreset preset = (ZoomPreset) source;
                yj0 composer = (yj0) a;
                int realIdx = (Integer) b;
                // Bit 0 of the changed mask, and whether bits 0-1 differ from 2, decide through O
                // whether to emit; for example a mask of 2 gives O(0, false) and 3 gives O(1,
                // true).
                boolean shouldEmit = composer.O(realIdx & 1, (realIdx & 3) != 2);
                if (shouldEmit) {
                    String label = preset.label;
                    long color;
                    if (selected) {
                        // Each color branch opens a group with X and closes it with p(false), so
                        // the group structure is balanced whichever branch runs. The true branch
                        // reads the color from the LongArrays.a local, and the false branch
                        // derives it from pf0.c with factor 0.88.
                        composer.X(811959421);
                        color = ((wf0) composer.j(LongArrays.a)).b;
                        composer.p(false);
                    } else {
                        composer.X(812047585);
                        composer.p(false);
                        color = pf0.b(pf0.c, 0.88f);
                    }
                    long letterSpacing = MiscUtils.j(12);
                    // Q is used when the flag is set, H otherwise.
                    PositionValue fontWeight = selected ? PositionValue.Q : PositionValue.H;
                    vx4.b(label,
                            FlowUtils.R(EmptyModifier.b,
                                    12.0f,
                                    5.0f),
                            color,
                            letterSpacing,
                            fontWeight,
                            null,
                            0,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24624,
                            0,
                            262056);

                } else {
                    // When O returns false, R is called instead of emitting the text.
                    composer.R();
                }
                return unit;
            }
            case 1 -> {
                CameraLensInfo lens = (CameraLensInfo) source;
                yj0 composer = (yj0) a;
                int realIdx = (Integer) b;
                boolean shouldEmit = composer.O(realIdx & 1, (realIdx & 3) != 2);
                if (shouldEmit) {
                    // The lens facing code is compared with the camera2 front-facing constant.
                    boolean isFront = lens.c == CameraMetadata.LENS_FACING_FRONT;
                    float focalLength = lens.d;
                    String label;
                    Float zoomRatio = lens.g;

                    // FRONT, BACK and WIDE map to fixed strings, ULTRAWIDE to a front-aware
                    // string, ZOOM and FOCAL_MM to formatted numbers, and CAMERA_ID to the lens
                    // id; cases with extra logic wrap it in an X/p group.
                    switch (lens.b) {
                        case FRONT -> label = HelperUtils.formatInto(composer, -1777361603, R.string.lens_front, composer, false);
                        case BACK -> label = HelperUtils.formatInto(composer, -1777359492, R.string.lens_back, composer, false);
                        case ULTRAWIDE -> {
                            composer.X(-1777356789);
                            label = HelperUtils.formatInto(composer,
                                    isFront ? -1777356505 : -1777354495,
                                    isFront ? R.string.lens_front_ultrawide : R.string.lens_ultrawide,
                                    composer,
                                    false);
                            composer.p(false);
                        }
                        case WIDE -> label = HelperUtils.formatInto(composer, -1777352260, R.string.lens_wide, composer, false);
                        case ZOOM -> {
                            composer.X(736728074);
                            String factor;
                            // ZOOM prefers a positive zoom ratio, so 2.0 gives the factor "2x"; a
                            // null or non-positive ratio falls back to focal length, so 4.25 gives
                            // "4.3mm".
                            if (zoomRatio != null && zoomRatio > 0f) {
                                factor = formatDecimal(zoomRatio) + "x";
                            } else {
                                factor = formatDecimal(focalLength) + "mm";
                            }
                            label = CameraScreenKt.formatLensLabel(isFront, factor, composer);
                            composer.p(false);
                        }
                        case FOCAL_MM -> {
                            composer.X(-1777338450);
                            label = CameraScreenKt.formatLensLabel(isFront, formatDecimal(focalLength) + "mm", composer);
                            composer.p(false);
                        }
                        case CAMERA_ID -> {
                            composer.X(-1777334646);
                            // The lens id lens.a is passed as the format argument of the resource
                            // string.
                            label = t53.w(R.string.lens_camera_id, new Object[]{lens.a}, composer);
                            composer.p(false);
                        }
                        default -> {
                            // Any other lens type closes its group before throwUnsupported, then
                            // returns null.
                            composer.X(-1777362447);
                            composer.p(false);
                            CueBundleConverter.throwUnsupported();
                            return null;
                        }
                    }

                    // The style is built by ColorValue.a from field n of the d65.a local, with
                    // weight Q when the flag is set and H otherwise.
                    ColorValue colorValue = ColorValue.a(((a65) composer.j(d65.a)).n,
                            0,
                            0,
                            selected ? PositionValue.Q : PositionValue.H,
                            null,
                            0,
                            0,
                            null,
                            16777211);
                    vx4.b(label,
                            null,
                            0,
                            0,
                            null,
                            null,
                            0,
                            new nu4(3),
                            0,
                            0,
                            false,
                            0,
                            0,
                            colorValue,
                            composer,
                            0,
                            0,
                            130046);

                } else {
                    composer.R();
                }
                return unit;
            }
            case 2 -> {
                ContentState uiState = (ContentState) source;
                yj0 composer = (yj0) a;
                ((Integer) b).getClass();
                ComposeUtils.u(uiState, selected, composer, BitUtils.J(1));
                return unit;
            }
            case 3 -> {
                GalleryFilter galleryFilter = (GalleryFilter) source;
                yj0 composer = (yj0) a;
                ((Integer) b).getClass();
                ComposeSupport.EmptyGalleryState(galleryFilter, selected, composer, BitUtils.J(1));
                return unit;
            }
            case 4 -> {
                yn1 child = (yn1) source;
                yj0 composer = (yj0) a;
                ((Integer) b).getClass();
                BaseComponent.j(selected, child, composer, BitUtils.J(1));
                return unit;
            }

            default -> {
                // In this branch a is a draw scope and b an Offset; ye0.w gets the panel's value
                // for the flag, half of S(fd4.b), and the packed center.
                zc4 panel = (zc4) source;
                y41 drawScope = (y41) a;
                Offset center = (Offset) b;
                ye0.w(drawScope,
                        panel.a(selected, true),
                        drawScope.S(fd4.b) / 2f,
                        center.packedValue,
                        120);
                return unit;
            }
        }

    }

    // Rounds to one decimal place and leaves out a trailing ".0".
    private static String formatDecimal(float value) {
        Locale locale = Locale.getDefault();
        float rounded = Math.round(value * 10.0f) / 10.0f;
        // The modulus check picks whole-number form: 3.04 rounds to 3.0 and prints "3", while 2.46
        // rounds to 2.5 and prints "2.5". The default locale can change the decimal separator.
        return rounded % 1.0f == 0.0f
                ? String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) rounded)}, 1))
                : String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(rounded)}, 1));
    }

    /**
     * The changed int is not stored; kind comes from the caller.
     */
    public LensLabelRenderer(Object source, boolean dark, int changed, byte kind) {
        this.kind = kind;
        this.source = source;
        this.dark = dark;
    }

    public LensLabelRenderer(byte kind, Object source, boolean dark) {
        this.kind = kind;
        this.source = source;
        this.dark = dark;
    }
}
