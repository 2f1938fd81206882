/*
 * Maps a JSON object to StreamClientsInfo and back. httpClients, httpCount, rtspCount and maxHttp
 * are required, and the rtspClients list is optional. fromJson collects values by option index,
 * then picks a constructor: the direct five-argument one when rtspClients was read, or else a
 * reflectively found one that takes an extra bit mask, so a missing rtspClients falls back to the
 * class default. That reflected constructor is looked up once and cached in a volatile field
 * shared across calls, and every exception thrown in fromJson leaves through rethrow unchanged.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

public final class StreamClientsInfoJsonAdapter extends JsonAdapter<StreamClientsInfo> {
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;
    public final JsonAdapter listOfStringAdapter;
    public final JsonAdapter listOfRtspClientAdapter;
    /**
     * The field is volatile so a constructor stored by one thread is seen by others. Concurrent
     * first calls may each do the lookup and store an equal result.
     */
    public volatile Constructor<StreamClientsInfo> cachedConstructor;

    public StreamClientsInfoJsonAdapter(Moshi moshi) {
        // Indexes follow this order: httpClients 0, httpCount 1, rtspCount 2, maxHttp 3,
        // rtspClients 4. The nested ifs in fromJson rely on it.
        this.options = StateHolder.ofStrings("httpClients", "httpCount", "rtspCount", "maxHttp", "rtspClients");
        this.listOfStringAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), Failure3.EMPTY, "httpClients");
        this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.EMPTY, "httpCount");
        this.listOfRtspClientAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, RtspClient.class), Failure3.EMPTY, "rtspClients");
    }

    @Override
    public final StreamClientsInfo fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            List<String> httpClients = null;
            Integer httpCount = null;
            Integer rtspCount = null;
            Integer maxHttp = null;
            List<RtspClient> rtspClients = null;
            // Bit 4 is cleared once rtspClients was read; otherwise the constructor default is used.
            int mask = -1;
            while (reader.hasNext()) {
                // An index of -1 is an unknown key and is skipped. Each index from 0 to 4 is read
                // by its own branch, and a repeated key overwrites the earlier value.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        // rtspClients may be absent but may not be JSON null. A
                                        // null here throws rather than falling back to the
                                        // default.
                                        rtspClients = (List) this.listOfRtspClientAdapter.fromJson(reader);
                                        if (rtspClients == null) {
                                            throw JsonUtils.unexpectedNull("rtspClients", "rtspClients", reader);
                                        }
                                        // The mask is assigned rather than and-ed because
                                        // rtspClients is the only optional property. -17 is
                                        // 0xFFFFFFEF, which is -1 with bit 4 cleared, and that is
                                        // the value tested after endObject.
                                        mask = -17;
                                    }
                                } else {
                                    maxHttp = (Integer) this.intAdapter.fromJson(reader);
                                    if (maxHttp == null) {
                                        throw JsonUtils.unexpectedNull("maxHttp", "maxHttp", reader);
                                    }
                                }
                            } else {
                                rtspCount = (Integer) this.intAdapter.fromJson(reader);
                                if (rtspCount == null) {
                                    throw JsonUtils.unexpectedNull("rtspCount", "rtspCount", reader);
                                }
                            }
                        } else {
                            httpCount = (Integer) this.intAdapter.fromJson(reader);
                            if (httpCount == null) {
                                throw JsonUtils.unexpectedNull("httpCount", "httpCount", reader);
                            }
                        }
                    } else {
                        httpClients = (List) this.listOfStringAdapter.fromJson(reader);
                        if (httpClients == null) {
                            throw JsonUtils.unexpectedNull("httpClients", "httpClients", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // A mask still at -1 means rtspClients never appeared. The reflective path then passes
            // rtspClients as null with bit 4 still set.
            if (mask != -17) {
                Constructor<StreamClientsInfo> constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The parameter list is the five property types, then an int mask and
                    // JsonUtils.marker. It must match the declared constructor exactly, or the
                    // lookup throws NoSuchMethodException, which rethrow passes on.
                    constructor = StreamClientsInfo.class.getDeclaredConstructor(List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, JsonUtils.marker);
                    this.cachedConstructor = constructor;
                }
                Constructor<StreamClientsInfo> resolvedConstructor = constructor;
                // Both paths check the required properties in the same order, so an empty object
                // reports httpClients as missing.
                if (httpClients == null) {
                    throw JsonUtils.missingProperty("httpClients", "httpClients", reader);
                }
                if (httpCount == null) {
                    throw JsonUtils.missingProperty("httpCount", "httpCount", reader);
                }
                if (rtspCount == null) {
                    throw JsonUtils.missingProperty("rtspCount", "rtspCount", reader);
                }
                if (maxHttp == null) {
                    throw JsonUtils.missingProperty("maxHttp", "maxHttp", reader);
                }
                // Reflection unboxes the Integer values for the int parameters, and the trailing
                // null fills the marker slot.
                Object instance = resolvedConstructor.newInstance(httpClients, httpCount, rtspCount, maxHttp, rtspClients, Integer.valueOf(mask), null);
                return (StreamClientsInfo) instance;
            }
            if (httpClients == null) {
                throw JsonUtils.missingProperty("httpClients", "httpClients", reader);
            }
            if (httpCount == null) {
                throw JsonUtils.missingProperty("httpCount", "httpCount", reader);
            }
            int httpCountValue = httpCount.intValue();
            if (rtspCount == null) {
                throw JsonUtils.missingProperty("rtspCount", "rtspCount", reader);
            }
            int rtspCountValue = rtspCount.intValue();
            if (maxHttp == null) {
                throw JsonUtils.missingProperty("maxHttp", "maxHttp", reader);
            }
            int maxHttpValue = maxHttp.intValue();
            // This line is reached only when rtspClients was read, so it is non-null here and the
            // plain constructor gets every value.
            return new StreamClientsInfo(httpClients, httpCountValue, rtspCountValue, maxHttpValue, rtspClients);
        } catch (Throwable thrown) {
            // Exceptions thrown inside a reflectively invoked constructor arrive wrapped in
            // InvocationTargetException and are rethrown as they are, not unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, StreamClientsInfo streamClientsInfo) throws IOException {
        if (streamClientsInfo != null) {
            writer.beginObject();
            writer.name("httpClients");
            this.listOfStringAdapter.toJson(writer, streamClientsInfo.getHttpClients());
            writer.name("httpCount");
            // Each helper call gets a count and the name of the property written after it, so
            // these calls set the key order. rtspClients is then written by its list adapter.
            BackCallbackSupport.writeIntField(streamClientsInfo.getHttpCount(), this.intAdapter, writer, "rtspCount");
            BackCallbackSupport.writeIntField(streamClientsInfo.getRtspCount(), this.intAdapter, writer, "maxHttp");
            BackCallbackSupport.writeIntField(streamClientsInfo.getMaxHttp(), this.intAdapter, writer, "rtspClients");
            this.listOfRtspClientAdapter.toJson(writer, streamClientsInfo.getRtspClients());
            writer.endObject();
            return;
        }
        // A null StreamClientsInfo is not written as JSON null; it goes to this helper, so callers
        // that need nullable output must wrap the adapter with nullSafe.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 39 is the length of the label "GeneratedJsonAdapter(StreamClientsInfo)", so change both
        // together.
        return BackCallbackSupport.describeAdapter(39, "GeneratedJsonAdapter(StreamClientsInfo)");
    }

    // Rethrows any throwable, including checked reflection and I/O exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets a checked throwable escape without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(t), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
