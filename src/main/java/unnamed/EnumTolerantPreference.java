/*
 * Maps one Preference to a single key of a settings wire format in both directions. toWireMap
 * reads the preference through pref.reader and turns it into a one-entry map with wireName.
 * buildUpdates reads the raw value back from a StreamingSettingsDto with accessor and turns it
 * into an Enum with parse. Values that parse to null are skipped rather than rejected.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EnumTolerantPreference implements SettingsWireMapping {
    public final Preference pref;
    public final String wireKey;
    public final ComposeFunction1 accessor;
    public final ComposeFunction1 wireName;
    public final ComposeFunction1 parse;

    public EnumTolerantPreference(
            Preference pref,
            String wireKey,
            ComposeFunction1 accessor,
            ComposeFunction1 wireName,
            ComposeFunction1 parse
    ) {
        if (pref == null) throw new NullPointerException("pref is null");
        this.pref = pref;
        this.wireKey = wireKey;
        this.accessor = accessor;
        this.wireName = wireName;
        this.parse = parse;
        CollectionUtils.setOf(wireKey);
    }

    @Override
    public Map toWireMap(PreferencesEditor dto) {
        if (dto == null) throw new NullPointerException("dto is null");
        // The value comes from the editor, not from a DTO, so the map reflects the stored
        // preference.
        Object value = pref.reader.invoke(dto);
        Object name = wireName.invoke(value);
        Map result = Collections.singletonMap(wireKey, name);
        if (result == null) throw new NullPointerException("null cannot be cast to non-null type");
        return result;
    }

    @Override
    public List buildUpdates(
            StreamingSettingsDto dto,
            Set dirtyPaths,
            PreferencesEditor sourceSnapshot
    ) {
        // Nothing is produced unless the wire key is among the dirty paths, so keys that did not
        // change never overwrite the stored preference.
        if (dirtyPaths.contains(wireKey)) {
            Object raw = accessor.invoke(dto);
            // The parse result is cast to Enum, so a parse that returns any other non-null type
            // throws ClassCastException.
            Enum<?> parsed = (Enum<?>) parse.invoke(raw);
            // A null parse result yields no update instead of an error.
            if (parsed != null) {
                return ArrayUtils.listOf(new PreferenceUpdate(pref, parsed));
            }
        }
        // Both no-update cases return the shared DefaultRtcConfig.INSTANCE list.
        return DefaultRtcConfig.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnumTolerantPreference)) return false;
        EnumTolerantPreference that = (EnumTolerantPreference) other;
        if (!Equality.areEqual(pref, that.pref)) return false;
        if (!wireKey.equals(that.wireKey)) return false;
        if (!accessor.equals(that.accessor)) return false;
        if (!wireName.equals(that.wireName)) return false;
        return parse.equals(that.parse);
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order, multiplying by 31 between steps; these are
        // the same fields that equals compares.
        int result = pref.hashCode() * 31;
        int combined = HashHelper.combine(wireKey, result, 31);
        int withAccessor = (accessor.hashCode() + combined) * 31;
        int withWireName = (wireName.hashCode() + withAccessor) * 31;
        return parse.hashCode() + withWireName;
    }

    @Override
    public String toString() {
        return "EnumTolerant(pref=" + pref + ", wireKey=" + wireKey + ", accessor=" + accessor + ", wireName=" + wireName + ", parse=" + parse + ")";
    }
}
