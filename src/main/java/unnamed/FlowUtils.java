/*
 * Static adapters that screens and stores call in place of Kotlin extensions and composables:
 * CoroutineContext addition, stateIn and asStateFlow with casts to Object, a JSON read and an
 * atomic text write, settings rows and padding modifiers. The UI helpers take the composer out of
 * the caller's wrapper (qo2 or Composer) and always pass 0 as the changed bits. They drop
 * modifier, changed and defaults, and drop enabled too wherever the target takes no such argument.
 * writeText puts a whole text in place by renaming a temp file, and readJsonOrDefault reads it
 * back, falling back to a default. Both log under "AtomicWrite".
 */
package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines flow and context helpers: stateIn, asStateFlow, CoroutineContext.plus. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /**
     * The same context addition is offered under three names. Per CoroutineContext.plus, an
     * element in right replaces an element of left that has the same key.
     */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    /**
     * Gives the same result as plus above.
     */
    public static CoroutineContext combineContexts(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    /**
     * Gives the same result as plus above.
     */
    public static CoroutineContext plusContext(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    /** Flow.stateIn(scope, started, initialValue): a StateFlow shared in scope. */
    @SuppressWarnings("unchecked")
    public static StateFlow<Object> stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        // The unchecked cast only widens the element type. stateIn collects in scope as started
        // dictates and holds initialValue until the first element arrives.
        return FlowKt.stateIn((Flow<Object>) flow, scope, started, initialValue);
    }

    /** MutableStateFlow.asStateFlow(): a read-only view. */
    @SuppressWarnings("unchecked")
    public static StateFlow<Object> asStateFlow(MutableStateFlow<?> flow) {
        // The cast is unchecked. The view reads the same value as flow but cannot set it.
        return FlowKt.asStateFlow((MutableStateFlow<Object>) flow);
    }

    /**
     * Reads file as JSON through adapter. A missing file, a null parse result or any exception
     * gives defaultValue; failures are logged under "AtomicWrite" with message.
     */
    public static Object readJsonOrDefault(File file, JsonAdapter adapter, Object defaultValue, String message) {
        // A read failure or a JSON parse failure lands in the catch and is logged. A missing file
        // is not logged.
        try {
            if (file.exists()) {
                // Reads the whole file as UTF-8 before parsing. Because adapter is a raw type, the
                // result is an unchecked Object.
                Object value = adapter.fromJson(FilesKt.readText(file, StandardCharsets.UTF_8));
                // A JSON null literal parses to null and gives defaultValue, the same as a missing
                // file.
                if (value != null) {
                    return value;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Log.w("AtomicWrite", message, e);
            return defaultValue;
        }
    }

    /**
     * Writes text to file atomically: a ".tmp" file beside it, then a rename over it. Returns
     * false and logs under "AtomicWrite" with message instead of throwing.
     */
    public static boolean writeText(File file, String text, String message) {
        try {
            // A file with no parent path gets parent null. new File(null, name) then makes the
            // temp path relative, named after the file.
            File parent = file.getParentFile();
            if (parent != null) {
                // The result of mkdirs is not checked. A directory that could not be made shows up
                // as the write below throwing, which returns false.
                parent.mkdirs();
            }
            // file.json gets file.json.tmp in the same directory, so the rename stays within one
            // directory.
            File tempFile = new File(parent, file.getName() + ".tmp");
            // The text goes to the temp file first, so a failure during the write leaves the
            // target file as it was.
            FilesKt.writeText(tempFile, text, StandardCharsets.UTF_8);
            // Some file systems refuse to rename over an existing file: delete it and try again.
            if (!tempFile.renameTo(file)) {
                // If the second rename also fails, the old file is already deleted and the new
                // text remains only in the .tmp file.
                file.delete();
                if (!tempFile.renameTo(file)) {
                    Log.w("AtomicWrite", message);
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // An exception from mkdirs, the write or a rename is logged with its stack trace and
            // reported as false.
            Log.w("AtomicWrite", message, e);
            return false;
        }
    }

    /** The detection settings' switch row: title, state, and the change handed a Boolean. */
    public static void switchRow(String title, boolean checked, kotlin.jvm.functions.Function1 onChange, Object modifier,
            boolean enabled, qo2 composer, int changed, int defaults) {
        // The modifier, enabled, changed and defaults arguments are not passed on. The row always
        // gets 0 as its changed bits.
        unnamed.ui.DetectionSettingsUi.switchRow(title, checked, onChange, composer.composer, 0);
    }

    /** The detection settings' slider row: title, value over range with steps stops, the change handed a Float. */
    public static void sliderRow(String title, float value, xz0 range, kotlin.jvm.functions.Function1 onChange, int steps,
            boolean enabled, qo2 composer, int changed, int defaults) {
        // The start and endInclusive of xz0 become the slider's two bounds. The enabled argument
        // is not passed on.
        unnamed.ui.DetectionSettingsUi.sliderRow(title, value, range.start, range.endInclusive, steps, onChange, composer.composer, 0);
    }

    /** A title with a dropdown of options (the selected one shown); a pick hands the option on. */
    public static void dropdownRow(String title, java.util.List options, String selected, kotlin.jvm.functions.Function1 onChange,
            boolean enabled, qo2 composer, int changed, int defaults) {
        // Unlike the switch and slider rows, this row does pass enabled on.
        unnamed.ui.CaptureUi.dropdownRow(title, options, selected, onChange, enabled, composer.composer, 0);
    }

    /** The scene mode option (SceneModes.OPTIONS) that a stored scene mode names, whatever its case; null for none. */
    public static String formatLabel(String sceneMode) {
        // sceneMode must not be null, since trim() on null throws. Upper-casing in the root locale
        // turns a stored " abc " into "ABC" whatever the device language is.
        String name = sceneMode.trim().toUpperCase(java.util.Locale.ROOT);
        // The lookup is an exact match against OPTIONS, so the returned string is the option
        // itself and never the stored spelling.
        return SceneModes.OPTIONS.contains(name) ? name : null;
    }

    /** A settings screen section: its title over content (a ColumnScope block). */
    public static void settingsSection(String title, Object content, Composer composer, int changed) {
        // changed is dropped and 0 is passed instead. content is handed on untyped.
        SettingsBodyKt.settingsSection(title, content, composer.composer, 0);
    }

    /** switchRow as the rule editor screen calls it (unnamed.Composer). */
    public static void switchRow(String title, boolean checked, kotlin.jvm.functions.Function1 onChange, Object modifier,
            boolean enabled, Composer composer, int changed, int defaults) {
        // Draws the same row as the qo2 overload above; only the composer wrapper differs.
        unnamed.ui.DetectionSettingsUi.switchRow(title, checked, onChange, composer.composer, 0);
    }

    /** dropdownRow as the settings screen's scene row calls it (unnamed.Composer). */
    public static void dropdownRow(String title, java.util.List options, String selected, kotlin.jvm.functions.Function1 onChange,
            boolean enabled, Composer composer, int changed, int defaults) {
        // Draws the same row as the qo2 overload above; only the composer wrapper differs.
        unnamed.ui.CaptureUi.dropdownRow(title, options, selected, onChange, enabled, composer.composer, 0);
    }

    /** sliderRow as the photo settings call it (unnamed.Composer). */
    public static void sliderRow(String title, float value, xz0 range, kotlin.jvm.functions.Function1 onChange, int steps,
            boolean enabled, Composer composer, int changed, int defaults) {
        // Draws the same row as the qo2 overload above; only the composer wrapper differs.
        unnamed.ui.DetectionSettingsUi.sliderRow(title, value, range.start, range.endInclusive, steps, onChange, composer.composer, 0);
    }

    /** A radio button with its label; a click runs onClick. */
    public static void radioRow(String title, boolean selected, ValueSource onClick, boolean enabled, Composer composer, int changed,
            int defaults) {
        // The enabled, changed and defaults arguments are dropped.
        SettingsBodyKt.radioRow(title, selected, onClick, composer.composer, 0);
    }

    /** padding(horizontal, vertical), as the gallery's selection bar calls it. */
    public static ModifierChain R(Object modifier, float horizontal, float vertical) {
        // The result of cj.R is cast to ModifierChain. Any other result type throws
        // ClassCastException.
        return (ModifierChain) cj.R(modifier, horizontal, vertical);
    }

    /** padding(start, top, end, bottom), as the gallery's selection bar calls it. */
    public static ModifierChain T(Object modifier, float start, float top, float end, float bottom, int defaults) {
        // defaults is passed to cj.T unchanged.
        return (ModifierChain) cj.T(modifier, start, top, end, bottom, defaults);
    }

    /** padding(start, top, end, bottom), as the button labels (ComposeScreenLambda) call it. */
    public static ModifierChain edgePadding(Object modifier, float start, float top, float end, float bottom, int defaults) {
        // Makes the same call as T.
        return T(modifier, start, top, end, bottom, defaults);
    }

    /** padding(horizontal, vertical), as the button labels call it. */
    public static ModifierChain symmetricPadding(Object modifier, float horizontal, float vertical, int defaults) {
        // defaults is dropped, because R takes no defaults mask.
        return R(modifier, horizontal, vertical);
    }

    /** padding(paddingValues), as the gallery content calls it. */
    public static ModifierChain padding(Object modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        // Unwraps the modifier to a Compose Modifier, pads it, wraps it back in a ModifierView and
        // casts the result to ModifierChain.
        return (ModifierChain) unnamed.ui.ModifierView.of(androidx.compose.foundation.layout.PaddingKt.padding(unnamed.ui.ModifierView.unwrap(modifier), padding));
    }
}
