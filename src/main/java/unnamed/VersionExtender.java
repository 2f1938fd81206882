/*
 * Static helpers used across the app: accessibility state text for semantics nodes, collection and
 * array utilities, local network address lookup, HLS media playlist text, lock-guarded logging
 * that appends stack traces, a tagged-long duration encoding, GPS degree-minute-second strings,
 * animator inflation from XML, several composables and the gallery screen. The extender field is
 * created lazily under the class monitor, and every log helper serializes its output on LOG_LOCK.
 * Durations are longs shifted left by one: nanosecond counts keep the low bit clear, and the
 * millisecond path goes through encodeTimeValue, so durationOfInt, durationOfLong, addDurations
 * and encodeTimeValue must agree on that layout. OutlinedSurface and CardSurface resolve their own
 * defaults and render through SwitchComposable. createAnimatorFromXml recurses through nested sets
 * and relies on loadObjectAnimator and createPropertyValuesHolder for each element.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import kotlin.text.StringsKt;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class VersionExtender {

    /**
     * Holds the single version extender. It is volatile so that the unlocked fast-path read in
     * isVersionSupported sees a fully constructed instance once another thread has stored it.
     */
    public static volatile VersionExtender extender;

    public static xy1 cachedPrimary;

    public static xy1 cachedSecondary;

    public static final l55 floatVectorConverter;

    public static final l55 intVectorConverter;

    public static final l55 sizeConverter;

    public static final l55 dpOffsetVectorConverter;

    public static final l55 sizeVectorConverter;

    public static final l55 offsetVectorConverter;

    public static final l55 intOffsetVectorConverter;

    public static final l55 intSizeVectorConverter;

    public static final l55 rectVectorConverter;

    static {
        // Each converter is an l55 built from two objects, each selected by a byte code on iu4 or
        // n95. sizeConverter is the converter SwitchComposable hands to its stroke-width
        // animatable.
        floatVectorConverter = new l55(new iu4((byte) 19), new n95((byte) 6));
        intVectorConverter = new l55(new iu4((byte) 20), new iu4((byte) 21));
        sizeConverter = new l55(new iu4((byte) 22), new iu4((byte) 23));
        dpOffsetVectorConverter = new l55(new iu4((byte) 24), new iu4((byte) 25));
        sizeVectorConverter = new l55(new iu4((byte) 26), new iu4((byte) 27));
        offsetVectorConverter = new l55(new iu4((byte) 28), new iu4((byte) 29));
        intOffsetVectorConverter = new l55(new n95((byte) 0), new n95((byte) 1));
        intSizeVectorConverter = new l55(new n95((byte) 2), new n95((byte) 3));
        rectVectorConverter = new l55(new n95((byte) 4), new n95((byte) 5));
    }

    public VersionExtender() {

    }

    /**
     * isVersionSupported reads the fields of the returned value directly, so any instance stored
     * in extender must return a non-null ip here.
     */
    public ip getVersion() {
        return null;
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Returns false whenever ll.F accepts the node. Otherwise it returns true when the node
     * config's H flag is set, or when n() holds and the node has something to speak. That can be
     * the value if0.F0 picks from the content description list, a title from getTitle, a state
     * description from getStateDescription, or a toggle or selection state as isChecked reports
     * it.
     */
    public static final boolean shouldMergeDescription(s44 semanticsNode, Resources resources){
        List contentDescription = (List) semanticsNode.d.i.g(x44.a);
        boolean hasSpeakableContent = (contentDescription != null ? (String) if0.F0(contentDescription) : null) != null
                || getTitle(semanticsNode) != null || getStateDescription(semanticsNode, resources) != null
                || isChecked(semanticsNode);
        return !ll.F(semanticsNode) && (semanticsNode.d.H || semanticsNode.n() && hasSpeakableContent);
    }

    /**
     * True when the config returned by k() has no entry under x44.i. The node's own config d is
     * not consulted.
     */
    public static final boolean isUnlabeled(s44 semanticsNode){
        return !semanticsNode.k().i.c(x44.i);
    }

    /**
     * Editable text stored under x44.F wins. Only when it is absent is the value if0.F0 picks from
     * the x44.B text list returned, and null results when both are missing.
     */
    public static final uf getTitle(s44 semanticsNode){
        uf editableText = (uf) semanticsNode.d.i.g(x44.F);
        List texts = (List) semanticsNode.d.i.g(x44.B);
        uf firstText = null;
        if (texts != null) {
            firstText = (uf) if0.F0(texts);
        }
        if (editableText == null) {
            return firstText;
        }
        return editableText;
    }

    /**
     * Builds the spoken state in a fixed order: toggle state, then selection, then progress. Each
     * step fills in only while nothing has been chosen yet, so an explicit description under x44.b
     * takes precedence over every generated one. The final editable-text step overrides whatever
     * the earlier steps produced.
     */
    public static final String getStateDescription(s44 semanticsNode, Resources resources){
        n44 config = semanticsNode.d;
        Object stateDescription = config.i.g(x44.b);
        String emptyDescription = null;
        pv2 properties = config.i;
        o15 toggleState = (o15) properties.g(x44.J);
        hv3 role = (hv3) properties.g(x44.y);

        // On and Off produce text only for a role whose a field is 2. Indeterminate produces text
        // for any role, including a missing one, still only when nothing was set before.
        if (toggleState != null) {
            switch (toggleState) {
                case On:
                    if (role == null || role.a != 2 || stateDescription != null) {
                        break;
                    }
                    stateDescription = resources.getString(R.string.state_on);
                    break;
                case Off:
                    if (role == null || role.a != 2 || stateDescription != null) {
                        break;
                    }
                    stateDescription = resources.getString(R.string.state_off);
                    break;
                case Indeterminate:
                    if (stateDescription == null) {
                        stateDescription = resources.getString(R.string.indeterminate);
                    }
                    break;
                default:
                    // For any toggle value other than the three handled cases, on0.f() is called
                    // and null is returned, skipping the selection and progress steps.
                    on0.f();
                    return null;
            }
        }

        // Selection text is skipped for a role whose a field is 4. Such a node keeps whatever the
        // toggle step produced, and isChecked applies the same exclusion.
        Boolean selected = (Boolean) properties.g(x44.I);
        if (selected != null) {
            boolean isSelected = selected;
            if ((role == null || role.a != 4) && stateDescription == null) {
                if (isSelected) {
                    stateDescription = resources.getString(R.string.selected);
                } else {
                    stateDescription = resources.getString(R.string.not_selected);
                }
            }
        }

        // zk3.d is compared by identity. That instance yields the in-progress string, and any
        // other progress instance is turned into a percentage of its range.
        zk3 progressInfo = (zk3) properties.g(x44.c);

        if (progressInfo != null) {
            if (progressInfo != zk3.d) {
                if (stateDescription == null) {
                    ue0 range = progressInfo.b;
                    float end = range.n;
                    float start = range.i;
                    float fraction;
                    // A zero-width range would divide by zero, so it is treated as fraction 0 and
                    // reported as 0 percent.
                    if (end - start == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progressInfo.a - start) / (range.n - start);
                    }
                    // Clamping keeps values outside the range from producing negative or over-100
                    // percentages. For example, value 150 in range 0..100 becomes fraction 1 and
                    // then 100.
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // Exactly 0 and exactly 1 map straight to 0 and 100. Anything between is
                    // rounded and passed to p73.h with 1 and 99. For example, value 30 in range
                    // 0..120 gives fraction 0.25 and then 25, while fraction 0.004 rounds to 0
                    // before that call.
                    stateDescription = resources.getString(R.string.template_percent,
                            Integer.valueOf(fraction == 0.0F ? 0
                                    : fraction == 1.0F ? 100 : p73.h(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (stateDescription == null) {
                stateDescription = resources.getString(R.string.in_progress);
            }
        }

        // Editable text without any content is announced as empty.
        if (properties.c(x44.F)) {
            // The check runs on a copy of the node built with true as the second constructor
            // argument, and it reads that copy's k() config. Only when that config has no content
            // description, no text and a missing or empty editable text does the empty-state
            // string result.
            pv2 mergedProperties = new s44(semanticsNode.a, true, semanticsNode.c, config).k().i;
            Collection contentDescriptions = (Collection) mergedProperties.g(x44.a);
            if (contentDescriptions == null || contentDescriptions.isEmpty()) {
                Collection texts = (Collection) mergedProperties.g(x44.B);
                if (texts == null || texts.isEmpty()) {
                    CharSequence editableText = (CharSequence) mergedProperties.g(x44.F);
                    if (editableText == null || editableText.length() == 0) {
                        emptyDescription = resources.getString(R.string.state_empty);
                    }
                }
            }
            // This assignment is unconditional. For any node carrying x44.F, a toggle, selection
            // or progress text found above is replaced, and the result is null unless the
            // empty-state condition held.
            stateDescription = emptyDescription;
        }

        return (String) stateDescription;
    }

    /**
     * Uses the same rules as the first two steps of getStateDescription. A selection flag counts
     * unless the role's a field is 4; otherwise any toggle state, Indeterminate included, makes
     * the node count as checked.
     */
    public static final boolean isChecked(s44 semanticsNode){
        o15 toggleState = (o15) semanticsNode.d.i.g(x44.J);
        pv2 properties = semanticsNode.d.i;
        hv3 role = (hv3) properties.g(x44.y);
        boolean hasToggleState = toggleState != null;
        Boolean selected = (Boolean) properties.g(x44.I);
        if (selected != null && (role == null || role.a != 4)) {
            return true;
        }
        return hasToggleState;
    }

    /**
     * Requires at least 16 entries and compares the first 16 exactly against a 4x4 identity in row
     * order. Extra entries are ignored, a -0.0F entry still equals 0.0F, and any NaN entry makes
     * the result false.
     */
    public static final boolean isIdentityMatrix(float[] fArr) {
        if (fArr.length < 16) {
            return false;
        }
        return fArr[0] == 1.0F && fArr[1] == 0.0F && fArr[2] == 0.0F && fArr[3] == 0.0F && fArr[4] == 0.0F
                && fArr[5] == 1.0F && fArr[6] == 0.0F && fArr[7] == 0.0F && fArr[8] == 0.0F && fArr[9] == 0.0F
                && fArr[10] == 1.0F && fArr[11] == 0.0F && fArr[12] == 0.0F && fArr[13] == 0.0F && fArr[14] == 0.0F
                && fArr[15] == 1.0F;
    }

    /**
     * Accumulates values in one slot. A null slot becomes obj2 itself, an ArrayList slot gets obj2
     * appended in place and is returned as is, and any other single value becomes a new list of
     * both. A single value that is itself an ArrayList is therefore treated as an accumulated list
     * and receives the next value.
     */
    public static final Object appendToList(Object obj, Object obj2){
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    /**
     * Anonymous classes have an empty simple name, so their full binary name is used instead. The
     * identity hash is printed in lowercase hex padded to at least seven digits; for example, hash
     * 0xa1b2c on a Foo gives Foo@00a1b2c.
     */
    public static final String toIdentityString(Object obj) {
        String simpleName;
        if (obj.getClass().isAnonymousClass()) {
            simpleName = obj.getClass().getName();
        } else {
            simpleName = obj.getClass().getSimpleName();
        }
        String hexString = String.format("%07x", Integer.valueOf(System.identityHashCode(obj)));
        return new StringBuilder(simpleName).append('@').append(hexString).toString();
    }

    /**
     * When the n0 flag on the node's i field is false, h12.c is called with the detached message.
     * The View is then looked up through rs0.L and v82.a, so callers should use this only while
     * the node is attached.
     */
    public static final View requireView(vx0 node) {
        if (!((sr2) node).i.n0) {
            h12.c("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) v82.a(rs0.L(node));
    }

    public static String bracketIpv6(String address) {
        return bo4.O(address, ':') && !StringsKt.startsWith(address, "[", false) ? ye0.I("[", address, "]") : address;
    }

    /**
     * Collects addresses from every interface that is up and not loopback, skipping loopback
     * addresses and null host strings. An exception from isUp or isLoopback skips only that
     * interface; any later exception ends the scan and keeps what was gathered so far. The order
     * follows the platform enumeration, and the result is an empty list rather than null when
     * nothing qualifies.
     */
    public static ArrayList getLocalIpAddresses() {
        ArrayList addresses = new ArrayList();
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                while (interfaces.hasMoreElements()) {
                    NetworkInterface iface = (NetworkInterface) interfaces.nextElement();
                    try {
                        if (!iface.isUp()) {
                            continue;
                        }
                        if (iface.isLoopback()) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    Enumeration inetAddresses = iface.getInetAddresses();
                    // Calling getClass() on a null enumeration throws NullPointerException. The
                    // outer catch turns that into an early return of the addresses collected so
                    // far.
                    inetAddresses.getClass();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = (InetAddress) inetAddresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            String hostAddress = address.getHostAddress();
                            if (hostAddress == null) {
                                continue;
                            }
                            // Drops the IPv6 scope suffix.
                            addresses.add(bo4.j0(hostAddress, '%'));
                        }
                    }
                }
            }
        } catch (Exception e) {}
        return addresses;
    }

    /**
     * Prefers the first address in which bo4.O finds no ':', meaning an IPv4 dotted form. If there
     * is none, it enumerates the interfaces a second time and returns what if0.F0 yields for that
     * fresh list, so the answer can differ if interfaces changed between the two scans.
     */
    public static String getLocalIpAddress() {
        ArrayList addrs = getLocalIpAddresses();
        String result = null;
        Iterator iterator = addrs.iterator();
        while (iterator.hasNext()) {
            String addr = (String) iterator.next();
            if (!bo4.O(addr, ':')) {
                result = addr;
                break;
            }
        }
        if (result == null) {
            return (String) if0.F0(getLocalIpAddresses());
        }
        return result;
    }

    /**
     * Writes a version 3 HLS media playlist that lists each path after an EXTINF line with its
     * duration. sequenceNumber is treated as the number of the last listed path, and the header's
     * target duration is derived from the largest chunk duration.
     */
    public static String buildHlsPlaylist(ArrayList chunkPaths, long sequenceNumber, ArrayList chunkDurations, boolean windowed) {
        List recentPaths;
        List recentDurations;
        // When not windowed, both lists first pass through if0.Y0 with 5. Windowed playlists keep
        // every chunk and are the only ones marked with the EVENT playlist type.
        if (!windowed) {
            recentPaths = if0.Y0(5, chunkPaths);
            recentDurations = if0.Y0(5, chunkDurations);
        } else {
            recentPaths = chunkPaths;
            recentDurations = chunkDurations;
        }
        // The target duration is the ceiling of the largest duration, at least 1, and then at
        // least 2 when written. For example, durations 2.0, 2.5 and 1.8 give ceil(2.5) = 3, so
        // TARGETDURATION is 3, while an empty list gives 1 and writes 2.
        Iterator iterator = recentDurations.iterator();
        Double maxDuration = null;
        if (iterator.hasNext()) {
            double current = ((Number) iterator.next()).doubleValue();
            while (iterator.hasNext()) {
                current = Math.max(current, ((Number) iterator.next()).doubleValue());
            }
            maxDuration = Double.valueOf(current);
        }
        int targetDuration = (int) Math.ceil(maxDuration != null ? maxDuration.doubleValue() : 0.0d);
        if (targetDuration < 1) {
            targetDuration = 1;
        }
        int maxMsd = Math.max(2, targetDuration);
        long playlistSequence;
        if (!recentPaths.isEmpty()) {
            // The media sequence is the number of the first listed chunk. For example,
            // sequenceNumber 10 with three paths gives 10 - 3 + 1 = 8, and results below 0 are
            // raised to 0.
            playlistSequence = sequenceNumber - (long) recentPaths.size() + 1L;
        } else {
            playlistSequence = 0L;
        }
        if (playlistSequence < 0L) {
            playlistSequence = 0;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("#EXTM3U\n");
        sb.append("#EXT-X-VERSION:3\n");
        if (windowed) {
            sb.append("#EXT-X-PLAYLIST-TYPE:EVENT\n");
        }
        sb.append("#EXT-X-TARGETDURATION:" + maxMsd + '\n');
        sb.append("#EXT-X-MEDIA-SEQUENCE:" + playlistSequence + '\n');

        Iterator iterator1 = recentPaths.iterator();
        int i = 0;
        while (iterator1.hasNext()) {
            Object element = iterator1.next();
            int i2 = i + 1;
            // Only reachable if the index counter wrapped past Integer.MAX_VALUE; n55.i0() is
            // called before the throw.
            if (i < 0) {
                n55.i0();
                throw null;
            }
            String path = (String) element;
            // Paths beyond the end of the durations list fall back to 2.0 seconds. Locale.US keeps
            // '.' as the decimal separator, so a 2.5 second chunk writes #EXTINF:2.500, followed
            // by its path on the next line.
            Object duration = i >= 0 && i < recentDurations.size() ? recentDurations.get(i) : Double.valueOf(2.0);
            String formattedDuration = String.format(Locale.US, "%.3f", duration);
            sb.append("#EXTINF:" + formattedDuration + ",\n");
            sb.append(path + '\n');
            i = i2;
        }
        return sb.toString();
    }

    /**
     * Identical references, including two nulls, compare equal. A lone null sorts first, and
     * everything else uses a.compareTo(b), so both values must be mutually comparable.
     */
    public static int compareNullsFirst(Comparable a, Comparable b) {
        if ((a == b ? 1 : 0) != 0) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    /**
     * Each log helper holds LOG_LOCK across formatting and the Log call, so messages from
     * concurrent threads are written one at a time. formatLogMessage takes the same lock again,
     * which Java monitors allow because they are reentrant.
     */
    public static void logDebug(String tag, String message){
        synchronized(LOG_LOCK){
            Log.d(tag, formatLogMessage(message, null));
        }
    }

    public static void logInfo(String tag, String message){
        synchronized(LOG_LOCK){
            Log.i(tag, formatLogMessage(message, null));
        }
    }

    public static void logWarn(String tag, String message){
        synchronized(LOG_LOCK){
            Log.w(tag, formatLogMessage(message, null));
        }
    }

    public static void logWarnThrowable(String tag, String message, Throwable throwable){
        synchronized(LOG_LOCK){
            Log.w(tag, formatLogMessage(message, throwable));
        }
    }

    public static void logError(String tag, String message){
        synchronized(LOG_LOCK){
            Log.e(tag, formatLogMessage(message, null));
        }
    }

    public static void logErrorThrowable(String tag, String message, Throwable throwable){
        synchronized(LOG_LOCK){
            Log.e(tag, formatLogMessage(message, throwable));
        }
    }

    /**
     * Appends the throwable's text under the message, indented by two spaces on every line. If an
     * UnknownHostException appears anywhere in the cause chain, a one-line note replaces the full
     * stack trace.
     */
    public static String formatLogMessage(String message, Throwable throwable) {
        String str;
        if (throwable != null) {
            synchronized (LOG_LOCK) {
                Throwable t = throwable;
                // Reaching the end of the cause chain means no UnknownHostException was found, so
                // the full trace of the original throwable, not of the last cause, is used with
                // tabs expanded to four spaces.
                while (true) {
                    if (t == null) {
                        str = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                    if (t instanceof UnknownHostException) {
                        str = "UnknownHostException (no network)";
                        break;
                    }
                    t = t.getCause();
                }
            }
        } else {
            str = null;
        }
        // With no throwable, or a trace that is empty after trimming, the message is returned
        // unchanged with no trailing newline.
        if (TextUtils.isEmpty(str)) {
            return message;
        }
        // For example, message fail with the trace java.io.IOException, a newline, a tab and at x
        // gives fail, newline, two spaces, java.io.IOException, newline, six spaces, at x, and a
        // final newline.
        return new StringBuilder(message).append("\n  ").append(str.replace("\n", "\n  ")).append('\n').toString();
    }

    /**
     * Shared zero-length result that toObjectArray returns for empty input, so an empty result is
     * not a fresh array.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Units ordered at or before SECONDS take the direct path, because any int count of them
     * converted to nanoseconds and shifted left still fits in a long. For example, 3 seconds
     * become 3000000000 ns and then 6000000000 with the low bit clear. Coarser units go through
     * durationOfLong's range checks.
     */
    public static final long durationOfInt(int i, a61 unit) {
        unit.getClass();
        if (unit.compareTo(a61.SECONDS) <= 0) {
            a61 nanosUnit = a61.NANOSECONDS;
            nanosUnit.getClass();
            long nanos = nanosUnit.a().convert(i, unit.a());
            sj0 companion = x51.i;
            int i2 = z51.a;
            return nanos << 1;
        }
        return durationOfLong(i, unit);
    }

    /**
     * Counts small enough for the nanosecond range are stored as nanoseconds shifted left. Larger
     * counts are stored as milliseconds through encodeTimeValue, saturating at 4611686018427387903
     * in either direction instead of overflowing.
     */
    public static final long durationOfLong(long j, a61 unit) {
        unit.getClass();
        a61 nanosUnit = a61.NANOSECONDS;
        nanosUnit.getClass();
        // This is the largest magnitude of j, in the caller's unit, whose nanosecond count stays
        // within the bound. Values inside ±maxNanosInUnit take the nanosecond path.
        long maxNanosInUnit = unit.a().convert(4611686018426999999L, nanosUnit.a());
        if (-maxNanosInUnit <= j && j <= maxNanosInUnit) {
            long nanos = nanosUnit.a().convert(j, unit.a());
            sj0 companion = x51.i;
            int i = z51.a;
            return nanos << 1;
        }
        a61 millisUnit = a61.MILLISECONDS;
        // Outside the nanosecond range, millisecond and coarser units are multiplied out to
        // milliseconds by hand so the product can saturate rather than wrap.
        if (unit.compareTo(millisUnit) >= 0) {
            long signum = Long.signum(j);
            // Long.MIN_VALUE is replaced by -Long.MAX_VALUE first, because
            // Math.abs(Long.MIN_VALUE) stays negative.
            long absolute = Math.abs(j < -9223372036854775807L ? -9223372036854775807L : j);
            long multiplier;
            switch (unit) {
                case DAYS: {
                    multiplier = 86400000L;
                    break;
                }
                case HOURS: {
                    multiplier = 3600000L;
                    break;
                }
                case MINUTES: {
                    multiplier = 60000L;
                    break;
                }
                case SECONDS: {
                    multiplier = 1000L;
                    break;
                }
                case MILLISECONDS: {
                    multiplier = 1L;
                    break;
                }
                default: {
                    on0.o(unit, "Wrong unit for millisMultiplier: ");
                    return 0L;
                }
            }
            long result;
            if (absolute == 0L) {
                result = 0L;
            } else if (absolute == 1L) {
                if (multiplier <= 4611686018427387903L) {
                    result = multiplier;
                } else {
                    result = 4611686018427387903L;
                }
            } else if (multiplier == 1L) {
                if (absolute > 4611686018427387903L) {
                    result = 4611686018427387903L;
                } else {
                    result = absolute;
                }
            } else {
                // The sum of both operands' bit lengths bounds the product's bit length. Below 63
                // the product surely fits, at exactly 63 it is computed and capped at 2^62 - 1,
                // and above 63 it saturates. For example, 100000000 days has 27 bits and 86400000
                // has 27 bits, giving 54, so the result is 8640000000000000 ms.
                int leadingZerosSum = 128 - Long.numberOfLeadingZeros(absolute) - Long.numberOfLeadingZeros(multiplier);
                if (leadingZerosSum < 63) {
                    result = absolute * multiplier;
                } else if (leadingZerosSum <= 63) {
                    result = absolute * multiplier;
                    if (result > 4611686018427387903L) {
                        result = 4611686018427387903L;
                    }
                } else {
                    result = 4611686018427387903L;
                }
            }
            // The sign is restored only after the magnitude has been saturated, then the result is
            // tagged as milliseconds.
            return encodeTimeValue(signum * result);
        }
        // Sub-millisecond units that fell outside the nanosecond range are converted to
        // milliseconds and passed to p73.i with ±4611686018427387903 before tagging.
        millisUnit.getClass();
        return encodeTimeValue(p73.i(millisUnit.a().convert(j, unit.a()), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Treats ±4611686018427387903 as infinite values. Two finite values are summed and passed to
     * p73.i with those bounds, and an infinite operand wins over a finite one. Two infinities of
     * the same sign return the first; opposite signs return the constant 9223372036854759646L.
     */
    public static final long addDurations(long firstValue, long secondValue) {
        if (firstValue != 4611686018427387903L && firstValue != -4611686018427387903L) {
            if (secondValue != 4611686018427387903L && secondValue != -4611686018427387903L) {
                // When both inputs lie within ±(2^62 - 1), the raw sum stays inside the long range
                // before it is bounded.
                return p73.i((firstValue + secondValue), -4611686018427387903L, 4611686018427387903L);
            }
            return secondValue;
        } else {
            if (-4611686018427387903L < secondValue && secondValue < 4611686018427387903L) {
                return firstValue;
            } else {
                // XOR of the two values is non-negative exactly when their sign bits match.
                if ((secondValue ^ firstValue) >= 0L) {
                    return firstValue;
                }
                return 9223372036854759646L;
            }
        }
    }

    // Millisecond values are tagged by the lowest bit.
    public static final long encodeTimeValue(long l) {
        x51.i.getClass();
        int i = z51.a;
        // For example, 1500 becomes 3001. Any input within ±(2^62 - 1) still fits in a long after
        // the shift.
        return (l << 1) + 1L;
    }

    /**
     * Returns null for a missing or NaN coordinate, or one outside ±90 latitude or ±180 longitude.
     * Otherwise each coordinate becomes a degree-minute-second rational string with an N/S or E/W
     * reference taken from its sign, so -0.75 latitude gives 0/1,45/1,0/1000 with S, and -0.0
     * counts as N.
     */
    public static GeoLocation toGpsLocation(Double d, Double d2) {
        if (d == null || d2 == null || Double.isNaN(d) || Double.isNaN(d2)) {
            return null;
        }
        double latitude = d;
        if (latitude < -90.0 || latitude > 90.0) {
            return null;
        }
        double longitude = d2;
        if (longitude < -180.0 || longitude > 180.0) {
            return null;
        }
        String latDms = toDmsString(d);
        String latRef = d < 0.0 ? "S" : "N";
        String lonDms = toDmsString(d2);
        String lonRef = d2 < 0.0 ? "W" : "E";
        return new GeoLocation(latDms, latRef, lonDms, lonRef);
    }

    /**
     * Works on the absolute value, so the sign must be carried separately, and seconds are
     * truncated rather than rounded to thousandths. For example, 12.5 gives 12/1,30/1,0/1000.
     */
    public static String toDmsString(double d) {
        double abs = Math.abs(d);
        int degrees = (int) Math.floor(abs);
        double minutes = (abs - degrees) * 60.0;
        int mins = (int) Math.floor(minutes);
        int secsThousandths = (int) ((minutes - mins) * 60.0 * 1000.0);
        return degrees + "/1," + mins + "/1," + secsThousandths + "/1000";
    }

    public static final int[] channelConfigs = new int[]{1, 2, 3, 6};

    public static final int[] sampleRates = new int[]{48000, 44100, 32000};

    public static final int[] lowSampleRates = new int[]{24000, 22050, 16000};

    public static final int[] channelCountTable = new int[]{2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * bitrateTable and frameSizeTable each have 19 entries and are indexed in parallel by
     * mp3FrameLength through sampleRateIndex / 2.
     */
    public static final int[] bitrateTable = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    public static final int[] frameSizeTable = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * Returns -1 for a versionId outside 0..2 or a sampleRateIndex outside 0..37. For the 44100
     * entry the length is (sampleRateIndex % 2 + frameSizeTable entry) * 2; for example, versionId
     * 1 with index 9 gives (1 + 139) * 2 = 280. Otherwise it is the bitrate times 6 for 32000 and
     * times 4 for 48000, so versionId 0 with index 8 gives 64 * 4 = 256.
     */
    public static int mp3FrameLength(int versionId, int sampleRateIndex) {
        int bitrateIndex = sampleRateIndex / 2;
        if (versionId < 0 || versionId >= 3 || sampleRateIndex < 0 || bitrateIndex >= 19) {
            return -1;
        }
        int sampleRate = sampleRates[versionId];
        if (sampleRate == 44100) {
            int frameSize = frameSizeTable[bitrateIndex];
            return (sampleRateIndex % 2 + frameSize) * 2;
        }
        int bitrate = bitrateTable[bitrateIndex];
        if (sampleRate == 32000) {
            return bitrate * 6;
        }
        return bitrate * 4;
    }

    /**
     * Follows the Collection.toArray(T[]) contract. The given array is filled when size() fits,
     * with the slot after the last element set to null if room remains; otherwise a new array of
     * the same component type is allocated. The iterator, not size(), decides the final length, so
     * a collection that changes during the copy yields exactly the elements seen.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        collection.getClass();
        array.getClass();
        int size = collection.size();
        int index = 0;
        // An empty collection with a non-empty array gets null in slot 0, and that array is
        // returned; a zero-length array is returned as is.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    created.getClass();
                    result = (Object[]) created;
                }
                while (true) {
                    int index2 = index + 1;
                    result[index] = it.next();
                    if (index2 >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        // Grows by about half when the iterator yields more than size() promised,
                        // for example from 2 slots to (2 * 3 + 1) >>> 1 = 3. If that calculation
                        // overflows, the cap 2147483645 is used, and a result already at that cap
                        // throws OutOfMemoryError.
                        int newSize = index2 * 3 + 1 >>> 1;
                        if (newSize <= index2) {
                            newSize = 2147483645;
                            if (index2 >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!it.hasNext()) {
                        // With fewer elements than slots, the caller's array gets a null after the
                        // last element, while a freshly allocated array is trimmed to the element
                        // count.
                        if (result == array) {
                            array[index2] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, index2);
                    }
                    index = index2;
                }
            }
            // size() was positive but the iterator yielded nothing, so the case is handled like an
            // empty collection.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Uses the same copy-and-grow loop as toTypedArray but always builds a new Object[]. Empty
     * input returns the shared EMPTY_OBJECTS instead.
     */
    public static final Object[] toObjectArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        if (size == 0) {
            return EMPTY_OBJECTS;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return EMPTY_OBJECTS;
        }
        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            int index2 = index + 1;
            result[index] = it.next();
            if (index2 >= result.length) {
                if (!it.hasNext()) {
                    return result;
                }
                int newSize = index2 * 3 + 1 >>> 1;
                if (newSize <= index2) {
                    newSize = 2147483645;
                    if (index2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!it.hasNext()) {
                return Arrays.copyOf(result, index2);
            }
            index = index2;
        }
    }

    public static final Object LOCK = new Object();

    /**
     * Monitor held by every log helper, and again by formatLogMessage while it walks the cause
     * chain.
     */
    public static final Object LOG_LOCK = new Object();

    /**
     * Compares the running extender's version with the required one, creating the extender on
     * first use.
     */
    public static boolean isVersionSupported(ip version) {
        VersionExtender actualExtender;
        if (extender != null) {
            actualExtender = extender;
        } else {
            // Double-checked locking: the second null test inside the class monitor stops two
            // threads from each creating an extender.
            synchronized (VersionExtender.class) {
                if (extender == null) {
                    try {
                        extender = new fe1();
                    } catch (NoClassDefFoundError e) {
                        lj2.h("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        extender = new ee1();
                    }
                }
            }
            actualExtender = extender;
        }
        ip actual = actualExtender.getVersion();
        int major = version.i;
        int minor = version.n;
        int actualMajor = actual.i;
        // Compares majors first and minors only on a tie. For example, actual 1.2 against required
        // 1.3 gives -1 and false, actual 2.0 against 1.9 gives 1 and true, and equal versions give
        // true.
        int cmp = actualMajor == major
                ? Integer.compare(actual.n, minor)
                : Integer.compare(actualMajor, major);
        return cmp >= 0;
    }

    /**
     * Returns the same kind of object createLazy builds for SYNCHRONIZED, after getClass() rejects
     * a null supplier with NullPointerException.
     */
    public static ps4 synchronizedLazy(in1 supplier) {
        supplier.getClass();
        return new ps4(supplier);
    }

    /**
     * SYNCHRONIZED builds a ps4, while PUBLICATION and NONE build a vy3 or an f75 holding the
     * supplier with ix2.A0 as the not-yet-computed marker. Any other mode calls on0.f() and
     * returns null.
     */
    public static k92 createLazy(tc2 lazyMode, in1 supplier) {
        ix2 uninitialized = ix2.A0;
        lazyMode.getClass();
        switch (lazyMode) {
            case SYNCHRONIZED:
                return new ps4(supplier);
            case PUBLICATION: {
                vy3 publicationLazy = new vy3();
                publicationLazy.i = supplier;
                publicationLazy.n = uninitialized;
                return publicationLazy;
            }
            case NONE: {
                f75 unsafeLazy = new f75();
                unsafeLazy.i = supplier;
                unsafeLazy.n = uninitialized;
                return unsafeLazy;
            }
            default:
                on0.f();
                return null;
        }
    }

    public static final long[] EMPTY_LONGS = new long[0];

    /**
     * Types 28 through 31 are TypedValue.TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT, covering the
     * #aarrggbb, #rrggbb, #argb and #rgb literal forms.
     */
    public static boolean isColorType(int type) {
        return type >= 28 && type <= 31;
    }

    /**
     * Builds a holder from the values at startIndex and endIndex of a TypedArray. valueType 2
     * means path data, 0 floats, 1 plain ints, and 3 ints with the ji.a evaluator. Type 4 means
     * infer: 3 if either present value is a color literal, 0 otherwise.
     */
    public static PropertyValuesHolder createPropertyValuesHolder(TypedArray values, int valueTypeFromTypedArray, int startIndex, int endIndex, String propertyName) {
        int startValueAttrIndex = startIndex;
        TypedValue startValueTypedValue = values.peekValue(startValueAttrIndex);
        boolean hasStartValue = startValueTypedValue != null;
        int startValueType = hasStartValue ? startValueTypedValue.type : 0;
        TypedValue endValueTypedValue = values.peekValue(endIndex);
        boolean hasEndValue = endValueTypedValue != null;
        int endValueType = hasEndValue ? endValueTypedValue.type : 0;
        int valueType = valueTypeFromTypedArray;
        if (valueType == 4) {
            valueType = ((!hasStartValue || !isColorType(startValueType)) && (!hasEndValue || !isColorType(endValueType))) ? 0 : 3;
        }
        boolean getFloats = valueType == 0;
        PropertyValuesHolder returnValue = null;
        // Path strings are parsed by u53.g into node arrays. With both sides present they must
        // pass u53.d or an InflateException naming both strings is thrown. A single side gives a
        // one-value holder, and neither side gives null.
        if (valueType == 2) {
            String fromString = values.getString(startIndex);
            String toString = values.getString(endIndex);
            jb3[] fromNodes = u53.g(fromString);
            jb3[] toNodes = u53.g(toString);
            if (fromNodes != null || toNodes != null) {
                if (fromNodes != null) {
                    pf evaluator = new pf();
                    if (toNodes != null) {
                        if (u53.d(fromNodes, toNodes)) {
                            returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, fromNodes, toNodes);
                        } else {
                            throw new InflateException(bz.p(" Can't morph from ", fromString, " to ", toString));
                        }
                    } else {
                        returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, new Object[]{fromNodes});
                    }
                } else if (toNodes != null) {
                    returnValue = PropertyValuesHolder.ofObject(propertyName, new pf(), new Object[]{toNodes});
                }
            }
            return returnValue;
        }
        ji evaluator = valueType == 3 ? ji.a : null;
        if (getFloats) {
            if (hasStartValue) {
                float startValue;
                // Type 5 is TypedValue.TYPE_DIMENSION, read with getDimension so units such as dp
                // are converted to pixels; other types are read as plain floats.
                if (startValueType == 5) {
                    startValue = values.getDimension(startValueAttrIndex, 0.0f);
                } else {
                    startValue = values.getFloat(startValueAttrIndex, 0.0f);
                }
                if (hasEndValue) {
                    float endValue;
                    if (endValueType == 5) {
                        endValue = values.getDimension(endIndex, 0.0f);
                    } else {
                        endValue = values.getFloat(endIndex, 0.0f);
                    }
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, startValue, endValue);
                } else {
                    returnValue = PropertyValuesHolder.ofFloat(propertyName, startValue);
                }
            } else {
                // Without a start value the float branch still yields a one-value holder, using 0
                // when the end value is missing too.
                float endValue;
                if (endValueType == 5) {
                    endValue = values.getDimension(endIndex, 0.0f);
                } else {
                    endValue = values.getFloat(endIndex, 0.0f);
                }
                returnValue = PropertyValuesHolder.ofFloat(propertyName, endValue);
            }
        } else {
            if (hasStartValue) {
                int startValue;
                if (startValueType == 5) {
                    // Dimensions are truncated to int, and color literals are read with getColor;
                    // other values are read with getInt.
                    startValue = (int) values.getDimension(startValueAttrIndex, 0.0f);
                } else if (isColorType(startValueType)) {
                    startValue = values.getColor(startValueAttrIndex, 0);
                } else {
                    startValue = values.getInt(startValueAttrIndex, 0);
                }
                if (hasEndValue) {
                    int endValue;
                    if (endValueType == 5) {
                        endValue = (int) values.getDimension(endIndex, 0.0f);
                    } else if (isColorType(endValueType)) {
                        endValue = values.getColor(endIndex, 0);
                    } else {
                        endValue = values.getInt(endIndex, 0);
                    }
                    returnValue = PropertyValuesHolder.ofInt(propertyName, startValue, endValue);
                } else {
                    returnValue = PropertyValuesHolder.ofInt(propertyName, startValue);
                }
            } else {
                // Unlike the float branch, the int branch returns null when neither value is
                // present.
                if (hasEndValue) {
                    int endValue;
                    if (endValueType == 5) {
                        endValue = (int) values.getDimension(endIndex, 0.0f);
                    } else if (isColorType(endValueType)) {
                        endValue = values.getColor(endIndex, 0);
                    } else {
                        endValue = values.getInt(endIndex, 0);
                    }
                    returnValue = PropertyValuesHolder.ofInt(propertyName, endValue);
                }
            }
        }
        // Only valueType 3 has an evaluator, so ji.a is attached to color holders and never to
        // float or plain int holders.
        if (returnValue != null && evaluator != null) {
            returnValue.setEvaluator(evaluator);
        }
        return returnValue;
    }

    /**
     * Renders a toggleable surface through cr4.c. It resolves each defaulted parameter, picks
     * container and content colors from colors by checked state, and animates a stroke width when
     * one is given. Bits of default_2 mark omitted parameters: 2 content, 4 checked, 8 shape, 0x10
     * colors, 0x20 stroke width, 0x40 border, 0x80 padding. default_18 gathers each parameter's
     * bits, either from default_ or from a composer call on the argument.
     */
    public static final void SwitchComposable(in1 label, tr2 content, boolean checked, v94 shape, ex colors, jx checkedStrokeWidth, su border, m83 contentPadding, ao1 composable, yj0 composer, int default_, int default_2) {
        composer.Y(-1310015664);
        int default_18;
        // When default_ already holds bits for label they are kept; otherwise they are 4 or 2
        // depending on composer.h(label). The same pattern repeats for every parameter below, each
        // with its own mask.
        if ((default_ & 6) == 0) {
            default_18 = (composer.h(label) ? 4 : 2) | default_;
        } else {
            default_18 = default_;
        }
        int contentDefault = default_2 & 2;
        tr2 resolvedContent = content;
        if (contentDefault != 0) {
            default_18 |= 0x30;
        } else if ((default_ & 0x30) == 0) {
            default_18 |= composer.f(content) ? 32 : 16;
        }

        int checkedDefault = default_2 & 4;
        if (checkedDefault != 0) {
            default_18 |= 0x180;
        } else if ((default_ & 0x180) == 0) {
            default_18 |= composer.g(checked) ? 256 : 128;
        }

        v94 shape2 = shape;
        if ((default_ & 0xC00) == 0) {
            default_18 |= (default_2 & 8) == 0 && composer.f(shape) ? 2048 : 1024;
        }

        ex resolvedColors = colors;
        if ((default_ & 0x6000) == 0) {
            default_18 |= (default_2 & 0x10) == 0 && composer.f(colors) ? 16384 : 8192;
        }

        jx resolvedStrokeWidth = checkedStrokeWidth;
        if ((default_ & 0x30000) == 0) {
            default_18 |= (default_2 & 0x20) == 0 && composer.f(checkedStrokeWidth) ? 131072 : 65536;
        }

        int borderDefault = default_2 & 0x40;
        su resolvedBorder = border;
        if (borderDefault != 0) {
            default_18 |= 0x180000;
        } else if ((default_ & 0x180000) == 0) {
            default_18 |= composer.f(border) ? 1048576 : 524288;
        }

        int paddingDefault = default_2 & 0x80;
        if (paddingDefault != 0) {
            default_18 |= 0xC00000;
        } else if ((default_ & 0xC00000) == 0) {
            default_18 |= composer.f(contentPadding) ? 8388608 : 4194304;
        }

        if ((default_2 & 0x100) != 0) {
            default_18 |= 0x6000000;
        } else if ((default_ & 0x6000000) == 0) {
            default_18 |= composer.f(null) ? 67108864 : 33554432;
        }

        if ((default_ & 0x30000000) == 0) {
            default_18 |= composer.h(composable) ? 536870912 : 268435456;
        }

        boolean strokeChangedFlag = true;
        m83 paddingValues;
        // When composer.O returns false the body is skipped and only composer.R() runs. The
        // arguments as passed, and contentPadding, are then handed to the scope update.
        if (composer.O(default_18 & 1, (default_18 & 0x12492493) != 306783378)) {
            composer.T();
            // This branch keeps the caller's arguments and only clears the flag bits of defaulted
            // shape, colors and stroke width. The else branch is where real defaults are computed.
            if ((default_ & 1) != 0 && !composer.y()) {
                composer.R();
                if ((default_2 & 8) != 0) {
                    default_18 &= ~0x1c00;
                }
                if ((default_2 & 0x10) != 0) {
                    default_18 &= ~0xe000;
                }
                if ((default_2 & 0x20) != 0) {
                    default_18 &= ~0x70000;
                }
                paddingValues = contentPadding;
            } else {
                // On the default path content becomes qr2.b and checked becomes true. Shape comes
                // from ba4.a(ox.a), colors from fx.b with the value composer.j reads for zf0.a,
                // stroke width from mg1.f, border becomes null and padding fx.a.
                if (contentDefault != 0) {
                    resolvedContent = qr2.b;
                }
                if (checkedDefault != 0) {
                    checked = true;
                }
                if ((default_2 & 8) != 0) {
                    o83 buttonDefaults = fx.a;
                    shape2 = ba4.a(ox.a, composer);
                    default_18 &= ~0x1c00;
                }
                if ((default_2 & 0x10) != 0) {
                    o83 buttonDefaults = fx.a;
                    resolvedColors = fx.b((wf0) composer.j(zf0.a));
                    default_18 &= ~0xe000;
                }
                if ((default_2 & 0x20) != 0) {
                    o83 buttonDefaults = fx.a;
                    float defaultWidth = mg1.f;
                    resolvedStrokeWidth = new jx(defaultWidth);
                    default_18 &= ~0x70000;
                }
                if (borderDefault != 0) {
                    resolvedBorder = null;
                }
                paddingValues = paddingDefault != 0 ? fx.a : contentPadding;
            }

            composer.q();

            composer.X(1691738187);

            // The vu2 is created only when composer.L() returns the tj0.a marker and is then
            // stored with g0. Later passes read the stored instance, which the collector, the
            // animation keys and cr4.c all share.
            Object cursorValue = composer.L();
            sj0 empty = tj0.a;

            if (cursorValue == empty) {
                cursorValue = new vu2();
                composer.g0(cursorValue);
            }
            vu2 cursor = (vu2) cursorValue;
            composer.p(false);

            // Checked uses field a for the container and b for the content; unchecked uses c and
            // d.
            long containerColor;
            if (checked) {
                containerColor = resolvedColors.a;
            } else {
                containerColor = resolvedColors.c;
            }

            long contentColor;
            if (checked) {
                contentColor = resolvedColors.b;
            } else {
                contentColor = resolvedColors.d;
            }

            jf states;

            // A null stroke width, which OutlinedSurface and CardSurface always pass, skips the
            // whole animation group and leaves the drawn width at 0.
            if (resolvedStrokeWidth == null) {
                composer.X(1691921830);
                composer.p(false);
                states = null;
            } else {
                composer.X(-499611205);

                int var18 = default_18 >> 9 & 0x380 | default_18 >> 6 & 0xe;

                Object outlineValue = composer.L();

                if (outlineValue == empty) {
                    outlineValue = new SnapshotStateList<>();
                    composer.g0(outlineValue);
                }

                SnapshotStateList outlineCache = (SnapshotStateList) outlineValue;

                // A new hx over cursor and outlineCache is stored when composer.f(cursor) is true
                // or the slot is empty. ik2.i then runs it keyed on cursor, and the item if0.N0
                // takes from outlineCache decides the target width.
                boolean tag = composer.f(cursor);

                Object collector = composer.L();

                if (tag || collector == empty) {
                    collector = new hx(cursor, outlineCache, null, (byte) 0);
                    composer.g0(collector);
                }

                ik2.i(composer, (yn1) collector, cursor);

                c32 valS = (c32) if0.N0(outlineCache);

                float fl;
                // The target is the given stroke width only while checked and while the chosen
                // item is a qu1 that is not a cj3; every other case targets 0.
                if (!checked || valS instanceof cj3 || !(valS instanceof qu1)) {
                    fl = 0.0F;
                } else {
                    fl = resolvedStrokeWidth.a;
                }

                Object animatableValue = composer.L();
                if (animatableValue == empty) {
                    // The wd is created once with the first target and sizeConverter. Later
                    // changes to the target reach it only through the ix object below, not by
                    // rebuilding it.
                    animatableValue = new wd(new e31(fl), VersionExtender.sizeConverter, null, 12);
                    composer.g0(animatableValue);
                }

                wd strokeWidthAnimatable = (wd) animatableValue;

                e31 t2 = new e31(fl);

                // tag2 combines composer checks on the animatable, the target fl, checked, the
                // stroke width and valS. When any check is true, or the slot is empty, a new ix
                // with these values is stored and run by ik2.i keyed on t2.
                boolean tag2 = composer.h(strokeWidthAnimatable) | composer.c(fl)
                        | ((var18 & 0xe ^ 6) > 4 && composer.g(checked) || (var18 & 6) == 4)
                        | (((var18 & 0x380 ^ 0x180) <= 256 || !composer.f(resolvedStrokeWidth)) && (var18 & 0x180) != 256
                                ? false : strokeChangedFlag)
                        | composer.h(valS);

                Object a = composer.L();

                if (tag2 || a == empty) {
                    a = new ix(strokeWidthAnimatable, fl, checked, resolvedStrokeWidth, valS, null);
                    composer.g0(a);
                }

                ik2.i(composer, (yn1) a, t2);

                states = strokeWidthAnimatable.c;
                composer.p(false);
            }
            float width;

            if (states != null) {
                // The drawn width is the e31 held in the n field of the wd's c object, not fl
                // itself.
                width = ((e31) ((cg4) states.n).getValue()).i;
            } else {
                width = 0.0f;
            }

            Object object = composer.L();

            if (object == empty) {
                object = new g((byte) 15);
                composer.g0(object);
            }

            // The kn1 built as g(15) is created once and passed with false to p44.a on top of the
            // resolved content modifier.
            tr2 modifier = p44.a(resolvedContent, false, (kn1) object);

            fi0 supplier2 = z62.N(-535639973, new nx(contentColor, paddingValues, composable, (byte) 0), composer);

            // The flags forwarded to cr4.c keep default_18's bits under mask 0x1f8e and move the
            // composable's bits up by 6 into the 0xe000000 range.
            cr4.c(label, modifier, checked, shape2, containerColor, contentColor, width, resolvedBorder, cursor, supplier2, composer,
                    default_18 & 0x1f8e | 0xe000000 & default_18 << 6, 64);
        } else {
            composer.R();
            paddingValues = contentPadding;
        }
        so3 scopeUpdate = composer.r();

        // The scope update stores an lx built from the resolved arguments together with the
        // caller's original flag words default_ and default_2.
        if (scopeUpdate != null) {
            scopeUpdate.d = new lx(label, resolvedContent, checked, shape2, resolvedColors, resolvedStrokeWidth, resolvedBorder, paddingValues, composable, default_, default_2);
        }
    }

    /**
     * Delegates to SwitchComposable with no stroke width and no border. On the default path it
     * forces checked to true whatever the caller passed, takes colors from fx.d and padding from
     * fx.b, and takes shape from ba4.a(ox.a) when shape was omitted.
     */
    public static final void OutlinedSurface(in1 label, tr2 content, boolean checked, v94 shape, ex colors, m83 contentPadding, ao1 composable, yj0 composer, int default_6, int default_7){
        composer.Y(-1061374109);
        int v = (default_6 & 6) == 0 ? (composer.h(label) ? 4 : 2) | default_6 : default_6;

        int contentDefault = default_7 & 2;
        if (contentDefault != 0) {
            v |= 0x30;
        } else if ((default_6 & 0x30) == 0) {
            v |= composer.f(content) ? 32 : 16;
        }
        // The checked parameter gets the fixed bits 0x180 instead of bits from default_ or from a
        // composer call.
        v |= 0x180;

        v94 shape2 = shape;
        if ((default_6 & 0xc00) == 0) {
            v |= (default_7 & 8) == 0 && composer.f(shape) ? 2048 : 1024;
        }

        ex resolvedColors = colors;
        if ((default_6 & 0x6000) == 0) {
            v |= (default_7 & 0x10) == 0 && composer.f(colors) ? 16384 : 8192;
        }

        // The constant fills the bit groups SwitchComposable reads for stroke width (0x30000) and
        // border (0x180000), which this method always passes as null.
        int flags = 0x1b0000 | v;
        int paddingDefault = default_7 & 0x80;
        m83 paddingValues = contentPadding;
        if (paddingDefault != 0) {
            flags = 0xdb0000 | v;
        } else if ((default_6 & 0xc00000) == 0) {
            flags |= composer.f(contentPadding) ? 8388608 : 4194304;
        }

        int dirty = flags | 0x6000000;
        if ((default_6 & 0x30000000) == 0) {
            dirty |= composer.h(composable) ? 536870912 : 268435456;
        }

        tr2 obj;
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.T();
            if ((default_6 & 1) != 0 && !composer.y()) {
                composer.R();
                if ((default_7 & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((default_7 & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                obj = content;
            } else {
                if (contentDefault != 0) {
                    obj = qr2.b;
                } else {
                    obj = content;
                }
                if ((default_7 & 8) != 0) {
                    o83 buttonDefaults = fx.a;
                    shape2 = ba4.a(ox.a, composer);
                    dirty &= ~0x1c00;
                }
                if ((default_7 & 0x10) != 0) {
                    o83 buttonDefaults = fx.a;
                    resolvedColors = fx.d((wf0) composer.j(zf0.a));
                    dirty &= ~0xe000;
                }
                paddingValues = paddingDefault != 0 ? fx.b : paddingValues;
                // checked is forced to true only here; the restart branch above keeps the caller's
                // value.
                checked = true;
            }

            composer.q();

            // The flags go through with the lowest bit cleared by 0x7ffffffe and with 0 as
            // default_2, so SwitchComposable resolves no defaults of its own.
            SwitchComposable(label, obj, checked, shape2, resolvedColors, null, null, paddingValues, composable, composer, dirty & 0x7ffffffe, 0);
        } else {
            composer.R();
            obj = content;
        }

        so3 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new kx(label, obj, checked, shape2, resolvedColors, paddingValues, composable, default_6, default_7);
        }
    }

    /**
     * Delegates to SwitchComposable with no stroke width. On the default path it ignores the
     * shape, shadowElevation and contentPadding arguments: shape comes from ba4.a(ox.a), padding
     * is fx.a, and the border is built by ik2.a from width ox.b and the color zf0.e(q63.d). That
     * color is used as is when checked and passed through pf0.b with 0.1F when not. colors come
     * from fx.c only when omitted.
     */
    public static final void CardSurface(in1 label, tr2 content, boolean checked, v94 shape, ex tonalElevation, su shadowElevation, m83 contentPadding, fi0 composable, yj0 composer, int default_0, int default_1){
        composer.Y(399974542);

        int obj = (default_0 & 6) == 0 ? (composer.h(label) ? 4 : 2) | default_0 : default_0;

        int contentDefault = default_1 & 2;
        tr2 modifierChain = content;
        if (contentDefault != 0) {
            obj |= 0x30;
        } else if ((default_0 & 0x30) == 0) {
            obj |= composer.f(content) ? 32 : 16;
        }

        int checkedDefault = default_1 & 4;
        if (checkedDefault != 0) {
            obj |= 0x180;
        } else if ((default_0 & 0x180) == 0) {
            obj |= composer.g(checked) ? 256 : 128;
        }

        // The shape bits are fixed at 0x400 instead of coming from a composer call.
        if ((default_0 & 0xc00) == 0) {
            obj |= 0x400;
        }

        ex colors = tonalElevation;
        if ((default_0 & 0x6000) == 0) {
            obj |= (default_1 & 0x10) == 0 && composer.f(tonalElevation) ? 16384 : 8192;
        }

        // The stroke-width, border and padding bit groups are filled from constants, choosing
        // between two values only by whether default_ already holds border bits.
        int v0_5 = 0x6c00000 | ((0x180000 & default_0) == 0 ? 0xb0000 | obj : 0x30000 | obj);

        if ((default_0 & 0x30000000) == 0) {
            v0_5 |= composer.h(composable) ? 536870912 : 268435456;
        }

        m83 paddingValues2;
        su shadowElevation2;
        v94 shape3;
        if (composer.O(v0_5 & 1, (0x12492493 & v0_5) != 306783378)) {
            composer.T();
            int callFlags;
            if ((default_0 & 1) != 0 && !composer.y()) {
                composer.R();
                paddingValues2 = contentPadding;
                shadowElevation2 = shadowElevation;
                // When restarting with the caller's arguments, the bits under 0x380000 are cleared
                // together with the shape bits, and the colors bits too when colors were
                // defaulted.
                callFlags = ((default_1 & 0x10) != 0 ? v0_5 & ~0xfc00 : v0_5 & ~0x1c00) & ~0x380000;
                shape3 = shape;
            } else {
                modifierChain = contentDefault != 0 ? qr2.b : modifierChain;
                if (checkedDefault != 0) {
                    checked = true;
                }
                o83 buttonDefaults = fx.a;
                shape3 = ba4.a(ox.a, composer);
                int defaultFlags = v0_5 & ~0x1c00;
                if ((default_1 & 0x10) != 0) {
                    colors = fx.c((wf0) composer.j(zf0.a));
                    defaultFlags = v0_5 & ~0xfc00;
                }
                float borderWidth = ox.b;
                long borderColor;
                if (checked) {
                    composer.X(-112346942);
                    borderColor = zf0.e(q63.d, composer);
                    composer.p(false);
                } else {
                    composer.X(-112259336);
                    borderColor = pf0.b(zf0.e(q63.d, composer), 0.1F);
                    composer.p(false);
                }
                shadowElevation2 = ik2.a(borderColor, borderWidth);
                paddingValues2 = fx.a;
                callFlags = defaultFlags & ~0x380000;
            }
            composer.q();
            SwitchComposable(label, modifierChain, checked, shape3, colors, null, shadowElevation2, paddingValues2, composable, composer, 0x7ffffffe & callFlags, 0);
        } else {
            composer.R();
            shape3 = shape;
            paddingValues2 = contentPadding;
            shadowElevation2 = shadowElevation;
        }
        so3 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new mx(label, modifierChain, checked, shape3, colors, shadowElevation2, paddingValues2, composable, default_0, default_1);
        }
    }

    /**
     * Fills two parameter bit groups and forwards label and content to sq.c with those bits masked
     * by 0x7e, or skips through composer.R(). The scope update stores an xg0 built from the
     * original flags.
     */
    public static final void StatefulContent(bx4 label, fi0 content, yj0 composer, int default_) {
        composer.Y(2080741862);
        int v;
        if ((default_ & 6) == 0) {
            v = (composer.h(label) ? 4 : 2) | default_;
        } else {
            v = default_;
        }
        if ((default_ & 0x30) == 0) {
            v |= composer.h(content) ? 32 : 16;
        }
        if (composer.O(v & 1, (v & 0x13) != 18)) {
            sq.c(label, content, composer, v & 0x7e);
        } else {
            composer.R();
        }
        so3 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new xg0(label, content, default_, (byte) 1);
        }
    }

    /**
     * The fi0 handed to rememberContentState is always tk2.a, not an argument. A non-skipped pass
     * stores a MutableState from androidx.compose.runtime.e.d(null, ix2.H) once, builds the es,
     * and calls pi4.e with d.a(state) and a jh built from content, that state, hostState and the
     * es.
     */
    public static final void ProvideLocalContent(tr2 content, androidx.compose.runtime.d d, fi0 hostState, yj0 composer, int default_) {
        fi0 brush = tk2.a;
        composer.Y(-714464401);

        int v = (default_ & 6) == 0 ? (composer.f(content) ? 4 : 2) | default_ : default_;

        if ((default_ & 0x30) == 0) {
            v |= composer.f(d) ? 32 : 16;
        }

        if ((default_ & 0x180) == 0) {
            v |= composer.h(brush) ? 256 : 128;
        }

        if ((default_ & 0xc00) == 0) {
            v |= composer.h(hostState) ? 2048 : 1024;
        }

        if (composer.O(v & 1, (v & 0x493) != 1170)) {
            Object obj4 = composer.L();
            if (obj4 == tj0.a) {
                obj4 = androidx.compose.runtime.e.d(null, ix2.H);
                composer.g0(obj4);
            }

            MutableState vv2 = (MutableState) obj4;
            // v >> 6 & 0xe moves the bits computed for brush into the 0xe position that
            // rememberContentState reads for its content parameter.
            es state = rememberContentState(brush, composer, v >> 6 & 0xe);
            pi4.e(d.a(state), z62.N(274270255, new jh(content, vv2, hostState, state), composer), composer, 56);
        } else {
            composer.R();
        }

        so3 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ap1(content, d, hostState, default_, (byte) 2);
        }
    }

    /**
     * Reads sibling elements until the closing tag of the element it started inside, or the end of
     * the document, creating an animator for each objectAnimator, animator or set. A set recurses
     * with itself as parent, and propertyValuesHolder elements attach values to the animator
     * created just before them. With a parent, created animators are collected and played together
     * for ordering 0 or one after another otherwise. The return value is the last animator created
     * at this level.
     */
    public static Animator createAnimatorFromXml(Context context, Resources res, Resources.Theme theme, XmlPullParser parser, AttributeSet attrs, AnimatorSet parent, int sequenceOrdering) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        Animator anim = null;
        ArrayList childAnims = null;

        while (true) {
            int eventType = parser.next();
            boolean gotValues = false;
            // In XmlPullParser, event 3 is END_TAG and 1 is END_DOCUMENT. The depth test makes the
            // loop stop at the closing tag of the enclosing element, not at a closing tag of one
            // of its children.
            if (eventType == 3 && parser.getDepth() <= depth || eventType == 1) {
                if (parent != null && childAnims != null) {
                    Animator[] anims = new Animator[childAnims.size()];
                    int count = childAnims.size();
                    int index = 0;
                    for (int i = 0; i < count; i++) {
                        anims[index] = (Animator) childAnims.get(i);
                        index++;
                    }
                    if (sequenceOrdering == 0) {
                        parent.playTogether(anims);
                        return anim;
                    }
                    parent.playSequentially(anims);
                }
                return anim;
            }

            // Only START_TAG, event 2, begins a new element; text and other events are skipped.
            if (eventType != 2) {
                continue;
            }

            String xmlNodeName = parser.getName();
            if (xmlNodeName.equals("objectAnimator")) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                loadObjectAnimator(context, res, theme, attrs, objectAnimator, parser);
                anim = objectAnimator;
            } else if (!xmlNodeName.equals("animator")) {
                if (xmlNodeName.equals("set")) {
                    AnimatorSet set = new AnimatorSet();
                    TypedArray setArray = w64.y(res, theme, attrs, z62.h);
                    // The ordering attribute is read only when present in the android namespace.
                    // When it is absent, 0 makes the set's children play together.
                    createAnimatorFromXml(context, res, theme, parser, attrs, set,
                            parser.getAttributeValue("http://schemas.android.com/apk/res/android", "ordering") != null
                                    ? setArray.getInt(0, 0) : 0);
                    anim = set;
                    setArray.recycle();
                } else {
                    // Any other element name aborts inflation with a RuntimeException.
                    if (!xmlNodeName.equals("propertyValuesHolder")) {
                        throw new RuntimeException("Unknown animator name: " + parser.getName());
                    }

                    AttributeSet attrs2 = Xml.asAttributeSet(parser);
                    ArrayList values2 = null;
                    // Iterates the holder elements inside the current element. Each holder may
                    // contain keyframe children, and holders that yield a value are collected in
                    // document order.
                    while (true) {
                        int event2 = parser.getEventType();
                        if (event2 == 3 || event2 == 1) {
                            break;
                        }
                        if (event2 != 2) {
                            parser.next();
                            continue;
                        }
                        if (parser.getName().equals("propertyValuesHolder")) {
                            TypedArray holderArray = w64.y(res, theme, attrs2, z62.i);
                            String propertyName = w64.q(holderArray, parser, "propertyName", 3);
                            int valueType;
                            // valueType defaults to 4, meaning infer, when the attribute is
                            // absent.
                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null) {
                                valueType = holderArray.getInt(2, 4);
                            } else {
                                valueType = 4;
                            }
                            int[] keyframeAttrs = z62.j;
                            int keyframeValueType = valueType;
                            ArrayList keyframes = null;
                            while (true) {
                                int event = parser.next();
                                if (event == 3 || event == 1) {
                                    break;
                                }
                                if (parser.getName().equals("keyframe")) {
                                    // With type 4, the first keyframe decides the type for the
                                    // whole holder: 3 if its value is a color literal, 0
                                    // otherwise, including when it has no value.
                                    if (keyframeValueType == 4) {
                                        TypedArray inferArray = w64.y(res, theme, Xml.asAttributeSet(parser), keyframeAttrs);
                                        TypedValue inferValue;
                                        if (!w64.r(parser, "value")) {
                                            inferValue = null;
                                        } else {
                                            inferValue = inferArray.peekValue(0);
                                        }
                                        keyframeValueType = inferValue != null && isColorType(inferValue.type) ? 3 : 0;
                                        inferArray.recycle();
                                    }
                                    TypedArray keyframeArray = w64.y(res, theme, Xml.asAttributeSet(parser), keyframeAttrs);
                                    // -1 marks a keyframe without a fraction, so the pass after
                                    // parsing can place it between its neighbours.
                                    float fraction = -1.0F;
                                    if (w64.r(parser, "fraction")) {
                                        fraction = keyframeArray.getFloat(3, -1.0F);
                                    }
                                    TypedValue peek;
                                    if (!w64.r(parser, "value")) {
                                        peek = null;
                                    } else {
                                        peek = keyframeArray.peekValue(0);
                                    }
                                    boolean hasValue = peek != null;
                                    int type;
                                    if (keyframeValueType == 4) {
                                        type = hasValue && isColorType(peek.type) ? 3 : 0;
                                    } else {
                                        type = keyframeValueType;
                                    }
                                    Keyframe keyframe;
                                    // Types 1 and 3 give int keyframes and type 0 a float
                                    // keyframe. A value-less keyframe holds only its fraction and
                                    // takes the float or int form by type.
                                    if (hasValue) {
                                        if (type != 0) {
                                            if (type != 1 && type != 3) {
                                                keyframe = null;
                                            } else {
                                                keyframe = Keyframe.ofInt(fraction,
                                                        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null
                                                                ? keyframeArray.getInt(0, 0) : 0);
                                            }
                                        } else {
                                            keyframe = Keyframe.ofFloat(fraction,
                                                    parser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null
                                                            ? keyframeArray.getFloat(0, 0.0F) : 0.0F);
                                        }
                                    } else if (type == 0) {
                                        keyframe = Keyframe.ofFloat(fraction);
                                    } else {
                                        keyframe = Keyframe.ofInt(fraction);
                                    }
                                    int n;
                                    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null) {
                                        n = keyframeArray.getResourceId(1, 0);
                                    } else {
                                        n = 0;
                                    }
                                    // A missing interpolator, or a resource id of 0, leaves the
                                    // keyframe's default interpolator in place.
                                    if (n > 0) {
                                        keyframe.setInterpolator(AnimationUtils.loadInterpolator(context, n));
                                    }
                                    keyframeArray.recycle();
                                    if (keyframe != null) {
                                        if (keyframes == null) {
                                            keyframes = new ArrayList();
                                        }
                                        keyframes.add(keyframe);
                                    }
                                    parser.next();
                                }
                            }

                            int size;
                            PropertyValuesHolder value;
                            // Keyframes are padded so they span 0 to 1. A last fraction below 0
                            // becomes 1, and one between 0 and 1 gets a trailing value-less
                            // keyframe at 1. The first keyframe is moved to 0 or preceded by a
                            // keyframe at 0 in the same way.
                            if (keyframes != null && (size = keyframes.size()) > 0) {
                                Keyframe first = (Keyframe) keyframes.get(0);
                                Keyframe last2 = (Keyframe) keyframes.get(size - 1);
                                float fraction3 = last2.getFraction();
                                Class<Integer> intType = int.class;
                                Class<Float> floatType = float.class;
                                if (fraction3 < 1.0f) {
                                    if (fraction3 < 0.0f) {
                                        last2.setFraction(1.0f);
                                    } else {
                                        keyframes.add(keyframes.size(), last2.getType() == floatType ? Keyframe.ofFloat(1.0f)
                                                : last2.getType() == intType ? Keyframe.ofInt(1.0f) : Keyframe.ofObject(1.0f));
                                        size++;
                                    }
                                }
                                float fraction4 = first.getFraction();
                                if (fraction4 != 0.0f) {
                                    if (fraction4 < 0.0f) {
                                        first.setFraction(0.0f);
                                    } else {
                                        keyframes.add(0, first.getType() == floatType ? Keyframe.ofFloat(0.0f)
                                                : first.getType() == intType ? Keyframe.ofInt(0.0f) : Keyframe.ofObject(0.0f));
                                        size++;
                                    }
                                }
                                Keyframe[] keyframeArr = new Keyframe[size];
                                keyframes.toArray(keyframeArr);
                                // Keyframes without a fraction are spread evenly between their neighbours.
                                for (int v4 = 0; v4 < size; v4++) {
                                    Keyframe keyframe3 = keyframeArr[v4];
                                    if (keyframe3.getFraction() < 0.0f) {
                                        if (v4 == 0) {
                                            keyframe3.setFraction(0.0f);
                                        } else {
                                            int last = size - 1;
                                            if (v4 == last) {
                                                keyframe3.setFraction(1.0f);
                                            } else {
                                                // Finds the run of unset fractions starting here and
                                                // splits the gap between its set neighbours evenly.
                                                // For example, fractions 0, unset, unset, 0.9 plus
                                                // the added 1 give a step of (0.9 - 0) / 3 = 0.3, so
                                                // the unset ones become 0.3 and 0.6.
                                                int i15 = v4;
                                                for (int i12 = v4 + 1; i12 < last && !(keyframeArr[i12].getFraction() >= 0.0f); i12++) {
                                                    i15 = i12;
                                                }
                                                float f = (keyframeArr[i15 + 1].getFraction() - keyframeArr[v4 - 1].getFraction())
                                                        / (i15 - v4 + 2);
                                                for (int i7 = v4; i7 <= i15; i7++) {
                                                    keyframeArr[i7].setFraction(keyframeArr[i7 - 1].getFraction() + f);
                                                }
                                            }
                                        }
                                    }
                                }
                                value = PropertyValuesHolder.ofKeyframe(propertyName, keyframeArr);
                                // ji.a is attached only when the declared or inferred type is 3.
                                if (keyframeValueType == 3) {
                                    value.setEvaluator(ji.a);
                                }
                            } else {
                                value = null;
                            }
                            // Without usable keyframes, the holder's own from and to values at
                            // TypedArray indexes 0 and 1 are used.
                            if (value == null) {
                                value = createPropertyValuesHolder(holderArray, valueType, 0, 1, propertyName);
                            }

                            if (value != null) {
                                if (values2 == null) {
                                    values2 = new ArrayList();
                                }
                                values2.add(value);
                            }
                            holderArray.recycle();
                        }
                        parser.next();
                    }

                    PropertyValuesHolder[] values3;
                    if (values2 != null) {
                        int count2 = values2.size();
                        values3 = new PropertyValuesHolder[count2];
                        for (int i52 = 0; i52 < count2; i52++) {
                            values3[i52] = (PropertyValuesHolder) values2.get(i52);
                        }
                    } else {
                        values3 = null;
                    }
                    // The values apply only when the animator created just before is a
                    // ValueAnimator; with no preceding animator they are dropped.
                    if (values3 != null && anim instanceof ValueAnimator) {
                        ((ValueAnimator) anim).setValues(values3);
                    }
                    // Setting gotValues keeps the preceding animator from being added to the
                    // parent's children a second time.
                    gotValues = true;
                }
            } else {
                anim = loadObjectAnimator(context, res, theme, attrs, null, parser);
            }

            if (parent != null && !gotValues) {
                if (childAnims == null) {
                    childAnims = new ArrayList();
                }
                childAnims.add(anim);
            }
        }
    }

    /**
     * Fills a ValueAnimator, or the given ObjectAnimator, from the element's attributes: timing,
     * repeat behaviour, from/to values, an optional property name or sampled path, and an
     * interpolator. Values come through createPropertyValuesHolder with the valueFrom and valueTo
     * indexes 5 and 6.
     */
    public static ValueAnimator loadObjectAnimator(Context context, Resources res, Resources.Theme theme, AttributeSet attrs, ObjectAnimator obj, XmlPullParser parser) {
        TypedArray v0_4 = w64.y(res, theme, attrs, z62.g);

        TypedArray array = w64.y(res, theme, attrs, z62.k);
        ValueAnimator animator;

        if (obj == null) {
            animator = new ValueAnimator();
        } else {
            animator = obj;
        }

        // The defaults are a duration of 300 ms, no start delay, a repeat count of 0 and repeat
        // mode 1, which is ValueAnimator.RESTART.
        long l2 = w64.r(parser, "duration") ? v0_4.getInt(1, 300) : 300;

        long l = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startOffset") != null
                ? v0_4.getInt(2, 0) : 0;
        int valueType;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null) {
            valueType = v0_4.getInt(7, 4);
        } else {
            valueType = 4;
        }

        // Values are set only when valueFrom and valueTo are both present. With valueType 4, the
        // type becomes 3 if either is a color literal and 0 otherwise.
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueFrom") != null
                && parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueTo") != null) {
            if (valueType == 4) {
                TypedValue peek6 = v0_4.peekValue(5);
                boolean hasFrom = peek6 != null;
                int type = hasFrom ? peek6.type : 0;

                TypedValue peek = v0_4.peekValue(6);
                boolean hasTo = peek != null;
                int type2 = hasTo ? peek.type : 0;
                if (hasFrom && isColorType(type) || hasTo && isColorType(type2)) {
                    valueType = 3;
                } else {
                    valueType = 0;
                }
            }
            // The holder gets an empty property name here; for an ObjectAnimator the property
            // comes later from propertyName or from pathData.
            PropertyValuesHolder values = createPropertyValuesHolder(v0_4, valueType, 5, 6, "");

            if (values != null) {
                animator.setValues(values);
            }
        }
        animator.setDuration(l2);

        animator.setStartDelay(l);

        animator.setRepeatCount(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatCount") != null
                ? v0_4.getInt(3, 0) : 0);

        animator.setRepeatMode(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatMode") != null
                ? v0_4.getInt(4, 1) : 1);

        // pathData replaces the values set above with sampled x and y arrays and requires
        // propertyXName or propertyYName. Without pathData, only the property name is read.
        if (array != null) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String path = w64.q(array, parser, "pathData", 1);
            if (path != null) {
                String xName = w64.q(array, parser, "propertyXName", 2);
                String yName = w64.q(array, parser, "propertyYName", 3);
                if (xName == null && yName == null) {
                    throw new InflateException(array.getPositionDescription() + " propertyXName or propertyYName is needed for PathData");
                }

                Path p = new Path();
                jb3[] nodes = u53.g(path);

                // If the path nodes cannot be turned into a Path, the error goes to ht3.n and the
                // whole method returns null.
                try {
                    u53.m(nodes, p);
                } catch (RuntimeException v1_9) {
                    ht3.n("Error in parsing ".concat(path), v1_9);
                    return null;
                }
                PathMeasure go = new PathMeasure(p, false);
                // route holds cumulative contour lengths starting at 0. For example, contours of
                // length 10 and 5 give 0, 10 and 15.
                ArrayList route = new ArrayList();
                route.add(Float.valueOf(0.0f));
                float totalLength = 0.0f;

                do {
                    totalLength = go.getLength() + totalLength;
                    route.add(Float.valueOf(totalLength));
                } while (go.nextContour());
                PathMeasure cur = new PathMeasure(p, false);
                // The sample count is one per half unit of length plus one, capped at 100. A path
                // of length 20 gives 41 points 0.5 apart, and a path of length 100 gives 100
                // points 100/99 apart.
                int valInt = Math.min(100, ((int) (totalLength / 0.5f)) + 1);
                float[] mX = new float[valInt];
                float[] mY = new float[valInt];
                float[] position = new float[2];
                float f = totalLength / (valInt - 1);
                float x = 0.0f;
                int contourIndex = 0;
                for (int v30 = 0; v30 < valInt; v30++) {
                    // Each position is measured from the start of the current contour. The measure
                    // moves to the next contour once the running distance passes that contour's
                    // cumulative end.
                    cur.getPosTan(x - (Float) route.get(contourIndex), position, null);
                    mX[v30] = position[0];
                    mY[v30] = position[1];
                    int nextContour = contourIndex + 1;
                    x += f;
                    if (nextContour < route.size() && x > (Float) route.get(nextContour)) {
                        cur.nextContour();
                        contourIndex = nextContour;
                    }
                }
                PropertyValuesHolder x2 = xName != null ? PropertyValuesHolder.ofFloat(xName, mX) : null;

                PropertyValuesHolder y2 = yName != null ? PropertyValuesHolder.ofFloat(yName, mY) : null;

                // Only the named axes get holders; with a single name, the other axis's samples
                // are discarded.
                if (x2 == null) {
                    objectAnimator.setValues(y2);
                } else if (y2 == null) {
                    objectAnimator.setValues(x2);
                } else {
                    objectAnimator.setValues(x2, y2);
                }
            } else {
                objectAnimator.setPropertyName(w64.q(array, parser, "propertyName", 0));
            }
        }
        int resID;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null) {
            resID = v0_4.getResourceId(0, 0);
        } else {
            resID = 0;
        }

        // Resource ids of 0 or below leave the animator's default interpolator.
        if (resID > 0) {
            animator.setInterpolator(AnimationUtils.loadInterpolator(context, resID));
        }
        v0_4.recycle();
        if (array != null) {
            array.recycle();
        }
        return animator;
    }

    /**
     * Builds the gallery view model from the application's repositories, turns ten of its flows
     * into state, and derives two cached results. Overall statistics come from the full history
     * and day groups from the visible history, and each is recomputed only when its list changes.
     * It also keeps the delete-dialog flag and snackbar state across passes, runs a trash snackbar
     * effect keyed on the trash count, and passes everything to n73.b.
     */
    public static final void GalleryScreen(in1 onBack, kn1 onOpenCapture, yj0 composer, int changed) {
        onBack.getClass();
        onOpenCapture.getClass();
        composer.Y(-1593049378);
        // Unlike the other composables here, changed is ORed directly with bits from composer
        // calls on both lambdas, without first checking which bits the caller supplied.
        int dirty = changed | (composer.h(onBack) ? 4 : 2) | (composer.h(onOpenCapture) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The application context must be a MainApplication; otherwise the cast throws
            // ClassCastException.
            MainApplication application = (MainApplication) applicationContext;
            GalleryViewModelFactory factory = new GalleryViewModelFactory(application.getHistoryRepository(),
                    (MediaRepository) application.mediaRepository.getValue(), application.settingsRepository);
            qd5 owner = ch2.a(composer);
            // Without a store owner, the message goes to n51.m and the method returns before the
            // scope update below.
            if (owner == null) {
                n51.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners that are pt1 supply their own extras through c(); other owners get cq0.b.
            eq0 extras = owner instanceof pt1 ? ((pt1) owner).c() : cq0.b;
            GalleryViewModel model = (GalleryViewModel) u53.A(xr3.a(GalleryViewModel.class), owner, factory, extras, composer);
            MutableState historyState = w64.i(model.history, composer);
            MutableState visibleHistoryState = w64.i(model.visibleHistory, composer);
            MutableState filterState = w64.i(model.filter, composer);
            MutableState loadingState = w64.i(model.loading, composer);
            MutableState selectionModeState = w64.i(model.selectionMode, composer);
            MutableState selectedItemsState = w64.i(model.selectedItems, composer);
            MutableState sortState = w64.i(model.sortOrder, composer);
            MutableState columnsState = w64.i(model.gridColumns, composer);
            MutableState trashCountState = w64.i(model.trashCount, composer);
            MutableState trashedItemsState = w64.i(model.trashedItems, composer);

            // The stats are recomputed when composer.f on the history list is true or the slot is
            // still empty; otherwise the stored GalleryStats is reused.
            boolean historyChanged = composer.f((List) historyState.getValue());
            Object statsValue = composer.L();
            sj0 empty = tj0.a;
            if (historyChanged || statsValue == empty) {
                List history = (List) historyState.getValue();
                DateFormatThreadLocal dayFormatter = GalleryDateFormats.formatter;
                TimeZone zone = TimeZone.getDefault();
                zone.getClass();
                history.getClass();
                int total = history.size();
                int photoCount;
                if (history.isEmpty()) {
                    photoCount = 0;
                } else {
                    Iterator iterator = history.iterator();
                    photoCount = 0;
                    while (iterator.hasNext()) {
                        // Photos, videos and favorites are counted in three separate passes. The <
                        // 0 checks only trigger if a count wraps past Integer.MAX_VALUE.
                        if (((CaptureHistory) iterator.next()).type == CaptureType.PHOTO && ++photoCount < 0) {
                            n55.h0();
                            throw null;
                        }
                    }
                }
                int videoCount;
                if (history.isEmpty()) {
                    videoCount = 0;
                } else {
                    Iterator iterator = history.iterator();
                    videoCount = 0;
                    while (iterator.hasNext()) {
                        if (((CaptureHistory) iterator.next()).type == CaptureType.VIDEO && ++videoCount < 0) {
                            n55.h0();
                            throw null;
                        }
                    }
                }
                int favoriteCount;
                if (history.isEmpty()) {
                    favoriteCount = 0;
                } else {
                    Iterator iterator = history.iterator();
                    favoriteCount = 0;
                    while (iterator.hasNext()) {
                        if (((CaptureHistory) iterator.next()).isFavorite && ++favoriteCount < 0) {
                            n55.h0();
                            throw null;
                        }
                    }
                }
                Iterator sizeIterator = history.iterator();
                long totalBytes = 0L;
                while (sizeIterator.hasNext()) {
                    long sizeBytes = ((CaptureHistory) sizeIterator.next()).sizeBytes;
                    // Negative sizes count as 0, so a record with a negative size never lowers the
                    // total.
                    if (sizeBytes < 0L) {
                        sizeBytes = 0L;
                    }
                    totalBytes += sizeBytes;
                }
                // Distinct local calendar days, counted as days since the epoch.
                LinkedHashSet days = new LinkedHashSet<>();
                Iterator dayIterator = history.iterator();
                while (dayIterator.hasNext()) {
                    long timestamp = ((CaptureHistory) dayIterator.next()).timestamp;
                    Calendar calendar = Calendar.getInstance(zone);
                    calendar.setTimeInMillis(timestamp);
                    int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
                    // Local time adds both the raw zone offset and the DST offset in effect at
                    // that instant. For example, 90000000 ms in a zone at +2 h with no DST gives
                    // 97200000, which falls on day 1.
                    long localTime = timestamp + (calendar.get(Calendar.DST_OFFSET) + zoneOffset);
                    long day = localTime / 86400000L;
                    // Floor division for times before the epoch: -1 ms maps to day -1, where
                    // Java's truncating division alone would give day 0.
                    if (localTime % 86400000L != 0L && localTime < 0L) {
                        day += -1L;
                    }
                    days.add(day);
                }
                int dayCount = days.size();
                // dayCount counts distinct local days across the whole history, not the visible
                // subset.
                statsValue = new GalleryStats(total, photoCount, videoCount, favoriteCount, dayCount, totalBytes);
                composer.g0(statsValue);
            }
            GalleryStats stats = (GalleryStats) statsValue;

            boolean visibleChanged = composer.f((List) visibleHistoryState.getValue());
            Object groupsValue = composer.L();
            // Day groups use the visible history and are rebuilt only when it changes. today is
            // computed at that moment, so the Today and Yesterday labels are not refreshed when
            // the date rolls over while the list stays the same.
            if (visibleChanged || groupsValue == empty) {
                Iterable visibleHistory = (List) visibleHistoryState.getValue();
                DateFormatThreadLocal dayFormatter = GalleryDateFormats.formatter;
                TimeZone zone = TimeZone.getDefault();
                zone.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance(zone);
                calendar.setTimeInMillis(currentTimeMillis);
                int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
                long localNow = currentTimeMillis + (calendar.get(Calendar.DST_OFFSET) + zoneOffset);
                long today = localNow / 86400000L;
                if (localNow % 86400000L != 0L && localNow < 0L) {
                    today += -1L;
                }
                TimeZone groupZone = TimeZone.getDefault();
                groupZone.getClass();
                ThreadLocal formatter = GalleryDateFormats.formatter;
                visibleHistory.getClass();
                // Items are bucketed by local day in encounter order, then reordered through the
                // TreeMap by the comparator sk1(13).
                LinkedHashMap byDay = new LinkedHashMap<>();
                for (Object item : visibleHistory) {
                    long timestamp = ((CaptureHistory) item).timestamp;
                    Calendar itemCalendar = Calendar.getInstance(groupZone);
                    itemCalendar.setTimeInMillis(timestamp);
                    int itemZoneOffset = itemCalendar.get(Calendar.ZONE_OFFSET);
                    long localTime = timestamp + (itemCalendar.get(Calendar.DST_OFFSET) + itemZoneOffset);
                    long day = localTime / 86400000L;
                    if (localTime % 86400000L != 0L && localTime < 0L) {
                        day += -1L;
                    }
                    Long dayKey = day;
                    Object dayItems = byDay.get(dayKey);
                    if (dayItems == null) {
                        dayItems = new ArrayList<>();
                        byDay.put(dayKey, dayItems);
                    }
                    ((List) dayItems).add(item);
                }
                TreeMap sortedDays = new TreeMap<>(new sk1((byte) 13));
                sortedDays.putAll(byDay);
                ArrayList groups = new ArrayList<>(sortedDays.size());
                for (Map.Entry entry : (Set<Map.Entry>) sortedDays.entrySet()) {
                    Long key = (Long) entry.getKey();
                    Iterable dayItems = (List) entry.getValue();
                    key.getClass();
                    int[] date = rs0.j(key);
                    // dateKey writes the three ints rs0.j returns for the day as a zero-padded
                    // year-month-day string with Locale.US digits.
                    String dateKey = String.format(Locale.US, "%04d-%02d-%02d",
                            Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]));
                    long dayValue = key;
                    String label;
                    // Today and Yesterday are fixed English labels. Other days are formatted by
                    // the current thread's DateFormat from GalleryDateFormats.formatter.
                    if (dayValue == today) {
                        label = "Today";
                    } else if (dayValue == today - 1L) {
                        label = "Yesterday";
                    } else {
                        label = ((DateFormat) formatter.get()).format(new Date(rs0.s(dayValue, groupZone)));
                        label.getClass();
                    }
                    String fullDate = ((DateFormat) formatter.get()).format(new Date(rs0.s(key.longValue(), groupZone)));
                    fullDate.getClass();
                    dayItems.getClass();
                    // Items within a day are ordered by sk1(14). groupBytes sums the day's items
                    // with negative sizes counted as 0, so the ordering has no effect on it.
                    List sortedItems = if0.W0(dayItems, new sk1((byte) 14));
                    long groupBytes = 0L;
                    for (CaptureHistory capture : (Iterable<CaptureHistory>) dayItems) {
                        long sizeBytes = capture.sizeBytes;
                        if (sizeBytes < 0L) {
                            sizeBytes = 0L;
                        }
                        groupBytes += sizeBytes;
                    }
                    groups.add(new GalleryDayGroup(dateKey, label, fullDate, sortedItems, groupBytes));
                }
                composer.g0(groups);
                groupsValue = groups;
            }
            List groups = (List) groupsValue;

            Object dialogValue = composer.L();
            if (dialogValue == empty) {
                dialogValue = androidx.compose.runtime.e.e(Boolean.FALSE);
                composer.g0(dialogValue);
            }
            MutableState showDeleteDialog = (MutableState) dialogValue;
            Object snackbarValue = composer.L();
            if (snackbarValue == empty) {
                snackbarValue = new qe4();
                composer.g0(snackbarValue);
            }
            qe4 snackbarHostState = (qe4) snackbarValue;
            String trashMessage;
            // The trash message is empty when the count is 0 or below; otherwise it is the plural
            // resource filled with the count.
            if (((Number) trashCountState.getValue()).intValue() > 0) {
                composer.X(856313306);
                trashMessage = t53.p(R.plurals.gallery_trash_snackbar, ((Number) trashCountState.getValue()).intValue(),
                        new Object[]{((Number) trashCountState.getValue()).intValue()}, composer);
                composer.p(false);
            } else {
                composer.X(856421682);
                composer.p(false);
                trashMessage = "";
            }
            String undoLabel = t53.v(R.string.gallery_undo, composer);
            Integer trashCountKey = ((Number) trashCountState.getValue()).intValue();
            // trashChanged combines composer checks on the count state, the message, the undo
            // label, the model and the trashed-items state. When any check is true, or the slot is
            // empty, a new xd is stored, and ik2.i runs it keyed on the count.
            boolean trashChanged = composer.f(trashCountState) | composer.f(trashMessage) | composer.f(undoLabel)
                    | composer.h(model) | composer.f(trashedItemsState);
            Object trashEffect = composer.L();
            if (trashChanged || trashEffect == empty) {
                trashEffect = new xd(snackbarHostState, trashMessage, undoLabel, model, trashCountState, trashedItemsState, null);
                composer.g0(trashEffect);
            }
            ik2.i(composer, (yn1) trashEffect, trashCountKey);
            // The delete dialog is composed only while showDeleteDialog is true. Its dismiss
            // object pc is created once and read back from the same slot afterwards.
            if ((Boolean) showDeleteDialog.getValue()) {
                composer.X(857049091);
                Object dismissValue = composer.L();
                if (dismissValue == empty) {
                    dismissValue = new pc(showDeleteDialog, (byte) 16);
                    composer.g0(dismissValue);
                }
                cj.a((in1) dismissValue, z62.N(366542507, new sa0(model, showDeleteDialog, (byte) 24), composer), null,
                        z62.N(-67963091, new ma(showDeleteDialog, (byte) 1), composer), ok5.d,
                        z62.N(1427762160, new e(selectedItemsState, (byte) 13), composer), null, 0L, 0L, 0L, 0L, null,
                        composer, 1772598, 16276);
            } else {
                composer.X(852811236);
            }
            composer.p(false);
            n73.b(null,
                    z62.N(-1706413414, new v40(model, onBack, selectionModeState, selectedItemsState, visibleHistoryState,
                            historyState), composer),
                    z62.N(1442013369, new oh(selectionModeState, context, historyState, selectedItemsState,
                            showDeleteDialog), composer),
                    z62.N(295472856, new e(snackbarHostState, (byte) 14), composer), null, 0, 0L, 0L, null,
                    z62.N(507691311, new up1(model, stats, application, groups, selectionModeState, onOpenCapture,
                            loadingState, filterState, visibleHistoryState, historyState, selectedItemsState, sortState,
                            columnsState), composer),
                    composer, 805309872, 497);
        } else {
            composer.R();
        }
        so3 scope = composer.r();
        if (scope != null) {
            // The scope update keeps the caller's original changed value, not the dirty bits
            // computed above.
            scope.d = new sa0(onBack, onOpenCapture, changed, (byte) 25);
        }
    }

    /**
     * With content bits 4 in changed, the es is rebuilt outright; with 2 or 6 it is kept unless
     * the slot is empty; with 0, composer.f(content) decides. An a0 for the current es is stored
     * when composer.f(state) is true or the slot is empty, and ik2.f receives the es and that a0.
     */
    public static final es rememberContentState(fi0 content, yj0 composer, int changed) {
        boolean contentChanged = (changed & 0xe ^ 6) > 4 && composer.f(content) || (changed & 6) == 4;
        Object stateValue = composer.L();
        sj0 empty = tj0.a;
        if (contentChanged || stateValue == empty) {
            stateValue = new es(content);
            composer.g0(stateValue);
        }
        es state = (es) stateValue;
        boolean stateChanged = composer.f(state);
        Object disposeValue = composer.L();
        if (stateChanged || disposeValue == empty) {
            disposeValue = new a0(state, (byte) 4);
            composer.g0(disposeValue);
        }
        ik2.f(state, (kn1) disposeValue, composer);
        return state;
    }

    /**
     * The valid range is 0 <= index < size, so index 3 with size 3 fails. The failure goes to
     * on0.i with a message kc2.z builds from both values.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        on0.i(kc2.z("index: ", ", size: ", index, size));
    }

    /**
     * Position checks allow index == size, the slot just past the last element, so 3 passes with
     * size 3 while 4 fails.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        on0.i(kc2.z("index: ", ", size: ", index, size));
    }

    /**
     * Bounds are checked first and reported to ax1.f with all three values; order is checked only
     * after that and reported to n51.l. For example, 2..1 with size 5 reaches the order error,
     * while -1..2 reaches the bounds error.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            n51.l(kc2.z("fromIndex: ", " > toIndex: ", fromIndex, toIndex));
            return;
        }
        ax1.f(size, bz.w("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "));
    }

    /**
     * Wraps action in an oi1 and builds an hc0 over flow with o81.i, -2 and SUSPEND. It passes
     * that hc0 to g42.i with 0 and runs the result with h13.i and the continuation. The return
     * value is the suspension marker when that call suspended, otherwise x65.a.
     */
    public static final Object collectLatest(xh1 flow, yn1 action, xn0 continuation) {
        int bufferDefault = pi1.a;
        oi1 transform = new oi1(action, null, (byte) 0);
        rw overflow = rw.SUSPEND;
        o81 context = o81.i;
        Object result = g42.i(new hc0(transform, flow, context, -2, overflow), 0).a(h13.i, continuation);
        up0 suspended = up0.COROUTINE_SUSPENDED;
        x65 unit = x65.a;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    // Keeps the position inside [0, 1] and the size inside [0.01, 1].
    public static NormalizedRegion normalizeRegion(NormalizedRegion region) {
        // id, name and enabled are copied unchanged. A null name throws NullPointerException
        // through getClass() before any region is built.
        region.getClass();
        float x = p73.g(region.x, 0.0F, 1.0F);
        float y = p73.g(region.y, 0.0F, 1.0F);
        float width = p73.g(region.width, 0.01F, 1.0F);
        float height = p73.g(region.height, 0.01F, 1.0F);
        String id = region.id;
        String name = region.name;
        boolean enabled = region.enabled;
        name.getClass();
        return new NormalizedRegion(id, name, enabled, x, y, width, height);
    }

    /**
     * When enabled, appends a tk1 built from interactionSource to the modifier; when disabled, it
     * appends qr2.b instead.
     */
    public static final tr2 interactionModifier(tr2 modifier, boolean enabled, vu2 interactionSource) {
        return modifier.e(enabled ? new tk1(interactionSource) : qr2.b);
    }
}
