/*
 * Maps one boolean preference to and from the apiTokenEnabled wire key. toWireMap reads the
 * preference into a one-entry map. buildUpdates returns at most one PreferenceUpdate, and only
 * when that key is among the changed keys. The value written is true only when the enabled
 * accessor returns true for the DTO and either the DTO carries a non-empty token or the hash
 * preference holds non-blank text.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Settings source for the {@code apiTokenEnabled} wire key. The flag written back is
 * derived from the enabled accessor, the token carried by the DTO and the stored hash.
 */
public final class HashGate implements SettingsWireMapping {
    public final Preference pref;
    public final ComposeFunction1 enabledAccessor;
    public final ComposeFunction1 tokenAccessor;
    public final Preference hashPref;

    public HashGate(Preference pref,
                    ComposeFunction1 enabledAccessor,
                    ComposeFunction1 tokenAccessor,
                    Preference hashPref) {
        this.pref = pref;
        this.enabledAccessor = enabledAccessor;
        this.tokenAccessor = tokenAccessor;
        this.hashPref = hashPref;
        CollectionUtils.setOf("apiTokenEnabled");
    }

    @Override
    public final Map toWireMap(PreferencesEditor data) {
        Object value = pref.reader.invoke(data);
        return Collections.singletonMap("apiTokenEnabled", value);
    }

    @Override
    public final List buildUpdates(StreamingSettingsDto dto, Set changedKeys, PreferencesEditor data) {
        if (changedKeys.contains("apiTokenEnabled")) {
            boolean enabled;
            // The accessor's result is unboxed, so a null return throws NullPointerException.
            if ((Boolean) this.enabledAccessor.invoke(dto)) {
                // Example: enabled is true, the token is empty and the stored hash is blank, so
                // false is written. Switching the flag on with no token and no stored hash leaves
                // it off.
                String token = dto.getApiToken().value;
                String hash = (String) hashPref.reader.invoke(data);
                // Enabled when a new token arrives or a hash is already stored.
                enabled = token.length() != 0 || !StringUtils.isBlank(hash);
            } else {
                enabled = false;
            }
            return ArrayUtils.listOf(new PreferenceUpdate(this.pref, (Boolean) enabled));
        }
        // When the key did not change, no updates are produced.
        return DefaultMap.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HashGate)) {
            return false;
        }
        HashGate other = (HashGate) o;
        // All four parts are compared by reference identity, not by equals.
        if (pref != other.pref) {
            return false;
        }
        if (enabledAccessor != other.enabledAccessor) {
            return false;
        }
        if (tokenAccessor != other.tokenAccessor) {
            return false;
        }
        return hashPref == other.hashPref;
    }

    @Override
    public final int hashCode() {
        // The four parts are combined with multiplier 31, and a fixed constant is mixed in after
        // pref. Identical references share a hashCode, so this agrees with the identity-based
        // equals.
        int result = (pref.hashCode() * 31 + 102262338) * 31;
        result = (enabledAccessor.hashCode() + result) * 31;
        result = (tokenAccessor.hashCode() + result) * 31;
        return hashPref.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HashGate(pref=" + pref + ", wireKey=apiTokenEnabled, enabledAccessor=" + enabledAccessor + ", tokenAccessor=" + tokenAccessor
                + ", hashPref=" + hashPref + ")";
    }
}
