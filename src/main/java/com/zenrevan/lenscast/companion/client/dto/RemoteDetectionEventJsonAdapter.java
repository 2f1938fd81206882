/*
 * Converts RemoteDetectionEvent to and from a JSON object of eleven keys. Four keys (id, type,
 * source, timestampMs) must be present. Seven may be absent: a snapshot string, three string lists
 * and the clip and url fields. Reading handles the two groups differently: the required keys are
 * tracked through their locals and checked for absence only after the object ends, while each of
 * the other seven clears one bit of a mask. When all seven appeared, the plain constructor is
 * used; otherwise a reflectively found constructor taking the mask is cached in a volatile field
 * and reused. Writing emits all eleven keys in order and rejects a null event.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class RemoteDetectionEventJsonAdapter extends JsonAdapter<RemoteDetectionEvent> {
    /**
     * Key order here fixes the indexes selectName returns and therefore the case numbers and mask
     * bits in fromJson; cases 4 to 10 use bits 4 to 10.
     */
    public final JsonReader.Options options;
    /**
     * Non-null String adapter for id, type and source; the third argument is the property name
     * Moshi uses in its error messages.
     */
    public final JsonAdapter stringAdapter;
    /**
     * Primitive long adapter, so a null timestampMs is rejected.
     */
    public final JsonAdapter timestampMsAdapter;
    /**
     * Used for snapshotJpegBase64, clipFileName and url, each of which fromJson accepts as null.
     */
    public final JsonAdapter nullableStringAdapter;
    /**
     * Shared by dispatchedActions, zones and labels; a null list is rejected for all three.
     */
    public final JsonAdapter stringListAdapter;
    /**
     * Boxed Long adapter, so clipMediaId may read as null.
     */
    public final JsonAdapter clipMediaIdAdapter;
    /**
     * Null until the first read that lacks an optional key; concurrent first reads may each look
     * the constructor up and store it, and each gets the same declared constructor.
     */
    public volatile Constructor constructorRef;

    public RemoteDetectionEventJsonAdapter(final Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("id", "type", "source", "timestampMs", "snapshotJpegBase64", "dispatchedActions", "zones", "labels", "clipMediaId", "clipFileName", "url");
        final Failure3 annotations = Failure3.INSTANCE;
        Class<String> classesToken2 = String.class;
        this.stringAdapter = moshi.adapter(classesToken2, annotations, "id");
        this.timestampMsAdapter = moshi.adapter(Long.TYPE, annotations, "timestampMs");
        this.nullableStringAdapter = moshi.adapter(String.class, annotations, "snapshotJpegBase64");
        this.stringListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), annotations, "dispatchedActions");
        this.clipMediaIdAdapter = moshi.adapter(Long.class, annotations, "clipMediaId");
    }

    @Override
    public final RemoteDetectionEvent fromJson(final JsonReader jsonReader) throws IOException {
        try {
            // getClass dereferences the reader, so a null reader fails here with a
            // NullPointerException before any parsing starts.
            jsonReader.getClass();
            // Every local starts null and an explicit JSON null is rejected for the required keys,
            // so after the loop a null id, type, source or timestampMs means that key never
            // appeared.
            String value = null;
            jsonReader.beginObject();
            Long value2 = null;
            String s = null;
            String s2 = null;
            String s3 = null;
            String s4 = null;
            List li = null;
            List li2 = null;
            List li3 = null;
            Long value3 = null;
            String s5 = null;
            // Each set bit marks a property that was absent and takes its default value.
            int n2 = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case 0: {
                        // The four required keys clear no mask bit; their presence is tracked only
                        // by their locals becoming non-null.
                        s2 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s2 == null) {
                            // An explicit null is rejected here, while a key that never appeared
                            // is reported after the loop through requiredMissingProperty.
                            throw JsonUtils.missingProperty("id", "id", jsonReader);
                        }
                        continue;
                    }
                    case 1: {
                        s3 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s3 == null) {
                            throw JsonUtils.missingProperty("type", "type", jsonReader);
                        }
                        continue;
                    }
                    case 2: {
                        s4 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (s4 == null) {
                            throw JsonUtils.missingProperty("source", "source", jsonReader);
                        }
                        continue;
                    }
                    case 3: {
                        value3 = (Long) this.timestampMsAdapter.fromJson(jsonReader);
                        if (value3 == null) {
                            throw JsonUtils.missingProperty("timestampMs", "timestampMs", jsonReader);
                        }
                        continue;
                    }
                    case 4: {
                        // snapshotJpegBase64 may read as null and still counts as present.
                        s5 = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // 4294967279 as an int is -17, clearing bit 4; cases 5 to 10 clear bits 5
                        // to 10 the same way, and bits 0 to 3 are never cleared.
                        n2 &= (int) 4294967279L;
                        continue;
                    }
                    case 5: {
                        li = (List) this.stringListAdapter.fromJson(jsonReader);
                        if (li == null) {
                            throw JsonUtils.missingProperty("dispatchedActions", "dispatchedActions", jsonReader);
                        }
                        n2 &= (int) 4294967263L;
                        continue;
                    }
                    case 6: {
                        li2 = (List) this.stringListAdapter.fromJson(jsonReader);
                        if (li2 == null) {
                            throw JsonUtils.missingProperty("zones", "zones", jsonReader);
                        }
                        n2 &= (int) 4294967231L;
                        continue;
                    }
                    case 7: {
                        li3 = (List) this.stringListAdapter.fromJson(jsonReader);
                        if (li3 == null) {
                            throw JsonUtils.missingProperty("labels", "labels", jsonReader);
                        }
                        n2 &= (int) 4294967167L;
                        continue;
                    }
                    case 8: {
                        value2 = (Long) this.clipMediaIdAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294967039L;
                        continue;
                    }
                    case 9: {
                        s = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294966783L;
                        continue;
                    }
                    case 10: {
                        value = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        n2 &= (int) 4294966271L;
                        continue;
                    }
                    case -1: {
                        // selectName returns -1 for an unknown key; skipping both its name and its
                        // value leaves the reader at the next key.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // -1 with bits 4 through 10 cleared is -2033, since those bits add up to 2032; an
            // event with only dispatchedActions among the seven leaves n2 at -33 and takes the
            // reflective path.
            final boolean b = n2 == -2033;
            final String s6 = s5;
            final List list = li3;
            final List list2 = li2;
            final List list3 = li;
            final String s7 = s4;
            final List list4 = list3;
            if (b) {
                // The checks run in key order, so an object missing both id and source reports id.
                if (s2 == null) {
                    throw JsonUtils.requiredMissingProperty("id", "id", jsonReader);
                }
                if (s3 == null) {
                    throw JsonUtils.requiredMissingProperty("type", "type", jsonReader);
                }
                // The source and timestampMs checks are nested here but raise the same errors as
                // the reflective branch.
                if (s4 != null) {
                    if (value3 == null) {
                        throw JsonUtils.requiredMissingProperty("timestampMs", "timestampMs", jsonReader);
                    }
                    final String s8 = s3;
                    final long longValue = value3;
                    // A list's bit is cleared only after a non-null read, so these requireNonNull
                    // calls receive non-null lists on this path.
                    final List list6 = (List)Objects.requireNonNull((Object)list4);
                    final List list7 = (List)Objects.requireNonNull((Object)list2);
                    final List list8 = (List)Objects.requireNonNull((Object)list);
                    // longValue is the unboxed timestamp, and s7 is the same reference as s4, the
                    // source.
                    return new RemoteDetectionEvent(s2, s8, s7, longValue, s6, list6, list7, list8, value2, s, value);
                }
                else {
                    throw JsonUtils.requiredMissingProperty("source", "source", jsonReader);
                }
            }
            else {
                Constructor<?> declaredConstructor;
                if ((declaredConstructor = this.constructorRef) == null) {
                    // The parameters are the eleven properties in key order, timestampMs as a
                    // primitive long, then the int mask and a trailing marker that receives null.
                    declaredConstructor = RemoteDetectionEvent.class.getDeclaredConstructor(String.class, String.class, String.class, Long.TYPE, String.class, List.class, List.class, List.class, Long.class, String.class, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                    this.constructorRef = declaredConstructor;
                    declaredConstructor.getClass();
                }
                // The constructor lookup comes before these checks, so a first read that lacks a
                // required key still caches the constructor before it fails.
                if (s2 == null) {
                    throw JsonUtils.requiredMissingProperty("id", "id", jsonReader);
                }
                if (s3 == null) {
                    throw JsonUtils.requiredMissingProperty("type", "type", jsonReader);
                }
                if (s4 == null) {
                    throw JsonUtils.requiredMissingProperty("source", "source", jsonReader);
                }
                if (value3 == null) {
                    throw JsonUtils.requiredMissingProperty("timestampMs", "timestampMs", jsonReader);
                }
                // newInstance unboxes value3 for the long parameter; n2 passes bits 0 to 3 set
                // together with the bit of each optional key that never appeared.
                final Object instance = declaredConstructor.newInstance(s2, s3, s4, value3, s6, list4, list2, list, value2, s, value, n2, null);
                instance.getClass();
                return (RemoteDetectionEvent) instance;
            }
        } catch (Throwable thrown) {
            // Reflection exceptions and the exceptions thrown above for missing or null values
            // propagate as they are through rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(final JsonWriter jsonWriter, final RemoteDetectionEvent remoteDetectionEvent) throws IOException {
        jsonWriter.getClass();
        if (remoteDetectionEvent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, remoteDetectionEvent.id);
            jsonWriter.name("type");
            this.stringAdapter.toJson(jsonWriter, remoteDetectionEvent.type);
            jsonWriter.name("source");
            this.stringAdapter.toJson(jsonWriter, remoteDetectionEvent.source);
            jsonWriter.name("timestampMs");
            // The helper is handed the next key, snapshotJpegBase64, which this method never
            // writes itself, so the snapshot value below follows the name the helper emits.
            CameraUtils.writeLongField(remoteDetectionEvent.timestampMs, this.timestampMsAdapter, jsonWriter, "snapshotJpegBase64");
            this.nullableStringAdapter.toJson(jsonWriter, remoteDetectionEvent.snapshotJpegBase64);
            jsonWriter.name("dispatchedActions");
            this.stringListAdapter.toJson(jsonWriter, remoteDetectionEvent.dispatchedActions);
            jsonWriter.name("zones");
            this.stringListAdapter.toJson(jsonWriter, remoteDetectionEvent.zones);
            jsonWriter.name("labels");
            this.stringListAdapter.toJson(jsonWriter, remoteDetectionEvent.labels);
            jsonWriter.name("clipMediaId");
            this.clipMediaIdAdapter.toJson(jsonWriter, remoteDetectionEvent.clipMediaId);
            jsonWriter.name("clipFileName");
            this.nullableStringAdapter.toJson(jsonWriter, remoteDetectionEvent.clipFileName);
            jsonWriter.name("url");
            this.nullableStringAdapter.toJson(jsonWriter, remoteDetectionEvent.url);
            jsonWriter.endObject();
            return;
        }
        // A null event is never written as JSON null; it goes to the helper with a message
        // pointing to nullSafe.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 42 is the length of the descriptor text passed with it.
        return BackCallbackSupport.formatDescriptor(42, "GeneratedJsonAdapter(RemoteDetectionEvent)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check and the original throwable escapes unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
