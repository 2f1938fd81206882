/*
 * Gathers standalone static helpers that share no instance state. Two render functions drive a qo2
 * composer, choose from a change mask whether to run their body, and then attach a restart block
 * to the current scope. The rest map strings and tracks to MIME types, report missing columns, and
 * hit-test a text line across its bidi runs. Others pick a cursor lookup, pack bits, and convert
 * unsigned longs. The class also declares two abstract accessors, primaryValue and secondaryValue,
 * for subclasses.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;

import com.zenrevan.lenscast.companion.client.dto.AuthConfigInfo;
import com.zenrevan.lenscast.data.StreamAuthSettings;

import java.net.URI;
import java.nio.charset.Charset;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class WhipUtils {

    public static final void renderToggle(final boolean enabled, final EffectBlock onClick, qo2 composer, int changed) {
        composer.c0(1818896922);
        // Each argument adds two bits to the mask: composer.g(enabled) true gives 4 and false
        // gives 2, and composer.h(onClick) true gives 32 and false gives 16, then the caller's
        // changed bits are ORed in. With changed 0 and both calls false the mask is 18, 19 & 18 ==
        // 18, and the body is skipped when composer.E() also holds. A true from g gives 20, 19 &
        // 20 == 16, and the handler is installed.
        int defaultsInvalid = (composer.g(enabled) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
        if ((19 & defaultsInvalid) == 18 && composer.E()) {
            composer.V();
        } else {
            // Only bits 1 to 6 of the computed mask (126) are forwarded.
            MiscHelpers.installBackHandler(enabled, onClick, composer, defaultsInvalid & 126);
        }
        // After either branch, a non-null scope from composer.t() receives a ToggleBlock built
        // from the same enabled and onClick and the original changed value, not the computed mask.
        c65 scope = composer.t();
        if (scope != null) {
            scope.d = new ToggleBlock(enabled, onClick, changed, (byte) 1);
        }
    }

    public static final void renderLabelledField(final t34 label, final ActionCallback content, qo2 composer, int changed) {
        composer.c0(-1854833411);
        // Only label feeds the mask here (4 if composer.f(label) is true, else 2); content is not
        // checked.
        int defaultsInvalid = (composer.f(label) ? 4 : 2) | changed;
        // Passes bit 0 of the mask and whether the bits under 19 differ from 18. With changed 0
        // and f false the mask is 2, and 2 & 19 == 2 != 18, so the second argument is true.
        if (composer.S(defaultsInvalid & 1, (defaultsInvalid & 19) != 18)) {
            Object remembered = composer.P();
            // The slot is filled with jc.h only while it still holds u51.a, so later passes reuse
            // the object stored by k0.
            if (remembered == u51.a) {
                remembered = jc.h;
                composer.k0(remembered);
            }
            lv3 composeLocalProvider = (lv3) remembered;
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XORing its high and low halves;
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int compositeKey = (int) (keyHash ^ (keyHash >>> 32));
            yp4 locals = composer.l();
            t34 composeSnapshotState = l83.S(composer, label);
            composer.e0();
            if (composer.S) {
                composer.k(kd3.Y0);
            } else {
                composer.n0();
            }
            m24.y(t7.N0, composer, composeLocalProvider);
            m24.y(t7.M0, composer, locals);
            Integer boxedKey = compositeKey;
            m24.y(t7.O0, composer, boxedKey);
            m24.w(composer);
            m24.y(t7.L0, composer, composeSnapshotState);
            StringConcatHelper.invokeContent(6, content, composer, true);
        } else {
            composer.V();
        }
        c65 scope = composer.t();
        if (scope != null) {
            // As in renderToggle, the restart block keeps the original arguments and changed
            // value.
            scope.d = new FieldRestartBlock(label, content, changed, (byte) 2);
        }
    }


    // Compares the two expressions, also when the first one is wrapped in a single pair of parentheses.
    public static final boolean matchesGroupedExpression(String str, String str2) {
        // A null str fails here with NullPointerException before any comparison.
        Objects.requireNonNull(str);
        if (str.equals(str2)) {
            return true;
        }
        // An empty str can only match through the equals check above.
        if (str.length() == 0) {
            return false;
        }
        int length = 0;
        int parenDepth = 0;
        int i = 0;
        while (length < str.length()) {
            char c = str.charAt(length);
            length++;
            int i2 = i + 1;
            // The first character must be '('; any other start returns false.
            if (i == 0 && c != '(') {
                return false;
            }
            if (c != '(') {
                if (c == ')') {
                    parenDepth--;
                    // Depth may fall to zero only at the last character, so one outer pair must
                    // enclose everything. "(a)+(b)" fails at its first ')' (index 2 of 7), while
                    // "((a))" passes with inner text "(a)".
                    if (parenDepth == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
            } else {
                parenDepth++;
            }
            i = i2;
        }
        // An opening parenthesis left unclosed, as in "((a)", is rejected here.
        if (parenDepth != 0) {
            return false;
        }
        // Only the outermost pair is stripped, and the inner text goes through cj6.O0 before l83.m
        // compares it with str2.
        String substring = str.substring(1, str.length() - 1);
        return l83.m(cj6.O0(substring).toString(), str2);
    }

    public static final boolean longEquals(long files, long folders) {
        return files == folders;
    }

    public static final String joinLines(Collection data) {
        // An empty collection gives " }" alone, without the "}," suffix the other path appends.
        if (data.isEmpty()) {
            return " }";
        }
        return dj6.Q(t01.N0((Iterable) data, ",\n", "\n", "\n", null, 56)).concat("},");
    }

    public static final int getColumnIndexOrThrow(ol6 column, String index) {
        Objects.requireNonNull(column);
        int found = e24.b(column, index);
        // A negative result from e24.b means no match; every column name is then gathered for the
        // exception message.
        if (found >= 0) {
            return found;
        }
        int columnCount = column.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(column.getColumnName(i));
        }
        String forceUpdate = t01.N0(arrayList, null, null, null, null, 63);
        throw new IllegalArgumentException("Column '" + index + "' does not exist. Available columns: [" + forceUpdate + "]");
    }

    /**
     * Scanning the tracks, the first specifier accepted by c24.m returns "video/mp4" at once.
     * Otherwise any c24.i match gives "audio/mp4", then a c24.k specifier equal to "image/heic" or
     * "image/avif" gives "image/heif" or "image/avif", else "application/mp4". If heic and avif
     * tracks both pass c24.k, the later one wins, and any c24.i track turns the result into
     * "audio/mp4".
     */
    public static String resolveMp4MimeType(ArrayList contentResolver) {
        boolean matches;
        boolean hasAudio = false;
        String svgColor = null;
        Iterator it = contentResolver.iterator();
        while (it.hasNext()) {
            String mimeTypeSpecifier = ((c27) it.next()).a.g.p;
            if (c24.m(mimeTypeSpecifier)) {
                return "video/mp4";
            }
            if (c24.i(mimeTypeSpecifier)) {
                hasAudio = true;
            } else if (c24.k(mimeTypeSpecifier)) {
                // Other c24.k specifiers leave an earlier heif or avif choice unchanged.
                matches = Objects.equals(mimeTypeSpecifier, "image/heic");
                if (matches) {
                    svgColor = "image/heif";
                } else {
                    matches = Objects.equals(mimeTypeSpecifier, "image/avif");
                    if (matches) {
                        svgColor = "image/avif";
                    }
                }
            }
        }
        if (hasAudio) {
            return "audio/mp4";
        }
        if (svgColor != null) {
            return svgColor;
        }
        return "application/mp4";
    }

    // Walks the bidi runs of the line and returns the first (z) or last offset of a segment
    // whose bounds satisfy the predicate, or -1 when none does.
    public static final int findOffsetInRange(vv6 textLayout, Layout layout, h20 layoutHelper, int line, RectF area, it5 segmentFinder, l predicate, boolean z) {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStartPos = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // A line with no characters returns -1 before any bounds are computed.
        if (lineStartPos == lineEnd) {
            return -1;
        }
        // Left and right bound of every character of the line
        float[] charBounds = new float[(lineEnd - lineStartPos) * 2];
        Layout sourceLayout = textLayout.f;
        int charOffset = sourceLayout.getLineStart(line);
        int charEnd = textLayout.f(line);
        if (charBounds.length < (charEnd - charOffset) * 2) {
            a53.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
        }
        fw2 positionCache = new fw2(textLayout);
        // Layout.DIR_LEFT_TO_RIGHT is 1, so any other paragraph direction takes the right-to-left
        // branches below.
        boolean ltrParagraph = sourceLayout.getParagraphDirection(line) == 1;
        int boundIndex = 0;
        for (; charOffset < charEnd; charOffset++) {
            boolean isRtlCharAt = sourceLayout.isRtlCharAt(charOffset);
            float left;
            float right;
            // Across the four cases, characters that are not RTL take their left edge from
            // charOffset and RTL ones from charOffset + 1, with the right edge from the other. The
            // last flag is true exactly when character and paragraph direction agree.
            if (ltrParagraph && !isRtlCharAt) {
                left = positionCache.a(charOffset, false, false, true);
                right = positionCache.a(charOffset + 1, true, true, true);
            } else if (ltrParagraph) {
                right = positionCache.a(charOffset, false, false, false);
                left = positionCache.a(charOffset + 1, true, true, false);
            } else if (isRtlCharAt) {
                right = positionCache.a(charOffset, false, false, true);
                left = positionCache.a(charOffset + 1, true, true, true);
            } else {
                left = positionCache.a(charOffset, false, false, false);
                right = positionCache.a(charOffset + 1, true, true, false);
            }
            // Slots fill from 0 in offset order, and later lookups read (offset - lineStartPos) *
            // 2 for the left edge and + 1 for the right; with lineStartPos 10, offset 13 uses
            // slots 6 and 7.
            charBounds[boundIndex] = left;
            charBounds[boundIndex + 1] = right;
            boundIndex += 2;
        }
        Layout helperLayout = (Layout) layoutHelper.n;
        int runLineStart = helperLayout.getLineStart(line);
        int runLineEnd = helperLayout.getLineEnd(line);
        int paragraphIndex = layoutHelper.C(runLineStart, false);
        int paragraphStart = layoutHelper.D(paragraphIndex);
        Bidi paragraphBidi = layoutHelper.f(paragraphIndex);
        List<uc3> runs = new ArrayList<>();
        Bidi lineBidi;
        // The line Bidi is created with offsets relative to the paragraph start and reports run
        // bounds relative to the line, so runLineStart is added to make them absolute. An odd
        // embedding level marks an RTL run.
        if (paragraphBidi != null && (lineBidi = paragraphBidi.createLineBidi(runLineStart - paragraphStart, runLineEnd - paragraphStart)) != null) {
            int runCount = lineBidi.getRunCount();
            for (int i = 0; i < runCount; i++) {
                int start = lineBidi.getRunStart(i) + runLineStart;
                int limit = lineBidi.getRunLimit(i) + runLineStart;
                boolean rtl = lineBidi.getRunLevel(i) % 2 == 1;
                runs.add(new uc3(start, limit, rtl));
            }
        } else {
            // Without a paragraph Bidi the whole line is one run whose direction is taken from its
            // first character.
            runs.add(new uc3(runLineStart, runLineEnd, helperLayout.isRtlCharAt(runLineStart)));
        }
        u63 progression;
        // z walks the runs from first to last, otherwise from last to first, ending at
        // progression.n.
        if (z) {
            progression = new w63(0, runs.size() - 1, 1);
        } else {
            progression = new u63(runs.size() - 1, 0, -1);
        }
        int runIndex = progression.i;
        int last = progression.n;
        int step = progression.H;
        if (step > 0 && runIndex <= last || step < 0 && last <= runIndex) {
            while (true) {
                uc3 bidiRun = runs.get(runIndex);
                boolean isRtl = bidiRun.c;
                int startOffset = bidiRun.a;
                int endOffset = bidiRun.b;
                // For an LTR run the left edge comes from its first character and the right from
                // its last, and an RTL run swaps them. An LTR run 10..14 with lineStartPos 10
                // spans charBounds[0] to charBounds[7].
                float runLeft = isRtl ? charBounds[((endOffset - 1) - lineStartPos) * 2] : charBounds[(startOffset - lineStartPos) * 2];
                float runRight = isRtl ? charBounds[((startOffset - lineStartPos) * 2) + 1] : charBounds[(((endOffset - 1) - lineStartPos) * 2) + 1];
                int result = -1;
                if (z) {
                    // A run that does not overlap the area horizontally leaves result at -1 and
                    // the walk moves on.
                    if (runRight >= area.left && runLeft <= area.right) {
                        int firstOffset;
                        // If the area starts before the run's leading edge, the search begins at
                        // startOffset. Otherwise a binary search moves low to characters whose
                        // left bound is at most area.left. For an LTR run 0..8 with area.left
                        // between the left bounds of 3 and 4, mids 4, 2, 3 give firstOffset 3. RTL
                        // runs compare against area.right and take high.
                        if (!isRtl ? area.left <= runLeft : area.right >= runRight) {
                            firstOffset = startOffset;
                        } else {
                            int high = endOffset;
                            int low = startOffset;
                            while (high - low > 1) {
                                int mid = (high + low) / 2;
                                float midLeft = charBounds[(mid - lineStartPos) * 2];
                                if (!isRtl ? midLeft > area.left : midLeft < area.right) {
                                    high = mid;
                                } else {
                                    low = mid;
                                }
                            }
                            firstOffset = isRtl ? high : low;
                        }
                        // A -1 from segmentFinder, or a segment starting at or past endOffset,
                        // ends the search in this run; otherwise the segment is clamped to the
                        // run's bounds.
                        int segmentEnd = segmentFinder.u(firstOffset);
                        if (segmentEnd != -1) {
                            int segmentStart = segmentFinder.t(segmentEnd);
                            if (segmentStart < endOffset) {
                                if (segmentStart < startOffset) {
                                    segmentStart = startOffset;
                                }
                                if (segmentEnd > endOffset) {
                                    segmentEnd = endOffset;
                                }
                                // Only left and right change per candidate; top and bottom stay at
                                // the line's extent.
                                RectF itemRect = new RectF(0.0f, lineTop, 0.0f, lineBottom);
                                while (true) {
                                    itemRect.left = isRtl ? charBounds[((segmentEnd - 1) - lineStartPos) * 2] : charBounds[(segmentStart - lineStartPos) * 2];
                                    itemRect.right = isRtl ? charBounds[((segmentStart - lineStartPos) * 2) + 1] : charBounds[(((segmentEnd - 1) - lineStartPos) * 2) + 1];
                                    // Forward mode returns the start offset of the first segment
                                    // the predicate accepts.
                                    if ((Boolean) predicate.invoke(itemRect, area)) {
                                        result = segmentStart;
                                        break;
                                    }
                                    segmentStart = segmentFinder.o(segmentStart);
                                    // The walk ends when segmentFinder returns -1 or an offset at
                                    // or past the run's end.
                                    if (segmentStart == -1 || segmentStart >= endOffset) {
                                        break;
                                    }
                                    segmentEnd = segmentFinder.u(segmentStart);
                                    if (segmentEnd > endOffset) {
                                        segmentEnd = endOffset;
                                    }
                                }
                            }
                        }
                    }
                } else if (runRight >= area.left && runLeft <= area.right) {
                    int lastOffset;
                    // Backward mode mirrors the forward one by locating the last character reached
                    // by the area's trailing edge. It then tests segments toward the run start and
                    // returns the end offset of the first one accepted.
                    if (!isRtl ? area.right >= runRight : area.left <= runLeft) {
                        lastOffset = endOffset - 1;
                    } else {
                        int high = endOffset;
                        int low = startOffset;
                        while (high - low > 1) {
                            int mid = (high + low) / 2;
                            float midLeft = charBounds[(mid - lineStartPos) * 2];
                            if (!isRtl ? midLeft > area.right : midLeft < area.left) {
                                high = mid;
                            } else {
                                low = mid;
                            }
                        }
                        lastOffset = isRtl ? high : low;
                    }
                    int segmentStart = segmentFinder.t(lastOffset + 1);
                    if (segmentStart != -1) {
                        int segmentEnd = segmentFinder.u(segmentStart);
                        // A segment ending at or before startOffset has no part inside this run
                        // and is skipped.
                        if (segmentEnd > startOffset) {
                            if (segmentStart < startOffset) {
                                segmentStart = startOffset;
                            }
                            if (segmentEnd > endOffset) {
                                segmentEnd = endOffset;
                            }
                            RectF itemRect = new RectF(0.0f, lineTop, 0.0f, lineBottom);
                            while (true) {
                                itemRect.left = isRtl ? charBounds[((segmentEnd - 1) - lineStartPos) * 2] : charBounds[(segmentStart - lineStartPos) * 2];
                                itemRect.right = isRtl ? charBounds[((segmentStart - lineStartPos) * 2) + 1] : charBounds[(((segmentEnd - 1) - lineStartPos) * 2) + 1];
                                if ((Boolean) predicate.invoke(itemRect, area)) {
                                    result = segmentEnd;
                                    break;
                                }
                                segmentEnd = segmentFinder.p(segmentEnd);
                                // Stops at -1 or once the segment end reaches the run start.
                                if (segmentEnd == -1 || segmentEnd <= startOffset) {
                                    break;
                                }
                                segmentStart = segmentFinder.t(segmentEnd);
                                if (segmentStart < startOffset) {
                                    segmentStart = startOffset;
                                }
                            }
                        }
                    }
                }

                // The first run in walk order that yields a hit decides the result, and reaching
                // progression.n without one gives -1.
                if (result >= 0) {
                    return result;
                }
                if (runIndex == last) {
                    return -1;
                }
                runIndex += step;
            }
        }

        return -1;
    }

    /**
     * For non-empty text, n is compared through paragraphs.d with n - 1 and n + 1; if either is on
     * n's line, layoutResult.a(n) is used. Otherwise, and always for empty text, layoutResult.h(n)
     * is used. The n != 0 and n != length tests keep the neighbour lookups within 0..length.
     */
    public static final lh5 adjustCursorOffset(final xv6 layoutResult, final int n) {
        final wv6 input = layoutResult.a;
        final y64 paragraphs = layoutResult.b;
        if (input.a.n.length() != 0) {
            final int line = paragraphs.d(n);
            if ((n != 0 && line == paragraphs.d(n - 1)) || (n != input.a.n.length() && line == paragraphs.d(n + 1))) {
                return layoutResult.a(n);
            }
        }
        return layoutResult.h(n);
    }

    public static final hd1 getOutlineOrDefault(final ff7 outline) {
        // Only mt2 outlines supply their own value; any other ff7, including null, yields fd1.b.
        if (outline instanceof mt2) {
            return ((mt2) outline).c();
        }
        return fd1.b;
    }

    public static boolean isModelInList(List<String> allowedModels) {
        // An empty list returns false. Build.MODEL is upper-cased with Locale.ROOT so device
        // locales such as Turkish cannot change letters like i, and each entry is tested against
        // it with jj6.d0.
        for (String allowedModel : allowedModels) {
            String model = Build.MODEL;
            // getClass() serves as a null check: a null value throws NullPointerException.
            model.getClass();
            String uppercase = model.toUpperCase(Locale.ROOT);
            uppercase.getClass();
            if (jj6.d0(uppercase, allowedModel, false)) {
                return true;
            }
        }
        return false;
    }

    public static String guessMimeType(String str) {
        // Extensions are tried in the order written and the first jj6.X match wins; anything
        // unmatched falls back to "application/octet-stream".
        if (jj6.X(str, ".html", false)) {
            return "text/html";
        }
        if (jj6.X(str, ".js", false) || jj6.X(str, ".mjs", false)) {
            return "application/javascript";
        }
        if (jj6.X(str, ".css", false)) {
            return "text/css";
        }
        if (jj6.X(str, ".json", false)) {
            return "application/json";
        }
        if (jj6.X(str, ".png", false)) {
            return "image/png";
        }
        if (jj6.X(str, ".jpg", false) || jj6.X(str, ".jpeg", false)) {
            return "image/jpeg";
        }
        if (jj6.X(str, ".svg", false)) {
            return "image/svg+xml";
        }
        if (jj6.X(str, ".ico", false)) {
            return "image/x-icon";
        }
        if (jj6.X(str, ".woff", false)) {
            return "font/woff";
        }
        if (jj6.X(str, ".woff2", false)) {
            return "font/woff2";
        }
        if (jj6.X(str, ".ttf", false)) {
            return "font/ttf";
        }
        if (jj6.X(str, ".webp", false)) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    public static final void attachSnapshotObserver(s34 node, gl2 block) {
        // The scope in node.X is built once from node cast to lg4 and reused by later calls for
        // the same node.
        mg4 observerScope = node.X;
        if (observerScope == null) {
            observerScope = new mg4((lg4) node);
            node.X = observerScope;
        }
        ea0.Z(node).getSnapshotObserver().a.d(observerScope, mg4.n, block);
    }


    // Packs four 15-bit values into one long with the sign bit set.
    public static long packIntsToLong(int value1, int value2, int value3, int value4) {
        // Fields take bits 0-14, 15-29, 30-44 and 45-59; bits 60-62 stay zero and input bits above
        // 14 are dropped. (1, 2, 0, 0) packs to 0x8000000000010001, and an input of 32768
        // contributes 0.
        return ((long)(value1 & 0x7FFF)) |
                ((long)(value2 & 0x7FFF) << 15) |
                ((long)(value3 & 0x7FFF) << 30) |
                ((long)(value4 & 0x7FFF) << 45) | 0x8000000000000000L;
    }


    public static StreamAuthSettings toStreamAuthSettings(AuthConfigInfo authInfo) {
        // A null authInfo throws NullPointerException and a null username becomes "", while the
        // next two strings are always empty and the last argument null.
        authInfo.getClass();
        String username = authInfo.username != null ? authInfo.username : "";
        return new StreamAuthSettings(authInfo.enabled, username, "", "", authInfo.viewerUsername, null);
    }

    public static String pointerIdToString(long value) {
        return StringConcatHelper.concat("PointerId(value=", value, ")");
    }

    // Formats the value as an unsigned number in the given radix.
    public static final String unsignedLongToString(int radix, long value) {
        // Non-negative values need no unsigned handling and are formatted directly.
        if (value >= 0) {
            nr.s(radix);
            String text = Long.toString(value, radix);
            text.getClass();
            return text;
        }
        long divisor = radix;
        // Shifting right by one first makes the division unsigned, and doubling the quotient can
        // leave the remainder one divisor too large, corrected below. For radix 10 and value -1
        // (2^64 - 1), quotient 1844674407370955160 and remainder 15 become 1844674407370955161 and
        // 5, giving "18446744073709551615".
        long quotient = ((value >>> 1) / divisor) << 1;
        long remainder = value - (quotient * divisor);
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient++;
        }
        nr.s(radix);
        String high = Long.toString(quotient, radix);
        high.getClass();
        nr.s(radix);
        String low = Long.toString(remainder, radix);
        low.getClass();
        // The remainder is below radix, so it is a single digit and plain concatenation is exact.
        return high.concat(low);
    }

    // Converts the value as an unsigned number.
    public static final double unsignedLongToDouble(long value) {
        // The top 53 bits, shifted unsigned, are scaled back by 2048 and the low 11 bits added, so
        // negative inputs map above 2^63; -1 gives about 1.8446744073709552E19.
        return ((value >>> 11) * 2048.0D) + ((double) (value & 2047));
    }

    public abstract Object primaryValue();

    public abstract Object secondaryValue();
}
