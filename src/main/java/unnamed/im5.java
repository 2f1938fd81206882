/*
 * Holds two values built once when the class loads, for the settings screens. The rest are static
 * wrappers over Kotlin list functions, a count-overflow throw and one Material icon. Each wrapper
 * returns the library result, wrapped in bm3 or VectorIcon where callers expect those types.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExposureKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's listOf, arrayListOf and buildList (createListBuilder / build). */
public final class im5 {
    /** The audio bitrate slider's range (kbps). */
    public static final xz0 b = new xz0(32.0F, 320.0F);

    /** The RTSP port field's label. */
    public static final Object h = unnamed.ui.SettingsFields.rtspPortLabel;

    private im5() {
    }

    /** listOf(elements). */
    public static List V(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element): an immutable one-element list. */
    public static List X(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(element) as the graph and settings screens call it: java.util.Collections.singletonList. */
    public static List U(Object element) {
        // A fixed one-element list: set, add or remove throws UnsupportedOperationException.
        return java.util.Collections.singletonList(element);
    }

    /** arrayListOf(elements...). */
    public static ArrayList Y(Object[] elements) {
        // Returns a mutable ArrayList, while V's list is read-only.
        return CollectionsKt.arrayListOf(elements);
    }

    /** createListBuilder(): the mutable list a buildList block fills. */
    public static bm3 A() {
        return new bm3(CollectionsKt.createListBuilder());
    }

    /** build(): the filled builder, now read-only. */
    public static bm3 s(bm3 builder) {
        // Fill the builder's list before this call; after build, writes to that list throw
        // UnsupportedOperationException.
        return new bm3(CollectionsKt.build(builder.list));
    }

    /** The overflow a counting loop reports past Integer.MAX_VALUE (Kotlin's throwCountOverflow). */
    public static void o0() {
        // Always throws, e.g. when a counter already at 2147483647 would be incremented once more.
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** The same overflow under the name the rule editor calls it by. */
    public static void p0() {
        o0();
    }

    /** Icons.Filled.Exposure, as the automation catalog shows it. */
    public static VectorIcon J() {
        return new VectorIcon(ExposureKt.getExposure(Icons.Filled.INSTANCE));
    }
}
