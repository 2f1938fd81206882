/*
 * Moshi adapter that reads and writes AuditEntryDto, where timestampMs and action are required and
 * detail and outcome may be left out. While reading, it clears one bit in a mask for each optional
 * property it finds. When both optional properties were present it calls the four-argument
 * constructor directly. Otherwise it looks up, caches and invokes a constructor that takes the
 * mask, so omitted fields get their defaults. Writing emits all four properties in order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.BuilderUtils;
import unnamed.DensityHelper;
import unnamed.EmptySets;
import unnamed.MetadataErrorLogger;
import unnamed.TypeResolver;

public final class AuditEntryDtoJsonAdapter extends JsonAdapter<AuditEntryDto> {
    public final JsonAdapter longAdapter;
    public final JsonAdapter nullableStringAdapter;
    public final JsonReader.Options options;
    /**
     * Reflective constructor cached after the first read that lacks an optional property. It is
     * volatile so that a reference set by one thread is seen by others; if two threads race, both
     * simply perform the lookup.
     */
    public volatile Constructor<AuditEntryDto> constructorRef;

    public AuditEntryDtoJsonAdapter(Moshi moshi) {
        Class cls = Long.TYPE;
        EmptySets emptySets = EmptySets.emptyAnnotations;
        this.longAdapter = moshi.adapter(cls, emptySets, "timestampMs");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySets, "action");
        this.options = JsonReader.Options.of(new String[]{"timestampMs", "action", "detail", "outcome"});
    }

    @Override
    public AuditEntryDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            Long l = null;
            String str = null;
            String str2 = null;
            String str3 = null;
            // Each bit still set marks a parameter that falls back to its default value.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            String str4 = (String) this.nullableStringAdapter.fromJson(reader);
                            if (str4 == null) {
                                throw TypeResolver.unexpectedNull("detail", "detail", reader);
                            }
                            str2 = str4;
                            // -5 is ~4, so this clears bit 2, the default flag for detail. Reading
                            // outcome clears bit 3 with -9, which is ~8.
                            i &= -5;
                        } else if (selectName == 3) {
                            String str5 = (String) this.nullableStringAdapter.fromJson(reader);
                            if (str5 == null) {
                                throw TypeResolver.unexpectedNull("outcome", "outcome", reader);
                            }
                            str3 = str5;
                            i &= -9;
                        }
                    } else {
                        String str6 = (String) this.nullableStringAdapter.fromJson(reader);
                        if (str6 == null) {
                            throw TypeResolver.unexpectedNull("action", "action", reader);
                        }
                        str = str6;
                    }
                } else {
                    Long l2 = (Long) this.longAdapter.fromJson(reader);
                    if (l2 == null) {
                        throw TypeResolver.unexpectedNull("timestampMs", "timestampMs", reader);
                    }
                    l = l2;
                }
            }
            reader.endObject();
            // -13 is -1 with bits 2 and 3 cleared, meaning detail and outcome were both read. For
            // example, an object with only detail leaves the mask at -5 and takes the reflective
            // path, so outcome falls back to its default.
            if (i == -13) {
                if (l == null) {
                    throw TypeResolver.missingProperty("timestampMs", "timestampMs", reader);
                } else if (str != null) {
                    // Both strings were given non-null values on this branch; the getClass calls
                    // act as null guards before the direct constructor call.
                    str2.getClass();
                    str3.getClass();
                    return new AuditEntryDto(l.longValue(), str, str2, str3);
                } else {
                    throw TypeResolver.missingProperty("action", "action", reader);
                }
            } else {
                Constructor<AuditEntryDto> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the four properties plus the int mask and a marker
                    // type. This is the shape of a constructor that applies defaults for
                    // parameters whose mask bit is still set.
                    Constructor<AuditEntryDto> declaredConstructor = AuditEntryDto.class.getDeclaredConstructor(new Class[]{Long.TYPE, String.class, String.class, String.class, Integer.TYPE, TypeResolver.constructorMarker});
                    this.constructorRef = declaredConstructor;
                    declaredConstructor.getClass();
                    constructor = declaredConstructor;
                }
                // Required properties are checked on this path too, timestampMs first, so a
                // missing value never reaches the reflective call.
                if (l == null) {
                    throw TypeResolver.missingProperty("timestampMs", "timestampMs", reader);
                } else if (str != null) {
                    // The trailing null fills the marker parameter.
                    return constructor.newInstance(new Object[]{l, str, str2, str3, Integer.valueOf(i), null});
                } else {
                    throw TypeResolver.missingProperty("action", "action", reader);
                }
            }
        } catch (Throwable thrown) {
            // Every failure passes out with its type unchanged through the checked-exception
            // bypass below. This includes reflection errors such as NoSuchMethodException or
            // InvocationTargetException as well as the missing-property errors above.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes timestampMs, action, detail and outcome in that order and then closes the object. The
     * long helper is handed the next name, action, so action's value follows without its own name
     * call.
     */
    @Override
    public void toJson(JsonWriter writer, AuditEntryDto auditEntryDto) throws IOException {
        if (auditEntryDto != null) {
            writer.beginObject();
            writer.name("timestampMs");
            DensityHelper.writeLongField(auditEntryDto.timestampMs, this.longAdapter, writer, "action");
            this.nullableStringAdapter.toJson(writer, auditEntryDto.action);
            writer.name("detail");
            this.nullableStringAdapter.toJson(writer, auditEntryDto.detail);
            writer.name("outcome");
            this.nullableStringAdapter.toJson(writer, auditEntryDto.outcome);
            writer.endObject();
            return;
        }
        // Null DTOs are refused; wrap this adapter with nullSafe() to allow them.
        MetadataErrorLogger.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 35 is the character count of the label text.
        return BuilderUtils.describeAdapter(35, "GeneratedJsonAdapter(AuditEntryDto)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
