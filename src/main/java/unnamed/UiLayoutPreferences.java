/*
 * Turns the settings preferences into a browser UI layout. It reads the JSON string under one key,
 * parses it with a lazily made Moshi adapter and normalizes the result. Every path that cannot
 * produce a layout returns a freshly built default instead.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import com.squareup.moshi.JsonAdapter;
import com.zenrevan.lenscast.streaming.model.WebUiColumnDto;
import com.zenrevan.lenscast.streaming.model.WebUiLayoutDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * The browser UI's layout as the settings DataStore keeps it (key web_ui_layout, JSON): read,
 * sanitized (WebUiLayouts' normalize) and defaulted, as SettingsMapper's kind 11.
 */
public final class UiLayoutPreferences {
    public static final Preferences.Key<Object> LAYOUT_KEY = PrefKeysKt.PrefKey("web_ui_layout");
    /**
     * Built on the first read and shared by later reads; Kotlin's default lazy is synchronized, so
     * concurrent first reads still make only one adapter.
     */
    private static final Lazy<JsonAdapter<WebUiLayoutDto>> webUiLayoutAdapter =
            LazyKt.lazy(() -> MoshiHolder.moshi.adapter(WebUiLayoutDto.class));

    private UiLayoutPreferences() {
    }

    /** The stored layout (a WebUiLayoutDto); the default one while none is stored or it can't be read. */
    public static Object read(Object input) {
        Preferences preferences = (Preferences) input;
        // Throws NullPointerException at once when input is null, before any preference is read.
        preferences.getClass();
        String json = (String) preferences.get(LAYOUT_KEY);
        // The default layout is built first so it can be returned on null, empty or failed
        // input.
        Object layout = new WebUiLayoutDto(1, 0L, "default", new WebUiColumnDto(320, "default", false), WebUiLayoutDto.Companion.defaultSections(), CollectionsKt.emptyList());
        // A missing key and an empty string both leave the default in place.
        if (json != null && json.length() != 0) {
            Object outcome;
            try {
                WebUiLayoutDto dto = (WebUiLayoutDto) ((JsonAdapter) webUiLayoutAdapter.getValue()).fromJson(json);
                // The text null parses to null and returns the default without calling normalize.
                if (dto == null) {
                    return layout;
                }

                outcome = WebUiLayoutsKt.normalize(dto);
            } catch (Throwable throwable) {
                // Any Throwable, including errors from normalize, is wrapped so the default
                // layout survives.
                outcome = new ei5(throwable);
            }

            // Keep the default layout when parsing failed
            if (!(outcome instanceof ei5)) {
                // Reached only when outcome came from normalize rather than from the catch, which
                // made an ei5.
                layout = outcome;
            }

            layout = (WebUiLayoutDto) layout;
        }

        return layout;
    }
}
