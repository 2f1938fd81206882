/*
 * Converts AutomationTestResponseDto to and from a JSON object with a required boolean success and
 * two optional strings, armedRuleId and error. Both strings share one string adapter. fromJson
 * clears one mask bit per key read and picks the public constructor only when all three keys
 * appeared; otherwise it uses a cached reflective constructor that receives the mask. toJson
 * writes all three keys, nulls included.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Checks;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class AutomationTestResponseDtoJsonAdapter extends JsonAdapter<AutomationTestResponseDto> {
    public volatile Constructor<AutomationTestResponseDto> constructorRef;
    public final JsonAdapter<Boolean> successAdapter;
    /**
     * Requested under the name armedRuleId but also used for error, in both directions.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options = StateHolder.ofStrings("success", "armedRuleId", "error");

    public AutomationTestResponseDtoJsonAdapter(Moshi moshi) {
        Failure3 failure3 = Failure3.NONE;
        this.successAdapter = moshi.adapter(Boolean.TYPE, failure3, "success");
        this.stringAdapter = moshi.adapter(String.class, failure3, "armedRuleId");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final AutomationTestResponseDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            // success starts as FALSE so the reflective path can unbox it into a boolean parameter
            // when the key is absent.
            Boolean success = Boolean.FALSE;
            String armedRuleId = null;
            String error = null;
            int bitMask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        armedRuleId = this.stringAdapter.fromJson(reader);
                        bitMask &= -3;
                    } else if (index == 2) {
                        error = this.stringAdapter.fromJson(reader);
                        bitMask &= -5;
                    }
                } else {
                    success = this.successAdapter.fromJson(reader);
                    // Only success is checked for null, and a null result is rejected with the
                    // exception from JsonUtils.missingProperty.
                    if (success == null) {
                        throw JsonUtils.missingProperty("success", "success", reader);
                    }
                    bitMask &= -2;
                }
            }
            reader.endObject();
            // -8 means bits 0 to 2 were all cleared. A response without error ends at -4 (bit
            // value 4 still set) and uses the reflective constructor.
            if (bitMask == -8) {
                return new AutomationTestResponseDto(success.booleanValue(), armedRuleId, error);
            }
            Constructor<AutomationTestResponseDto> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = AutomationTestResponseDto.class.getDeclaredConstructor(Boolean.TYPE, String.class, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            AutomationTestResponseDto instance = constructor.newInstance(success, armedRuleId, error, Integer.valueOf(bitMask), null);
            instance.getClass();
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, AutomationTestResponseDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("success");
            // The helper writes success and then the name armedRuleId, so the string written next
            // needs no name() call of its own.
            BackCallbackSupport.writeBooleanProperty(value.getSuccess(), this.successAdapter, writer, "armedRuleId");
            String str = value.getArmedRuleId();
            JsonAdapter<String> jsonAdapter = this.stringAdapter;
            jsonAdapter.toJson(writer, str);
            writer.name("error");
            jsonAdapter.toJson(writer, value.getError());
            writer.endObject();
            return;
        }
        Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        // Returns a fixed label naming the adapter and its DTO.
        return BackCallbackSupport.generatedToString(47, "GeneratedJsonAdapter(AutomationTestResponseDto)");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
