/*
 * Holds two unrelated groups of static helpers: composer-driven UI functions and a small MPEG
 * transport-stream writer. In the UI group, snackbarContent reads the current handle from its host
 * and passes it to snackbarPane, which keeps a remembered te1 of listed handles and their content
 * entries. themedSurface and scaffoldLayout store wrapper objects with composer.g0 and rebuild
 * them when a change check passes or composer.L() returns the tj0.a sentinel. In the stream group,
 * muxStream gives each unit a start code, puts a PES header in front with buildPesHeader, and cuts
 * the result into 188-byte packets through packetize. The static patCounter, pmtCounter and
 * videoCounter fields are shared by all muxStream calls and supply the 4-bit packet counters.
 */
package unnamed;

import com.zenrevan.lenscast.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Abstract base whose subclasses implement decode and writeChunk; every field and every other
 * method here is static.
 */
public abstract class TsStreamUtils {
    public static final int DEFAULT_PADDING;
    public static final int DEFAULT_LIMIT = 15;
    /**
     * Number of levels from MIN_PADDING to MAX_PADDING inclusive, computed in the static block as
     * 10 - 5 + 1 = 6.
     */
    public static final int LEVEL_COUNT;
    public static final int MAX_PADDING;
    public static final int MIN_PADDING;
    public static int audioCounter;
    public static xy1 filledIcon;
    /**
     * Source of the counter for the PID 0 packet; muxStream post-increments it once per call and
     * keeps only its low four bits.
     */
    public static int patCounter;
    public static volatile int pendingCount;
    /**
     * Same scheme as patCounter, for the PID 4096 packet.
     */
    public static int pmtCounter;
    /**
     * Lazily filled by getVisibilityOffIcon and null until its first call.
     */
    public static xy1 visibilityOffIcon;
    /**
     * Incremented once per video chunk, so a large PES advances it several times within one
     * muxStream call.
     */
    public static int videoCounter;

    public TsStreamUtils(final StreamOwner streamOwner) {
        streamOwner.s();
        streamOwner.r();
    }

    /**
     * Keeps a remembered te1 whose a holds the last handle and whose b holds se1 entries pairing a
     * handle with its content. It rebuilds that list only when the handle changes, then emits each
     * entry inside a layout node, with composableLambdaImpl wrapped in ps.
     */
    public static final void snackbarPane(final ne4 snackbarHandle, tr2 modifier, final fi0 composableLambdaImpl, yj0 composer, int changed) {
        composer.Y(-977568115);
        // change flags for each parameter
        int dirty;
        // Bits 1-2 describe snackbarHandle: when the caller left them at 0, composer.f picks 4 or
        // 2, so changed = 0 with f true gives dirty = 4. Otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.f(snackbarHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 and 7-9 follow the same pattern for modifier and composableLambdaImpl, using
        // 32/16 and 256/128.
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(composableLambdaImpl) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and bits 1, 4 and 7. The value equals 146 only when bit 0 is clear
        // and all three parameters got 2/16/128, so any 4/32/256 result makes the second argument
        // true.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The title string is captured by every le4 built below.
            final String stringResource = x53.n(R.string.m3c_snackbar_pane_title, composer);
            Object rememberedValue = composer.L();
            // A new te1 is built only when composer.L() returns the tj0.a sentinel; otherwise the
            // object it returns is used as is.
            if (rememberedValue == tj0.a) {
                te1 newState = new te1();
                rememberedValue = newState;
                newState.a = new Object();
                newState.b = new ArrayList<>();
                composer.g0(rememberedValue);
            }
            final te1 snackbarState = (te1) rememberedValue;
            final Object lastHandle = snackbarState.a;
            final ArrayList entries = snackbarState.b;
            // The entry list is rebuilt only when h42.B(snackbarHandle, lastHandle) is false.
            if (!h42.B(snackbarHandle, lastHandle)) {
                composer.X(1154891761);
                snackbarState.a = snackbarHandle;
                // Handles are copied out of entries before entries is cleared, so their order
                // survives the rebuild; the new handle goes last and is not added twice. Entries
                // [A, B] with new C give keys [A, B, C], and with new A they stay [A, B].
                ArrayList handles = new ArrayList<>(entries.size());
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    handles.add((ne4) ((se1) entries.get(index)).a);
                }
                ArrayList keys = new ArrayList<>(handles);
                if (!keys.contains(snackbarHandle)) {
                    keys.add(snackbarHandle);
                }
                entries.clear();
                // A null handle is stored in a but gets no entry: keys [A, null] become [A].
                ArrayList nonNullKeys = new ArrayList<>(keys.size());
                int keyCount = keys.size();
                for (int index = 0; index < keyCount; index++) {
                    Object key = keys.get(index);
                    if (key != null) {
                        nonNullKeys.add(key);
                    }
                }
                int nonNullCount = nonNullKeys.size();
                for (int index = 0; index < nonNullCount; index++) {
                    ne4 snackbarHandle3 = (ne4) nonNullKeys.get(index);
                    // Each entry's le4 captures its own handle alongside the current handle, the
                    // shared state and the title.
                    entries.add(new se1(snackbarHandle3, z62.N(-1952400805, new le4(snackbarHandle3, snackbarHandle, snackbarState, stringResource), composer)));
                }
                composer.p(false);
            } else {
                composer.X(1443908949);
                composer.p(false);
            }
            gl2 measurePolicy = gv.c(g5.n, false);
            int currentCompositeKeyHash = kj2.v(composer);
            ub3 localMap = composer.l();
            tr2 materializedModifier = rm3.P(composer, modifier);
            sk0 nodeFactory = oj0.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            c63.r(composer, oj0.e, measurePolicy);
            c63.r(composer, oj0.d, localMap);
            nd setCompositeKeyHash = oj0.f;
            // The key hash goes to bz.A only when composer.S is true or h42.B finds the stored
            // value different.
            if (composer.S || !h42.B(composer.L(), currentCompositeKeyHash)) {
                bz.A(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            c63.r(composer, oj0.c, materializedModifier);
            so3 recomposeScope = composer.x();
            // Without a scope the method stops here, skipping the entry loop, the closing p calls
            // and the scope.d assignment at the end.
            if (recomposeScope == null) {
                n51.m("no recompose scope found");
                return;
            }
            recomposeScope.b |= 1;
            snackbarState.c = recomposeScope;
            composer.X(-1888182177);
            int entryCount = entries.size();
            // Entries are emitted in list order. Each composer.V call gets the entry's handle and
            // is matched by p(false), and the content receives composableLambdaImpl wrapped in ps
            // with that handle.
            for (int index = 0; index < entryCount; index++) {
                se1 snackbarEntry = (se1) entries.get(index);
                ne4 snackbarHandle2 = (ne4) snackbarEntry.a;
                fi0 content = snackbarEntry.b;
                composer.V(1325010085, snackbarHandle2);
                content.e(z62.N(-1893791890, new ps(composableLambdaImpl, snackbarHandle2, (byte) 6), composer), composer, 6);
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        // The ap1 carries the original arguments and the unmodified changed, not dirty.
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ap1(snackbarHandle, modifier, composableLambdaImpl, changed, (byte) 11);
        }
    }

    /**
     * Resolves defaults for its slots, remembers an insets state and a modifier built from it, and
     * draws cr4.a with an e04 content lambda. Only the 4 and 8 bits of defaults are read, for
     * leading and trailing.
     */
    public static final void themedSurface(tr2 modifier, final fi0 content, yn1 leading, yn1 trailing, yn1 actions, int variant, long containerColor, long contentColor, xh5 windowInsets, final fi0 extraContent, yj0 composer, int changed, final int defaults) {
        composer.Y(-1211482744);
        int dirty = changed | 6;
        int leadingDefault = defaults & 4;
        yn1 leadingValue;
        if (leadingDefault != 0) {
            // Unlike the other branches, this one rebuilds dirty from changed; 0x186 is 6 | 0x180,
            // marking the first group and the leading group.
            dirty = changed | 0x186;
            leadingValue = leading;
        } else if ((changed & 0x180) == 0) {
            leadingValue = leading;
            dirty |= composer.h(leading) ? 256 : 128;
        } else {
            leadingValue = leading;
        }
        int trailingDefault = defaults & 8;
        yn1 trailingValue;
        if (trailingDefault != 0) {
            // A defaulted trailing marks its whole 0xc00 group; otherwise composer.h picks 2048 or
            // 1024.
            dirty |= 0xc00;
            trailingValue = trailing;
        } else if ((changed & 0xc00) == 0) {
            trailingValue = trailing;
            dirty |= composer.h(trailing) ? 2048 : 1024;
        } else {
            trailingValue = trailing;
        }
        // 0x24b6000 is ORed in for the later parameter groups, so their bits are not computed with
        // composer.f or h here.
        int dirtyAll = dirty | 0x24b6000;
        tr2 modifierOut;
        xh5 insetsOut;
        yn1 leadingOut;
        yn1 actionsOut;
        int variantOut;
        // The body is skipped only when bit 0 is clear and every other bit of 0x12492493 is set,
        // that is, when dirtyAll & mask equals 0x12492492 = 306783378.
        if (composer.O(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.T();
            yn1 actionsValue;
            // When changed bit 0 is set and composer.y() is false, the caller's values are kept.
            // In the other branch, modifier, actions, variant, both colors and insets are replaced
            // regardless of what was passed, while leading and trailing are replaced only when
            // their defaults bits are set.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                modifierOut = modifier;
                actionsValue = actions;
                insetsOut = windowInsets;
            } else {
                if (leadingDefault != 0) {
                    leadingValue = ui0.a;
                }
                if (trailingDefault != 0) {
                    trailingValue = ui0.b;
                }
                actionsValue = ui0.c;
                containerColor = ((wf0) composer.j(zf0.a)).n;
                // contentColor is derived from the just-chosen containerColor, so it must follow
                // that assignment.
                contentColor = zf0.b(containerColor, composer);
                WeakHashMap insetsCache = aj5.w;
                sd primaryInsets = z63.i(composer).g;
                sd secondaryInsets = z63.i(composer).b;
                u65 combinedInsets = new u65(primaryInsets, secondaryInsets);
                qr2 emptyModifier = qr2.b;
                variant = 2;
                modifierOut = emptyModifier;
                insetsOut = combinedInsets;
            }
            composer.q();
            // The bw2 is rebuilt when composer.f(insetsOut) is true or the slot holds the
            // sentinel; composer.f(insetsState) then takes part in the b03 check that follows.
            boolean insetsChanged = composer.f(insetsOut);
            Object rememberedValue = composer.L();
            sj0 empty = tj0.a;
            if (insetsChanged || rememberedValue == empty) {
                rememberedValue = new bw2(insetsOut);
                composer.g0(rememberedValue);
            }
            bw2 insetsState = (bw2) rememberedValue;
            boolean stateChanged = composer.f(insetsState) | composer.f(insetsOut);
            Object rememberedModifier = composer.L();
            if (stateChanged || rememberedModifier == empty) {
                rememberedModifier = new b03(insetsState, insetsOut, (byte) 9);
                composer.g0(rememberedModifier);
            }
            variantOut = variant;
            actionsOut = actionsValue;
            leadingOut = leadingValue;
            // The remembered b03 is attached to modifierOut through h42.b0, and e04 receives the
            // resolved variant, leading, trailing and actions with the same insetsState.
            cr4.a(h42.b0(modifierOut, (kn1) rememberedModifier), null, containerColor, contentColor, 0.0F, 0.0F, null,
                    z62.N(848889571, new e04(variantOut, content, extraContent, trailingValue, actionsOut, insetsState, leadingOut), composer), composer, 12582912,
                    114);
        } else {
            // In the skipped branch, the passed values flow unchanged into a04.
            composer.R();
            modifierOut = modifier;
            actionsOut = actions;
            variantOut = variant;
            insetsOut = windowInsets;
            leadingOut = leadingValue;
        }
        so3 scope = composer.r();
        if (scope != null) {
            // a04 receives the resolved values plus the original changed and defaults.
            scope.d = new a04(modifierOut, content, leadingOut, trailingValue, actionsOut, variantOut, containerColor, contentColor, insetsOut, extraContent, changed, defaults);
        }
    }

    /**
     * Remembers one f04 state and five fi0 wrappers (content, leading, trailing, overlay,
     * actions), then a b04 layout built from them, and passes that layout to so4.a.
     */
    public static final void scaffoldLayout(int variant, fi0 content, final fi0 overlay, yn1 leading, yn1 trailing, final xh5 windowInsets, final yn1 actions, yj0 composer, int changed) {
        composer.Y(-280287501);
        // change flags for each parameter
        int dirty = changed | (composer.d(variant) ? 4 : 2) | (composer.h(content) ? 32 : 16) | (composer.h(overlay) ? 256 : 128) | (composer.h(leading) ? 2048 : 1024)
                | (composer.h(trailing) ? 16384 : 8192) | (composer.f(windowInsets) ? 131072 : 65536) | (composer.h(actions) ? 1048576 : 524288);
        // Every parameter's bits are computed with the composer regardless of changed. Mask
        // 0x92493 versus 0x92492 skips the body only when bit 0 is clear and each group holds its
        // low pattern (2, 16, 128, 1024, 8192, 65536, 524288).
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object rememberedValue = composer.L();
            sj0 empty = tj0.a;
            if (rememberedValue == empty) {
                // The f04 is built only for a sentinel slot and is shared by the overlay wrapper
                // and the layout.
                rememberedValue = new f04();
                composer.g0(rememberedValue);
            }
            f04 scaffoldState = (f04) rememberedValue;
            // Each wrapper is rebuilt when its group equals the value set for a true composer.h
            // (32 content, 2048 leading, 16384 trailing, 256 overlay, 1048576 actions) or its slot
            // is the sentinel.
            boolean contentChanged = (dirty & 0x70) == 32;
            Object rememberedContent = composer.L();
            if (contentChanged || rememberedContent == empty) {
                jb0 contentWrapper = new jb0(content, (byte) 2);
                rememberedContent = new fi0(605195056, true, contentWrapper);
                composer.g0(rememberedContent);
            }
            yn1 contentLambda = (yn1) rememberedContent;
            boolean leadingChanged = (dirty & 0x1c00) == 2048;
            Object rememberedLeading = composer.L();
            if (leadingChanged || rememberedLeading == empty) {
                a5 leadingWrapper = new a5(leading, (byte) 4);
                rememberedLeading = new fi0(418899191, true, leadingWrapper);
                composer.g0(rememberedLeading);
            }
            yn1 leadingLambda = (yn1) rememberedLeading;
            boolean trailingChanged = (0xe000 & dirty) == 16384;
            Object rememberedTrailing = composer.L();
            if (trailingChanged || rememberedTrailing == empty) {
                a5 trailingWrapper = new a5(trailing, (byte) 3);
                rememberedTrailing = new fi0(338600263, true, trailingWrapper);
                composer.g0(rememberedTrailing);
            }
            yn1 trailingLambda = (yn1) rememberedTrailing;
            boolean overlayChanged = (dirty & 0x380) == 256;
            Object rememberedOverlay = composer.L();
            if (overlayChanged || rememberedOverlay == empty) {
                ps overlayWrapper = new ps(overlay, scaffoldState, (byte) 5);
                rememberedOverlay = new fi0(-1776388365, true, overlayWrapper);
                composer.g0(rememberedOverlay);
            }
            yn1 overlayLambda = (yn1) rememberedOverlay;
            boolean actionsChanged = (dirty & 0x380000) == 1048576;
            Object rememberedActions = composer.L();
            if (actionsChanged || rememberedActions == empty) {
                a5 actionsWrapper = new a5(actions, (byte) 2);
                rememberedActions = new fi0(-1731662488, true, actionsWrapper);
                composer.g0(rememberedActions);
            }
            yn1 actionsLambda = (yn1) rememberedActions;
            // The layout is rebuilt when windowInsets (131072) or variant (4) is marked, or any
            // composer.f on the wrappers returns true; the non-short-circuit | makes each
            // composer.f call always happen.
            boolean anyChanged = (dirty & 0x70000) == 131072 | composer.f(contentLambda) | composer.f(leadingLambda) | composer.f(trailingLambda) | (dirty & 0xe) == 4 | composer.f(actionsLambda)
                    | composer.f(overlayLambda);
            Object rememberedLayout = composer.L();
            if (anyChanged || rememberedLayout == empty) {
                b04 layout = new b04(windowInsets, contentLambda, leadingLambda, trailingLambda, variant, actionsLambda, scaffoldState, overlayLambda);
                composer.g0(layout);
                rememberedLayout = layout;
            }
            so4.a(null, (yn1) rememberedLayout, composer, 0);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new c04(variant, content, overlay, leading, trailing, windowInsets, actions, changed);
        }
    }

    /**
     * Starts the remembered xs2 for the host's current handle through ik2.i, then renders
     * snackbarPane. The modifier argument is not used in the rendering branch; qr2.b is passed
     * instead.
     */
    public static final void snackbarContent(final qe4 snackbarHost, tr2 modifier, final fi0 composableLambdaImpl, yj0 composer, final int changed) {
        composer.Y(-1077081618);
        // ORing 0x30 sets bit 4, so the 0x93 test below depends only on bits 0, 1 and 7 from
        // changed.
        final int dirty = changed | 0x30;
        tr2 modifierOut;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            final ne4 snackbarHandle = (ne4) ((cg4) snackbarHost.b).getValue();
            final j2 localValue = (j2) composer.j(tk0.a);
            // The xs2 is rebuilt when composer.f(snackbarHandle) or composer.h(localValue) is
            // true; the | makes both calls run.
            final boolean changedRef = composer.f(snackbarHandle) | composer.h(localValue);
            Object rememberedValue = composer.L();
            if (changedRef || rememberedValue == tj0.a) {
                rememberedValue = new xs2(snackbarHandle, localValue, null, (byte) 12);
                composer.g0(rememberedValue);
            }
            ik2.i(composer, (yn1) rememberedValue, snackbarHandle);
            // The host is read a second time for snackbarPane instead of reusing snackbarHandle.
            ne4 currentHandle = (ne4) ((cg4) snackbarHost.b).getValue();
            qr2 emptyModifier = qr2.b;
            // 432 is 0x180 | 0x30, so the lambda and modifier groups are preset and snackbarPane
            // checks only the handle with composer.f.
            snackbarPane(currentHandle, emptyModifier, composableLambdaImpl, composer, 432);
            modifierOut = emptyModifier;
        } else {
            composer.R();
            modifierOut = modifier;
        }
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new ta0(snackbarHost, modifierOut, composableLambdaImpl, changed, (byte) 19);
        }
    }

    /**
     * Puts a PES header in front of array: prefix 00 00 01 with stream id n, a zero length field,
     * then 0x80, 0xC0 (PTS and DTS flags) and header length 10. These are followed by the bytes
     * createEmptyBytes returns for n2 and n3.
     */
    public static byte[] buildPesHeader(final int n, final byte[] array, final long n2, final long n3) {
        final ArrayList list = new ArrayList<>();
        final Byte b = (byte) 0;
        list.addAll(n55.L(new Byte[] { b, b, Byte.valueOf((byte) 1), Byte.valueOf((byte) n) }));
        list.addAll(n55.L(new Byte[] { b, b }));
        // -128 and -64 are the signed byte forms of 0x80 and 0xC0; n = 224 likewise becomes -32.
        list.addAll(n55.L(new Byte[] { Byte.valueOf((byte) -128), Byte.valueOf((byte) -64), Byte.valueOf((byte) 10) }));
        list.addAll(zi.t0(createEmptyBytes(48, n2)));
        list.addAll(zi.t0(createEmptyBytes(16, n3)));
        return zi.r0(if0.Z0(list), array);
    }

    /**
     * isFullyHidden and isDismissedToStart add a false b() to isHiddenNotDismissed and
     * isExpandedOnly. The two pairs cannot both hold for one change, since one needs d set with h
     * clear and the other h set with d clear.
     */
    public static final boolean isFullyHidden(final mg3 change) {
        return !change.b() && !change.h && change.d;
    }

    public static final boolean isHiddenNotDismissed(final mg3 change) {
        return !change.h && change.d;
    }

    public static final boolean isDismissedToStart(final mg3 change) {
        return !change.b() && change.h && !change.d;
    }

    public static final boolean isExpandedOnly(final mg3 change) {
        return change.h && !change.d;
    }

    /**
     * Printable ASCII 32 to 126 is copied, and backslash, single quote and double quote get a
     * backslash prefix; other bytes below 32, 127 and negative bytes take the octal path.
     */
    public static String escapeBytes(final yx byteSequence) {
        final StringBuilder sb = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); ++i) {
            final byte byte1 = byteSequence.a(i);
            // Cases are matched before default, so 34, 39 and 92 reach their escapes although they
            // lie in the printable range.
            switch (byte1) {
                default: {
                    if (byte1 >= 32 && byte1 <= 126) {
                        sb.append((char) byte1);
                        break;
                    }
                    // octal escape for non-printable bytes
                    sb.append('\\');
                    // byte1 is sign-extended to int, but the masks keep only the three octal
                    // digits of its low eight bits: 0x01 gives \001 and -1 gives \377.
                    sb.append((char) ((byte1 >>> 6 & 0x3) + 48));
                    sb.append((char) ((byte1 >>> 3 & 0x7) + 48));
                    sb.append((char) ((byte1 & 0x7) + 48));
                    break;
                }
                case 92: {
                    sb.append("\\\\");
                    break;
                }
                case 39: {
                    sb.append("\\'");
                    break;
                }
                case 34: {
                    sb.append("\\\"");
                    break;
                }
                case 13: {
                    sb.append("");
                    break;
                }
                case 12: {
                    sb.append("");
                    break;
                }
                case 11: {
                    sb.append("");
                    break;
                }
                case 10: {
                    sb.append("");
                    break;
                }
                case 9: {
                    sb.append("");
                    break;
                }
                case 8: {
                    sb.append("");
                    break;
                }
                case 7: {
                    sb.append("");
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static final Object getByKey(final n44 keyedStore, final a54 keyHandle) {
        final Object lookup = keyedStore.i.g(keyHandle);
        if (lookup == null) {
            return null;
        }
        return lookup;
    }

    /**
     * instanceof is false for null, so a null parent data also yields null.
     */
    public static final bw3 extractParentData(final al2 measurable) {
        final Object parentData = measurable.v();
        bw3 result;
        if (parentData instanceof bw3) {
            result = (bw3) parentData;
        }
        else {
            result = null;
        }
        return result;
    }

    /**
     * The icon is built on the first call and stored in the static field; once that field is
     * non-null, later calls return the same object.
     */
    public static final xy1 getVisibilityOffIcon() {
        final xy1 visibilityOffIcon = TsStreamUtils.visibilityOffIcon;
        if (visibilityOffIcon != null) {
            return visibilityOffIcon;
        }
        final wy1 imageVectorBuilder = new wy1("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        final int defaultFillType = z95.a;
        final pg4 solidColor = new pg4(pf0.b);
        final j01 pathBuilder = new j01((byte) 3);
        pathBuilder.t(12.0f, 7.0f);
        pathBuilder.l(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
        pathBuilder.l(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
        pathBuilder.s(2.92f, 2.92f);
        pathBuilder.l(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
        pathBuilder.l(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        pathBuilder.l(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
        pathBuilder.s(2.16f, 2.16f);
        pathBuilder.k(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
        pathBuilder.i();
        pathBuilder.t(2.0f, 4.27f);
        pathBuilder.s(2.28f, 2.28f);
        pathBuilder.s(0.46f, 0.46f);
        pathBuilder.k(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
        pathBuilder.l(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        pathBuilder.l(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
        pathBuilder.s(0.42f, 0.42f);
        pathBuilder.r(19.73f, 22.0f);
        pathBuilder.r(21.0f, 20.73f);
        pathBuilder.r(3.27f, 3.0f);
        pathBuilder.r(2.0f, 4.27f);
        pathBuilder.i();
        pathBuilder.t(7.53f, 9.8f);
        pathBuilder.s(1.55f, 1.55f);
        pathBuilder.l(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        pathBuilder.l(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
        pathBuilder.l(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
        pathBuilder.s(1.55f, 1.55f);
        pathBuilder.l(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
        pathBuilder.l(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        pathBuilder.l(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
        pathBuilder.i();
        pathBuilder.t(11.84f, 9.02f);
        pathBuilder.s(3.15f, 3.15f);
        pathBuilder.s(0.02f, -0.16f);
        pathBuilder.l(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        pathBuilder.s(-0.17f, 0.01f);
        pathBuilder.i();
        wy1.a(imageVectorBuilder, pathBuilder.n, solidColor);
        final xy1 build = imageVectorBuilder.b();
        TsStreamUtils.visibilityOffIcon = build;
        return build;
    }

    /**
     * Pairs with extractParentData: parent data that is not a bw3 becomes null there and 0 here.
     */
    public static final float getAlphaOrZero(final bw3 parentData) {
        float alpha;
        if (parentData != null) {
            alpha = parentData.a;
        }
        else {
            alpha = 0.0f;
        }
        return alpha;
    }

    /**
     * size packs two ints (width in the high 32 bits, height in the low), and position and padding
     * pack two floats each as raw bits. With size 100 x 50 and padding (10, 5), when i == 1, x =
     * 105 and x = -8 are inside but x = 111 is outside; for any other i the range is 0..100, so
     * 105 is outside. Edges count as inside.
     */
    public static final boolean isOutOfBounds(final mg3 change, long size, long padding) {
        // padding only applies when the type flag equals 1
        final int paddingEnabled = change.i == 1 ? 1 : 0;
        final long position = change.c;
        final float x = Float.intBitsToFloat((int) (position >> 32));
        final float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        final float paddingX = Float.intBitsToFloat((int) (padding >> 32));
        final float factor = paddingEnabled;
        final float extraX = paddingX * factor;
        final float extraY = Float.intBitsToFloat((int) (padding & 0xFFFFFFFFL)) * factor;
        // The non-short-circuit | evaluates all four comparisons; a NaN coordinate makes each
        // false, so it counts as inside.
        return x > (int) (size >> 32) + extraX | x < -extraX | y < -extraY
                | y > (int) (size & 0xFFFFFFFFL) + extraY;
    }

    /**
     * The result of o23.e(change.c, change.g) is computed before the check and replaced by 0 only
     * when b is false and change.b() is true.
     */
    public static final long getRemainingOffset(final mg3 change, final boolean b) {
        final long anchor = change.g;
        final long minus = o23.e(change.c, anchor);
        if (!b && change.b()) {
            return 0L;
        }
        return minus;
    }

    public static byte[] createEmptyBytes(final int n, long n2) {
        long masked = n2 & 0x1ffffffffL;
        return new byte[]{};
    }

    /**
     * Runs the reflected CRC-32 loop with polynomial 0xEDB88320, starting from an all-ones
     * register and processing one bit per inner step.
     */
    public static byte[] crc32(final byte[] array) {
        int crc = -1;
        for (byte value : array) {
            // & 0xFF stops a negative byte from sign-extending; without it, -1 would flip all 32
            // bits instead of the low eight.
            crc ^= value & 0xFF;
            for (int j = 0; j < 8; ++j) {
                final int lowBit = crc & 0x1;
                crc >>>= 1;
                if (lowBit != 0) {
                    crc ^= 0xEDB88320;
                }
            }
        }
        int inverted = ~crc;
        return zi.r0(array,
                new byte[]{});
    }

    /**
     * longProperty is returned unchecked when the property is missing or unreadable. A present
     * value must give a non-null io4.M(10, s2) and lie in n..n2; otherwise an
     * IllegalStateException names the property and value.
     */
    public static final long getLongProperty(long longProperty, final String s, final long n, final long n2) {
        int unusedMarker = gt4.a;
        String s2 = null;
        try {
            s2 = System.getProperty(s);
        }
        catch (SecurityException ex) {
            // property not readable; the default is used below
        }
        if (s2 == null) {
            return longProperty;
        }
        final Long longOrNull = io4.M(10, s2);
        if (longOrNull == null) {
            throw new IllegalStateException(("System property '" + s + "' has unrecognized value '" + s2 + "'").toString());
        }
        final long value = longOrNull;
        // Both ends are allowed: with range 1..2097150, "1" and "2097150" pass and "0" throws.
        if (n > value || value > n2) {
            throw new IllegalStateException(("System property '" + s + "' should be in range " + n + ".." + n2 + ", but is '" + value + "'").toString());
        }
        return value;
    }

    /**
     * n2 is only a flag word: its 0x8 bit selects Integer.MAX_VALUE as the upper limit, otherwise
     * 2097150. The lower limit is 1 and n is the fallback, so n2 = 8 allows up to 2147483647 and
     * n2 = 0 up to 2097150.
     */
    public static int getIntProperty(final String s, final int n, int n2) {
        if ((n2 & 0x8) != 0x0) {
            n2 = Integer.MAX_VALUE;
        }
        else {
            n2 = 2097150;
        }
        // The cast cannot lose bits, since a parsed value is capped at Integer.MAX_VALUE and the
        // default n is already an int.
        return (int) getLongProperty(n, s, 1L, n2);
    }

    /**
     * Builds one 188-byte packet for PID n with continuity counter n2 and payload-start flag b; at
     * most 184 payload bytes fit.
     */
    public static byte[] packetize(final byte[] array, final int n, final int n2, final boolean b) {
        final ArrayList list = new ArrayList<>();
        byte[] copyOfRange = array;
        if (array.length > 184) {
            copyOfRange = zi.g0(array, 0, 184);
        }
        // 188-byte packet: sync byte, PID, counter, then the payload; a payload shorter than 184
        // bytes is preceded by an adaptation field (length, flags 0, 0xFF stuffing)
        final byte[] array2 = new byte[188];
        for (int i = 0; i < 188; ++i) {
            array2[i] = -1;
        }
        array2[0] = 71;
        // Byte 1 holds the start flag 0x40 and the top five of the 13 PID bits, and byte 2 holds
        // the low eight: PID 4096 gives 0x10, 0x00 and PID 256 gives 0x01, 0x00. Higher PID bits
        // are dropped.
        array2[1] = (byte) ((b ? 64 : 0) | (n >> 8 & 0x1F));
        array2[2] = (byte) (n & 0xFF);
        // 0x10 marks a payload only, and n2 keeps its low four bits, so 16 is written as 0.
        array2[3] = (byte) ((n2 & 0xF) | 0x10);
        int start = 4;
        if (copyOfRange.length < 184) {
            // A 100-byte payload gives fieldLength 83, so it starts at 4 + 1 + 83 = 88 and ends
            // exactly at 188. A 183-byte payload gives fieldLength 0, leaving only the length byte
            // and no flags byte.
            final int fieldLength = 183 - copyOfRange.length;
            // 0x30 sets the adaptation-field bit next to the payload bit.
            array2[3] = (byte) ((n2 & 0xF) | 0x30);
            array2[4] = (byte) fieldLength;
            if (fieldLength > 0) {
                array2[5] = 0;
            }
            start += 1 + fieldLength;
        }
        System.arraycopy(copyOfRange, 0, array2, start, copyOfRange.length);
        list.addAll(zi.t0(array2));
        return if0.Z0(list);
    }

    /**
     * Appending "a" then "b" to an empty builder gives "a+b"; an empty s still adds a '+' when the
     * builder is not empty.
     */
    public static final void appendPart(final StringBuilder sb, final String s) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(s);
    }

    /**
     * Turns a list of byte[] units into transport packets: one packet each on PIDs 0 and 4096,
     * then the PES on PID 256. n is passed to buildPesHeader for both of its values.
     */
    public static byte[] muxStream(final ArrayList list, final long n) {
        final ArrayList units = new ArrayList<>();
        int size = list.size();
        int index = 0;
        boolean first;
        while (true) {
            // first is reset on every pass, including the one that breaks, so it leaves the loop
            // true; only the first PES chunk carries the start flag.
            first = true;
            if (index >= size) {
                break;
            }
            Object item = list.get(index);
            index++;
            byte[] nalUnit = (byte[]) item;
            // prefix each unit with a start code
            nf0.q0(n55.L(new byte[][]{{0, 0, 0, 1}, nalUnit}), units);
        }
        byte[] payload = new byte[0];
        int unitCount = units.size();
        int unitIndex = 0;
        while (unitIndex < unitCount) {
            Object unit = units.get(unitIndex);
            unitIndex++;
            payload = zi.r0(payload, (byte[]) unit);
        }
        // 224 (0xE0) becomes the stream id byte of the header.
        final byte[] pes = buildPesHeader(224, payload, n, n);
        final ArrayList packets = new ArrayList<>();
        // With post-increment and & 0xF, a counter at 15 emits 15 and the next call emits 0; after
        // int overflow, the mask still yields 0..15.
        packets.addAll(zi.t0(packetize(crc32(new byte[]{}), 0, patCounter++ & 0xF, true)));
        packets.addAll(zi.t0(packetize(crc32(new byte[]{}), 4096, pmtCounter++ & 0xF, true)));
        int offset = 0;
        // Each pass requests offset..min(offset + 184, length) and advances by the chunk's actual
        // length, matching packetize's 184-byte payload limit.
        while (offset < pes.length) {
            final byte[] chunk = zi.g0(pes, offset, Math.min(offset + 184, pes.length));
            packets.addAll(zi.t0(packetize(chunk, 256, videoCounter++ & 0xF, first)));
            offset += chunk.length;
            first = false;
        }
        return if0.Z0(packets);
    }

    static {
        TsStreamUtils.pendingCount = 27;
        MAX_PADDING = 10;
        MIN_PADDING = 5;
        DEFAULT_PADDING = 9;
        LEVEL_COUNT = MAX_PADDING - MIN_PADDING + 1;
    }

    public abstract String decode(final byte[] p0, final int p1, final int p2) throws q42;

    public abstract int writeChunk(final String p0, final byte[] p1, final int p2, final int p3);

    public TsStreamUtils() {
    }
}
