/*
 * Converts DetectionStatsResponseDto to and from JSON through Moshi, using the keys last24h,
 * last7d, allTime, perDay, totalEvents, topZones and topLabels. The constructor asks the Moshi
 * instance for one delegate adapter per field type: the three count maps share one, and the two
 * labeled-count lists share another. fromJson keeps each value in a local and rejects an explicit
 * null as soon as it is read. It rejects an absent key once the object closes, then calls the
 * seven-argument constructor. toJson writes the same seven keys in the same order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class DetectionStatsResponseDtoJsonAdapter extends JsonAdapter<DetectionStatsResponseDto> {

    public final JsonReader.Options options;

    public final JsonAdapter mapAdapter;

    public final JsonAdapter perDayListAdapter;

    public final JsonAdapter intAdapter;

    public final JsonAdapter labeledCountListAdapter;

    public DetectionStatsResponseDtoJsonAdapter(Moshi moshi) {
        // Calling getClass() on a null moshi throws NullPointerException before any adapter is
        // looked up.
        moshi.getClass();
        // The position of each key in this array is the index that selectName returns, so the case
        // labels in fromJson must follow this order whenever keys are added or reordered.
        this.options = StateHolder.ofStrings(new String[]{"last24h", "last7d", "allTime", "perDay", "totalEvents", "topZones", "topLabels"});
        // This Map<String, Integer> type serves all three count maps; "last24h" below is just the
        // one name given to that shared adapter.
        ParameterizedTypeImpl castParameterizedType = CodecUtils.newParameterized(Map.class, String.class, Integer.class);
        Failure3 failure3 = Failure3.INSTANCE;
        this.mapAdapter = moshi.adapter(castParameterizedType, failure3, "last24h");
        this.perDayListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, DailyCountDto.class), failure3, "perDay");
        // Integer.TYPE asks for the primitive int adapter, not a boxed Integer one.
        this.intAdapter = moshi.adapter(Integer.TYPE, failure3, "totalEvents");
        this.labeledCountListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, LabeledCountDto.class), failure3, "topZones");
    }

    @Override
    public final DetectionStatsResponseDto fromJson(JsonReader reader) throws IOException {
        reader.getClass();
        reader.beginObject();
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent; that is how required keys are detected.
        List list = null;
        Map map = null;
        Map map2 = null;
        Map map3 = null;
        List list2 = null;
        List list3 = null;
        Integer num = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Keys not listed in options are skipped along with their values, so extra fields
                // in the payload do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If the same key appears twice, the later value overwrites the earlier one.
                    Map map4 = (Map) this.mapAdapter.fromJson(reader);
                    if (map4 != null) {
                        map = map4;
                        break;
                    } else {
                        // An explicit JSON null fails here at once instead of being treated like a
                        // missing key.
                        throw JsonUtils.unexpectedNull("last24h", "last24h", reader);
                    }
                case 1:
                    Map map5 = (Map) this.mapAdapter.fromJson(reader);
                    if (map5 != null) {
                        map2 = map5;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("last7d", "last7d", reader);
                    }
                case 2:
                    Map map6 = (Map) this.mapAdapter.fromJson(reader);
                    if (map6 != null) {
                        map3 = map6;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("allTime", "allTime", reader);
                    }
                case 3:
                    List list5 = (List) this.perDayListAdapter.fromJson(reader);
                    if (list5 != null) {
                        list = list5;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("perDay", "perDay", reader);
                    }
                case 4:
                    Integer num2 = (Integer) this.intAdapter.fromJson(reader);
                    if (num2 != null) {
                        num = num2;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("totalEvents", "totalEvents", reader);
                    }
                case 5:
                    List list6 = (List) this.labeledCountListAdapter.fromJson(reader);
                    if (list6 != null) {
                        list2 = list6;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("topZones", "topZones", reader);
                    }
                case 6:
                    List list7 = (List) this.labeledCountListAdapter.fromJson(reader);
                    if (list7 != null) {
                        list3 = list7;
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("topLabels", "topLabels", reader);
                    }
                default:
                    break;
            }
        }
        reader.endObject();
        // Missing keys are checked in declaration order, so the first absent one is reported; for
        // example, an object lacking both perDay and topLabels fails on perDay.
        if (map == null) {
            throw JsonUtils.missingProperty("last24h", "last24h", reader);
        }
        if (map2 == null) {
            throw JsonUtils.missingProperty("last7d", "last7d", reader);
        }
        if (map3 == null) {
            throw JsonUtils.missingProperty("allTime", "allTime", reader);
        }
        if (list == null) {
            throw JsonUtils.missingProperty("perDay", "perDay", reader);
        }
        if (num == null) {
            throw JsonUtils.missingProperty("totalEvents", "totalEvents", reader);
        }
        // Unboxing only after the null check means a missing totalEvents is reported as a missing
        // property, not as a NullPointerException.
        int intValue = num.intValue();
        if (list2 == null) {
            throw JsonUtils.missingProperty("topZones", "topZones", reader);
        }
        if (list3 != null) {
            return new DetectionStatsResponseDto(map, map2, map3, list, intValue, list2, list3);
        }
        throw JsonUtils.missingProperty("topLabels", "topLabels", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, DetectionStatsResponseDto dto) throws IOException {
        writer.getClass();
        // The object is only opened for a non-null value; a null dto skips all writing.
        if (dto != null) {
            writer.beginObject();
            writer.name("last24h");
            Map map = dto.last24hCounts;
            this.mapAdapter.toJson(writer, map);
            writer.name("last7d");
            this.mapAdapter.toJson(writer, dto.last7dCounts);
            writer.name("allTime");
            this.mapAdapter.toJson(writer, dto.allTimeCounts);
            writer.name("perDay");
            this.perDayListAdapter.toJson(writer, dto.perDayCounts);
            writer.name("totalEvents");
            // No writer.name("topZones") call follows. That key is handed to
            // BackCallbackSupport.writeIntAndName along with totalEvents, and the topZones list is
            // written directly after.
            BackCallbackSupport.writeIntAndName(dto.totalEvents, this.intAdapter, writer, "topZones");
            List list2 = dto.topZones;
            this.labeledCountListAdapter.toJson(writer, list2);
            writer.name("topLabels");
            this.labeledCountListAdapter.toJson(writer, dto.topLabels);
            writer.endObject();
            return;
        }
        // A null dto writes nothing and goes to throwNullMessage, whose message points callers to
        // nullSafe() for nullable values.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(47, "GeneratedJsonAdapter(DetectionStatsResponseDto)");
    }
}
