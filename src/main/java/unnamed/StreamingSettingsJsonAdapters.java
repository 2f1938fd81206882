/*
 * Builds the two adapters once, when the class is first loaded, and keeps them in static fields
 * for reuse.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.zenrevan.lenscast.streaming.model.MaskingZoneDto;
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto;

import java.util.List;

/** Moshi adapters of the streaming settings wire format, from the app's shared Moshi instance. */
public final class StreamingSettingsJsonAdapters {
    /**
     * Types.newParameterizedType describes List<MaskingZoneDto>, so Moshi returns a list adapter
     * that converts each element with the MaskingZoneDto adapter.
     */
    public static final JsonAdapter<List<MaskingZoneDto>> maskingZonesAdapter =
            MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, MaskingZoneDto.class));
    public static final JsonAdapter<StreamingSettingsDto> streamingSettingsAdapter =
            MoshiHolder.moshi.adapter(StreamingSettingsDto.class);

    private StreamingSettingsJsonAdapters() {
    }
}
