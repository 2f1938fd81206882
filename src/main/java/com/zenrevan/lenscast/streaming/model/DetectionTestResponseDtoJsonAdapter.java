/*
 * Reads and writes DetectionTestResponseDto as JSON with the keys success and dispatchedActions.
 * fromJson records which keys were present in a bit mask. When both were seen, it calls the
 * two-argument constructor directly. Otherwise it looks up, caches and invokes the constructor
 * that also takes the mask and a DEFAULT_CONSTRUCTOR_MARKER slot. toJson writes both keys in
 * order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class DetectionTestResponseDtoJsonAdapter extends JsonAdapter<DetectionTestResponseDto> {

    /**
     * Filled lazily by fromJson; volatile lets other threads see the stored constructor, and a
     * race only repeats the same lookup.
     */
    public volatile Constructor constructorCache;

    public final JsonReader.Options options;

    public final JsonAdapter booleanAdapter;

    public final JsonAdapter stringListAdapter;

    public DetectionTestResponseDtoJsonAdapter(Moshi moshi) {
        moshi.getClass();
        this.options = StateHolder.ofStrings(new String[]{"success", "dispatchedActions"});
        Failure3 failure3 = Failure3.INSTANCE;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, failure3, "success");
        this.stringListAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, String.class), failure3, "dispatchedActions");
    }

    @Override
    public final DetectionTestResponseDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            // Placeholder passed along when success is absent; its bit stays set in the mask.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            List list = null;
            // Bit 0 stands for success and bit 1 for dispatchedActions, and a set bit means the
            // key was not read. Starting at -1 sets every bit.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName != 0) {
                        if (selectName == 1) {
                            List list2 = (List) this.stringListAdapter.fromJson(reader);
                            if (list2 != null) {
                                list = list2;
                                // Clears bit 1: from -1 this gives -3, or -4 if success was
                                // already read.
                                i &= -3;
                            } else {
                                throw JsonUtils.unexpectedNull("dispatchedActions", "dispatchedActions", reader);
                            }
                        }
                    } else {
                        Boolean bool2 = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (bool2 != null) {
                            bool = bool2;
                            // Clears bit 0: -1 becomes -2, and -3 becomes -4.
                            i &= -2;
                        } else {
                            throw JsonUtils.unexpectedNull("success", "success", reader);
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 means both low bits are cleared, so both keys were read, list is non-null and no
            // reflection is needed. For example, {"success":true} alone leaves i at -2, so the
            // reflective path runs with list still null.
            if (i == -4) {
                return new DetectionTestResponseDto(bool.booleanValue(), Objects.requireNonNull(list));
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                constructor = DetectionTestResponseDto.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, List.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorCache = constructor;
                constructor.getClass();
            }
            // The boxed mask tells the constructor which parameters were absent; the trailing null
            // fills the marker parameter.
            Object newInstance = constructor.newInstance(new Object[]{bool, list, Integer.valueOf(i), null});
            newInstance.getClass();
            return (DetectionTestResponseDto) newInstance;
        } catch (Throwable thrown) {
            // Everything is rethrown unchanged, including the data exceptions raised above.
            // Exceptions thrown inside the reflective constructor arrive wrapped in
            // InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, DetectionTestResponseDto dto) throws IOException {
        writer.getClass();
        if (dto != null) {
            writer.beginObject();
            writer.name("success");
            // The success value and the next key, dispatchedActions, both go to
            // writeBooleanAndName, so no separate name call for that key appears here.
            BackCallbackSupport.writeBooleanAndName(dto.success, this.booleanAdapter, writer, "dispatchedActions");
            this.stringListAdapter.toJson(writer, dto.dispatchedActions);
            writer.endObject();
            return;
        }
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return BackCallbackSupport.buildString(46, "GeneratedJsonAdapter(DetectionTestResponseDto)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
