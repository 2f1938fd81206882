/*
 * Converts AutomationTestArmRequestDto to and from a JSON object with the single string property
 * ruleId. fromJson records whether ruleId appeared. If it did, it uses the public constructor; if
 * not, it uses a cached reflective constructor given the mask. toJson writes ruleId through the
 * same string adapter.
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

public final class AutomationTestArmRequestDtoJsonAdapter extends JsonAdapter<AutomationTestArmRequestDto> {
    public volatile Constructor<AutomationTestArmRequestDto> constructorRef;
    public final JsonAdapter<String> stringAdapter;
    /**
     * With one key, selectName returns only 0 or -1, so fromJson needs just those two branches.
     */
    public final JsonReader.Options options = StateHolder.ofStrings("ruleId");

    public AutomationTestArmRequestDtoJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, Failure3.NONE, "ruleId");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final AutomationTestArmRequestDto fromJson(JsonReader reader) throws IOException {
        try {
            reader.getClass();
            reader.beginObject();
            int bitMask = -1;
            String ruleId = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // Stored without a null check.
                    ruleId = this.stringAdapter.fromJson(reader);
                    // Assigned rather than masked because there is only one bit: -2 means ruleId
                    // was read, and the initial -1 means it never appeared.
                    bitMask = -2;
                }
            }
            reader.endObject();
            // An absent ruleId leaves the mask at -1, and that value is passed to the reflective
            // constructor.
            if (bitMask == -2) {
                return new AutomationTestArmRequestDto(ruleId);
            }
            Constructor<AutomationTestArmRequestDto> constructor = this.constructorRef;
            if (constructor == null) {
                // Looked up once and cached in constructorRef; the parameters are the String, the
                // int mask and the marker type.
                constructor = AutomationTestArmRequestDto.class.getDeclaredConstructor(String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            AutomationTestArmRequestDto instance = constructor.newInstance(ruleId, Integer.valueOf(bitMask), null);
            instance.getClass();
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, AutomationTestArmRequestDto value) throws IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("ruleId");
            this.stringAdapter.toJson(writer, value.getRuleId());
            writer.endObject();
            return;
        }
        Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final String toString() {
        // Returns a fixed label naming the adapter and its DTO.
        return BackCallbackSupport.generatedToString(49, "GeneratedJsonAdapter(AutomationTestArmRequestDto)");
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
