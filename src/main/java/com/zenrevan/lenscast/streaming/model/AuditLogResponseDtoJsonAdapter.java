/*
 * Moshi adapter for AuditLogResponseDto that requires both entries and total. Reading skips
 * unknown names, rejects a JSON null for either property, keeps the last value for a repeated
 * name, and checks presence only after the object closes. entries is parsed by a list adapter
 * whose elements are AuditEntryDto. Writing emits entries and then total, and refuses a null DTO.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import unnamed.BuilderUtils;
import unnamed.EmptySets;
import unnamed.MetadataErrorLogger;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;
import unnamed.TypeHelper;
import unnamed.TypeResolver;

public final class AuditLogResponseDtoJsonAdapter extends JsonAdapter<AuditLogResponseDto> {
    public final JsonAdapter listOfAuditEntryDtoAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;

    public AuditLogResponseDtoJsonAdapter(Moshi moshi) {
        // Builds the List<AuditEntryDto> type so that Moshi resolves an adapter whose elements are
        // read as AuditEntryDto.
        ParameterizedTypeImpl p = TypeHelper.newParameterized(List.class, AuditEntryDto.class);
        EmptySets emptySets = EmptySets.emptyAnnotations;
        this.listOfAuditEntryDtoAdapter = moshi.adapter(p, emptySets, "entries");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySets, "total");
        this.options = JsonReader.Options.of(new String[]{"entries", "total"});
    }

    @Override
    public AuditLogResponseDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List list = null;
        Integer num = null;
        while (reader.hasNext()) {
            // Index 0 is entries, 1 is total, and -1 is any other name.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                List list2 = (List) this.listOfAuditEntryDtoAdapter.fromJson(reader);
                if (list2 == null) {
                    throw TypeResolver.unexpectedNull("entries", "entries", reader);
                }
                list = list2;
            } else if (selectName == 1) {
                Integer num2 = (Integer) this.intAdapter.fromJson(reader);
                if (num2 == null) {
                    throw TypeResolver.unexpectedNull("total", "total", reader);
                }
                num = num2;
            }
        }
        reader.endObject();
        // entries is checked before total, so an empty object reports entries as missing. An empty
        // JSON array for entries is accepted.
        if (list == null) {
            throw TypeResolver.missingProperty("entries", "entries", reader);
        } else if (num != null) {
            return new AuditLogResponseDto(list, num.intValue());
        } else {
            throw TypeResolver.missingProperty("total", "total", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AuditLogResponseDto auditLogResponseDto) throws IOException {
        if (auditLogResponseDto != null) {
            writer.beginObject();
            // Output order matches the option table: entries, then total.
            writer.name("entries");
            this.listOfAuditEntryDtoAdapter.toJson(writer, auditLogResponseDto.entries);
            writer.name("total");
            BuilderUtils.writeIntValue(auditLogResponseDto.total, this.intAdapter, writer);
            return;
        }
        MetadataErrorLogger.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 41 is the character count of the label text.
        return BuilderUtils.describeAdapter(41, "GeneratedJsonAdapter(AuditLogResponseDto)");
    }
}
