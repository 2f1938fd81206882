/*
 * Converts RemoteAutomationUpdateRequest to and from a JSON object with the keys enabled and
 * rules, using Moshi adapters obtained once in the constructor. Reading walks the object key by
 * key and records in a bit mask which keys appeared. When both keys appeared, it builds the
 * request with the plain constructor. Otherwise it uses a reflectively found constructor that also
 * takes the mask; that constructor is looked up on first need and cached in a volatile field that
 * later reads share. Writing emits both keys in a fixed order and rejects a null request.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.zenrevan.lenscast.automation.schedule.AutomationRule;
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

public final class RemoteAutomationUpdateRequestJsonAdapter extends JsonAdapter<RemoteAutomationUpdateRequest> {
    /**
     * Key order here fixes the indexes selectName returns, so case 0 is enabled and case 1 is
     * rules; reordering these names means renumbering the switch in fromJson.
     */
    public final JsonReader.Options options;
    /**
     * Primitive boolean adapter; the third argument is the property name Moshi uses in its error
     * messages.
     */
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter rulesAdapter;
    /**
     * Null until the first read that lacks a key; concurrent first reads may each look the
     * constructor up and store it, and each gets the same declared constructor.
     */
    public volatile Constructor constructorRef;

    public RemoteAutomationUpdateRequestJsonAdapter(final Moshi moshi) {
        super();
        this.options = StateHolder.ofStrings("enabled", "rules");
        Class<?> classesToken2 = Boolean.TYPE;
        this.booleanAdapter = moshi.adapter(classesToken2, Failure3.INSTANCE, "enabled");
        this.rulesAdapter = moshi.adapter(CodecUtils.newParameterized(List.class, AutomationRule.class), Failure3.INSTANCE, "rules");
    }

    @Override
    public final RemoteAutomationUpdateRequest fromJson(final JsonReader jsonReader) throws IOException {
        try {
            // getClass dereferences the reader, so a null reader fails here with a
            // NullPointerException before any parsing starts.
            jsonReader.getClass();
            // Initial value used only when enabled never appears, in which case it goes to the
            // mask-taking constructor rather than the plain one.
            Boolean b = false;
            jsonReader.beginObject();
            List li = (List) null;
            // Each set bit marks a property that was absent and takes its default value.
            int n = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case 0: {
                        Object enabledValue = this.booleanAdapter.fromJson(jsonReader);
                        if (enabledValue == null) {
                            throw JsonUtils.missingProperty("enabled", "enabled", jsonReader);
                        }
                        b = (Boolean) enabledValue;
                        // The int cast of 4294967294 is -2, so this clears bit 0, the enabled bit.
                        n = n & (int) 4294967294L;
                        continue;
                    }
                    case 1: {
                        li = (List) this.rulesAdapter.fromJson(jsonReader);
                        if (li == null) {
                            throw JsonUtils.missingProperty("rules", "rules", jsonReader);
                        }
                        // -3 clears bit 1, the rules bit.
                        n &= -3;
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
            // -1 with bits 0 and 1 cleared is -4, so for {"enabled":true,"rules":[]} the plain
            // constructor runs; with only enabled present, n stays -2 and the reflective path runs
            // with li still null.
            if (n == -4) {
                return new RemoteAutomationUpdateRequest(b, (List) Objects.requireNonNull((Object) li));
            }
            Constructor<?> declaredConstructor;
            if ((declaredConstructor = this.constructorRef) == null) {
                // The looked-up signature is boolean, List, the int mask and a trailing marker
                // parameter, which receives null below.
                declaredConstructor = RemoteAutomationUpdateRequest.class.getDeclaredConstructor(Boolean.TYPE, List.class, Integer.TYPE, JsonUtils.defaultConstructorMarker);
                this.constructorRef = declaredConstructor;
                declaredConstructor.getClass();
            }
            final Object instance = declaredConstructor.newInstance(b, li, n, null);
            instance.getClass();
            return (RemoteAutomationUpdateRequest) instance;
        } catch (Throwable thrown) {
            // Reflection exceptions such as NoSuchMethodException or InvocationTargetException,
            // and the exceptions thrown above for null values, propagate as they are through
            // rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(final JsonWriter jsonWriter, final RemoteAutomationUpdateRequest remoteAutomationUpdateRequest) throws IOException {
        jsonWriter.getClass();
        if (remoteAutomationUpdateRequest != null) {
            jsonWriter.beginObject();
            jsonWriter.name("enabled");
            // The helper is handed the next key, rules, which this method never writes itself, so
            // the rules value written below follows the name the helper emits.
            BackCallbackSupport.writeBooleanField(remoteAutomationUpdateRequest.enabled, this.booleanAdapter, jsonWriter, "rules");
            this.rulesAdapter.toJson(jsonWriter, remoteAutomationUpdateRequest.rules);
            jsonWriter.endObject();
            return;
        }
        // A null request is never written as JSON null; it goes to the helper with a message
        // pointing to nullSafe.
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 51 is the length of the descriptor text passed with it.
        return BackCallbackSupport.formatDescriptor(51, "GeneratedJsonAdapter(RemoteAutomationUpdateRequest)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check and the original throwable escapes unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
