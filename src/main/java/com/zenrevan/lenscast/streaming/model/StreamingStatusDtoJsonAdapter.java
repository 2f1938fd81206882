/*
 * Converts StreamingStatusDto objects to and from JSON objects with Moshi, one named property per
 * constructor parameter. The constructor fetches one delegate adapter per value kind. fromJson
 * reads properties in any order into locals, rejects explicit nulls where a value may not be null,
 * and records in a bit mask which properties that have defaults were seen. After the object closes
 * it calls either the plain constructor, when every defaulted property was present, or a
 * reflective constructor that fills in defaults from the mask. toJson writes all twenty-four
 * properties in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class StreamingStatusDtoJsonAdapter extends JsonAdapter<StreamingStatusDto> {

    /**
     * Names matched by selectName; each name's position in this list is its case number in
     * fromJson's switch, so reordering the list means renumbering those cases and their mask bits.
     */
    public final JsonReader.Options options;
    /**
     * Delegates are shared by value kind: booleanAdapter serves every boolean, stringAdapter every
     * string that may not be null, intAdapter both clientCount and whepClients, and the nullable
     * pair serve the error strings and srtRttMs.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter nullableIntAdapter;

    /**
     * Default-filling constructor, looked up on first need and then reused; it is volatile so
     * other threads see a finished lookup, and if two threads race, each looks up and stores the
     * same constructor.
     */
    public volatile Constructor constructor;

    public StreamingStatusDtoJsonAdapter(Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("isActive", "url", "webStreamingEnabled", "webStreamingActive", "clientCount", "audioEnabled", "audioUrl", "rtspEnabled", "rtspStreamingActive", "rtspUrl", "rtmpEnabled", "rtmpActive", "rtmpStatus", "rtmpError", "whipEnabled", "whipActive", "whipStatus", "whipError", "srtEnabled", "srtActive", "srtStatus", "srtError", "srtRttMs", "whepClients");
        Class cls = Boolean.TYPE;
        Failure3 failure3 = Failure3.EMPTY;
        this.booleanAdapter = moshi.adapter(cls, failure3, "isActive");
        this.stringAdapter = moshi.adapter(String.class, failure3, "url");
        this.intAdapter = moshi.adapter(Integer.TYPE, failure3, "clientCount");
        this.nullableStringAdapter = moshi.adapter(String.class, failure3, "rtmpError");
        this.nullableIntAdapter = moshi.adapter(Integer.class, failure3, "srtRttMs");
    }

    @Override
    public final StreamingStatusDto fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.getClass();
            // Defaulted properties start with placeholder values so the locals are non-null when
            // handed to the reflective constructor; if a property is absent its mask bit stays set
            // and that placeholder is replaced by the constructor's default.
            Boolean webStreamingEnabled = Boolean.FALSE;
            Integer whepClients = 0;
            jsonReader.beginObject();
            Boolean rtspStreamingActive = Boolean.FALSE;
            Boolean rtmpEnabled = Boolean.FALSE;
            Boolean rtmpActive = Boolean.FALSE;
            Boolean whipEnabled = Boolean.FALSE;
            Boolean whipActive = Boolean.FALSE;
            Boolean srtEnabled = Boolean.FALSE;
            Boolean srtActive = Boolean.FALSE;
            // All bits start set, and reading a defaulted property clears the bit at its
            // constructor parameter position; for example, rtspEnabled is parameter 7, so it
            // clears 128 through &= -129. Properties without defaults never touch the mask.
            int mask = -1;
            // Required properties start as null so their absence can be detected after the loop.
            Boolean isActive = null;
            Integer clientCount = null;
            Boolean audioEnabled = null;
            String url = null;
            String audioUrl = null;
            String rtspUrl = null;
            String rtmpStatus = null;
            String rtmpError = null;
            String whipStatus = null;
            String whipError = null;
            String srtStatus = null;
            String srtError = null;
            Integer srtRttMs = null;
            Boolean webStreamingActive = Boolean.FALSE;
            Boolean rtspEnabled = Boolean.FALSE;
            while (jsonReader.hasNext()) {
                // Returns the index of the name in options, or -1 for a name not in the list.
                int selectName = jsonReader.selectName(this.options);
                switch (selectName) {
                    case -1:
                        // Unknown properties are skipped, name and value, so extra fields do not
                        // fail the parse.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        isActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        // A present but null value fails here with unexpectedNull, which is
                        // distinct from a missing property; missing ones are caught after the
                        // loop.
                        if (isActive == null) {
                            throw JsonUtils.unexpectedNull("isActive", "isActive", jsonReader);
                        }
                        break;
                    case 1:
                        url = (String) this.stringAdapter.fromJson(jsonReader);
                        if (url == null) {
                            throw JsonUtils.unexpectedNull("url", "url", jsonReader);
                        }
                        break;
                    case 2:
                        webStreamingEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (webStreamingEnabled == null) {
                            throw JsonUtils.unexpectedNull("webStreamingEnabled", "webStreamingEnabled", jsonReader);
                        }
                        // webStreamingEnabled is parameter 2, so -5 (every bit except 4) marks it
                        // as present.
                        mask &= -5;
                        break;
                    case 3:
                        webStreamingActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (webStreamingActive == null) {
                            throw JsonUtils.unexpectedNull("webStreamingActive", "webStreamingActive", jsonReader);
                        }
                        mask &= -9;
                        break;
                    case 4:
                        // clientCount and the other required fields clear no mask bit, because
                        // they have no default for the constructor to supply.
                        clientCount = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (clientCount == null) {
                            throw JsonUtils.unexpectedNull("clientCount", "clientCount", jsonReader);
                        }
                        break;
                    case 5:
                        audioEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (audioEnabled == null) {
                            throw JsonUtils.unexpectedNull("audioEnabled", "audioEnabled", jsonReader);
                        }
                        break;
                    case 6:
                        audioUrl = (String) this.stringAdapter.fromJson(jsonReader);
                        if (audioUrl == null) {
                            throw JsonUtils.unexpectedNull("audioUrl", "audioUrl", jsonReader);
                        }
                        break;
                    case 7:
                        rtspEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (rtspEnabled == null) {
                            throw JsonUtils.unexpectedNull("rtspEnabled", "rtspEnabled", jsonReader);
                        }
                        mask &= -129;
                        break;
                    case 8:
                        rtspStreamingActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (rtspStreamingActive == null) {
                            throw JsonUtils.unexpectedNull("rtspStreamingActive", "rtspStreamingActive", jsonReader);
                        }
                        mask &= -257;
                        break;
                    case 9:
                        rtspUrl = (String) this.stringAdapter.fromJson(jsonReader);
                        if (rtspUrl == null) {
                            throw JsonUtils.unexpectedNull("rtspUrl", "rtspUrl", jsonReader);
                        }
                        mask &= -513;
                        break;
                    case 10:
                        rtmpEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (rtmpEnabled == null) {
                            throw JsonUtils.unexpectedNull("rtmpEnabled", "rtmpEnabled", jsonReader);
                        }
                        mask &= -1025;
                        break;
                    case 11:
                        rtmpActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (rtmpActive == null) {
                            throw JsonUtils.unexpectedNull("rtmpActive", "rtmpActive", jsonReader);
                        }
                        mask &= -2049;
                        break;
                    case 12:
                        rtmpStatus = (String) this.stringAdapter.fromJson(jsonReader);
                        if (rtmpStatus == null) {
                            throw JsonUtils.unexpectedNull("rtmpStatus", "rtmpStatus", jsonReader);
                        }
                        mask &= -4097;
                        break;
                    case 13:
                        // This property may be null: an explicit JSON null is accepted, stored,
                        // and still counts as present.
                        rtmpError = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        break;
                    case 14:
                        whipEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (whipEnabled == null) {
                            throw JsonUtils.unexpectedNull("whipEnabled", "whipEnabled", jsonReader);
                        }
                        mask &= -16385;
                        break;
                    case 15:
                        whipActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (whipActive == null) {
                            throw JsonUtils.unexpectedNull("whipActive", "whipActive", jsonReader);
                        }
                        mask &= -32769;
                        break;
                    case 16:
                        whipStatus = (String) this.stringAdapter.fromJson(jsonReader);
                        if (whipStatus == null) {
                            throw JsonUtils.unexpectedNull("whipStatus", "whipStatus", jsonReader);
                        }
                        mask &= -65537;
                        break;
                    case 17:
                        whipError = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -131073;
                        break;
                    case 18:
                        srtEnabled = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (srtEnabled == null) {
                            throw JsonUtils.unexpectedNull("srtEnabled", "srtEnabled", jsonReader);
                        }
                        mask &= -262145;
                        break;
                    case 19:
                        srtActive = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (srtActive == null) {
                            throw JsonUtils.unexpectedNull("srtActive", "srtActive", jsonReader);
                        }
                        mask &= -524289;
                        break;
                    case 20:
                        srtStatus = (String) this.stringAdapter.fromJson(jsonReader);
                        if (srtStatus == null) {
                            throw JsonUtils.unexpectedNull("srtStatus", "srtStatus", jsonReader);
                        }
                        mask &= -1048577;
                        break;
                    case 21:
                        srtError = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        mask &= -2097153;
                        break;
                    case 22:
                        // srtRttMs may be null and still clears bit 22 (4194304) when it appears.
                        srtRttMs = (Integer) this.nullableIntAdapter.fromJson(jsonReader);
                        mask &= -4194305;
                        break;
                    case 23:
                        // whepClients is parameter 23, the highest bit used, and is cleared with
                        // -8388609.
                        whepClients = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (whepClients == null) {
                            throw JsonUtils.unexpectedNull("whepClients", "whepClients", jsonReader);
                        }
                        mask &= -8388609;
                        break;
                    default:
                        break;
                }
            }
            // Consumes the closing brace; a malformed end throws before any object is built.
            jsonReader.endObject();
            // Every property with a default value was present, so the primary constructor is enough.
            if (mask == -16777101) {
                // Required properties are still checked here because the mask keeps no record of
                // them.
                if (isActive == null) {
                    throw JsonUtils.missingProperty("isActive", "isActive", jsonReader);
                }
                if (url == null) {
                    throw JsonUtils.missingProperty("url", "url", jsonReader);
                }
                if (clientCount == null) {
                    throw JsonUtils.missingProperty("clientCount", "clientCount", jsonReader);
                }
                if (audioEnabled == null) {
                    throw JsonUtils.missingProperty("audioEnabled", "audioEnabled", jsonReader);
                }
                if (audioUrl == null) {
                    throw JsonUtils.missingProperty("audioUrl", "audioUrl", jsonReader);
                }
                // These defaulted strings passed the non-null check when they were read, and the
                // mask proves all of them were read, so they are non-null on this path.
                rtspUrl.getClass();
                rtmpStatus.getClass();
                whipStatus.getClass();
                srtStatus.getClass();
                return new StreamingStatusDto(isActive.booleanValue(), url, webStreamingEnabled.booleanValue(), webStreamingActive.booleanValue(), clientCount.intValue(), audioEnabled.booleanValue(), audioUrl, rtspEnabled.booleanValue(), rtspStreamingActive.booleanValue(), rtspUrl, rtmpEnabled.booleanValue(), rtmpActive.booleanValue(), rtmpStatus, rtmpError, whipEnabled.booleanValue(), whipActive.booleanValue(), whipStatus, whipError, srtEnabled.booleanValue(), srtActive.booleanValue(), srtStatus, srtError, srtRttMs, whepClients.intValue());
            }
            // At least one defaulted property was absent, so the default-filling constructor is
            // needed.
            Constructor constructor = this.constructor;
            if (constructor == null) {
                // Parameters are the 24 properties in order, then the int mask and the marker
                // type; a failed lookup throws NoSuchMethodException, which the catch below passes
                // on.
                Constructor declaredConstructor = StreamingStatusDto.class.getDeclaredConstructor(Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, Boolean.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class, String.class, Integer.class, Integer.TYPE, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructor = declaredConstructor;
                declaredConstructor.getClass();
                constructor = declaredConstructor;
            }
            // These are the same required-property checks as on the fast path, done before the
            // reflective call so that a missing field is reported by name.
            if (isActive == null) {
                throw JsonUtils.missingProperty("isActive", "isActive", jsonReader);
            }
            if (url == null) {
                throw JsonUtils.missingProperty("url", "url", jsonReader);
            }
            if (clientCount == null) {
                throw JsonUtils.missingProperty("clientCount", "clientCount", jsonReader);
            }
            if (audioEnabled == null) {
                throw JsonUtils.missingProperty("audioEnabled", "audioEnabled", jsonReader);
            }
            if (audioUrl == null) {
                throw JsonUtils.missingProperty("audioUrl", "audioUrl", jsonReader);
            }
            // The mask tells the constructor which placeholders to replace. For example, if only
            // rtmpError was absent, bit 13 (8192) stays set and rtmpError receives its default.
            // The trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(isActive, url, webStreamingEnabled, webStreamingActive, clientCount, audioEnabled, audioUrl, rtspEnabled, rtspStreamingActive, rtspUrl, rtmpEnabled, rtmpActive, rtmpStatus, rtmpError, whipEnabled, whipActive, whipStatus, whipError, srtEnabled, srtActive, srtStatus, srtError, srtRttMs, whepClients, Integer.valueOf(mask), null);
            newInstance.getClass();
            return (StreamingStatusDto) newInstance;
        } catch (Throwable thrown) {
            // Every failure, including IOException, Moshi's data exceptions and reflection
            // exceptions such as InvocationTargetException, leaves with its own type through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, StreamingStatusDto streamingStatusDto) throws IOException {
        jsonWriter.getClass();
        // A null DTO is never written; the call fails with a message pointing to nullSafe().
        if (streamingStatusDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("isActive");
            // Each writeBooleanThenName or writeIntThenName call writes the value for the name
            // already opened and then opens the next name, as the stringAdapter write for url that
            // follows shows.
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.isActive, this.booleanAdapter, jsonWriter, "url");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.url);
            jsonWriter.name("webStreamingEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.webStreamingEnabled, this.booleanAdapter, jsonWriter, "webStreamingActive");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.webStreamingActive, this.booleanAdapter, jsonWriter, "clientCount");
            BackCallbackSupport.writeIntThenName(streamingStatusDto.clientCount, this.intAdapter, jsonWriter, "audioEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.audioEnabled, this.booleanAdapter, jsonWriter, "audioUrl");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.audioUrl);
            jsonWriter.name("rtspEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.rtspEnabled, this.booleanAdapter, jsonWriter, "rtspStreamingActive");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.rtspStreamingActive, this.booleanAdapter, jsonWriter, "rtspUrl");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.rtspUrl);
            jsonWriter.name("rtmpEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.rtmpEnabled, this.booleanAdapter, jsonWriter, "rtmpActive");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.rtmpActive, this.booleanAdapter, jsonWriter, "rtmpStatus");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.rtmpStatus);
            jsonWriter.name("rtmpError");
            // The error strings and srtRttMs go through the nullable adapters, so a null field is
            // passed on to the writer rather than rejected.
            this.nullableStringAdapter.toJson(jsonWriter, streamingStatusDto.rtmpError);
            jsonWriter.name("whipEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.whipEnabled, this.booleanAdapter, jsonWriter, "whipActive");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.whipActive, this.booleanAdapter, jsonWriter, "whipStatus");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.whipStatus);
            jsonWriter.name("whipError");
            this.nullableStringAdapter.toJson(jsonWriter, streamingStatusDto.whipError);
            jsonWriter.name("srtEnabled");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.srtEnabled, this.booleanAdapter, jsonWriter, "srtActive");
            BackCallbackSupport.writeBooleanThenName(streamingStatusDto.srtActive, this.booleanAdapter, jsonWriter, "srtStatus");
            this.stringAdapter.toJson(jsonWriter, streamingStatusDto.srtStatus);
            jsonWriter.name("srtError");
            this.nullableStringAdapter.toJson(jsonWriter, streamingStatusDto.srtError);
            jsonWriter.name("srtRttMs");
            this.nullableIntAdapter.toJson(jsonWriter, streamingStatusDto.srtRttMs);
            jsonWriter.name("whepClients");
            // Writes the last value and closes the object, so no separate endObject follows.
            BackCallbackSupport.writeIntAndEndObject(streamingStatusDto.whepClients, this.intAdapter, jsonWriter);
            return;
        }
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 40 equals the character count of the label.
        return BackCallbackSupport.describe(40, "GeneratedJsonAdapter(StreamingStatusDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to a type parameter is erased, so any Throwable, checked or not,
        // propagates to the caller; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) as the last statement of a catch block.
        throw (T) thrown;
    }
}
