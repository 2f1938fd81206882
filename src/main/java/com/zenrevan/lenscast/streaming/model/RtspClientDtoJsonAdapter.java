/*
 * Reads and writes RtspClientDto as a JSON object with Moshi. fromJson matches each property name
 * against options by index, decodes it with one of four delegate adapters fetched once in the
 * constructor, and rejects explicit nulls. id, remoteAddress, connectedAtMs and transport must be
 * present. For media, playing and framesSent, a bit mask records which ones were read. If any are
 * missing, the object is built reflectively through the mask constructor so RtspClientDto supplies
 * the defaults. toJson writes all seven properties in declaration order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Annotations;
import unnamed.Checks;
import unnamed.ColorPrinter;
import unnamed.json.CommonUtils;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

public final class RtspClientDtoJsonAdapter extends JsonAdapter<RtspClientDto> {

    /**
     * The position of each name here is the index selectName returns, and the case labels in
     * fromJson depend on it. Reordering the names without the cases would decode values into the
     * wrong fields.
     */
    public final JsonReader.Options options =
            TaggedHolder.fromStrings("id", "remoteAddress", "connectedAtMs", "transport", "media", "playing", "framesSent");


    /**
     * Shared by id, remoteAddress and transport; longAdapter likewise serves both connectedAtMs
     * and framesSent.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter longAdapter;
    public final JsonAdapter stringListAdapter;
    public final JsonAdapter booleanAdapter;

    public RtspClientDtoJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, Annotations.NONE, "id");
        this.longAdapter = moshi.adapter(Long.TYPE, Annotations.NONE, "connectedAtMs");
        this.stringListAdapter = moshi.adapter(CommonUtils.newParameterizedType(List.class, String.class), Annotations.NONE, "media");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Annotations.NONE, "playing");
    }

    @Override
    public RtspClientDto fromJson(JsonReader reader) throws IOException {
        try {
            String id = null;
            String remoteAddress = null;
            Long connectedAtMs = null;
            String transport = null;
            List media = null;
            // Seeded with the same defaults the mask constructor applies. When either is absent,
            // its mask bit stays set and the constructor overwrites the value anyway.
            Boolean playing = false;
            Long framesSent = 0L;
            // Starts with all bits set. Reading media, playing or framesSent clears bit 16, 32 or
            // 64, so the final mask flags exactly the optional fields the JSON left out.
            int mask0 = -1;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // selectName returns -1 for names not in options. The name and its whole value
                    // are skipped, so unknown properties are ignored rather than rejected.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = (String) stringAdapter.fromJson(reader);
                        // A property that is present but JSON null is an error for every field.
                        // This is separate from the missingProperty checks below, which handle
                        // absent properties.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 1:
                        remoteAddress = (String) stringAdapter.fromJson(reader);
                        if (remoteAddress == null) {
                            throw Util.unexpectedNull("remoteAddress", "remoteAddress", reader);
                        }
                        break;
                    case 2:
                        connectedAtMs = (Long) longAdapter.fromJson(reader);
                        if (connectedAtMs == null) {
                            throw Util.unexpectedNull("connectedAtMs", "connectedAtMs", reader);
                        }
                        break;
                    case 3:
                        transport = (String) stringAdapter.fromJson(reader);
                        if (transport == null) {
                            throw Util.unexpectedNull("transport", "transport", reader);
                        }
                        break;
                    case 4:
                        media = (List) stringListAdapter.fromJson(reader);
                        if (media == null) {
                            throw Util.unexpectedNull("media", "media", reader);
                        }
                        mask0 &= ~16;
                        break;
                    case 5:
                        playing = (Boolean) booleanAdapter.fromJson(reader);
                        if (playing == null) {
                            throw Util.unexpectedNull("playing", "playing", reader);
                        }
                        mask0 &= ~32;
                        break;
                    case 6:
                        framesSent = (Long) longAdapter.fromJson(reader);
                        if (framesSent == null) {
                            throw Util.unexpectedNull("framesSent", "framesSent", reader);
                        }
                        mask0 &= ~64;
                        break;
                }
            }
            reader.endObject();

            // -113 is -1 with bits 16, 32 and 64 cleared (-1 - 112). That means all three optional
            // fields were read, so the public constructor can be called directly without
            // reflection.
            if (mask0 == -113) {
                if (id == null) throw Util.missingProperty("id", "id", reader);
                if (remoteAddress == null) throw Util.missingProperty("remoteAddress", "remoteAddress", reader);
                if (connectedAtMs == null) throw Util.missingProperty("connectedAtMs", "connectedAtMs", reader);
                if (transport == null) throw Util.missingProperty("transport", "transport", reader);
                return new RtspClientDto(id, remoteAddress, connectedAtMs, transport, media, playing, framesSent);
            }

            // Fallback constructor invocation path.
            var constructor = this.constructorRef;
            // The reflective lookup runs only on the first fallback call. The result is cached in
            // the volatile constructorRef for later calls.
            if (constructor == null) {
                constructor = RtspClientDto.class.getDeclaredConstructor(new Class[]{
                        String.class,
                        String.class,
                        Long.TYPE,
                        String.class,
                        List.class,
                        Boolean.TYPE,
                        Long.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                });
                this.constructorRef = constructor;
            }
            // Required fields are still checked on this path, because the mask constructor has no
            // defaults for them and would pass nulls straight through.
            if (id == null) throw Util.missingProperty("id", "id", reader);
            if (remoteAddress == null) throw Util.missingProperty("remoteAddress", "remoteAddress", reader);
            if (connectedAtMs == null) throw Util.missingProperty("connectedAtMs", "connectedAtMs", reader);
            if (transport == null) throw Util.missingProperty("transport", "transport", reader);
            // The mask carries the bits still set; for example, it is -97 when only media was
            // missing (bit 16 left set). The trailing null fills the marker slot.
            RtspClientDto instance = (RtspClientDto) constructor.newInstance(new Object[]{
                    id, remoteAddress, connectedAtMs, transport, media, playing, framesSent, mask0, null
            });
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public volatile Constructor constructorRef;

    @Override
    public void toJson(JsonWriter writer, RtspClientDto value) throws IOException {
        // A null value is rejected before anything is written, so no partial object reaches the
        // writer.
        if (value == null) {
            Checks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value.id);
        writer.name("remoteAddress");
        stringAdapter.toJson(writer, value.remoteAddress);
        writer.name("connectedAtMs");
        // Each helper writes the value and then the name of the next property.
        StringJoiner.writeLongThenName(value.connectedAtMs, longAdapter, writer, "transport");
        stringAdapter.toJson(writer, value.transport);
        writer.name("media");
        stringListAdapter.toJson(writer, value.media);
        writer.name("playing");
        // Like the helper used for connectedAtMs, this call writes the value and then the next
        // name. That is why framesSent is followed only by its value.
        ColorPrinter.writeBooleanThenName(value.playing, booleanAdapter, writer, "framesSent");
        longAdapter.toJson(writer, value.framesSent);
        writer.endObject();
    }

    @Override
    public String toString() {
        return StringJoiner.buildString(35, "GeneratedJsonAdapter(RtspClientDto)");
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked exceptions can escape
     * fromJson without being declared beyond IOException. The method never returns normally; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
