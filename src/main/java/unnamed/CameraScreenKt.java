/*
 * Builds the camera screen as a tree of composable functions driven by a CameraViewModel.
 * CameraScreen obtains the model, collects its flows into State holders and wires permission
 * launchers and effects. It then branches on the current CameraUiState to a permission, loading or
 * error screen, or to CameraContent with an optional connect dialog and settings sheet.
 * CameraContent layers the preview or a hidden-preview placeholder, the shutter flash, gradient
 * scrims, TopBar, BottomControls and conditional thermal, quality, zoom and countdown overlays,
 * each built from the smaller functions below. Every function folds per-parameter change checks
 * into int masks, runs its body only when composer.O agrees (otherwise composer.R), and hands a
 * lambda holding its original arguments to the scope from composer.r(); values kept through
 * composer.L and composer.g0 are rebuilt only when their inputs are flagged or the slot still
 * holds tj0.a.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.camera.CameraViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public abstract class CameraScreenKt {
    public static boolean enabled;
    /**
     * Shared backdrop color for badges, buttons, bars and the histogram; most call sites pass it
     * through pf0.b with a factor such as 0.45, 0.55, 0.6 or 0.85, while StreamBadge,
     * OverlayIconButton, RecordingTimer, SettingsSelectorBar and QualityIndicator hand it over
     * unchanged.
     */
    public static final long overlayColor = ik2.d(3003121664L);
    /**
     * Background that ToggleButton animates toward when checked is false; the checked case uses a
     * color read from the composer instead.
     */
    public static final long dimColor = ik2.d(2147483648L);
    /**
     * Start color of the top scrim in CameraContent, which fades from this value to pf0.f over a
     * 120-high strip.
     */
    public static final long topGradientColor = ik2.c(2013265920);
    /**
     * End color of the bottom scrim in CameraContent, which fades from pf0.f to this value over a
     * 180-high strip.
     */
    public static final long bottomGradientColor = ik2.c(2013265920);
    public static final long translucentWhite = ik2.c(1728053247);
    public static final long liveColor = ik2.d(4283215696L);
    public static final long translucentRed = ik2.c(1728002864);
    public static final long translucentBlue = ik2.c(1711965439);
    public static final long translucentYellow = ik2.d(2583680522L);

    /**
     * Panel holding the web-stream, RTSP, two extra actions and expand toggles. All eleven values
     * are forwarded into one j50 content object, so the panel itself lays nothing out beyond the
     * cr4.a container; changed covers the first ten parameters and changed1 the eleventh.
     */
    public static final void QuickActionsPanel(boolean webStreaming, boolean rtspStreaming, boolean firstActionActive,
            boolean secondActionActive, boolean recording, boolean expanded, in1 onToggleWebStream,
            in1 onToggleRtspStream, in1 onFirstAction, in1 onSecondAction, in1 onToggleExpanded, yj0 composer,
            int changed, int changed1) {
        composer.Y(118423898);
        int changedFlag = 4;
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1 (bits 1-3, 4-6, ...). When the
        // caller already filled a slot in changed, those bits are kept; otherwise the composer
        // check sets the upper flag (4, 32, 256, ...) when it returns true and the lower flag (2,
        // 16, 128, ...) when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.g(webStreaming) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(rtspStreaming) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(firstActionActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(secondActionActive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(recording) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(expanded) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onToggleWebStream) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onToggleRtspStream) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onFirstAction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.h(onSecondAction) ? 536870912 : 268435456;
        }
        // Ten slots occupy bits 1-30 of dirty, so the eleventh parameter, onToggleExpanded, goes
        // into bits 1-3 of a second mask built from changed1 the same way.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (!composer.h(onToggleExpanded) ? 2 : changedFlag) : changed1;
        // 0x12492493 picks bit 0 plus the lower flag bit of all ten slots and 306783378 is
        // 0x12492492, so the second argument is false only when bit 0 is clear and every slot
        // carries its lower flag; one slot showing 4 (or an unfilled 0) makes it true. Example:
        // webStreaming flagged 4 leaves bit 1 clear, the masked value differs and the body runs.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // Modifier is built from tc4.a with two 16.0 values; the panel takes no modifier
            // parameter, so callers cannot change it.
            tr2 modifier = cj.R(tc4.a, 16.0F, 16.0F);
            long background = pf0.b(overlayColor, 0.45F);
            // All eleven inputs travel into the j50 content lambda, which is why none of them is
            // read directly in this method's body.
            cr4.a(modifier, zv3.a(30.0F), background, 0L, 0.0F, 0.0F, null,
                    z62.N(2054062517, new j50(recording, onSecondAction, expanded, webStreaming, firstActionActive,
                            onToggleWebStream, onToggleExpanded, rtspStreaming, secondActionActive, onToggleRtspStream,
                            onFirstAction), composer),
                    composer, 12583302, 120);
        } else {
            composer.R();
        }
        // The k50 lambda receives the incoming changed and changed1 rather than dirty and dirty1,
        // so a later call through the scope repeats the comparisons from the caller's view.
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new k50(webStreaming, rtspStreaming, firstActionActive, secondActionActive, recording, expanded,
                    onToggleWebStream, onToggleRtspStream, onFirstAction, onSecondAction, onToggleExpanded, changed,
                    changed1);
        }
    }

    /**
     * Small badge showing an icon and label inside an overlayColor container with a 12.0 shape.
     */
    public static final void StreamBadge(xy1 icon, String label, tr2 modifier, yj0 composer, int changed) {
        composer.Y(371204460);
        // Slots are filled without consulting changed; 0x180 sets both flags of the third slot, so
        // the modifier never counts as changed. The 0x93 mask with 146 (0x92) then reacts only to
        // bit 0 or to icon or label having the upper flag.
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(label) ? 32 : 16) | 0x180;
        tr2 badgeModifier;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            yv3 shape = zv3.a(12.0F);
            fi0 content = z62.N(1310407729, new b60(icon, label, (byte) 0), composer);
            badgeModifier = qr2.b;
            cr4.a(badgeModifier, shape, overlayColor, 0L, 0.0F, 0.0F, null, content, composer, 12583302, 120);
        } else {
            composer.R();
            badgeModifier = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ta0(icon, label, badgeModifier, changed, (byte) 3);
        }
    }

    /**
     * Row of streaming badges: a fixed 16.0-shaped element first, then a web badge and an RTSP
     * badge, each present only when the matching flag on status is true, so zero, one or both can
     * show.
     */
    public static final void StreamingBadges(StreamingStatus status, tr2 modifier, yj0 composer, int changed) {
        composer.Y(-1069789517);
        // 0x30 fills the modifier's slot with both flags, so under the 0x13 mask (bits 0, 1, 4)
        // compared with 18 (0x12) only the status slot and bit 0 can trigger the body.
        int dirty = ((changed & 6) == 0 ? (composer.f(status) ? 4 : 2) | changed : changed) | 0x30;
        tr2 rowModifier;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // Row measure policy from cw3.a with 4.0 spacing in an mi and g5.l0; it is written
            // into the node by the first c63.r call below.
            dw3 rowPolicy = cw3.a(new mi(4.0F, true, new ii0((byte) 2)), g5.l0, composer, 54);
            // The 64-bit composer.T value is folded into an int by XOR of its high and low halves;
            // for example a value of 0x0000000100000002 gives 1 ^ 2 = 3. The same fold appears at
            // every node set-up in this class.
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            qr2 base = qr2.b;
            tr2 materialized = rm3.P(composer, base);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            // When composer.S is true the node is created through factory with composer.k;
            // otherwise composer.j0 is called. Five c63 writes then follow in the same order
            // everywhere in this class: measure policy, local map, key hash, the oj0.g step and
            // the materialized modifier.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, rowPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            long dotColor = pf0.b(sf0.i, 0.9F);
            cr4.a(null, zv3.a(16.0F), dotColor, 0L, 0.0F, 0.0F, null, h42.m, composer, 12583296, 121);
            if (status.isWebStreaming) {
                composer.X(955937634);
                StreamBadge(w53.i(), t53.v(R.string.camera_badge_web, composer), null, composer, 0);
            } else {
                composer.X(887847219);
            }
            composer.p(false);
            // Checked independently of the web flag, so a status with both flags set produces both
            // badges in this order.
            if (status.isRtspStreaming) {
                composer.X(956089565);
                StreamBadge(k53.l(), t53.v(R.string.camera_badge_rtsp, composer), null, composer, 0);
            } else {
                composer.X(887847219);
            }
            composer.p(false);
            composer.p(true);
            // As in StreamBadge, the body records qr2.b for the scope lambda and the caller's
            // modifier survives only on the skipped path.
            rowModifier = base;
        } else {
            composer.R();
            rowModifier = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new y50(status, rowModifier, changed, (byte) 2);
        }
    }

    /**
     * Colored badge for a ThermalWarning whose content is drawn by the e lambda from the warning
     * alone.
     */
    public static final void ThermalWarningBadge(ThermalWarning warning, tr2 modifier, yj0 composer, int changed) {
        composer.Y(-1412557245);
        // The enum is compared by ordinal through composer.d; modifier is compared through
        // composer.f and placed in the second slot.
        int dirty = (composer.d(warning.ordinal()) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            long color;
            // MODERATE reads sf0.k and SEVERE sf0.h, while CRITICAL reads field w of the wf0 value
            // from composer.j(zf0.a) between its X and p calls. Any other value calls on0.f and
            // returns at once, leaving no scope lambda registered.
            switch (warning) {
                case MODERATE:
                    composer.X(-257835955);
                    composer.p(false);
                    color = sf0.k;
                    break;
                case SEVERE:
                    composer.X(-257833814);
                    composer.p(false);
                    color = sf0.h;
                    break;
                case CRITICAL:
                    composer.X(-257830872);
                    color = ((wf0) composer.j(zf0.a)).w;
                    composer.p(false);
                    break;
                default:
                    composer.X(-257838151);
                    composer.p(false);
                    on0.f();
                    return;
            }
            long background = pf0.b(color, 0.92F);
            // dirty >> 3 & 0xe moves the modifier's slot (bits 4-6) down to bits 1-3, the slot
            // cr4.a uses for its first argument; for example an upper flag of 32 becomes 4.
            cr4.a(modifier, zv3.a(8.0F), background, 0L, 0.0F, 0.0F, null,
                    z62.N(1648968670, new e(warning, (byte) 2), composer), composer, dirty >> 3 & 0xe | 0xc00000, 120);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new sa0(warning, modifier, changed, (byte) 3);
        }
    }

    /**
     * Pill showing the current zoom value, drawn by the y40 content lambda over overlayColor at
     * 0.85 with a 24.0 shape.
     */
    public static final void ZoomIndicator(float zoom, tr2 modifier, yj0 composer, int changed) {
        composer.Y(1648445148);
        int dirty;
        if ((changed & 6) == 0) {
            // zoom is compared with composer.c, the float variant of the checks used here, so any
            // different float value can flag the slot.
            dirty = (composer.c(zoom) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            long background = pf0.b(overlayColor, 0.85F);
            // The 0xc00180 constant is combined with the shifted modifier bits; the modifier moves
            // from slot 2 of dirty to slot 1 of cr4.a exactly as in ThermalWarningBadge.
            cr4.a(modifier, zv3.a(24.0F), background, 0L, 0.0F, 0.0F, null, z62.N(-1232390857, new y40(zoom), composer),
                    composer, dirty >> 3 & 0xe | 0xc00180, 120);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new z40(zoom, modifier, changed);
        }
    }

    /**
     * Horizontal row with one clickable chip per ZoomStop; the chip whose ratio matches
     * currentZoom is drawn with a different background, and tapping a chip hands that stop to
     * onSelect.
     */
    public static final void ZoomSelector(List stops, float currentZoom, kn1 onSelect, yj0 composer, int changed) {
        composer.Y(2109926376);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(stops) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(currentZoom) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // Row modifier: tc4.a wrapped by ok5.K with ok5.J(composer), then cj.R with 16.0 and
            // 4.0.
            tr2 modifier = cj.R(ok5.K(tc4.a, ok5.J(composer), false), 16.0F, 4.0F);
            dw3 rowPolicy = cw3.a(new mi(8.0F, true, new ii0((byte) 3)), g5.l0, composer, 54);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, modifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, rowPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            composer.X(-1483136676);
            // Each element is cast to ZoomStop; the getClass call throws NullPointerException for
            // a null element before anything is drawn for it.
            for (ZoomStop stop : (List<ZoomStop>) stops) {
                stop.getClass();
                boolean selected;
                // A stop counts as selected when its ratio is within 0.01 of currentZoom. Example:
                // ratio 2.0 with currentZoom 1.995 differs by 0.005, so selected; with 1.98 the
                // gap is 0.02, so not.
                if (Math.abs(stop.ratio - currentZoom) < 0.01F) {
                    selected = true;
                } else {
                    selected = false;
                }
                long background;
                if (selected) {
                    composer.X(-498842584);
                    // Selected chips take field a of the wf0 from composer.j(zf0.a) through pf0.b
                    // at 0.92; others use overlayColor at 0.55.
                    background = pf0.b(((wf0) composer.j(zf0.a)).a, 0.92F);
                    composer.p(false);
                } else {
                    composer.X(-498745027);
                    composer.p(false);
                    background = pf0.b(overlayColor, 0.55F);
                }
                yv3 shape = zv3.a(14.0F);
                // The click lambda is rebuilt when onSelect's slot holds 256 or composer.f(stop)
                // is true. The non-short-circuit | means composer.f(stop) executes on every pass
                // even when the first test already holds, so the number of composer calls per chip
                // never varies.
                boolean invalid = (dirty & 0x380) == 256 | composer.f(stop);
                Object remembered = composer.L();
                if (invalid || remembered == tj0.a) {
                    // jc captures both onSelect and this stop, which is why a change to either
                    // must force a new lambda.
                    remembered = new jc(onSelect, stop, (byte) 8);
                    composer.g0(remembered);
                }
                cr4.c((in1) remembered, null, false, shape, background, 0L, 0.0F, null, null,
                        z62.N(971732786, new o50((byte) 0, stop, selected), composer), composer, 0, 998);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            // p50 captures the list, currentZoom, onSelect and the original changed value.
            scope.d = new p50(stops, currentZoom, onSelect, changed);
        }
    }

    /**
     * Returns the lens name as is, or, for a front lens, the lens_front_variant string resource
     * formatted with the name as its single argument. Both branches make one X call matched by one
     * p(false).
     */
    public static final String lensLabel(boolean front, String name, yj0 composer) {
        if (front) {
            composer.X(1398855994);
            String label = t53.w(R.string.lens_front_variant, new Object[]{name}, composer);
            composer.p(false);
            return label;
        }
        composer.X(1398857805);
        composer.p(false);
        return name;
    }

    /**
     * Bottom area of the camera screen: it derives zoom stops from the lenses and zoom range, then
     * stacks, in a column, the zoom selector, the expandable settings area, the lens selector and
     * the quick actions panel. Ten parameters fill changed and seven fill changed1.
     */
    public static final void BottomControls(StreamingStatus status, List lenses, int selectedLens,
            CameraSettings settings, ue0 zoomRange, boolean expanded, SettingsSheet activeSheet, boolean recording,
            in1 onToggleWebStream, in1 onToggleRtspStream, in1 onFirstAction, in1 onSecondAction, kn1 onSelectLens,
            kn1 onZoomSelected, in1 onToggleExpanded, kn1 onSelectSheet, tr2 modifier, yj0 composer, int changed,
            int changed1) {
        composer.Y(-1259432502);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // bit4, bit7, bit10, bit13, bit17 and bit19 hold the flag values reused in the second mask
        // below; bit17 (131072) is the upper flag of its slot, while the others are lower flags.
        int bit4 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(lenses) ? 32 : 16;
        }
        int bit7 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(selectedLens) ? 256 : 128;
        }
        int bit10 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(settings) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(zoomRange) ? 16384 : 8192;
        }
        int bit17 = 131072;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(expanded) ? 131072 : 65536;
        }
        int bit19 = 524288;
        if ((changed & 0x180000) == 0) {
            // A null activeSheet is encoded as -1 before composer.d, so null and each ordinal are
            // distinct keys; for example null compares as -1 and the first enum constant as 0.
            dirty |= composer.d(activeSheet == null ? -1 : activeSheet.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(recording) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onToggleWebStream) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onToggleRtspStream) ? 536870912 : 268435456;
        }
        int partialDirty1;
        if ((changed1 & 6) == 0) {
            partialDirty1 = changed1 | (composer.h(onFirstAction) ? 4 : 2);
        } else {
            partialDirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partialDirty1 |= composer.h(onSecondAction) ? 32 : bit4;
        }
        if ((changed1 & 0x180) == 0) {
            partialDirty1 |= composer.h(onSelectLens) ? 256 : bit7;
        }
        if ((changed1 & 0xc00) == 0) {
            partialDirty1 |= composer.h(onZoomSelected) ? 2048 : bit10;
        }
        if ((changed1 & 0x6000) == 0) {
            partialDirty1 |= composer.h(onToggleExpanded) ? 16384 : bit13;
        }
        if ((changed1 & 0x30000) == 0) {
            // Written with a negation, yet it still yields 131072 when composer.h returns true and
            // 65536 when it returns false, matching every other slot.
            partialDirty1 |= !composer.h(onSelectSheet) ? 65536 : bit17;
        }
        int dirty1 = (changed1 & 0x180000) == 0 ? partialDirty1 | (composer.f(modifier) ? 1048576 : bit19) : partialDirty1;
        // 0x92493 selects bit 0 and the lower flag bits of the seven slots in dirty1; 599186 is
        // 0x92492, so a changed callback or modifier there forces the body just as a changed slot
        // in dirty does.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
            // The remembered stop list is rebuilt when composer.f(lenses) is true or the zoomRange
            // slot (bits 13-15) holds 16384; changes to selectedLens, settings or expanded keep
            // the earlier list.
            boolean invalid = composer.f(lenses) | (dirty & 0xe000) == 16384;
            Object remembered = composer.L();
            if (invalid || remembered == tj0.a) {
                // Zoom stops: lens zoom levels, clamped to the zoom range and deduplicated by their two-decimal label.
                Float one = 1.0F;
                // Both getClass calls throw NullPointerException for a null lens list or range
                // before any stop is computed.
                lenses.getClass();
                zoomRange.getClass();
                // A null result from w53.n marks the no-lens-zoom case; noLensZoom stays 1 or 0
                // and later forces the MAX label on the last stop.
                Float maxLensZoom = w53.n(lenses);
                int noLensZoom;
                if (maxLensZoom == null) {
                    noLensZoom = 1;
                } else {
                    noLensZoom = 0;
                }
                List candidates;
                if (noLensZoom != 0) {
                    // Without a lens zoom value the candidates are just 1.0 and the upper end of
                    // zoomRange from c().
                    candidates = n55.L(new Float[]{one, (Float) zoomRange.c()});
                } else {
                    // The lenses are wrapped, filtered, limited against maxLensZoom and filtered
                    // again; o54.v collects the result into a list. An empty result falls back to
                    // the same two values as the no-lens-zoom case.
                    of0 lensSequence = new of0(lenses, (byte) 0);
                    n95 firstFilter = new n95((byte) 22);
                    rg1 filtered = new rg1(lensSequence, true, firstFilter);
                    d94 limit = new d94(maxLensZoom, (byte) 1);
                    tt4 limited = new tt4(filtered, limit, (byte) 1);
                    n95 secondFilter = new n95((byte) 23);
                    candidates = o54.v(new rg1(limited, true, secondFilter));
                    if (candidates.isEmpty()) {
                        candidates = n55.L(new Float[]{one, (Float) zoomRange.c()});
                    }
                }
                // jf0.o0 with 10 supplies the initial capacity, so the list is sized from the
                // candidates before filling.
                int capacity = jf0.o0(candidates, 10);
                ArrayList clamped = new ArrayList<>(capacity);
                Iterator iterator = candidates.iterator();
                // Each candidate goes through p73.g with the lower bound zoomRange.a() and upper
                // bound zoomRange.c(); the results, in candidate order, become the input to
                // deduplication.
                while (iterator.hasNext()) {
                    clamped.add(Float.valueOf(p73.g(((Number) iterator.next()).floatValue(),
                            ((Number) zoomRange.a()).floatValue(), ((Number) zoomRange.c()).floatValue())));
                }
                // The raw candidates are kept under a second name because the MAX test below
                // compares the largest value from before p73.g was applied.
                Iterable unclamped = candidates;
                HashSet seenLabels = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                int size = clamped.size();
                int index = 0;
                while (index < size) {
                    Object candidate = clamped.get(index);
                    index++;
                    float candidateValue = ((Number) candidate).floatValue();
                    // Two values count as duplicates when String.format with "%.2f" gives the same
                    // text; Locale.US fixes the decimal point so the key does not depend on the
                    // device locale. HashSet.add returns false for a repeat, so the first
                    // occurrence wins. Example: 1.0, 1.004, 2.0 give "1.00", "1.00", "2.00",
                    // leaving 1.0 and 2.0.
                    if (seenLabels.add(String.format(Locale.US, "%.2f",
                            Arrays.copyOf(new Object[]{Float.valueOf(candidateValue)}, 1)))) {
                        unique.add(candidate);
                    }
                }
                // The list produced by if0.V0 decides the order of the stops and which one is
                // last.
                List sorted = if0.V0(unique);
                Iterator maxIterator = unclamped.iterator();
                // With no candidates at all, ax1.b() is called and the method returns before
                // anything is stored, laid out or registered with the scope.
                if (!maxIterator.hasNext()) {
                    ax1.b();
                    return;
                }
                float maxCandidate = ((Number) maxIterator.next()).floatValue();
                while (maxIterator.hasNext()) {
                    maxCandidate = Math.max(maxCandidate, ((Number) maxIterator.next()).floatValue());
                }
                // Set when the largest raw candidate tops the range maximum by more than 0.01.
                // Example: range maximum 8.0 and a raw candidate 10.0 gives 10.0 > 8.01, so 1; a
                // raw 8.005 gives 0.
                int exceedsRange = maxCandidate > ((Number) zoomRange.c()).floatValue() + 0.01F ? 1 : 0;
                int stopCapacity = jf0.o0(sorted, 10);
                ArrayList stops = new ArrayList<>(stopCapacity);
                remembered = stops;
                Iterator stopIterator = sorted.iterator();
                int stopIndex = 0;
                while (stopIterator.hasNext()) {
                    Object stop = stopIterator.next();
                    int nextIndex = stopIndex + 1;
                    // The index check guards against int overflow of stopIndex; on a negative
                    // index n55.i0() runs and a NullPointerException is thrown.
                    if (stopIndex < 0) {
                        n55.i0();
                        throw null;
                    }
                    float ratio = ((Number) stop).floatValue();
                    // Only the last stop can read "MAX", and only when a raw candidate exceeded
                    // the range or there was no lens zoom; every other stop gets
                    // SettingsSheets.zoomLabel(ratio). Example: no lens zoom with range 1.0 to
                    // 10.0 gives candidates 1.0 and 10.0, producing labels zoomLabel(1.0) and
                    // "MAX".
                    String label = (stopIndex == sorted.size() - 1 ? 1 : 0) != 0 && (exceedsRange != 0 || noLensZoom != 0)
                            ? "MAX"
                            : SettingsSheets.zoomLabel(ratio);
                    stops.add(new ZoomStop(ratio, label));
                    stopIndex = nextIndex;
                }
                composer.g0(remembered);
            }
            List zoomStops = (List) remembered;
            // Column modifier: the caller's modifier passed through z62.V with an n95 built from
            // tag 8.
            tr2 columnModifier = z62.V(modifier, new n95((byte) 8));
            ig0 columnPolicy = gg0.a(oi.d, g5.n0, composer, 6);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, columnModifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, columnPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            // The selector appears only for two or more stops. dirty1 >> 3 & 0x380 moves
            // onZoomSelected's slot (bits 10-12) to bits 7-9, ZoomSelector's onSelect slot; the
            // other two slots stay 0, so ZoomSelector checks them itself.
            if (zoomStops.size() >= 2) {
                composer.X(1866844907);
                ZoomSelector(zoomStops, settings.zoomRatio, onZoomSelected, composer, dirty1 >> 3 & 0x380);
            } else {
                composer.X(1829255950);
            }
            composer.p(false);
            // Enter transition: wa1.c over ll.W(200, 6, null), combined through a() with wa1.b
            // using slideSpec and an fi2 built from tag 25.
            cb1 enterFade = wa1.c(ll.W(200, 6, null), 2);
            xh4 slideSpec = ll.R(0.0F, 1500.0F, null, 5);
            jt alignment = g5.m0;
            if ((0xc & 1) != 0) {
                oq3 visibilityThreshold = fe5.a;
                slideSpec = ll.R(0.0F, 400.0F, new a32(4294967297L), 1);
            }
            cb1 enter = enterFade.a(wa1.b(h42.B(alignment, g5.k0) ? g5.H : h42.B(alignment, alignment) ? g5.Z : g5.Q,
                    slideSpec, new fi2(1, (byte) 25)));
            // Exit transition: wa1.d over ll.W(150, 6, null), combined with wa1.h using shrinkSpec
            // and an fi2 built from tag 27.
            zc1 exitFade = wa1.d(ll.W(150, 6, null), 2);
            ug1 shrinkSpec = ll.W(150, 6, null);
            jt exitAlignment = g5.m0;
            if ((0xc & 1) != 0) {
                oq3 visibilityThreshold = fe5.a;
                shrinkSpec = ll.R(0.0F, 400.0F, new a32(4294967297L), 1);
            }
            // expanded is handed to pi4.b together with the enter and exit transitions; the r40
            // content carries settings, activeSheet and onSelectSheet. dirty >> 12 & 0x70 moves
            // expanded's slot (bits 16-18) to bits 4-6.
            pi4.b(expanded, null, enter,
                    exitFade.a(wa1.h(h42.B(exitAlignment, g5.k0) ? g5.H
                            : h42.B(exitAlignment, exitAlignment) ? g5.Z : g5.Q, shrinkSpec, new fi2(1, (byte) 27))),
                    null, z62.N(898967868, new r40(settings, activeSheet, onSelectSheet, (byte) 1), composer), composer,
                    0x180006 | dirty >> 12 & 0x70);
            // Lens choice is offered only with more than one lens. dirty >> 3 & 0x7e moves the
            // lenses and selectedLens slots (bits 4-9) to bits 1-6, and dirty1 & 0x380 keeps
            // onSelectLens in bits 7-9, matching LensSelector's three slots.
            if (lenses.size() > 1) {
                composer.X(1867771373);
                LensSelector(lenses, selectedLens, onSelectLens, composer, dirty >> 3 & 0x7e | dirty1 & 0x380);
            } else {
                composer.X(1829255950);
            }
            composer.p(false);
            boolean webStreaming = status.isWebStreaming;
            boolean rtspStreaming = status.isRtspStreaming;
            boolean firstActionActive = status.firstActionActive;
            boolean secondActionActive = status.secondActionActive;
            // Slot remap for QuickActionsPanel: recording bits 22-24 shift by 9 to 13-15, expanded
            // stays at 16-18, the two stream toggles at 25-30 shift by 6 to 19-24, and
            // onFirstAction and onSecondAction at dirty1 bits 1-6 shift by 24 to 25-30.
            // onToggleExpanded at dirty1 bits 13-15 shifts by 12 to bits 1-3 of changed1; the four
            // status flags get no bits, so the panel checks them itself.
            int shifted = dirty >> 6;
            int shifted1 = dirty1 << 24;
            QuickActionsPanel(webStreaming, rtspStreaming, firstActionActive, secondActionActive, recording, expanded,
                    onToggleWebStream, onToggleRtspStream, onFirstAction, onSecondAction, onToggleExpanded, composer,
                    dirty >> 9 & 0xe000 | dirty & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000
                    | shifted1 & 0xe000000 | shifted1 & 0x70000000, dirty1 >> 12 & 0xe);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            // a50 captures all seventeen arguments plus the original changed and changed1 masks.
            scope.d = new a50(status, lenses, selectedLens, settings, zoomRange, expanded, activeSheet, recording,
                    onToggleWebStream, onToggleRtspStream, onFirstAction, onSecondAction, onSelectLens, onZoomSelected,
                    onToggleExpanded, onSelectSheet, modifier, changed, changed1);
        }
    }

    /**
     * Round 40.0-sized icon button over overlayColor. The icon, description and tint go into the
     * t50 content; bit 0x10 of defaults means the tint argument is ignored and pf0.c is used
     * instead.
     */
    public static final void OverlayIconButton(xy1 icon, String description, in1 onClick, tr2 modifier, long tint,
            yj0 composer, int changed, int defaults) {
        composer.Y(-1961450342);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            partialDirty |= composer.f(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.h(onClick) ? 256 : 128;
        }
        // 0xc00 sets both flags of the modifier slot, so the modifier never counts as changed.
        int dirty = partialDirty | 0xc00;
        // With the tint default bit set, the tint slot also gets both flags (0x6c00 = 0x6000 |
        // 0xc00) and no comparison is made. TopBar passes defaults 24, and 24 & 0x10 = 16, so the
        // default tint applies; ServerStatusMenu passes 8, and 8 & 0x10 = 0, so its animated tint
        // is used.
        int tintDefault = defaults & 0x10;
        if (tintDefault != 0) {
            dirty = partialDirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.e(tint) ? 16384 : 8192;
        }
        tr2 buttonModifier;
        // 0x2493 selects bit 0 and the lower flags of five slots; 9362 is 0x2492, so only bit 0 or
        // an upper flag on icon, description, onClick or a non-default tint forces the body.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (tintDefault != 0) {
                tint = pf0.c;
            }
            qr2 base = qr2.b;
            tr2 sizeModifier = tc4.f(base, 40.0F);
            yv3 shape = zv3.a;
            fi0 content = z62.N(1674905775, new t50(icon, description, tint), composer);
            // dirty >> 6 & 0xe moves onClick's slot (bits 7-9) to bits 1-3 for cr4.c, whose first
            // argument is the click handler.
            cr4.c(onClick, sizeModifier, false, shape, overlayColor, 0L, 0.0F, null, null, content, composer,
                    dirty >> 6 & 0xe | 0x6000, 996);
            buttonModifier = base;
        } else {
            composer.R();
            buttonModifier = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            // u50 receives tint after the default replacement and the unchanged defaults, so a
            // later call through it replaces the tint again the same way.
            scope.d = new u50(icon, description, onClick, buttonModifier, tint, changed, defaults);
        }
    }

    /**
     * Full-size screen that fills tc4.c and uses color n from the wf0 read via composer.j(zf0.a),
     * with h42.i as its content. Note the parameter order: changed comes before composer.
     */
    public static final void LoadingScreen(int changed, yj0 composer) {
        composer.Y(-1246270111);
        // The only input is changed itself, so the body runs when changed is nonzero or composer.O
        // asks for it regardless; CameraScreen passes 0, which makes the second argument false.
        if (composer.O(changed & 1, changed != 0)) {
            cr4.a(tc4.c, null, ((wf0) composer.j(zf0.a)).n, 0L, 0.0F, 0.0F, null, h42.i, composer, 12582918, 122);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ii0(changed);
        }
    }

    /**
     * Full-size screen whose w40 content receives onRequestPermission; the restart object is
     * another w40 built from the callback and changed under a different tag.
     */
    public static final void PermissionScreen(in1 onRequestPermission, yj0 composer, int changed) {
        composer.Y(-177512416);
        int dirty = (composer.h(onRequestPermission) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            cr4.a(tc4.c, null, ((wf0) composer.j(zf0.a)).n, 0L, 0.0F, 0.0F, null,
                    z62.N(-1552993627, new w40(onRequestPermission, (byte) 0), composer), composer, 12582918, 122);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new w40(onRequestPermission, changed, (byte) 2);
        }
    }

    /**
     * Camera preview with overlays: a remembered sj3 view bound to the model and lifecycle owner,
     * grid lines chosen from the grid setting, a focus indicator, optional analysis and histogram
     * overlays, a pointer-input layer for zoom gestures and an effect keyed on showZoomIndicator.
     */
    public static final void CameraPreview(CameraViewModel model, tr2 modifier, boolean showZoomIndicator,
            float zoomLevel, yn1 onZoomGesture, yj0 composer, int changed) {
        composer.Y(669872524);
        // model is always checked; showZoomIndicator and onZoomGesture are checked only when the
        // caller left their slots empty. modifier and zoomLevel get no check of their own.
        int partialDirty = (composer.h(model) ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.g(showZoomIndicator) ? 256 : 128;
        }
        int dirty = (changed & 0x6000) == 0 ? partialDirty | (composer.h(onZoomGesture) ? 16384 : 8192) : partialDirty;
        // 0x2093 covers bit 0 and the lower flags of model, modifier, showZoomIndicator and
        // onZoomGesture, and 8338 is 0x2092. zoomLevel's slot (bits 10-12) is outside the mask, so
        // a new zoomLevel alone never forces the body.
        if (composer.O(dirty & 1, (dirty & 0x2093) != 8338)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            // The view is created only while the slot holds tj0.a, so it survives for as long as
            // this slot lives; qj3.FILL_CENTER is set on it before it is stored.
            if (remembered == empty) {
                sj3 createdView = new sj3(context);
                remembered = createdView;
                createdView.setScaleType(qj3.FILL_CENTER);
                composer.g0(remembered);
            }
            sj3 previewView = (sj3) remembered;
            // settingsState and zoomRangeState keep their MutableState type because they are
            // handed to the gesture handler and the indicator effect below; the other six are read
            // only here.
            MutableState settingsState = w64.i(model.settings, composer);
            MutableState zoomRangeState = w64.i(model.zoomRange, composer);
            State gridState = w64.i(model.gridOverlay, composer);
            State focusState = w64.i(model.focusPoint, composer);
            State histogramState = w64.i(model.histogramEnabled, composer);
            State zebraState = w64.i(model.zebraEnabled, composer);
            State peakingState = w64.i(model.focusPeakingEnabled, composer);
            State analysisState = w64.i(model.frameAnalysis, composer);
            fe2 lifecycleOwner = (fe2) composer.j(xg2.a);
            // The binding object td is rebuilt when the model, the preview view or the lifecycle
            // owner changes, and is passed to ik2.g with that view and owner.
            boolean bindInvalid = composer.h(model) | composer.h(previewView) | composer.h(lifecycleOwner);
            Object bindEffect = composer.L();
            if (bindInvalid || bindEffect == empty) {
                bindEffect = new td(model, previewView, lifecycleOwner, (byte) 3);
                composer.g0(bindEffect);
            }
            ik2.g(previewView, lifecycleOwner, (kn1) bindEffect, composer);
            gl2 boxPolicy = gv.c(g5.n, false);
            long compositeKey = composer.T;
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, modifier);
            pj0.j.getClass();
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, boxPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            boolean viewChanged = composer.h(previewView);
            Object viewFactoryLambda = composer.L();
            // The a0 lambda wraps the same remembered view, so tk2.b keeps showing that one
            // instance; it is rebuilt only when composer.h(previewView) reports a change.
            if (viewChanged || viewFactoryLambda == empty) {
                viewFactoryLambda = new a0(previewView, (byte) 7);
                composer.g0(viewFactoryLambda);
            }
            kn1 viewFactory = (kn1) viewFactoryLambda;
            kg1 fillMaxSize = tc4.c;
            tk2.b(viewFactory, fillMaxSize, null, composer, 48);
            GridOverlay grid = (GridOverlay) gridState.getValue();
            grid.getClass();
            List gridLines;
            // Each grid mode maps to line fractions passed through n55.L and tk2.N: thirds (0.333,
            // 0.667) for 3x3, quarters (0.25, 0.5, 0.75) for 4x4, and a pair summing to 1.0 for
            // golden ratio, so its lines mirror around the center. OFF uses q81.i, and an unknown
            // value calls on0.f and returns without registering a scope lambda.
            switch (grid) {
                case OFF:
                    gridLines = q81.i;
                    break;
                case GRID_3X3:
                    gridLines = tk2.N(n55.L(new Float[]{0.33333334F, 0.6666667F}));
                    break;
                case GRID_4X4:
                    gridLines = tk2.N(n55.L(new Float[]{0.25F, 0.5F, 0.75F}));
                    break;
                case GOLDEN_RATIO:
                    gridLines = tk2.N(n55.L(new Float[]{0.381966F, 0.618034F}));
                    break;
                default:
                    on0.f();
                    return;
            }
            GridLines(gridLines, null, composer, 0);
            FocusPoint focus = (FocusPoint) focusState.getValue();
            // A focus indicator appears only while focusPoint holds a non-null value.
            if (focus == null) {
                composer.X(1909023691);
            } else {
                composer.X(1909023692);
                FocusIndicator(focus, null, composer, 0);
            }
            composer.p(false);
            // Analysis output is drawn only when at least one of histogram, zebra or peaking is
            // enabled and the analysis value is non-null; the histogram additionally needs a
            // non-null int array and is placed with g5.Y on qr2.b.
            if (!(Boolean) histogramState.getValue() && !(Boolean) zebraState.getValue()
                    && !(Boolean) peakingState.getValue()) {
                composer.X(1846926352);
                composer.p(false);
            } else {
                composer.X(754321660);
                FrameAnalysis analysis = (FrameAnalysis) analysisState.getValue();
                if (analysis == null) {
                    composer.X(1909162540);
                    composer.p(false);
                } else {
                    composer.X(1909162541);
                    AnalysisOverlay(analysis, null, composer, 0);
                    int[] histogram = analysis.histogram;
                    if (histogram == null) {
                        composer.X(-1131104055);
                    } else {
                        composer.X(-1131104054);
                        kt bottomStart = g5.Y;
                        Histogram(histogram, g5.c(qr2.b, bottomStart), composer, 0);
                    }
                    composer.p(false);
                    composer.p(false);
                }
                composer.p(false);
            }
            // The pointer handler j60 is rebuilt when either of the two settings and range states
            // changes, when the model changes, or when onZoomGesture's slot holds 16384.
            boolean gestureInvalid = composer.f(settingsState) | composer.f(zoomRangeState) | composer.h(model);
            int gestureBits = dirty & 0xe000;
            boolean handlerInvalid = gestureInvalid | gestureBits == 16384;
            Object handlerLambda = composer.L();
            if (handlerInvalid || handlerLambda == empty) {
                j60 gestureHandler = new j60(model, settingsState, zoomRangeState, onZoomGesture, (byte) 0);
                composer.g0(gestureHandler);
                handlerLambda = gestureHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerLambda;
            // The handler is attached through xr4.a over a full-size modifier with x65.a as its
            // key and laid out by gv.a above the preview and overlays drawn earlier.
            gv.a(xr4.a(fillMaxSize, x65.a, handler), composer, 0);
            composer.p(true);
            Boolean indicatorKey = showZoomIndicator;
            // The effect is rebuilt when showZoomIndicator's slot holds 256, onZoomGesture's holds
            // 16384, or settingsState changes; ik2.i receives showZoomIndicator as its key.
            boolean effectInvalid = (dirty & 0x380) == 256 | gestureBits == 16384 | composer.f(settingsState);
            Object indicatorEffect = composer.L();
            if (effectInvalid || indicatorEffect == empty) {
                indicatorEffect = new k60(showZoomIndicator, onZoomGesture, settingsState, null);
                composer.g0(indicatorEffect);
            }
            ik2.i(composer, (yn1) indicatorEffect, indicatorKey);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new b50(model, modifier, showZoomIndicator, zoomLevel, onZoomGesture, changed);
        }
    }

    /**
     * Entry point of the camera UI. It builds the view model through a factory, turns its flows
     * into State values, keeps local UI flags across calls, runs permission effects and, by the
     * current CameraUiState, shows a permission, loading or error screen or the full camera
     * content with its dialog and settings sheet.
     */
    public static final void CameraScreen(in1 onOpenSettings, in1 onOpenStreamSettings, in1 onOpenGallery,
            yj0 composer, int changed) {
        // All three callbacks are checked with getClass first, so a null callback throws
        // NullPointerException before the composer is touched.
        onOpenSettings.getClass();
        onOpenStreamSettings.getClass();
        onOpenGallery.getClass();
        composer.Y(-58068778);
        // Slots are filled without looking at changed, so composer.h runs for all three callbacks
        // on every call.
        int dirty = changed | (composer.h(onOpenSettings) ? 4 : 2) | (composer.h(onOpenStreamSettings) ? 32 : 16)
                | (composer.h(onOpenGallery) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The application context is cast to MainApplication, so running under any other
            // Application class throws ClassCastException here.
            MainApplication application = (MainApplication) applicationContext;
            CameraViewModelFactory factory = new CameraViewModelFactory(context, application);
            qd5 owner = ch2.a(composer);
            // Without an owner, n51.m receives the message and the method returns before any state
            // is collected or any scope lambda is registered.
            if (owner == null) {
                n51.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners that are pt1 instances supply their own extras through c(); all others use
            // cq0.b.
            eq0 extras = owner instanceof pt1 ? ((pt1) owner).c() : cq0.b;
            // u53.A receives the class reference from xr3.a, the owner, the CameraViewModelFactory
            // and the extras, and its result is the model used everywhere below.
            CameraViewModel model = (CameraViewModel) u53.A(xr3.a(CameraViewModel.class), owner, factory, extras,
                    composer);
            zn3 zoomRangeFlow = model.zoomRange;
            State uiState = w64.i(model.uiState, composer);
            State streamingState = w64.i(model.streamingStatus, composer);
            State thermalState = w64.i(model.thermalState, composer);
            State recordingState = w64.i(model.isRecording, composer);
            State recordingSecondsState = w64.i(model.recordingSeconds, composer);
            State clientsState = w64.i(model.hasClients, composer);
            State lensesState = w64.i(model.lenses, composer);
            State selectedLensState = w64.i(model.selectedLensIndex, composer);
            State settingsState = w64.i(model.settings, composer);
            State previewVisibleState = w64.i(model.isPreviewVisible, composer);
            State qualityStatsState = w64.i(model.qualityStats, composer);
            State qualityDetailsState = w64.i(model.qualityDetails, composer);
            State permissionRequestState = w64.i(model.needsPermissionRequest, composer);
            State flashModeState = w64.i(model.flashMode, composer);
            State zoomRangeState = w64.i(zoomRangeFlow, composer);
            // Camera permission launcher: an m3 contract with tag 0 and a p40 callback bound to
            // the model, rebuilt when the model changes; only the permission screen's request
            // button uses it.
            m3 permissionContract = new m3((byte) 0);
            boolean modelChanged = composer.h(model);
            Object permissionCallback = composer.L();
            sj0 empty = tj0.a;
            if (modelChanged || permissionCallback == empty) {
                permissionCallback = new p40(model, (byte) 0);
                composer.g0(permissionCallback);
            }
            nj2 cameraPermissionLauncher = ik2.b0(permissionContract, (kn1) permissionCallback, composer, 0);
            // Second launcher with an m3 tag-1 contract and a model-bound p40 callback; it feeds
            // the permission-request effect below.
            m3 permissionsContract = new m3((byte) 1);
            boolean modelChanged1 = composer.h(model);
            Object permissionsCallback = composer.L();
            if (modelChanged1 || permissionsCallback == empty) {
                permissionsCallback = new p40(model, (byte) 2);
                composer.g0(permissionsCallback);
            }
            nj2 permissionsLauncher = ik2.b0(permissionsContract, (kn1) permissionsCallback, composer, 0);
            // Startup launcher with its own tag-1 contract and a g callback built once, since
            // nothing but the tj0.a check governs it.
            m3 startupContract = new m3((byte) 1);
            Object startupCallback = composer.L();
            if (startupCallback == empty) {
                startupCallback = new g((byte) 16);
                composer.g0(startupCallback);
            }
            nj2 startupPermissionsLauncher = ik2.b0(startupContract, (kn1) startupCallback, composer, 48);
            // The startup effect l60 gets the context and the startup launcher; with the constant
            // x65.a as its ik2.i key, only changes to those two values create a new effect object.
            boolean startupInvalid = composer.h(context) | composer.h(startupPermissionsLauncher);
            Object startupEffect = composer.L();
            if (startupInvalid || startupEffect == empty) {
                startupEffect = new l60(context, startupPermissionsLauncher, null, (byte) 0);
                composer.g0(startupEffect);
            }
            yn1 startupBlock = (yn1) startupEffect;
            x65 unit = x65.a;
            ik2.i(composer, startupBlock, unit);
            // shutterFlash starts from rm3.a(0.0F); CameraContent draws a white layer whenever its
            // value rises above zero, and the q effect given the model and this holder is rebuilt
            // when either changes.
            Object flashRemembered = composer.L();
            if (flashRemembered == empty) {
                flashRemembered = rm3.a(0.0F);
                composer.g0(flashRemembered);
            }
            wd shutterFlash = (wd) flashRemembered;
            boolean flashInvalid = composer.h(model) | composer.h(shutterFlash);
            Object flashEffect = composer.L();
            if (flashInvalid || flashEffect == empty) {
                flashEffect = new q(model, shutterFlash, null, (byte) 9);
                composer.g0(flashEffect);
            }
            ik2.i(composer, (yn1) flashEffect, unit);
            // Local UI state kept across calls: expanded (false), active sheet (null), connect
            // dialog (false), zoom indicator (false), zoom level (1.0) and permission-requested
            // (false). Each is created only while its slot holds tj0.a.
            Object expandedRemembered = composer.L();
            if (expandedRemembered == empty) {
                expandedRemembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(expandedRemembered);
            }
            State expandedState = (MutableState) expandedRemembered;
            Object sheetRemembered = composer.L();
            if (sheetRemembered == empty) {
                sheetRemembered = androidx.compose.runtime.e.e(null);
                composer.g0(sheetRemembered);
            }
            MutableState activeSheetState = (MutableState) sheetRemembered;
            Object dialogRemembered = composer.L();
            if (dialogRemembered == empty) {
                dialogRemembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(dialogRemembered);
            }
            MutableState connectDialogState = (MutableState) dialogRemembered;
            Object indicatorRemembered = composer.L();
            if (indicatorRemembered == empty) {
                indicatorRemembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(indicatorRemembered);
            }
            State zoomIndicatorState = (MutableState) indicatorRemembered;
            Object zoomRemembered = composer.L();
            if (zoomRemembered == empty) {
                zoomRemembered = androidx.compose.runtime.e.a(1.0F);
                composer.g0(zoomRemembered);
            }
            xf4 zoomLevelState = (xf4) zoomRemembered;
            // Sheet state from jr2.f, handed to SettingsBottomSheet when a sheet is open.
            pb4 sheetState = jr2.f(composer, 6, 2);
            Object requestedRemembered = composer.L();
            if (requestedRemembered == empty) {
                requestedRemembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(requestedRemembered);
            }
            MutableState permissionRequestedState = (MutableState) requestedRemembered;
            CameraUiState state = (CameraUiState) uiState.getValue();
            Boolean needsRequest = (Boolean) permissionRequestState.getValue();
            // Unboxing guard: a null needs-permission value throws here before the effect is keyed
            // on it.
            needsRequest.getClass();
            boolean requestInvalid = composer.f(uiState) | composer.f(permissionRequestState)
                    | composer.h(permissionsLauncher);
            Object requestEffect = composer.L();
            State currentUiState;
            // The n60 effect receives the launcher, both flows' states and the
            // permission-requested flag, and is rebuilt when the UI state, the request state or
            // the launcher changes. currentUiState is assigned inside the constructor call, so
            // both branches leave it set to uiState.
            if (!requestInvalid && requestEffect != empty) {
                currentUiState = uiState;
            } else {
                n60 effect = new n60(permissionsLauncher, currentUiState = uiState, permissionRequestState,
                        permissionRequestedState, null, (byte) 0);
                composer.g0(effect);
                requestEffect = effect;
            }
            // ik2.j keys the effect on both the current UI state and the needs-request flag, so a
            // change to either can lead to a new run.
            ik2.j(state, needsRequest, (yn1) requestEffect, composer);
            CameraUiState currentState = (CameraUiState) currentUiState.getValue();
            // The UI state is re-read here; each known subtype gets its own X key, CameraClosed
            // renders nothing, and any other subtype calls on0.f and returns without registering a
            // scope lambda.
            if (currentState instanceof PermissionRequired) {
                composer.X(30624678);
                boolean launcherChanged = composer.h(cameraPermissionLauncher);
                Object requestLambda = composer.L();
                if (launcherChanged || requestLambda == empty) {
                    requestLambda = new tb(cameraPermissionLauncher, (byte) 4);
                    composer.g0(requestLambda);
                }
                PermissionScreen((in1) requestLambda, composer, 0);
                composer.p(false);
            } else if (currentState instanceof CameraLoading) {
                composer.X(30633424);
                LoadingScreen(0, composer);
                composer.p(false);
            } else if (currentState instanceof CameraError) {
                composer.X(30635429);
                // The value is read again and cast to CameraError to obtain its message; the retry
                // callback is a q40 bound to the model.
                CameraUiState errorState = (CameraUiState) currentUiState.getValue();
                errorState.getClass();
                String message = ((CameraError) errorState).message;
                boolean retryChanged = composer.h(model);
                Object retryLambda = composer.L();
                if (retryChanged || retryLambda == empty) {
                    retryLambda = new q40(model, (byte) 6);
                    composer.g0(retryLambda);
                }
                ErrorScreen(message, (in1) retryLambda, composer, 0);
                composer.p(false);
            } else if (currentState instanceof CameraReady) {
                composer.X(950009355);
                // Every flow and local state is unboxed here, so each value seen by CameraContent
                // comes from the same read.
                StreamingStatus status = (StreamingStatus) streamingState.getValue();
                ThermalStatus thermal = (ThermalStatus) thermalState.getValue();
                boolean recording = (Boolean) recordingState.getValue();
                int recordingSeconds = ((Number) recordingSecondsState.getValue()).intValue();
                boolean clientsConnected = (Boolean) clientsState.getValue();
                List lenses = (List) lensesState.getValue();
                int selectedLens = ((Number) selectedLensState.getValue()).intValue();
                CameraSettings settings = (CameraSettings) settingsState.getValue();
                ue0 zoomRange = (ue0) zoomRangeState.getValue();
                FlashMode flashMode = (FlashMode) flashModeState.getValue();
                boolean previewVisible = (Boolean) previewVisibleState.getValue();
                QualityStats qualityStats = (QualityStats) qualityStatsState.getValue();
                QualityDetails qualityDetails = (QualityDetails) qualityDetailsState.getValue();
                boolean expanded = (Boolean) expandedState.getValue();
                SettingsSheet activeSheet = (SettingsSheet) activeSheetState.getValue();
                boolean zoomIndicatorVisible = (Boolean) zoomIndicatorState.getValue();
                float zoomLevel = zoomLevelState.g();
                // The expand toggle receives both the expanded flag and the active-sheet holder;
                // it and the sheet selector depend only on local state, so they are created once.
                Object toggleExpandedLambda = composer.L();
                if (toggleExpandedLambda == empty) {
                    toggleExpandedLambda = new jc(expandedState, activeSheetState, (byte) 7);
                    composer.g0(toggleExpandedLambda);
                }
                in1 onToggleExpanded = (in1) toggleExpandedLambda;
                Object selectSheetLambda = composer.L();
                if (selectSheetLambda == empty) {
                    selectSheetLambda = new qc(activeSheetState, (byte) 4);
                    composer.g0(selectSheetLambda);
                }
                kn1 onSelectSheet = (kn1) selectSheetLambda;
                // Each model-bound callback below is a q40 or p40 that differs only in its tag and
                // is rebuilt whenever composer.h(model) reports a change.
                boolean modelChanged2 = composer.h(model);
                Object firstActionLambda = composer.L();
                if (modelChanged2 || firstActionLambda == empty) {
                    firstActionLambda = new q40(model, (byte) 7);
                    composer.g0(firstActionLambda);
                }
                in1 onFirstAction = (in1) firstActionLambda;
                boolean modelChanged3 = composer.h(model);
                Object webLambda = composer.L();
                if (modelChanged3 || webLambda == empty) {
                    webLambda = new q40(model, (byte) 8);
                    composer.g0(webLambda);
                }
                in1 onToggleWebStream = (in1) webLambda;
                boolean modelChanged4 = composer.h(model);
                Object rtspLambda = composer.L();
                if (modelChanged4 || rtspLambda == empty) {
                    rtspLambda = new q40(model, (byte) 9);
                    composer.g0(rtspLambda);
                }
                in1 onToggleRtspStream = (in1) rtspLambda;
                boolean modelChanged5 = composer.h(model);
                Object secondActionLambda = composer.L();
                if (modelChanged5 || secondActionLambda == empty) {
                    secondActionLambda = new q40(model, (byte) 0);
                    composer.g0(secondActionLambda);
                }
                in1 onSecondAction = (in1) secondActionLambda;
                boolean modelChanged6 = composer.h(model);
                Object switchLambda = composer.L();
                if (modelChanged6 || switchLambda == empty) {
                    switchLambda = new q40(model, (byte) 1);
                    composer.g0(switchLambda);
                }
                in1 onSwitchCamera = (in1) switchLambda;
                boolean modelChanged7 = composer.h(model);
                Object previewLambda = composer.L();
                if (modelChanged7 || previewLambda == empty) {
                    previewLambda = new q40(model, (byte) 2);
                    composer.g0(previewLambda);
                }
                in1 onTogglePreview = (in1) previewLambda;
                boolean modelChanged8 = composer.h(model);
                Object serverLambda = composer.L();
                if (modelChanged8 || serverLambda == empty) {
                    serverLambda = new q40(model, (byte) 3);
                    composer.g0(serverLambda);
                }
                in1 onToggleServer = (in1) serverLambda;
                boolean modelChanged9 = composer.h(model);
                Object shareLambda = composer.L();
                if (modelChanged9 || shareLambda == empty) {
                    shareLambda = new q40(model, (byte) 4);
                    composer.g0(shareLambda);
                }
                in1 onShareAddress = (in1) shareLambda;
                // onConnect gets only the connect-dialog flag, so it is created once.
                Object connectLambda = composer.L();
                if (connectLambda == empty) {
                    connectLambda = new pc(connectDialogState, (byte) 2);
                    composer.g0(connectLambda);
                }
                in1 onConnect = (in1) connectLambda;
                boolean modelChanged10 = composer.h(model);
                Object serverSettingsLambda = composer.L();
                if (modelChanged10 || serverSettingsLambda == empty) {
                    serverSettingsLambda = new q40(model, (byte) 5);
                    composer.g0(serverSettingsLambda);
                }
                in1 onOpenServerSettings = (in1) serverSettingsLambda;
                boolean modelChanged11 = composer.h(model);
                Object selectLensLambda = composer.L();
                if (modelChanged11 || selectLensLambda == empty) {
                    selectLensLambda = new p40(model, (byte) 1);
                    composer.g0(selectLensLambda);
                }
                kn1 onSelectLens = (kn1) selectLensLambda;
                // The zoom gesture callback gets the zoom-indicator flag and the zoom-level
                // holder, which CameraContent reads back as zoomIndicatorVisible and zoomLevel.
                Object zoomGestureLambda = composer.L();
                if (zoomGestureLambda == empty) {
                    zoomGestureLambda = new sa0(zoomIndicatorState, zoomLevelState, (byte) 2);
                    composer.g0(zoomGestureLambda);
                }
                // changed is 0, so CameraContent checks all its first-mask inputs itself. In
                // changed1, onOpenSettings (bits 1-3) shifts by 27 to 28-30, onOpenStreamSettings
                // (4-6) by 21 to 25-27 and onOpenGallery (7-9) by 15 to 22-24; the 6 fills
                // onSelectSheet's slot so no check is made for it.
                CameraContent(model, status, thermal, recording, recordingSeconds, clientsConnected, lenses,
                        selectedLens, settings, zoomRange, flashMode, previewVisible, qualityStats, qualityDetails,
                        expanded, activeSheet, shutterFlash, zoomIndicatorVisible, zoomLevel, onToggleExpanded,
                        onSelectSheet, onFirstAction, onToggleWebStream, onToggleRtspStream, onSecondAction,
                        onSwitchCamera, onTogglePreview, onOpenGallery, onOpenStreamSettings, onOpenSettings,
                        onToggleServer, onShareAddress, onConnect, onOpenServerSettings, onSelectLens,
                        (yn1) zoomGestureLambda, composer, 0,
                        dirty << 15 & 0x1c00000 | 6 | dirty << 21 & 0xe000000 | dirty << 27 & 0x70000000);
                // The connect dialog appears while its flag is true; the pc dismiss callback gets
                // the same flag, and the r40 content receives the model, the flag and the context.
                if ((Boolean) connectDialogState.getValue()) {
                    composer.X(952464090);
                    Object dismissLambda = composer.L();
                    MutableState dialogState;
                    if (dismissLambda == empty) {
                        dismissLambda = new pc(dialogState = connectDialogState, (byte) 3);
                        composer.g0(dismissLambda);
                    } else {
                        dialogState = connectDialogState;
                    }
                    jr2.a((in1) dismissLambda, null, null, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                            z62.N(-1065821586, new r40(model, dialogState, context, (byte) 0), composer), composer, 6,
                            8190);
                    composer.p(false);
                } else {
                    composer.X(935021196);
                    composer.p(false);
                }
                // The three range flows are collected only while a sheet is open, so their State
                // holders exist only on that path.
                if ((SettingsSheet) activeSheetState.getValue() != null) {
                    composer.X(953562823);
                    State exposureRangeState = w64.i(model.exposureRange, composer);
                    State sheetZoomRangeState = w64.i(zoomRangeFlow, composer);
                    State focusRangeState = w64.i(model.focusRange, composer);
                    List sheets = SettingsSheets.all;
                    SettingsSheet sheet = (SettingsSheet) activeSheetState.getValue();
                    sheet.getClass();
                    // SettingsSheets.forSheet supplies the spec for the open sheet; the getClass
                    // call before it throws NullPointerException if the holder was cleared between
                    // the null check and this read.
                    SettingsSheetSpec spec = SettingsSheets.forSheet(sheet);
                    CameraSettings sheetSettings = (CameraSettings) settingsState.getValue();
                    SettingsRanges ranges = new SettingsRanges((ve0) exposureRangeState.getValue(),
                            (ue0) sheetZoomRangeState.getValue(), (ve0) focusRangeState.getValue());
                    Object closeSheetLambda = composer.L();
                    if (closeSheetLambda == empty) {
                        closeSheetLambda = new pc(activeSheetState, (byte) 4);
                        composer.g0(closeSheetLambda);
                    }
                    in1 onDismissSheet = (in1) closeSheetLambda;
                    boolean modelChanged12 = composer.h(model);
                    Object changeSettingLambda = composer.L();
                    if (modelChanged12 || changeSettingLambda == empty) {
                        changeSettingLambda = new s40(model, (byte) 0);
                        composer.g0(changeSettingLambda);
                    }
                    // 24576 is 0x6000, filling onDismiss's slot with both flags, so
                    // SettingsBottomSheet treats it as unchanged; the s40 change callback is
                    // rebuilt when the model changes.
                    SettingsBottomSheet(spec, sheetSettings, ranges, sheetState, onDismissSheet,
                            (yn1) changeSettingLambda, composer, 24576);
                } else {
                    composer.X(935021196);
                }
                composer.p(false);
                composer.p(false);
            } else {
                if (!(currentState instanceof CameraClosed)) {
                    composer.X(30627523);
                    composer.p(false);
                    on0.f();
                    return;
                }
                composer.X(954408906);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ta0(onOpenSettings, onOpenStreamSettings, onOpenGallery, changed, (byte) 2);
        }
    }

    /**
     * Top bar of the camera screen: a row split into a left group (switch camera, flash, streaming
     * badges, recording timer) and a right group (server menu, connect, preview toggle, gallery,
     * overflow menu). Icons are built lazily and cached in static fields.
     */
    public static final void TopBar(StreamingStatus status, boolean recording, int recordingSeconds,
            boolean previewVisible, String serverAddress, FlashMode flashMode, in1 onCycleFlash, in1 onSwitchCamera,
            in1 onTogglePreview, in1 onOpenGallery, in1 onOpenStreamSettings, in1 onOpenSettings,
            in1 onToggleExpanded, in1 onToggleServer, in1 onShareAddress, in1 onConnect, in1 onOpenServerSettings,
            tr2 modifier, yj0 composer, int changed, int changed1) {
        composer.Y(-166906149);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            partialDirty |= composer.g(recording) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.d(recordingSeconds) ? 256 : 128;
        }
        int bit10 = 1024;
        if ((changed & 0xc00) == 0) {
            partialDirty |= composer.g(previewVisible) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((changed & 0x6000) == 0) {
            partialDirty |= composer.f(serverAddress) ? 16384 : 8192;
        }
        int bit16 = 65536;
        if ((changed & 0x30000) == 0) {
            partialDirty |= composer.d(flashMode.ordinal()) ? 131072 : 65536;
        }
        int bit19 = 524288;
        if ((changed & 0x180000) == 0) {
            partialDirty |= composer.h(onCycleFlash) ? 1048576 : 524288;
        }
        int bit22 = 4194304;
        if ((changed & 0xc00000) == 0) {
            partialDirty |= composer.h(onSwitchCamera) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            partialDirty |= composer.h(onTogglePreview) ? 67108864 : 33554432;
        }
        // dirty holds ten slots (status through onOpenGallery); dirty1 holds the remaining seven
        // callbacks and the modifier in slots at bits 1-24.
        int dirty = (changed & 0x30000000) == 0 ? partialDirty | (composer.h(onOpenGallery) ? 536870912 : 268435456)
                : partialDirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onOpenStreamSettings) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onOpenSettings) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(onToggleExpanded) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(onToggleServer) ? 2048 : bit10;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.h(onShareAddress) ? 16384 : bit13;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.h(onConnect) ? 131072 : bit16;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.h(onOpenServerSettings) ? 1048576 : bit19;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.f(modifier) ? 8388608 : bit22;
        }
        // 0x492493 covers bit 0 and the lower flags of eight slots in dirty1, and 4793490 is
        // 0x492492.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(remembered);
            }
            // Open flag for the overflow menu: pc with tag 5 receives it for the more button and
            // pc with tag 6 for the dismiss callback.
            MutableState menuExpanded = (MutableState) remembered;
            dw3 rowPolicy = cw3.a(oi.f, g5.k0, composer, 54);
            long compositeKey = composer.T;
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, modifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            // The five setter references are kept in locals because the nested rows and the box
            // below reuse them; nested nodes call ye0.M with the key hash, setKeyHash and
            // reuseModifier instead of the separate c63.k and c63.n calls used for the outer row.
            nd setMeasurePolicy = oj0.e;
            c63.r(composer, setMeasurePolicy, rowPolicy);
            nd setLocalMap = oj0.d;
            c63.r(composer, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            nd setKeyHash = oj0.f;
            c63.k(composer, boxedKeyHash, setKeyHash);
            Function1 reuseModifier = oj0.g;
            c63.n(composer, reuseModifier);
            nd setModifier = oj0.c;
            c63.r(composer, setModifier, materialized);
            mi spacing = new mi(2.0F, true, new ii0((byte) 2));
            jt centerVertically = g5.l0;
            dw3 leftRowPolicy = cw3.a(spacing, centerVertically, composer, 54);
            long leftKey = composer.T;
            int leftKeyHash = (int) (leftKey ^ leftKey >>> 32);
            ub3 leftLocalMap = composer.l();
            qr2 base = qr2.b;
            tr2 leftMaterialized = rm3.P(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, setMeasurePolicy, leftRowPolicy);
            c63.r(composer, setLocalMap, leftLocalMap);
            ye0.M(leftKeyHash, composer, setKeyHash, composer, reuseModifier);
            c63.r(composer, setModifier, leftMaterialized);
            // The switch-camera icon is built once from path commands and stored in ge1.v, so
            // later calls reuse the cached value. The other icons in this method follow the same
            // check, build and store pattern with their own static fields.
            xy1 switchIcon = ge1.v;
            if (switchIcon == null) {
                wy1 builder = new wy1("Filled.Cameraswitch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = z95.a;
                long black;
                pg4 fill = new pg4(black = pf0.b);
                j01 path = new j01((byte) 3);
                path.t(16.0F, 7.0F);
                path.q(-1.0F);
                path.s(-1.0F, -1.0F);
                path.q(-4.0F);
                path.r(9.0F, 7.0F);
                path.p(8.0F);
                path.k(6.9F, 7.0F, 6.0F, 7.9F, 6.0F, 9.0F);
                path.z(6.0F);
                path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.q(8.0F);
                path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.y(9.0F);
                path.k(18.0F, 7.9F, 17.1F, 7.0F, 16.0F, 7.0F);
                path.i();
                path.t(12.0F, 14.0F);
                path.l(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.l(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.v(2.0F, 0.9F, 2.0F, 2.0F);
                path.k(14.0F, 13.1F, 13.1F, 14.0F, 12.0F, 14.0F);
                path.i();
                wy1.a(builder, path.n, fill);
                pg4 fill1 = new pg4(black);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new ua3(8.57F, 0.51F));
                nodes.add(new bb3(4.48F, 4.48F));
                nodes.add(new hb3(2.04F));
                nodes.add(new za3(4.72F, 0.47F, 8.48F, 4.23F, 8.95F, 8.95F));
                nodes.add(new za3(0.0F, 0.0F, 2.0F, 0.0F, 2.0F, 0.0F));
                nodes.add(new ra3(23.34F, 3.02F, 15.49F, -1.59F, 8.57F, 0.51F));
                qa3 close = qa3.c;
                nodes.add(close);
                wy1.a(builder, nodes, fill1);
                pg4 fill2 = new pg4(black);
                ArrayList nodes1 = new ArrayList<>(32);
                nodes1.add(new ua3(10.95F, 21.96F));
                nodes1.add(new ra3(6.23F, 21.49F, 2.47F, 17.73F, 2.0F, 13.01F));
                nodes1.add(new za3(0.0F, 0.0F, -2.0F, 0.0F, -2.0F, 0.0F));
                nodes1.add(new za3(0.66F, 7.97F, 8.51F, 12.58F, 15.43F, 10.48F));
                nodes1.add(new bb3(-4.48F, -4.48F));
                nodes1.add(new hb3(21.96F));
                nodes1.add(close);
                wy1.a(builder, nodes1, fill2);
                switchIcon = builder.b();
                ge1.v = switchIcon;
            }
            // dirty >> 15 & 0x380 moves onSwitchCamera's slot (bits 22-24) to bits 7-9,
            // OverlayIconButton's onClick slot; defaults 24 selects the default tint.
            OverlayIconButton(switchIcon, t53.v(R.string.camera_switch_camera_cd, composer), onSwitchCamera, null, 0L,
                    composer, dirty >> 15 & 0x380, 24);
            xy1 flashIcon;
            // The flash icon follows flashMode: ON, AUTO and OFF each have their own cached
            // vector, and any other value calls on0.f and returns without registering a scope
            // lambda.
            switch (flashMode) {
                case ON:
                    flashIcon = cj.m;
                    if (flashIcon == null) {
                        wy1 builder = new wy1("Filled.FlashOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = z95.a;
                        pg4 fill = new pg4(pf0.b);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new ua3(7.0F, 2.0F));
                        nodes.add(new gb3(11.0F));
                        nodes.add(new ab3(3.0F));
                        nodes.add(new gb3(9.0F));
                        nodes.add(new bb3(7.0F, -12.0F));
                        nodes.add(new ab3(-4.0F));
                        nodes.add(new bb3(4.0F, -8.0F));
                        nodes.add(qa3.c);
                        wy1.a(builder, nodes, fill);
                        flashIcon = builder.b();
                        cj.m = flashIcon;
                    }
                    break;
                case AUTO:
                    {
                        flashIcon = ok5.q;
                        if (flashIcon != null) {
                            break;
                        }
                        wy1 builder = new wy1("Filled.FlashAuto", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = z95.a;
                        pg4 fill = new pg4(pf0.b);
                        j01 path = new j01((byte) 3);
                        path.t(3.0F, 2.0F);
                        path.z(12.0F);
                        path.q(3.0F);
                        path.z(9.0F);
                        path.s(7.0F, -12.0F);
                        path.r(9.0F, 11.0F);
                        path.s(4.0F, -9.0F);
                        path.r(3.0F, 2.0F);
                        path.i();
                        path.t(19.0F, 2.0F);
                        path.q(-2.0F);
                        path.s(-3.2F, 9.0F);
                        path.q(1.9F);
                        path.s(0.7F, -2.0F);
                        path.q(3.2F);
                        path.s(0.7F, 2.0F);
                        path.q(1.9F);
                        path.r(19.0F, 2.0F);
                        path.i();
                        path.t(16.85F, 7.65F);
                        path.r(18.0F, 4.0F);
                        path.s(1.15F, 3.65F);
                        path.q(-2.3F);
                        path.i();
                        wy1.a(builder, path.n, fill);
                        flashIcon = ok5.q = builder.b();
                        break;
                    }
                case OFF:
                    {
                        flashIcon = m8.q;
                        if (flashIcon != null) {
                            break;
                        }
                        wy1 builder = new wy1("Filled.FlashOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = z95.a;
                        pg4 fill = new pg4(pf0.b);
                        j01 path = new j01((byte) 3);
                        path.t(3.27F, 3.0F);
                        path.r(2.0F, 4.27F);
                        path.s(5.0F, 5.0F);
                        path.y(13.0F);
                        path.q(3.0F);
                        path.z(9.0F);
                        path.s(3.58F, -6.14F);
                        path.r(17.73F, 20.0F);
                        path.r(19.0F, 18.73F);
                        path.r(3.27F, 3.0F);
                        path.i();
                        path.t(17.0F, 10.0F);
                        path.q(-4.0F);
                        path.s(4.0F, -8.0F);
                        path.p(7.0F);
                        path.z(2.18F);
                        path.s(8.46F, 8.46F);
                        path.r(17.0F, 10.0F);
                        path.i();
                        wy1.a(builder, path.n, fill);
                        flashIcon = builder.b();
                        m8.q = flashIcon;
                        break;
                    }
                default:
                    on0.f();
                    return;
            }
            // dirty >> 12 & 0x380 moves onCycleFlash's slot (bits 19-21) to bits 7-9.
            OverlayIconButton(flashIcon, t53.v(R.string.camera_flash_cd, composer), onCycleFlash, null, 0L, composer,
                    dirty >> 12 & 0x380, 24);
            // Badges appear only when status.isStreaming is true; the status slot passes through
            // unchanged as dirty & 0xe.
            if (status.isStreaming) {
                composer.X(301804835);
                StreamingBadges(status, null, composer, dirty & 0xe);
            } else {
                composer.X(271142735);
            }
            composer.p(false);
            if (recording) {
                composer.X(301910483);
                // dirty >> 6 & 0xe moves recordingSeconds' slot (bits 7-9) to bits 1-3.
                // RecordingTimer takes changed before composer and the modifier last.
                RecordingTimer(recordingSeconds, dirty >> 6 & 0xe, composer, null);
            } else {
                composer.X(271142735);
            }
            composer.p(false);
            // Closes the left row so the right-hand group starts a new row under the same outer
            // row.
            composer.p(true);
            dw3 rightRowPolicy = cw3.a(new mi(2.0F, true, new ii0((byte) 2)), centerVertically, composer, 54);
            long rightKey = composer.T;
            int rightKeyHash = (int) (rightKey ^ rightKey >>> 32);
            ub3 rightLocalMap = composer.l();
            tr2 rightMaterialized = rm3.P(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, setMeasurePolicy, rightRowPolicy);
            c63.r(composer, setLocalMap, rightLocalMap);
            ye0.M(rightKeyHash, composer, setKeyHash, composer, reuseModifier);
            c63.r(composer, setModifier, rightMaterialized);
            int shifted = dirty1 >> 3;
            // Slot remap for ServerStatusMenu: status stays at bits 1-3, serverAddress moves from
            // 13-15 to 4-6, onToggleServer and onShareAddress move from dirty1 bits 10-15 to 7-12,
            // and onOpenServerSettings moves from dirty1 bits 19-21 to 13-15.
            ServerStatusMenu(status, serverAddress, onToggleServer, onShareAddress, onOpenServerSettings, null,
                    composer, dirty & 0xe | dirty >> 9 & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty1 >> 6 & 0xe000);
            // dirty1 >> 9 & 0x380 moves onConnect's slot (bits 16-18) to bits 7-9.
            OverlayIconButton(m8.y(), t53.v(R.string.camera_connect_cd, composer), onConnect, null, 0L, composer,
                    dirty1 >> 9 & 0x380, 24);
            xy1 previewIcon;
            // The visible state uses the cached vector in z63.c and the hidden state uses n73.o();
            // the description resource follows the same flag, read through bz.n with the matching
            // group key.
            if (previewVisible) {
                previewIcon = z63.c;
                if (previewIcon == null) {
                    wy1 builder = new wy1("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = z95.a;
                    pg4 fill = new pg4(pf0.b);
                    j01 path = new j01((byte) 3);
                    path.t(12.0F, 4.5F);
                    path.k(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                    path.l(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                    path.v(9.27F, -3.11F, 11.0F, -7.5F);
                    path.l(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                    path.i();
                    path.t(12.0F, 17.0F);
                    path.l(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.v(2.24F, -5.0F, 5.0F, -5.0F);
                    path.v(5.0F, 2.24F, 5.0F, 5.0F);
                    path.v(-2.24F, 5.0F, -5.0F, 5.0F);
                    path.i();
                    path.t(12.0F, 9.0F);
                    path.l(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.v(1.34F, 3.0F, 3.0F, 3.0F);
                    path.v(3.0F, -1.34F, 3.0F, -3.0F);
                    path.v(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.i();
                    wy1.a(builder, path.n, fill);
                    previewIcon = builder.b();
                    z63.c = previewIcon;
                }
            } else {
                previewIcon = n73.o();
            }
            int groupKey;
            int descriptionRes;
            if (previewVisible) {
                groupKey = -682920693;
                descriptionRes = R.string.camera_hide_preview_cd;
            } else {
                groupKey = -682918485;
                descriptionRes = R.string.camera_show_preview_cd;
            }
            // dirty >> 18 & 0x380 moves onTogglePreview's slot (bits 25-27) to bits 7-9.
            OverlayIconButton(previewIcon, bz.n(composer, groupKey, descriptionRes, composer, false), onTogglePreview,
                    null, 0L, composer, dirty >> 18 & 0x380, 24);
            xy1 galleryIcon = pi4.h;
            if (galleryIcon == null) {
                wy1 builder = new wy1("Filled.Collections", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = z95.a;
                pg4 fill = new pg4(pf0.b);
                j01 path = new j01((byte) 3);
                path.t(22.0F, 16.0F);
                path.r(22.0F, 4.0F);
                path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.r(8.0F, 2.0F);
                path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.z(12.0F);
                path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.q(12.0F);
                path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.i();
                path.t(11.0F, 12.0F);
                path.s(2.03F, 2.71F);
                path.r(16.0F, 11.0F);
                path.s(4.0F, 5.0F);
                path.r(8.0F, 16.0F);
                path.s(3.0F, -4.0F);
                path.i();
                path.t(2.0F, 6.0F);
                path.z(14.0F);
                path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.q(14.0F);
                path.z(-2.0F);
                path.r(4.0F, 20.0F);
                path.r(4.0F, 6.0F);
                path.r(2.0F, 6.0F);
                path.i();
                wy1.a(builder, path.n, fill);
                galleryIcon = builder.b();
                pi4.h = galleryIcon;
            }
            // dirty >> 21 & 0x380 moves onOpenGallery's slot (bits 28-30) to bits 7-9.
            OverlayIconButton(galleryIcon, t53.v(R.string.camera_gallery_cd, composer), onOpenGallery, null, 0L,
                    composer, dirty >> 21 & 0x380, 24);
            // A box wraps the more button and its menu, so the qa.a menu sits inside the same
            // parent as its anchor button.
            gl2 boxPolicy = gv.c(g5.n, false);
            long boxKey = composer.T;
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            ub3 boxLocalMap = composer.l();
            tr2 boxMaterialized = rm3.P(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, setMeasurePolicy, boxPolicy);
            c63.r(composer, setLocalMap, boxLocalMap);
            ye0.M(boxKeyHash, composer, setKeyHash, composer, reuseModifier);
            c63.r(composer, setModifier, boxMaterialized);
            xy1 moreIcon = ll.j;
            if (moreIcon == null) {
                wy1 builder = new wy1("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = z95.a;
                pg4 fill = new pg4(pf0.b);
                j01 path = new j01((byte) 3);
                path.t(12.0F, 8.0F);
                path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.v(-0.9F, -2.0F, -2.0F, -2.0F);
                path.v(-2.0F, 0.9F, -2.0F, 2.0F);
                path.v(0.9F, 2.0F, 2.0F, 2.0F);
                path.i();
                path.t(12.0F, 10.0F);
                path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.v(0.9F, 2.0F, 2.0F, 2.0F);
                path.v(2.0F, -0.9F, 2.0F, -2.0F);
                path.v(-0.9F, -2.0F, -2.0F, -2.0F);
                path.i();
                path.t(12.0F, 16.0F);
                path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.v(0.9F, 2.0F, 2.0F, 2.0F);
                path.v(2.0F, -0.9F, 2.0F, -2.0F);
                path.v(-0.9F, -2.0F, -2.0F, -2.0F);
                path.i();
                wy1.a(builder, path.n, fill);
                moreIcon = builder.b();
                ll.j = moreIcon;
            }
            String moreDescription = t53.v(R.string.camera_more_options_cd, composer);
            Object openMenuLambda = composer.L();
            if (openMenuLambda == empty) {
                openMenuLambda = new pc(menuExpanded, (byte) 5);
                composer.g0(openMenuLambda);
            }
            // 384 is 0x180, filling the onClick slot with both flags; the open lambda is created
            // once, so it never needs a comparison.
            OverlayIconButton(moreIcon, moreDescription, (in1) openMenuLambda, null, 0L, composer, 384, 24);
            boolean showMenu = (Boolean) menuExpanded.getValue();
            long menuColor = ((wf0) composer.j(zf0.a)).G;
            yv3 menuShape = zv3.a(16.0F);
            Object dismissMenuLambda = composer.L();
            if (dismissMenuLambda == empty) {
                dismissMenuLambda = new pc(menuExpanded, (byte) 6);
                composer.g0(dismissMenuLambda);
            }
            // The menu shows while the flag is true; its u40 content gets onToggleExpanded,
            // onOpenStreamSettings, onOpenSettings and the flag itself.
            qa.a(showMenu, (in1) dismissMenuLambda, null, 0L, null, null, menuShape, menuColor, 0.0F,
                    z62.N(-1275389391, new u40(onToggleExpanded, onOpenStreamSettings, onOpenSettings, menuExpanded,
                            (byte) 4), composer), composer, 48);
            // Three closes, innermost first: the more-button box, the right row and the outer row.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new d50(status, recording, recordingSeconds, previewVisible, serverAddress, flashMode,
                    onCycleFlash, onSwitchCamera, onTogglePreview, onOpenGallery, onOpenStreamSettings, onOpenSettings,
                    onToggleExpanded, onToggleServer, onShareAddress, onConnect, onOpenServerSettings, modifier, changed,
                    changed1);
        }
    }

    /**
     * Clickable quality pill showing a colored abbreviation plus stream numbers; a tap flips a
     * local flag, and while that flag is true and details is non-null a 220-wide panel opens under
     * the pill.
     */
    public static final void QualityIndicator(QualityLevel quality, int fps, int bitrateKbps, int latencyMs,
            int droppedFrames, int clientCount, QualityDetails details, tr2 modifier, yj0 composer, int changed) {
        composer.Y(1151953477);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(quality.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(fps) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(bitrateKbps) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.d(latencyMs) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(droppedFrames) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.d(clientCount) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(details) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 and the lower flags of the eight parameter slots, and 4793490 is
        // 0x492492.
        if (composer.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(remembered);
            }
            MutableState detailsVisible = (MutableState) remembered;
            quality.getClass();
            z20 qualityColor;
            // Color and abbreviation resource are chosen by two switches over the same five
            // levels; any other value calls on0.f and returns before any layout or scope lambda.
            switch (quality) {
                case EXCELLENT:
                    qualityColor = new z20(ik2.d(4283215696L));
                    break;
                case GOOD:
                    qualityColor = new z20(ik2.d(4287349578L));
                    break;
                case FAIR:
                    qualityColor = new z20(ik2.d(4294951175L));
                    break;
                case POOR:
                    qualityColor = new z20(ik2.d(4294940672L));
                    break;
                case CRITICAL:
                    qualityColor = new z20(ik2.d(4294198070L));
                    break;
                default:
                    on0.f();
                    return;
            }
            int abbreviationRes;
            switch (quality) {
                case EXCELLENT:
                    abbreviationRes = R.string.camera_quality_abbr_excellent;
                    break;
                case GOOD:
                    abbreviationRes = R.string.camera_quality_abbr_good;
                    break;
                case FAIR:
                    abbreviationRes = R.string.camera_quality_abbr_fair;
                    break;
                case POOR:
                    abbreviationRes = R.string.camera_quality_abbr_poor;
                    break;
                case CRITICAL:
                    abbreviationRes = R.string.camera_quality_abbr_critical;
                    break;
                default:
                    on0.f();
                    return;
            }
            String abbreviationText = t53.v(abbreviationRes, composer);
            gl2 boxPolicy = gv.c(g5.n, false);
            long compositeKey = composer.T;
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, modifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, boxPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            Object toggleLambda = composer.L();
            if (toggleLambda == empty) {
                toggleLambda = new pc(detailsVisible, (byte) 7);
                composer.g0(toggleLambda);
            }
            in1 onToggleDetails = (in1) toggleLambda;
            qr2 base = qr2.b;
            // The whole pill gets a click modifier from rs0.l whose callback, pc with tag 7,
            // receives the details flag.
            tr2 clickable = rs0.l(base, false, null, onToggleDetails, 15);
            yv3 shape = zv3.a(16.0F);
            long color;
            String abbreviation;
            // color and abbreviation are assigned inside the constructor call so the detail panel
            // below reuses the same values as the pill.
            fi0 content = z62.N(-593492890,
                    new e50(fps, bitrateKbps, latencyMs, droppedFrames, color = qualityColor.a,
                            abbreviation = abbreviationText), composer);
            cr4.a(clickable, shape, overlayColor, 0L, 0.0F, 0.0F, null, content, composer, 12583296, 120);
            if ((Boolean) detailsVisible.getValue() && details != null) {
                composer.X(-288198426);
                // The panel is placed with g5.j0, offset by 40.0 from the top through cj.T and
                // sized 220.0 through tc4.j; its f50 content gets the abbreviation, color, client
                // count and details.
                tr2 popupModifier = tc4.j(cj.T(g5.c(base, g5.j0), 0.0F, 40.0F, 0.0F, 0.0F, 13), 220.0F);
                long popupColor = ik2.d(3709606942L);
                cr4.a(popupModifier, zv3.a(12.0F), popupColor, 0L, 0.0F, 0.0F, null,
                        z62.N(-1019697663, new f50(abbreviation, color, clientCount, details), composer), composer,
                        12583296, 120);
            } else {
                composer.X(-378244777);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new g50(quality, fps, bitrateKbps, latencyMs, droppedFrames, clientCount, details, modifier,
                    changed);
        }
    }

    /**
     * Row showing a label and a value in the style field o read via composer.j(d65.a); bit 4 of
     * defaults replaces valueColor with pf0.c.
     */
    public static final void LabeledValue(String label, String value, long valueColor, yj0 composer, int changed,
            int defaults) {
        composer.Y(-308785944);
        int partialDirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(value) ? 32 : 16);
        // With the default bit set, the color slot gets both flags (0x180) so no comparison is
        // made; otherwise composer.e compares the long color.
        int colorDefault = defaults & 4;
        int dirty;
        if (colorDefault != 0) {
            dirty = partialDirty | 0x180;
        } else {
            dirty = partialDirty | (composer.e(valueColor) ? 256 : 128);
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            valueColor = colorDefault != 0 ? pf0.c : valueColor;
            kg1 fillMaxWidth = tc4.a;
            dw3 rowPolicy = cw3.a(oi.f, g5.k0, composer, 6);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, fillMaxWidth);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, rowPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            l61 typography = d65.a;
            ny4 labelStyle = ((a65) composer.j(typography)).o;
            long labelColor = pf0.b(pf0.c, 0.5F);
            sq1 fontFamily = ts4.c;
            // The label uses pf0.c through pf0.b at 0.5 with font family ts4.c; dirty & 0xe
            // forwards label's slot as the text's first slot.
            vx4.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ny4.a(labelStyle, labelColor, 0L, null, fontFamily, 0L, 0L, null, 16777182), composer, dirty & 0xe,
                    0, 131070);
            // The value uses the same style base with valueColor and vl1.L; dirty >> 3 & 0xe moves
            // value's slot (bits 4-6) to bits 1-3.
            vx4.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ny4.a(((a65) composer.j(typography)).o, valueColor, 0L, vl1.L, fontFamily, 0L, 0L, null, 16777178),
                    composer, dirty >> 3 & 0xe, 0, 131070);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new c60(label, value, valueColor, changed, defaults);
        }
    }

    /**
     * Full-size error screen whose h60 content shows message and receives onRetry; the restart
     * object is another h60 that also carries changed.
     */
    public static final void ErrorScreen(String message, in1 onRetry, yj0 composer, int changed) {
        composer.Y(-599575232);
        int dirty = (composer.f(message) ? 4 : 2) | changed | (composer.h(onRetry) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            cr4.a(tc4.c, null, ((wf0) composer.j(zf0.a)).n, 0L, 0.0F, 0.0F, null,
                    z62.N(288821829, new h60(message, onRetry), composer), composer, 12582918, 122);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new h60(message, onRetry, changed);
        }
    }

    /**
     * Draws grid lines over the full size through the m50 lambda; an empty list draws nothing.
     */
    public static final void GridLines(List lines, tr2 modifier, yj0 composer, int changed) {
        composer.Y(1794264676);
        // 0x30 fills the modifier slot with both flags, so only the list slot and bit 0 can force
        // the body.
        int dirty = (composer.h(lines) ? 4 : 2) | changed | 0x30;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            boolean empty = lines.isEmpty();
            qr2 base = qr2.b;
            // On an empty list the method registers l50 with tag 0 and returns before drawing, so
            // it never reaches the remember or draw steps.
            if (empty) {
                so3 scope = composer.r();
                if (scope != null) {
                    scope.d = new l50(lines, base, changed, (byte) 0);
                    return;
                }
                return;
            }
            kg1 fillMaxSize = tc4.c;
            boolean linesChanged = composer.h(lines);
            Object remembered = composer.L();
            // The drawing lambda m50 is rebuilt when composer.h(lines) reports a change, and is
            // passed with tc4.c to z62.a.
            if (linesChanged || remembered == tj0.a) {
                remembered = new m50(lines, (byte) 0);
                composer.g0(remembered);
            }
            z62.a(0, composer, (kn1) remembered, fillMaxSize);
            modifier = base;
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new l50(lines, modifier, changed, (byte) 1);
        }
    }

    /**
     * Histogram panel placed through the caller's modifier, with the a0 lambda drawing the int
     * array.
     */
    public static final void Histogram(int[] histogram, tr2 modifier, yj0 composer, int changed) {
        composer.Y(92443710);
        int dirty = (composer.h(histogram) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // cj.T with 16.0 and 230.0 on the caller's modifier, size 140 by 64 through tc4.g, a
            // background of overlayColor at 0.6 with an 8.0 shape through cj.k, then cj.Q with
            // 6.0.
            tr2 canvasModifier = cj.Q(cj.k(tc4.g(cj.T(modifier, 16.0F, 0.0F, 0.0F, 230.0F, 6), 140.0F, 64.0F),
                    pf0.b(overlayColor, 0.6F), zv3.a(8.0F)), 6.0F);
            boolean histogramChanged = composer.h(histogram);
            Object remembered = composer.L();
            // The drawing lambda is rebuilt when composer.h(histogram) reports a change for the
            // array argument.
            if (histogramChanged || remembered == tj0.a) {
                remembered = new a0(histogram, (byte) 9);
                composer.g0(remembered);
            }
            z62.a(0, composer, (kn1) remembered, canvasModifier);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new sa0(histogram, modifier, changed, (byte) 5);
        }
    }

    /**
     * Full-width bar with a 0.0 shape over overlayColor whose x50 content receives settings,
     * activeSheet and onSelectSheet; null activeSheet compares as -1, as in BottomControls.
     */
    public static final void SettingsSelectorBar(CameraSettings settings, SettingsSheet activeSheet,
            kn1 onSelectSheet, yj0 composer, int changed) {
        composer.Y(490798978);
        int dirty = changed | (composer.f(settings) ? 4 : 2)
                | (composer.d(activeSheet == null ? -1 : activeSheet.ordinal()) ? 32 : 16)
                | (composer.h(onSelectSheet) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            kg1 fillMaxWidth = tc4.a;
            yv3 shape = zv3.a(0.0F);
            fi0 content = z62.N(-1720437027, new x50(settings, activeSheet, onSelectSheet), composer);
            cr4.a(fillMaxWidth, shape, overlayColor, 0L, 0.0F, 0.0F, null, content, composer, 12583302, 120);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new x50(settings, activeSheet, onSelectSheet, changed);
        }
    }

    /**
     * Lays out the ready camera view in one full-size box: preview or placeholder, shutter flash,
     * scrims, TopBar, hint card, BottomControls, thermal badge, quality pill, zoom pill and
     * countdown. Its thirty-six inputs are spread across four masks, and the incoming changed1
     * covers only the ten callbacks from onSelectSheet to onOpenSettings.
     */
    public static final void CameraContent(CameraViewModel model, StreamingStatus status, ThermalStatus thermalState,
            boolean recording, int recordingSeconds, boolean clientsConnected, List lenses, int selectedLens,
            CameraSettings settings, ue0 zoomRange, FlashMode flashMode, boolean previewVisible,
            QualityStats qualityStats, QualityDetails qualityDetails, boolean expanded, SettingsSheet activeSheet,
            wd shutterFlash, boolean zoomIndicatorVisible, float zoomLevel, in1 onToggleExpanded, kn1 onSelectSheet,
            in1 onFirstAction, in1 onToggleWebStream, in1 onToggleRtspStream, in1 onSecondAction, in1 onSwitchCamera,
            in1 onTogglePreview, in1 onOpenGallery, in1 onOpenStreamSettings, in1 onOpenSettings, in1 onToggleServer,
            in1 onShareAddress, in1 onConnect, in1 onOpenServerSettings, kn1 onSelectLens, yn1 onZoomGesture,
            yj0 composer, int changed, int changed1) {
        kt center = g5.Q;
        composer.Y(-1235893272);
        // The first ten slots are filled from composer checks without reading changed's slots, so
        // every one of these checks runs on each call.
        int dirtyA = changed | (composer.h(model) ? 4 : 2) | (composer.f(status) ? 32 : 16);
        boolean thermalChanged = composer.d(thermalState.ordinal());
        int bit7 = 128;
        int dirtyB = dirtyA | (thermalChanged ? 256 : 128);
        boolean recordingChanged = composer.g(recording);
        int bit10 = 1024;
        int dirtyC = dirtyB | (recordingChanged ? 2048 : 1024);
        boolean secondsChanged = composer.d(recordingSeconds);
        int bit13 = 8192;
        int dirtyD = dirtyC | (secondsChanged ? 16384 : 8192);
        boolean clientsChanged = composer.g(clientsConnected);
        int bit16 = 65536;
        int dirtyE = dirtyD | (clientsChanged ? 131072 : 65536);
        boolean lensesChanged = composer.h(lenses);
        int bit19 = 524288;
        int dirtyF = dirtyE | (lensesChanged ? 1048576 : 524288);
        boolean selectedChanged = composer.d(selectedLens);
        int bit22 = 4194304;
        int dirtyG = dirtyF | (selectedChanged ? 8388608 : 4194304);
        boolean settingsChanged = composer.f(settings);
        int bit25 = 33554432;
        int dirtyH = dirtyG | (settingsChanged ? 67108864 : 33554432);
        boolean rangeChanged = composer.f(zoomRange);
        int bit28 = 268435456;
        int dirty = dirtyH | (rangeChanged ? 536870912 : 268435456);
        // dirty1 starts from 0x30200000, which fills the slot at bits 28-30 (onToggleExpanded)
        // with both flags and sets bit 21; the nine checks then fill the slots from flashMode to
        // zoomLevel.
        int dirty1 = 0x30200000 | (composer.d(flashMode.ordinal()) ? 4 : 2) | (composer.g(previewVisible) ? 32 : 16)
                | (composer.f(qualityStats) ? 256 : 128) | (composer.h(qualityDetails) ? 2048 : 1024)
                | (composer.g(expanded) ? 16384 : 8192)
                | (composer.d(activeSheet == null ? -1 : activeSheet.ordinal()) ? 131072 : 65536)
                | (composer.h(shutterFlash) ? 1048576 : 524288) | (composer.g(zoomIndicatorVisible) ? 8388608 : 4194304)
                | (composer.c(zoomLevel) ? 67108864 : 33554432);
        int partialDirty2;
        if ((changed1 & 6) == 0) {
            partialDirty2 = changed1 | (composer.h(onSelectSheet) ? 4 : 2);
        } else {
            partialDirty2 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            partialDirty2 |= composer.h(onFirstAction) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            partialDirty2 |= composer.h(onToggleWebStream) ? 256 : bit7;
        }
        if ((changed1 & 0xc00) == 0) {
            partialDirty2 |= composer.h(onToggleRtspStream) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            partialDirty2 |= composer.h(onSecondAction) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            partialDirty2 |= composer.h(onSwitchCamera) ? 131072 : bit16;
        }
        if ((changed1 & 0x180000) == 0) {
            partialDirty2 |= composer.h(onTogglePreview) ? 1048576 : bit19;
        }
        if ((changed1 & 0xc00000) == 0) {
            partialDirty2 |= composer.h(onOpenGallery) ? 8388608 : bit22;
        }
        if ((changed1 & 0x6000000) == 0) {
            partialDirty2 |= composer.h(onOpenStreamSettings) ? 67108864 : bit25;
        }
        int dirty2 = (changed1 & 0x30000000) == 0 ? partialDirty2 | (composer.h(onOpenSettings) ? 536870912 : bit28)
                : partialDirty2;
        // dirty3 starts from 0x30180, filling the onConnect slot (bits 7-9) and the onZoomGesture
        // slot (bits 16-18) with both flags, so neither is compared.
        int dirty3 = 0x30180 | (composer.h(onToggleServer) ? 4 : 2) | (composer.h(onShareAddress) ? 32 : 16)
                | (composer.h(onOpenServerSettings) ? 2048 : bit10) | (composer.h(onSelectLens) ? 16384 : bit13);
        // The body runs when bit 0 of dirty is set or any of the four masks has a slot without its
        // lower flag; 306783378 and 74898 are the lower-flag patterns (0x12492492 and 0x12492) for
        // their masks.
        if (composer.O(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12493) != 74898)) {
            // Server address and countdown are collected only here, so TopBar and the countdown
            // overlay read them without the callers passing them in.
            State serverAddressState = w64.i(model.serverAddress, composer);
            State countdownState = w64.i(model.countdownSeconds, composer);
            kg1 fillMaxSize = tc4.c;
            kt topStart = g5.n;
            gl2 boxPolicy = gv.c(topStart, false);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, fillMaxSize);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            nd setMeasurePolicy = oj0.e;
            c63.r(composer, setMeasurePolicy, boxPolicy);
            nd setLocalMap = oj0.d;
            c63.r(composer, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            nd setKeyHash = oj0.f;
            c63.k(composer, boxedKeyHash, setKeyHash);
            Function1 reuseModifier = oj0.g;
            c63.n(composer, reuseModifier);
            nd setModifier = oj0.c;
            c63.r(composer, setModifier, materialized);
            qr2 base = qr2.b;
            if (previewVisible) {
                composer.X(1938304672);
                // Slot remap for CameraPreview: model stays at bits 1-3, 0x30 fills modifier,
                // zoomIndicatorVisible and zoomLevel move from dirty1 bits 22-27 to bits 7-12, and
                // 0x6000 fills onZoomGesture.
                int shifted = dirty1 >> 15;
                CameraPreview(model, fillMaxSize, zoomIndicatorVisible, zoomLevel, onZoomGesture, composer,
                        dirty & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00 | 0x6000);
                composer.p(false);
            } else {
                composer.X(1938616377);
                // With the preview hidden, a full-size cj.k background centers a column holding
                // the n73.o icon at 48.0, an 8.0 spacer and the preview_hidden text, both at white
                // through pf0.b with 0.35.
                tr2 blackBackground = cj.k(fillMaxSize, ik2.d(4278848010L), rm3.t);
                gl2 centerPolicy = gv.c(center, false);
                long hiddenKey = composer.T;
                int hiddenKeyHash = (int) (hiddenKey ^ hiddenKey >>> 32);
                ub3 hiddenLocalMap = composer.l();
                tr2 hiddenMaterialized = rm3.P(composer, blackBackground);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                c63.r(composer, setMeasurePolicy, centerPolicy);
                c63.r(composer, setLocalMap, hiddenLocalMap);
                ye0.M(hiddenKeyHash, composer, setKeyHash, composer, reuseModifier);
                c63.r(composer, setModifier, hiddenMaterialized);
                ht centerHorizontally = g5.o0;
                ig0 columnPolicy = gg0.a(oi.c, centerHorizontally, composer, 48);
                long columnKey = composer.T;
                int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                ub3 columnLocalMap = composer.l();
                tr2 columnMaterialized = rm3.P(composer, base);
                composer.a0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                c63.r(composer, setMeasurePolicy, columnPolicy);
                c63.r(composer, setLocalMap, columnLocalMap);
                ye0.M(columnKeyHash, composer, setKeyHash, composer, reuseModifier);
                c63.r(composer, setModifier, columnMaterialized);
                xy1 hiddenIcon = n73.o();
                tr2 iconModifier = tc4.f(base, 48.0F);
                long white = pf0.c;
                zv1.a(hiddenIcon, null, iconModifier, pf0.b(white, 0.35F), composer, 3504, 0);
                s53.a(composer, tc4.c(base, 8.0F));
                vx4.b(t53.v(R.string.camera_preview_hidden, composer), null, pf0.b(white, 0.35F), 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, ((a65) composer.j(d65.a)).k, composer, 384, 0, 131066);
                // Closes the column and the centered box, then the p(false) closing the X call of
                // this branch.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            }
            // The flash layer is drawn only while shutterFlash's value is above zero, with that
            // value passed to pf0.b with white; at 0.0 no layer is added.
            if (((Number) shutterFlash.d()).floatValue() > 0.0F) {
                composer.X(1939557475);
                gv.a(cj.k(fillMaxSize, pf0.b(pf0.c, ((Number) shutterFlash.d()).floatValue()), rm3.t), composer, 0);
            } else {
                composer.X(1917254432);
            }
            composer.p(false);
            kg1 fillMaxWidth = tc4.a;
            tr2 topScrimSize = tc4.c(fillMaxWidth, 120.0F);
            kt topCenter = g5.H;
            tr2 topScrim = g5.c(topScrimSize, topCenter);
            pf0 topColor = new pf0(topGradientColor);
            long transparent = pf0.f;
            gv.a(cj.j(topScrim, lj5.G(n55.L(new pf0[]{topColor, new pf0(transparent)}))), composer, 0);
            tr2 bottomScrimSize = tc4.c(fillMaxWidth, 180.0F);
            kt bottomCenter = g5.Z;
            gv.a(cj.j(g5.c(bottomScrimSize, bottomCenter),
                    lj5.G(n55.L(new pf0[]{new pf0(transparent), new pf0(bottomGradientColor)}))), composer, 0);
            String serverAddress = (String) serverAddressState.getValue();
            boolean modelChanged = composer.h(model);
            Object flashLambda = composer.L();
            sj0 empty = tj0.a;
            if (modelChanged || flashLambda == empty) {
                // Flash cycling is a q40 with tag 10 bound to the model, rebuilt when the model
                // changes.
                flashLambda = new q40(model, (byte) 10);
                composer.g0(flashLambda);
            }
            in1 onCycleFlash = (in1) flashLambda;
            tr2 topBarModifier = cj.R(z62.V(g5.c(base, topStart).e(fillMaxWidth), new n95((byte) 9)), 8.0F, 8.0F);
            // Slot remap for TopBar's first mask: status, recording and recordingSeconds move from
            // bits 4-15 to 1-9, previewVisible from dirty1 bits 4-6 to 10-12, flashMode from
            // dirty1 bits 1-3 to 16-18, and onSwitchCamera, onTogglePreview and onOpenGallery from
            // dirty2 bits 16-24 to 22-30. serverAddress and onCycleFlash get no bits.
            int statusBits = dirty >> 3 & 0xe;
            int shifted6 = dirty >> 6;
            int shifted2 = dirty2 << 6;
            int shifted3 = dirty3 << 9;
            // TopBar's second mask: onOpenStreamSettings and onOpenSettings move from dirty2 bits
            // 25-30 to 1-6, onToggleServer and onShareAddress from dirty3 bits 1-6 to 10-15,
            // onOpenServerSettings from dirty3 bits 10-12 to 19-21, while 0x180 and 0x30000 fill
            // the onToggleExpanded and onConnect slots.
            TopBar(status, recording, recordingSeconds, previewVisible, serverAddress, flashMode, onCycleFlash,
                    onSwitchCamera, onTogglePreview, onOpenGallery, onOpenStreamSettings, onOpenSettings,
                    onToggleExpanded, onToggleServer, onShareAddress, onConnect, onOpenServerSettings, topBarModifier,
                    composer,
                    dirty1 << 6 & 0x1c00 | (statusBits | shifted6 & 0x70 | shifted6 & 0x380) | dirty1 << 15 & 0x70000
                    | shifted2 & 0x1c00000 | shifted2 & 0xe000000 | shifted2 & 0x70000000,
                    dirty2 >> 24 & 0x7e | 0x180 | shifted3 & 0x1c00 | shifted3 & 0xe000 | 0x30000 | shifted3 & 0x380000);
            boolean serverRunning = status.isServerRunning;
            // The hint card appears only while the server runs with no connected clients; it is
            // placed 56.0 below the top center and its a60 content gets the status.
            if (!clientsConnected && serverRunning) {
                composer.X(1941651277);
                tr2 hintModifier = cj.T(z62.V(g5.c(base, topCenter), new n95((byte) 9)), 0.0F, 56.0F, 0.0F, 0.0F, 13);
                long hintColor = pf0.b(sf0.k, 0.92F);
                cr4.a(hintModifier, zv3.a(8.0F), hintColor, 0L, 0.0F, 0.0F, null,
                        z62.N(-1133208652, new a60(status, (byte) 1), composer), composer, 12583296, 120);
                composer.p(false);
            } else {
                composer.X(1917254432);
                composer.p(false);
            }
            boolean modelChanged1 = composer.h(model);
            Object zoomLambda = composer.L();
            if (modelChanged1 || zoomLambda == empty) {
                // The zoom-selected callback is a p40 with tag 3 bound to the model, so it gets no
                // bits in BottomControls' mask.
                zoomLambda = new p40(model, (byte) 3);
                composer.g0(zoomLambda);
            }
            kn1 onZoomSelected = (kn1) zoomLambda;
            tr2 bottomModifier = g5.c(base, g5.Y).e(fillMaxWidth);
            // Slot remap for BottomControls: status stays, lenses, selectedLens, settings and
            // zoomRange move from bits 19-30 down by 15 to 4-15, expanded and activeSheet from
            // dirty1 bits 13-18 up by 3 to 16-21, recording from bits 10-12 up by 12 to 22-24, and
            // the two stream toggles from dirty2 bits 7-12 up by 18 to 25-30.
            int shifted15 = dirty >> 15;
            int shifted1 = dirty1 << 3;
            int shifted18 = dirty2 << 18;
            // BottomControls' second mask: onFirstAction from dirty2 bits 4-6 to 1-3,
            // onSecondAction from 13-15 to 4-6, onSelectLens from dirty3 bits 13-15 to 7-9, 0x6000
            // fills onToggleExpanded, and onSelectSheet moves from dirty2 bits 1-3 to 16-18.
            BottomControls(status, lenses, selectedLens, settings, zoomRange, expanded, activeSheet, recording,
                    onToggleWebStream, onToggleRtspStream, onFirstAction, onSecondAction, onSelectLens, onZoomSelected,
                    onToggleExpanded, onSelectSheet, bottomModifier, composer,
                    shifted15 & 0xe000 | (statusBits | shifted15 & 0x70 | shifted15 & 0x380 | shifted15 & 0x1c00)
                    | shifted1 & 0x70000 | shifted1 & 0x380000 | dirty << 12 & 0x1c00000 | shifted18 & 0xe000000
                    | shifted18 & 0x70000000,
                    dirty2 >> 3 & 0xe | dirty2 >> 9 & 0x70 | dirty3 >> 6 & 0x380 | 0x6000 | dirty2 << 15 & 0x70000);
            thermalState.getClass();
            ThermalWarning warning;
            // Only MODERATE, SEVERE and CRITICAL map to a warning of the same name; every other
            // thermal value leaves warning null and no badge is drawn. The badge sits 200.0 above
            // the bottom center.
            switch (thermalState) {
                case MODERATE:
                    warning = ThermalWarning.MODERATE;
                    break;
                case SEVERE:
                    warning = ThermalWarning.SEVERE;
                    break;
                case CRITICAL:
                    warning = ThermalWarning.CRITICAL;
                    break;
                default:
                    warning = null;
                    break;
            }
            if (warning == null) {
                composer.X(1944222044);
                composer.p(false);
            } else {
                composer.X(1944222045);
                ThermalWarningBadge(warning,
                        cj.T(z62.V(g5.c(base, bottomCenter), new n95((byte) 8)), 0.0F, 0.0F, 0.0F, 200.0F, 7),
                        composer, 0);
                composer.p(false);
            }
            boolean streaming = status.isStreaming;
            boolean statsAvailable = qualityStats.available;
            // The quality pill needs both an active stream and available stats. dirty1 << 9 &
            // 0x380000 moves qualityDetails' slot (bits 10-12) to bits 19-21; every other slot is
            // left for QualityIndicator to check.
            if (streaming && statsAvailable) {
                composer.X(1944731437);
                QualityIndicator(qualityStats.quality, qualityStats.fps, qualityStats.bitrateKbps,
                        qualityStats.latencyMs, qualityStats.droppedFrames, qualityStats.clientCount, qualityDetails,
                        cj.T(z62.V(g5.c(base, g5.L), new n95((byte) 9)), 0.0F, 56.0F, 8.0F, 0.0F, 9), composer,
                        dirty1 << 9 & 0x380000);
                composer.p(false);
            } else {
                composer.X(1917254432);
                composer.p(false);
            }
            if (zoomIndicatorVisible) {
                composer.X(1945457519);
                // dirty1 >> 24 & 0xe moves zoomLevel's slot (bits 25-27) to bits 1-3,
                // ZoomIndicator's first slot.
                ZoomIndicator(zoomLevel, g5.c(base, center), composer, dirty1 >> 24 & 0xe);
            } else {
                composer.X(1917254432);
            }
            composer.p(false);
            Number countdown = (Integer) countdownState.getValue();
            // The countdown overlay appears only for a non-null countdown, covering the box center
            // with a q40 cancel callback of tag 11.
            if (countdown == null) {
                composer.X(1945801804);
                composer.p(false);
            } else {
                composer.X(1945801805);
                int seconds = countdown.intValue();
                boolean modelChanged2 = composer.h(model);
                Object cancelLambda = composer.L();
                if (modelChanged2 || cancelLambda == empty) {
                    cancelLambda = new q40(model, (byte) 11);
                    composer.g0(cancelLambda);
                }
                CountdownOverlay(seconds, (in1) cancelLambda, g5.c(base, center), composer, 0);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            // CameraScreenContent receives every argument plus the original changed and changed1
            // masks.
            scope.d = new CameraScreenContent(model, status, thermalState, recording, recordingSeconds, clientsConnected, lenses,
                    selectedLens, settings, zoomRange, flashMode, previewVisible, qualityStats, qualityDetails, expanded,
                    activeSheet, shutterFlash, zoomIndicatorVisible, zoomLevel, onToggleExpanded, onSelectSheet,
                    onFirstAction, onToggleWebStream, onToggleRtspStream, onSecondAction, onSwitchCamera,
                    onTogglePreview, onOpenGallery, onOpenStreamSettings, onOpenSettings, onToggleServer,
                    onShareAddress, onConnect, onOpenServerSettings, onSelectLens, onZoomGesture, changed, changed1);
        }
    }

    /**
     * Full-width bar over overlayColor at 0.6 whose y50 content gets the lenses, the selected
     * index and onSelect.
     */
    public static final void LensSelector(List lenses, int selectedIndex, kn1 onSelect, yj0 composer, int changed) {
        composer.Y(-553828714);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(lenses) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(selectedIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            kg1 fillMaxWidth = tc4.a;
            long background = pf0.b(overlayColor, 0.6F);
            cr4.a(fillMaxWidth, zv3.a(0.0F), background, 0L, 0.0F, 0.0F, null,
                    z62.N(-244073295, new y50(lenses, selectedIndex, onSelect, (byte) 0), composer), composer,
                    12583302, 120);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new z50(lenses, selectedIndex, onSelect, changed);
        }
    }

    /**
     * Full-size drawing of the focus point through the a0 lambda; modifier gets no check because
     * 0x30 fills its slot.
     */
    public static final void FocusIndicator(FocusPoint point, tr2 modifier, yj0 composer, int changed) {
        composer.Y(73674581);
        int dirty = (composer.f(point) ? 4 : 2) | changed | 0x30;
        int one = 1;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            kg1 fillMaxSize = tc4.c;
            // The drawing lambda is rebuilt only when the point's slot holds 4, whether that came
            // from composer.f(point) or from the caller's changed.
            int pointChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object remembered = composer.L();
            if (pointChanged != 0 || remembered == tj0.a) {
                remembered = new a0(point, (byte) 8);
                composer.g0(remembered);
            }
            z62.a(0, composer, (kn1) remembered, fillMaxSize);
            modifier = qr2.b;
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new sa0(point, modifier, changed, (byte) 4);
        }
    }

    /**
     * Row of chips, one per option string: the chip whose option equals selected gets animated
     * highlight colors, its label comes from labelFor, and a tap hands the option to onSelect.
     */
    public static final void OptionChips(List options, String selected, kn1 onSelect, kn1 labelFor, yj0 composer,
            int changed) {
        composer.Y(1388909986);
        int dirty = changed | (composer.h(options) ? 4 : 2) | (composer.f(selected) ? 32 : 16)
                | (composer.h(onSelect) ? 256 : 128) | (composer.h(labelFor) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            tr2 modifier = ok5.K(tc4.a, ok5.J(composer), false);
            dw3 rowPolicy = cw3.a(new mi(8.0F, true, new ii0((byte) 2)), g5.k0, composer, 6);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, modifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, rowPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            composer.X(491979518);
            for (String option : (List<String>) options) {
                // Selection uses h42.B on the option and the selected string, and the label is
                // whatever labelFor.b returns, cast to String.
                boolean isSelected = h42.B(option, selected);
                String label = (String) labelFor.b(option);
                long targetBackground;
                if (isSelected) {
                    composer.X(1052920309);
                    targetBackground = cj.D(composer).a;
                    composer.p(false);
                } else {
                    composer.X(1052922076);
                    targetBackground = cj.D(composer).r;
                    composer.p(false);
                }
                // Background and content colors each move through gc4.a with ll.W(200, 6, null),
                // so switching the selection changes colors over time instead of at once; the
                // background read from backgroundState is what cr4.c receives.
                State backgroundState = gc4.a(targetBackground, ll.W(200, 6, null), composer, 48, 12);
                long targetContent;
                if (isSelected) {
                    composer.X(1052928311);
                    targetContent = cj.D(composer).b;
                    composer.p(false);
                } else {
                    composer.X(1052930135);
                    targetContent = cj.D(composer).q;
                    composer.p(false);
                }
                State contentState = gc4.a(targetContent, ll.W(200, 6, null), composer, 48, 12);
                long background = ((pf0) backgroundState.getValue()).a;
                yv3 shape = zv3.a(20.0F);
                // As in ZoomSelector, the click lambda v50 is rebuilt when onSelect's slot holds
                // 256 or composer.f(option) is true, and the non-short-circuit | keeps the
                // per-chip composer calls constant.
                boolean invalid = (dirty & 0x380) == 256 | composer.f(option);
                Object remembered = composer.L();
                if (invalid || remembered == tj0.a) {
                    remembered = new v50(onSelect, option, (byte) 0);
                    composer.g0(remembered);
                }
                cr4.c((in1) remembered, null, false, shape, background, 0L, 0.0F, null, null,
                        z62.N(-1263493255, new w50(isSelected, label, contentState), composer), composer, 0, 998);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new jh(options, selected, onSelect, labelFor, changed, (byte) 2);
        }
    }

    /**
     * Column with a title, a slider over range bound to value and onValueChange, and a row with
     * the range's minimum and maximum as text.
     */
    public static final void SliderSetting(float value, ue0 range, String title, kn1 onValueChange, yj0 composer,
            int changed) {
        composer.Y(1902407277);
        int dirty = changed | (composer.c(value) ? 4 : 2) | (composer.f(range) ? 32 : 16)
                | (composer.f(title) ? 256 : 128) | (composer.h(onValueChange) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            kg1 fillMaxWidth = tc4.a;
            ig0 columnPolicy = gg0.a(oi.c, g5.n0, composer, 0);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, fillMaxWidth);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            nd setMeasurePolicy = oj0.e;
            c63.r(composer, setMeasurePolicy, columnPolicy);
            nd setLocalMap = oj0.d;
            c63.r(composer, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            nd setKeyHash = oj0.f;
            c63.k(composer, boxedKeyHash, setKeyHash);
            Function1 reuseModifier = oj0.g;
            c63.n(composer, reuseModifier);
            nd setModifier = oj0.c;
            c63.r(composer, setModifier, materialized);
            long titleColor = cj.D(composer).a;
            ny4 titleStyle = cj.H(composer).f;
            vl1 fontWeight = vl1.Q;
            int shifted = dirty >> 6;
            // dirty >> 6 & 0xe moves title's slot (bits 7-9) to bits 1-3 for the text call.
            vx4.b(title, null, titleColor, 0L, fontWeight, ts4.c, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    shifted & 0xe | 0x180000, 0, 130874);
            s53.a(composer, tc4.c(qr2.b, 16.0F));
            fd4 sliderDefaults = fd4.a;
            long thumbColor = cj.D(composer).a;
            // Slot remap for qd4.a: value stays at bits 1-3, onValueChange moves from bits 10-12
            // to 4-6 and range from bits 4-6 to 13-15.
            qd4.a(value, onValueChange, null, false, range, 0,
                    fd4.d(cj.D(composer).a, thumbColor, cj.D(composer).r, composer, 1012), null, composer,
                    dirty & 0xe | shifted & 0x70 | dirty << 9 & 0xe000, 364);
            dw3 rowPolicy = cw3.a(oi.f, g5.k0, composer, 6);
            long rowKey = composer.T;
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            ub3 rowLocalMap = composer.l();
            tr2 rowMaterialized = rm3.P(composer, fillMaxWidth);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, setMeasurePolicy, rowPolicy);
            c63.r(composer, setLocalMap, rowLocalMap);
            ye0.M(rowKeyHash, composer, setKeyHash, composer, reuseModifier);
            c63.r(composer, setModifier, rowMaterialized);
            // A bound whose String.valueOf text ends in ".0" is passed through bo4.P(2, ...);
            // other text is shown as is. Example: a range of 0.0 to 2.5 sends "0.0" to bo4.P while
            // "2.5" stays.
            String minText = String.valueOf(((Number) range.a()).floatValue());
            vx4.b(StringsKt.endsWith(minText, ".0", false) ? bo4.P(2, minText) : minText, null, cj.D(composer).s, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, cj.H(composer).o, composer, 0, 0, 131066);
            String maxText = String.valueOf(((Number) range.c()).floatValue());
            vx4.b(StringsKt.endsWith(maxText, ".0", false) ? bo4.P(2, maxText) : maxText, null, cj.D(composer).s, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, cj.H(composer).o, composer, 0, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new i50(value, range, title, onValueChange, changed);
        }
    }

    /**
     * Full-size drawing of the frame analysis through the a0 lambda, rebuilt when
     * composer.h(analysis) reports a change; 0x30 fills the modifier slot.
     */
    public static final void AnalysisOverlay(FrameAnalysis analysis, tr2 modifier, yj0 composer, int changed) {
        composer.Y(-841036596);
        int dirty = (composer.h(analysis) ? 4 : 2) | changed | 0x30;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            kg1 fillMaxSize = tc4.c;
            boolean analysisChanged = composer.h(analysis);
            Object remembered = composer.L();
            if (analysisChanged || remembered == tj0.a) {
                remembered = new a0(analysis, (byte) 10);
                composer.g0(remembered);
            }
            z62.a(0, composer, (kn1) remembered, fillMaxSize);
            modifier = qr2.b;
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new sa0(analysis, modifier, changed, (byte) 7);
        }
    }

    /**
     * Clickable icon chip whose background animates toward a highlight when checked is true;
     * clicks go through a remembered coroutine scope and a press-scale holder before reaching
     * onClick.
     */
    public static final void ToggleButton(xy1 icon, String description, boolean checked, in1 onClick, yj0 composer,
            int changed) {
        composer.Y(-89041928);
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(description) ? 32 : 16)
                | (composer.g(checked) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            // The scale holder starts at rm3.a(1.0F) and the scope from ik2.v is created once;
            // both stay the same objects across calls, so the click lambda rarely needs
            // rebuilding.
            if (remembered == empty) {
                remembered = rm3.a(1.0F);
                composer.g0(remembered);
            }
            wd pressScale = (wd) remembered;
            Object scopeRemembered = composer.L();
            if (scopeRemembered == empty) {
                scopeRemembered = ik2.v(composer);
                composer.g0(scopeRemembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeRemembered;
            long targetColor;
            // Checked uses field a of the wf0 read via composer.j(zf0.a) through pf0.b at 0.9;
            // unchecked uses dimColor. gc4.a with ll.W(200, 6, null) moves between them.
            if (checked) {
                composer.X(330064010);
                targetColor = pf0.b(((wf0) composer.j(zf0.a)).a, 0.9F);
                composer.p(false);
            } else {
                composer.X(330065028);
                composer.p(false);
                targetColor = dimColor;
            }
            long background = ((pf0) gc4.a(targetColor, ll.W(200, 6, null), composer, 48, 12).getValue()).a;
            yv3 shape = zv3.a(16.0F);
            // The g60 click lambda is rebuilt when the scope or scale holder changes or onClick's
            // slot holds 2048.
            boolean invalid = composer.h(coroutineScope) | composer.h(pressScale) | (dirty & 0x1c00) == 2048;
            Object clickLambda = composer.L();
            if (invalid || clickLambda == empty) {
                clickLambda = new g60(coroutineScope, onClick, pressScale, (byte) 1);
                composer.g0(clickLambda);
            }
            cr4.c((in1) clickLambda, null, false, shape, background, 0L, 0.0F, null, null,
                    z62.N(2128928333, new n40(pressScale, icon, checked, description), composer), composer, 0, 998);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new n40(icon, description, checked, onClick, changed);
        }
    }

    /**
     * Bottom sheet for one settings spec: a 28.0-cornered top shape over field F of the wf0 read
     * via composer.j(zf0.a), with the u40 content receiving the spec, ranges, settings and
     * onSettingChange.
     */
    public static final void SettingsBottomSheet(SettingsSheetSpec spec, CameraSettings settings,
            SettingsRanges ranges, pb4 sheetState, in1 onDismiss, yn1 onSettingChange, yj0 composer, int changed) {
        composer.Y(-1294414718);
        // onDismiss gets no check of its own; CameraScreen fills its slot with 0x6000.
        int dirty = changed | (composer.f(spec) ? 4 : 2) | (composer.f(settings) ? 32 : 16)
                | (composer.f(ranges) ? 256 : 128) | (composer.f(sheetState) ? 2048 : 1024)
                | (composer.h(onSettingChange) ? 131072 : 65536);
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            if (remembered == empty) {
                remembered = ik2.v(composer);
                composer.g0(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            long containerColor = ((wf0) composer.j(zf0.a)).F;
            yv3 defaultShape = zv3.a;
            // Corner values are 28.0 for the first two f31 entries and 0.0 for the last two.
            yv3 shape = new yv3(new f31(28.0F), new f31(28.0F), new f31(0.0F), new f31(0.0F));
            // The t40 dismiss lambda, holding the scope, sheet state and onDismiss, is rebuilt
            // when the scope changes or the sheet state's slot holds 2048.
            boolean invalid = composer.h(coroutineScope) | (dirty & 0x1c00) == 2048;
            Object dismissLambda = composer.L();
            if (invalid || dismissLambda == empty) {
                dismissLambda = new t40(coroutineScope, sheetState, onDismiss);
                composer.g0(dismissLambda);
            }
            // dirty >> 3 & 0x380 moves sheetState's slot (bits 10-12) to bits 7-9, matching its
            // third position in jr2.a.
            jr2.a((in1) dismissLambda, null, sheetState, 0.0F, false, shape, containerColor, 0L, 0L, null, null, null,
                    z62.N(635034212, new u40(spec, ranges, settings, onSettingChange, (byte) 0), composer), composer,
                    dirty >> 3 & 0x380, 8090);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new v40(spec, settings, ranges, sheetState, onDismiss, onSettingChange, changed);
        }
    }

    /**
     * Timer pill over overlayColor with a 16.0 shape. Note the parameter order: seconds, changed,
     * composer, then modifier.
     */
    public static final void RecordingTimer(int seconds, int changed, yj0 composer, tr2 modifier) {
        composer.Y(-1558402771);
        int dirty = ((changed & 6) == 0 ? (composer.d(seconds) ? 4 : 2) | changed : changed) | 0x30;
        tr2 timerModifier;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // sq.j animates between 1.0 and 0.3 using ll.W(750, 6, null) with at3.Reverse; the
            // value goes to the sa0 content along with the elapsed text.
            x02 blink = sq.j(sq.L(0, composer), 1.0F, 0.3F, ll.C(ll.W(750, 6, null), at3.Reverse, 4), composer, 29112,
                    0);
            // 1000L makes the multiplication long, so large second counts do not overflow int.
            // Example: 90 seconds gives 90000 for rp1.a.
            String elapsed = rp1.a(seconds * 1000L);
            yv3 shape = zv3.a(16.0F);
            fi0 content = z62.N(1787648242, new sa0(elapsed, blink, (byte) 6), composer);
            timerModifier = qr2.b;
            cr4.a(timerModifier, shape, overlayColor, 0L, 0.0F, 0.0F, null, content, composer,
                    dirty >> 3 & 0xe | 0xc00180, 120);
        } else {
            composer.R();
            timerModifier = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new n50(seconds, changed, timerModifier);
        }
    }

    /**
     * Full-area click target over pf0.f with the c50 content showing the seconds; a tap anywhere
     * on it calls onCancel.
     */
    public static final void CountdownOverlay(int seconds, in1 onCancel, tr2 modifier, yj0 composer, int changed) {
        composer.Y(1471698327);
        int dirty = changed | (composer.d(seconds) ? 4 : 2) | (composer.h(onCancel) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The caller's modifier is extended with tc4.c, and dirty >> 3 & 0xe moves onCancel's
            // slot (bits 4-6) to bits 1-3, cr4.c's click slot.
            cr4.c(onCancel, modifier.e(tc4.c), false, null, pf0.f, 0L, 0.0F, null, null,
                    z62.N(-902632926, new c50(seconds), composer), composer, dirty >> 3 & 0xe | 0x6000, 1004);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new y50(seconds, onCancel, modifier, changed, (byte) 1);
        }
    }

    /**
     * Server icon button whose tint reflects the server state, plus a dropdown menu with r50
     * content for toggling the server, sharing the address and opening server settings.
     */
    public static final void ServerStatusMenu(StreamingStatus status, String serverAddress, in1 onToggleServer,
            in1 onShareAddress, in1 onOpenServerSettings, tr2 modifier, yj0 composer, int changed) {
        composer.Y(1592913398);
        int partialDirty;
        if ((changed & 6) == 0) {
            partialDirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            partialDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            partialDirty |= composer.f(serverAddress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partialDirty |= composer.h(onToggleServer) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            partialDirty |= composer.h(onShareAddress) ? 2048 : 1024;
        }
        // 0x30000 fills the modifier slot with both flags, so the modifier never counts as
        // changed.
        int dirty = ((changed & 0x6000) == 0 ? partialDirty | (composer.h(onOpenServerSettings) ? 16384 : 8192)
                : partialDirty) | 0x30000;
        tr2 menuModifier;
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            if (remembered == empty) {
                remembered = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(remembered);
            }
            MutableState menuExpanded = (MutableState) remembered;
            boolean streaming = status.isStreaming;
            boolean serverRunning = status.isServerRunning;
            // Streaming outranks server running. Example: isStreaming true with isServerRunning
            // false still yields LIVE; both false yield OFFLINE.
            ServerState serverState = streaming ? ServerState.LIVE : serverRunning ? ServerState.READY
                    : ServerState.OFFLINE;
            long targetColor;
            switch (serverState) {
                case LIVE:
                    composer.X(1781436391);
                    composer.p(false);
                    targetColor = ik2.d(4283215696L);
                    break;
                case READY:
                    composer.X(1781439709);
                    targetColor = ((wf0) composer.j(zf0.a)).a;
                    composer.p(false);
                    break;
                case OFFLINE:
                    composer.X(1781442344);
                    composer.p(false);
                    targetColor = pf0.b(pf0.c, 0.4F);
                    break;
                default:
                    composer.X(1781430946);
                    composer.p(false);
                    on0.f();
                    return;
            }
            // The tint moves through gc4.a with ll.W(300, 6, null); its current value is what the
            // icon button receives.
            State tintState = gc4.a(targetColor, ll.W(300, 6, null), composer, 432, 8);
            gl2 boxPolicy = gv.c(g5.n, false);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            qr2 base = qr2.b;
            tr2 materialized = rm3.P(composer, base);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, boxPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            xy1 icon = w53.i();
            String description = t53.v(R.string.camera_server_status_cd, composer);
            Object openMenuLambda = composer.L();
            if (openMenuLambda == empty) {
                openMenuLambda = new pc(menuExpanded, (byte) 8);
                composer.g0(openMenuLambda);
            }
            // Defaults 8 leave bit 0x10 clear, so OverlayIconButton keeps the animated tint; 384
            // fills the onClick slot because the open lambda is created once.
            OverlayIconButton(icon, description, (in1) openMenuLambda, null, ((pf0) tintState.getValue()).a, composer,
                    384, 8);
            boolean showMenu = (Boolean) menuExpanded.getValue();
            long menuColor = ((wf0) composer.j(zf0.a)).G;
            yv3 menuShape = zv3.a(16.0F);
            Object dismissMenuLambda = composer.L();
            if (dismissMenuLambda == empty) {
                dismissMenuLambda = new pc(menuExpanded, (byte) 9);
                composer.g0(dismissMenuLambda);
            }
            // The menu shows while the flag is true; pc with tag 9 receives the flag for
            // dismissal, and r50 gets the status, the three callbacks, the address and the flag.
            qa.a(showMenu, (in1) dismissMenuLambda, null, 0L, null, null, menuShape, menuColor, 0.0F,
                    z62.N(2013790379, new r50(status, onToggleServer, onShareAddress, onOpenServerSettings,
                            serverAddress, menuExpanded), composer), composer, 48);
            composer.p(true);
            menuModifier = base;
        } else {
            composer.R();
            menuModifier = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new s50(status, serverAddress, onToggleServer, onShareAddress, onOpenServerSettings,
                    menuModifier, changed, (byte) 0);
        }
    }

    /**
     * Writes the boolean into the given MutableState through setValue, boxing it on the way.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Circular capture button: a 70.0 box with a 3.0 ring of white at 0.95 and 4.0 inset holds a
     * 56.0 white circle that receives clicks.
     */
    public static final void CaptureButton(in1 onCapture, yj0 composer, int changed) {
        composer.Y(305574844);
        int dirty = changed | (composer.h(onCapture) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.L();
            sj0 empty = tj0.a;
            if (remembered == empty) {
                remembered = rm3.a(1.0F);
                composer.g0(remembered);
            }
            // The press-scale holder starts at rm3.a(1.0F) and, together with the scope from
            // ik2.v, is created once per slot.
            wd pressScale = (wd) remembered;
            Object scopeRemembered = composer.L();
            if (scopeRemembered == empty) {
                scopeRemembered = ik2.v(composer);
                composer.g0(scopeRemembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeRemembered;
            qr2 base = qr2.b;
            tr2 outerSize = tc4.f(base, 70.0F);
            long white = pf0.c;
            long ringColor = pf0.b(white, 0.95F);
            yv3 circle = zv3.a;
            pg4 ringBrush = new pg4(ringColor);
            tr2 ringModifier = cj.Q(outerSize.e(new ru(3.0F, ringBrush, circle)), 4.0F);
            gl2 boxPolicy = gv.c(g5.Q, false);
            long compositeKey = composer.T;
            int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            ub3 localMap = composer.l();
            tr2 materialized = rm3.P(composer, ringModifier);
            pj0.j.getClass();
            sk0 factory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, boxPolicy);
            c63.r(composer, oj0.d, localMap);
            c63.k(composer, keyHash, oj0.f);
            c63.n(composer, oj0.g);
            c63.r(composer, oj0.c, materialized);
            tr2 innerSize = tc4.f(base, 56.0F);
            boolean scaleChanged = composer.h(pressScale);
            Object scaleLambda = composer.L();
            if (scaleChanged || scaleLambda == empty) {
                scaleLambda = new o40(pressScale, (byte) 1);
                composer.g0(scaleLambda);
            }
            // kj2.z applies the o40 lambda, which reads the press-scale holder, to the inner 56.0
            // modifier; the lambda is rebuilt only when the holder changes.
            tr2 scaledModifier = kj2.z(innerSize, (kn1) scaleLambda);
            // The g60 click lambda is rebuilt when onCapture's slot holds 4 or the scope or holder
            // changes; cr4.c receives 24576 (0x6000) as its fixed mask.
            boolean invalid = (dirty & 0xe) == 4 | (composer.h(coroutineScope) | composer.h(pressScale));
            Object clickLambda = composer.L();
            if (invalid || clickLambda == empty) {
                clickLambda = new g60(coroutineScope, onCapture, pressScale, (byte) 0);
                composer.g0(clickLambda);
            }
            cr4.c((in1) clickLambda, scaledModifier, false, circle, white, 0L, 0.0F, null, null, h42.f, composer, 24576,
                    996);
            composer.p(true);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new w40(onCapture, changed, (byte) 3);
        }
    }
}
