/*
 * Handles the overwrite entry for the webhookHeaders wire key, which is always fixed. createMap
 * reads the current preference value through the editor. buildOverwrites emits an overwrite from a
 * DTO only when that key is forced. Equality and hashing depend only on the preference and
 * accessor.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overwrite entry for the redacted {@code webhookHeaders} setting.
 */
public final class RedactedOverwrite implements OverwriteSource {
    public final Preference pref;
    public final SettingsAccessor accessor;

    public RedactedOverwrite(final Preference pref, final SettingsAccessor accessor) {
        this.pref = pref;
        this.accessor = accessor;
        final String key = "webhookHeaders";
        CollectionUtils.setOf(key);
    }

    @Override
    public final Map createMap(final PreferencesEditor $this$createEmptyOverwriteMap) {
        // Returns an immutable one-entry map whose value is whatever the preference's reader
        // returns for this editor.
        return Collections.singletonMap("webhookHeaders", this.pref.reader.invoke($this$createEmptyOverwriteMap));
    }

    @Override
    public final List buildOverwrites(final StreamingSettingsDto dto, final Set forceSourceWireKeys, final PreferencesEditor $this$buildOverwrites) {
        final String $this$takeIf$iv = dto.getWebhookHeaders();
        boolean match = forceSourceWireKeys.contains("webhookHeaders");
        // Produces an overwrite only when the key is in the forced set and the DTO header string
        // is neither null nor empty, e.g. forced with "" gives an empty list.
        if (match && $this$takeIf$iv != null && $this$takeIf$iv.length() != 0) {
            return ArrayUtils.singletonList(new HeaderOverwrite(pref, $this$takeIf$iv));
        }
        return Collections.emptyList();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedactedOverwrite)) {
            return false;
        }
        final RedactedOverwrite redactedOverwrite = (RedactedOverwrite) other;
        if (this.pref != redactedOverwrite.pref) {
            return false;
        }
        // Both fields are compared by identity rather than with equals; the wire key is constant,
        // so it is not compared.
        return this.accessor == redactedOverwrite.accessor;
    }

    @Override
    public int hashCode() {
        return (this.pref.hashCode() * 31 - 1175048945) * 31 + this.accessor.hashCode();
    }

    @Override
    public String toString() {
        return "RedactedOverwrite(pref=" + this.pref + ", wireKey=webhookHeaders, accessor=" + this.accessor + ")";
    }


}
