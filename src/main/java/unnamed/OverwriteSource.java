/*
 * Implementations give two views of one entry: createMap reads the stored value through the
 * editor, and buildOverwrites returns what an incoming DTO would change, given the forced wire
 * keys.
 */
package unnamed;

import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A settings entry that is only overwritten when its wire key is forced: createMap gives the
 * stored value by wire key, buildOverwrites the overwrites taken from an incoming DTO.
 */
public interface OverwriteSource {
    Map createMap(PreferencesEditor editor);

    List buildOverwrites(StreamingSettingsDto dto, Set forceSourceWireKeys, PreferencesEditor editor);
}
