/*
 * PreferenceField and ApiTokenField implement both directions. Each returns no update unless its
 * wire key is in requested, and neither reads the editor when building updates.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps stored preferences to the keys of the streaming settings wire format (StreamingSettingsDto)
 * and back: toWireMap gives the current values by wire key, buildUpdates the preference updates
 * for the requested wire keys of an incoming DTO.
 */
public interface SettingsWireMapping {
    Map<String, Object> toWireMap(PreferencesEditor editor);

    List buildUpdates(StreamingSettingsDto req, Set requested, PreferencesEditor editor);
}
