/*
 * Converts StreamingStatus to and from a JSON object with 24 properties. The first ten, isActive
 * through rtspUrl, are required and may not be null. The fourteen from rtmpEnabled to whepClients
 * are optional and accept null. fromJson records each value by option index and clears one mask
 * bit for each optional property it sees. After the object closes, it uses the direct constructor
 * when every optional property appeared, and otherwise a cached reflective constructor that gets
 * the mask, so the missing ones take the class defaults. toJson walks all 24 properties in option
 * order and sends the optional ones through the nullable adapters.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

public final class StreamingStatusJsonAdapter extends JsonAdapter<StreamingStatus> {
    public final JsonReader.Options options;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter nullableBooleanAdapter;
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter nullableIntAdapter;
    /**
     * The field is volatile, so a constructor found by one thread is seen by others. It is looked
     * up the first time the fallback path runs, and concurrent first calls may each do that
     * lookup.
     */
    public volatile Constructor<StreamingStatus> cachedConstructor;

    public StreamingStatusJsonAdapter(Moshi moshi) {
        // Each name's position is its case in the fromJson switch and, for positions 10 to 23,
        // also the mask bit it clears. For example, rtmpEnabled is index 10 and clears bit 10
        // (0x400), and whepClients is index 23 and clears bit 23. Reordering shifts both, so
        // cases, masks and the all-present constant must change together.
        this.options = StateHolder.ofStrings("isActive", "url", "webStreamingEnabled", "webStreamingActive", "clientCount", "audioEnabled", "audioUrl", "rtspEnabled", "rtspStreamingActive", "rtspUrl", "rtmpEnabled", "rtmpActive", "rtmpStatus", "rtmpError", "whipEnabled", "whipActive", "whipStatus", "whipError", "srtEnabled", "srtActive", "srtStatus", "srtError", "srtRttMs", "whepClients");
        // The boolean, string and int adapters serve the ten required properties, and a null they
        // return is treated as an error in fromJson.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Failure3.EMPTY, "isActive");
        this.stringAdapter = moshi.adapter(String.class, Failure3.EMPTY, "url");
        this.intAdapter = moshi.adapter(Integer.TYPE, Failure3.EMPTY, "clientCount");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, Failure3.EMPTY, "rtmpEnabled");
        // This is requested exactly like stringAdapter. The different null handling comes only
        // from the checks fromJson runs after each read, not from the adapter itself.
        this.nullableStringAdapter = moshi.adapter(String.class, Failure3.EMPTY, "rtmpStatus");
        this.nullableIntAdapter = moshi.adapter(Integer.class, Failure3.EMPTY, "srtRttMs");
    }

    @Override
    public final StreamingStatus fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bits 10-23 are cleared as the optional properties are read; when all were read the primary constructor is used.
            int mask = -1;
            // Required values are held boxed, so null means the key has not been seen yet and can
            // be reported as missing after endObject.
            Boolean isActive = null;
            String url = null;
            Boolean webStreamingEnabled = null;
            Boolean webStreamingActive = null;
            Integer clientCount = null;
            Boolean audioEnabled = null;
            String audioUrl = null;
            Boolean rtspEnabled = null;
            Boolean rtspStreamingActive = null;
            String rtspUrl = null;
            Boolean rtmpEnabled = null;
            Boolean rtmpActive = null;
            String rtmpStatus = null;
            String rtmpError = null;
            Boolean whipEnabled = null;
            Boolean whipActive = null;
            String whipStatus = null;
            String whipError = null;
            Boolean srtEnabled = null;
            Boolean srtActive = null;
            String srtStatus = null;
            String srtError = null;
            Integer srtRttMs = null;
            Integer whepClients = null;
            while (reader.hasNext()) {
                // An index of -1 is an unknown key and is skipped. A repeated key overwrites the
                // earlier value, and for an optional property it clears the same bit again with no
                // further effect.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Required properties, indexes 0 to 9, reject JSON null at once and name
                        // the property, before the rest of the object is read.
                        final Object readIsActive = this.booleanAdapter.fromJson(reader);
                        if (readIsActive != null) {
                            isActive = (Boolean)readIsActive;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("isActive", "isActive", reader);
                        }
                    case 1:
                        final Object readUrl = this.stringAdapter.fromJson(reader);
                        if (readUrl != null) {
                            url = (String)readUrl;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("url", "url", reader);
                        }
                    case 2:
                        final Object readWebStreamingEnabled = this.booleanAdapter.fromJson(reader);
                        if (readWebStreamingEnabled != null) {
                            webStreamingEnabled = (Boolean)readWebStreamingEnabled;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("webStreamingEnabled", "webStreamingEnabled", reader);
                        }
                    case 3:
                        final Object readWebStreamingActive = this.booleanAdapter.fromJson(reader);
                        if (readWebStreamingActive != null) {
                            webStreamingActive = (Boolean)readWebStreamingActive;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("webStreamingActive", "webStreamingActive", reader);
                        }
                    case 4:
                        final Object readClientCount = this.intAdapter.fromJson(reader);
                        if (readClientCount != null) {
                            clientCount = (Integer)readClientCount;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("clientCount", "clientCount", reader);
                        }
                    case 5:
                        final Object readAudioEnabled = this.booleanAdapter.fromJson(reader);
                        if (readAudioEnabled != null) {
                            audioEnabled = (Boolean)readAudioEnabled;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("audioEnabled", "audioEnabled", reader);
                        }
                    case 6:
                        final Object readAudioUrl = this.stringAdapter.fromJson(reader);
                        if (readAudioUrl != null) {
                            audioUrl = (String)readAudioUrl;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("audioUrl", "audioUrl", reader);
                        }
                    case 7:
                        final Object readRtspEnabled = this.booleanAdapter.fromJson(reader);
                        if (readRtspEnabled != null) {
                            rtspEnabled = (Boolean)readRtspEnabled;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("rtspEnabled", "rtspEnabled", reader);
                        }
                    case 8:
                        final Object readRtspStreamingActive = this.booleanAdapter.fromJson(reader);
                        if (readRtspStreamingActive != null) {
                            rtspStreamingActive = (Boolean)readRtspStreamingActive;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("rtspStreamingActive", "rtspStreamingActive", reader);
                        }
                    case 9:
                        final Object readRtspUrl = this.stringAdapter.fromJson(reader);
                        if (readRtspUrl != null) {
                            rtspUrl = (String)readRtspUrl;
                            break;
                        } else {
                            throw JsonUtils.unexpectedNull("rtspUrl", "rtspUrl", reader);
                        }
                    case 10:
                        // Optional properties keep a JSON null as their value and still clear
                        // their bit, so an explicit null reaches the constructor instead of the
                        // default. Here -1 becomes 0xFFFFFBFF with bit 10 cleared.
                        rtmpEnabled = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFFFFBFF;
                        break;
                    case 11:
                        rtmpActive = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFFFF7FF;
                        break;
                    case 12:
                        rtmpStatus = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFEFFF;
                        break;
                    case 13:
                        rtmpError = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFDFFF;
                        break;
                    case 14:
                        whipEnabled = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFFFBFFF;
                        break;
                    case 15:
                        whipActive = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFFF7FFF;
                        break;
                    case 16:
                        whipStatus = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFEFFFF;
                        break;
                    case 17:
                        whipError = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFDFFFF;
                        break;
                    case 18:
                        srtEnabled = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFFBFFFF;
                        break;
                    case 19:
                        srtActive = (Boolean)this.nullableBooleanAdapter.fromJson(reader);
                        mask &= 0xFFF7FFFF;
                        break;
                    case 20:
                        srtStatus = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFEFFFFF;
                        break;
                    case 21:
                        srtError = (String)this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFDFFFFF;
                        break;
                    case 22:
                        srtRttMs = (Integer)this.nullableIntAdapter.fromJson(reader);
                        mask &= 0xFFBFFFFF;
                        break;
                    case 23:
                        whepClients = (Integer)this.nullableIntAdapter.fromJson(reader);
                        // whepClients clears bit 23, the highest optional bit. Bits 0 to 9 and 24
                        // to 31 are never cleared.
                        mask &= 0xFF7FFFFF;
                        break;
                }
            }
            reader.endObject();
            StreamingStatus streamingStatus;
            // -16776193 is 0xFF0003FF, the starting -1 with bits 10 to 23 all cleared, meaning
            // each optional key appeared at least once. An object with rtmpEnabled as its only
            // optional key leaves the mask at 0xFFFFFBFF and takes the reflective branch.
            if (mask == -16776193) {
                if (isActive == null) {
                    throw JsonUtils.missingProperty("isActive", "isActive", reader);
                }
                // Each boxed value is unboxed into a primitive only after its null check, so a
                // missing property throws its named error instead of a NullPointerException.
                final boolean isActiveValue = isActive;
                if (url == null) {
                    throw JsonUtils.missingProperty("url", "url", reader);
                }
                if (webStreamingEnabled == null) {
                    throw JsonUtils.missingProperty("webStreamingEnabled", "webStreamingEnabled", reader);
                }
                final boolean webStreamingEnabledValue = webStreamingEnabled;
                if (webStreamingActive == null) {
                    throw JsonUtils.missingProperty("webStreamingActive", "webStreamingActive", reader);
                }
                final boolean webStreamingActiveValue = webStreamingActive;
                if (clientCount == null) {
                    throw JsonUtils.missingProperty("clientCount", "clientCount", reader);
                }
                final int clientCountValue = clientCount;
                if (audioEnabled == null) {
                    throw JsonUtils.missingProperty("audioEnabled", "audioEnabled", reader);
                }
                final boolean audioEnabledValue = audioEnabled;
                if (audioUrl == null) {
                    throw JsonUtils.missingProperty("audioUrl", "audioUrl", reader);
                }
                if (rtspEnabled == null) {
                    throw JsonUtils.missingProperty("rtspEnabled", "rtspEnabled", reader);
                }
                final boolean rtspEnabledValue = rtspEnabled;
                if (rtspStreamingActive == null) {
                    throw JsonUtils.missingProperty("rtspStreamingActive", "rtspStreamingActive", reader);
                }
                final boolean rtspStreamingActiveValue = rtspStreamingActive;
                if (rtspUrl != null) {
                    // On this path the optional locals hold whatever was read, including explicit
                    // nulls, and are passed straight through without defaults.
                    streamingStatus = new StreamingStatus(isActiveValue, url, webStreamingEnabledValue, webStreamingActiveValue, clientCountValue, audioEnabledValue, audioUrl, rtspEnabledValue, rtspStreamingActiveValue, rtspUrl, rtmpEnabled, rtmpActive, rtmpStatus, rtmpError, whipEnabled, whipActive, whipStatus, whipError, srtEnabled, srtActive, srtStatus, srtError, srtRttMs, whepClients);
                }
                else {
                    throw JsonUtils.missingProperty("rtspUrl", "rtspUrl", reader);
                }
            }
            else {
                Constructor<StreamingStatus> constructor;
                if ((constructor = this.cachedConstructor) == null) {
                    // The 24 property types come first, with primitives for the required booleans
                    // and int and boxed types for the optional ones, followed by an int mask and
                    // JsonUtils.marker. The list must match the declared constructor exactly, or
                    // NoSuchMethodException comes out through rethrow.
                    constructor = StreamingStatus.class.getDeclaredConstructor(Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, String.class, Boolean.class, Boolean.class, String.class, String.class, Boolean.class, Boolean.class, String.class, String.class, Boolean.class, Boolean.class, String.class, String.class, Integer.class, Integer.class, Integer.TYPE, JsonUtils.marker);
                    this.cachedConstructor = constructor;
                }
                // The lookup runs before these checks, so a first call with a required property
                // missing still caches the constructor. The checks follow the same order as the
                // other branch, so an empty object reports isActive as missing.
                if (isActive == null) {
                    throw JsonUtils.missingProperty("isActive", "isActive", reader);
                }
                if (url == null) {
                    throw JsonUtils.missingProperty("url", "url", reader);
                }
                if (webStreamingEnabled == null) {
                    throw JsonUtils.missingProperty("webStreamingEnabled", "webStreamingEnabled", reader);
                }
                if (webStreamingActive == null) {
                    throw JsonUtils.missingProperty("webStreamingActive", "webStreamingActive", reader);
                }
                if (clientCount == null) {
                    throw JsonUtils.missingProperty("clientCount", "clientCount", reader);
                }
                if (audioEnabled == null) {
                    throw JsonUtils.missingProperty("audioEnabled", "audioEnabled", reader);
                }
                if (audioUrl == null) {
                    throw JsonUtils.missingProperty("audioUrl", "audioUrl", reader);
                }
                if (rtspEnabled == null) {
                    throw JsonUtils.missingProperty("rtspEnabled", "rtspEnabled", reader);
                }
                if (rtspStreamingActive == null) {
                    throw JsonUtils.missingProperty("rtspStreamingActive", "rtspStreamingActive", reader);
                }
                if (rtspUrl == null) {
                    throw JsonUtils.missingProperty("rtspUrl", "rtspUrl", reader);
                }
                // Reflection unboxes the required values for their primitive parameters. Optional
                // properties that were never read are null here, and their set mask bits select
                // the class defaults. The trailing null fills the marker slot.
                streamingStatus = constructor.newInstance(isActive, url, webStreamingEnabled, webStreamingActive, clientCount, audioEnabled, audioUrl, rtspEnabled, rtspStreamingActive, rtspUrl, rtmpEnabled, rtmpActive, rtmpStatus, rtmpError, whipEnabled, whipActive, whipStatus, whipError, srtEnabled, srtActive, srtStatus, srtError, srtRttMs, whepClients, mask, null);
            }
            return streamingStatus;
        } catch (Throwable thrown) {
            // Reflection failures, and exceptions from inside the constructor wrapped in
            // InvocationTargetException, are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(final JsonWriter jsonWriter, final StreamingStatus streamingStatus) throws IOException {
        // A null StreamingStatus is not written as JSON null; it goes to the helper at the end, so
        // nullable output needs a nullSafe wrapper.
        if (streamingStatus != null) {
            jsonWriter.beginObject();
            jsonWriter.name("isActive");
            // Each helper call gets one value and the name of the property that follows it. The
            // direct writes of url, audioUrl and rtspUrl come right after the helper that carries
            // that name, so each key stays next to its value only while this pairing holds.
            BackCallbackSupport.writeBooleanField(streamingStatus.isActive(), this.booleanAdapter, jsonWriter, "url");
            this.stringAdapter.toJson(jsonWriter, (Object)streamingStatus.getUrl());
            jsonWriter.name("webStreamingEnabled");
            BackCallbackSupport.writeBooleanField(streamingStatus.getWebStreamingEnabled(), this.booleanAdapter, jsonWriter, "webStreamingActive");
            BackCallbackSupport.writeBooleanField(streamingStatus.getWebStreamingActive(), this.booleanAdapter, jsonWriter, "clientCount");
            BackCallbackSupport.writeIntField(streamingStatus.getClientCount(), this.intAdapter, jsonWriter, "audioEnabled");
            BackCallbackSupport.writeBooleanField(streamingStatus.getAudioEnabled(), this.booleanAdapter, jsonWriter, "audioUrl");
            this.stringAdapter.toJson(jsonWriter, (Object)streamingStatus.getAudioUrl());
            jsonWriter.name("rtspEnabled");
            BackCallbackSupport.writeBooleanField(streamingStatus.getRtspEnabled(), this.booleanAdapter, jsonWriter, "rtspStreamingActive");
            BackCallbackSupport.writeBooleanField(streamingStatus.getRtspStreamingActive(), this.booleanAdapter, jsonWriter, "rtspUrl");
            this.stringAdapter.toJson(jsonWriter, (Object)streamingStatus.getRtspUrl());
            jsonWriter.name("rtmpEnabled");
            // From here on every name is written explicitly, and the optional values go to the
            // nullable adapters as the getters return them, which may be null.
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getRtmpEnabled());
            jsonWriter.name("rtmpActive");
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getRtmpActive());
            jsonWriter.name("rtmpStatus");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getRtmpStatus());
            jsonWriter.name("rtmpError");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getRtmpError());
            jsonWriter.name("whipEnabled");
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getWhipEnabled());
            jsonWriter.name("whipActive");
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getWhipActive());
            jsonWriter.name("whipStatus");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getWhipStatus());
            jsonWriter.name("whipError");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getWhipError());
            jsonWriter.name("srtEnabled");
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getSrtEnabled());
            jsonWriter.name("srtActive");
            this.nullableBooleanAdapter.toJson(jsonWriter, streamingStatus.getSrtActive());
            jsonWriter.name("srtStatus");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getSrtStatus());
            jsonWriter.name("srtError");
            this.nullableStringAdapter.toJson(jsonWriter, (Object)streamingStatus.getSrtError());
            jsonWriter.name("srtRttMs");
            this.nullableIntAdapter.toJson(jsonWriter, streamingStatus.getSrtRttMs());
            jsonWriter.name("whepClients");
            this.nullableIntAdapter.toJson(jsonWriter, streamingStatus.getWhepClients());
            jsonWriter.endObject();
            return;
        }
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 37 is the length of the label "GeneratedJsonAdapter(StreamingStatus)", so change both
        // together.
        return BackCallbackSupport.describeAdapter(37, "GeneratedJsonAdapter(StreamingStatus)");
    }

    // Rethrows any throwable, including checked reflection and I/O exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter lets a checked throwable escape undeclared, and
        // the RuntimeException return type lets callers write throw rethrow(t) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
