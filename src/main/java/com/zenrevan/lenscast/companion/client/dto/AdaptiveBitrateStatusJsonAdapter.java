/*
 * Moshi adapter that reads and writes AdaptiveBitrateStatus as a flat JSON object with ten
 * required properties. The constructor builds a name table and gets three delegate adapters: one
 * boolean, one String, and one int shared by all eight int properties. fromJson matches each key
 * against the table, rejects explicit nulls and skips unknown keys. Only after the closing brace
 * does it check that every property arrived, and then it calls the constructor. toJson emits the
 * properties in declaration order through the same delegates.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class AdaptiveBitrateStatusJsonAdapter extends JsonAdapter<AdaptiveBitrateStatus> {
    public final JsonAdapter booleanAdapter;
    /**
     * Key table whose order fixes the selectName indices used in fromJson: enabled is 0 and
     * adjustmentCount is 9.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Shared by all eight int properties; it is looked up once for the primitive int type.
     */
    public final JsonAdapter intAdapter;

    public AdaptiveBitrateStatusJsonAdapter(Moshi moshi) {
        JsonReader.Options options = StateHolder.ofStrings("enabled", "qualityLevel", "currentQuality", "targetQuality", "currentFps", "targetFps", "estimatedBandwidthKbps", "minClientThroughputKbps", "activeClients", "adjustmentCount");
        this.options = options;
        Class booleanType = Boolean.TYPE;
        MultiAdapter emptySet = MultiAdapter.INSTANCE;
        // The trailing string is only the property name Moshi reports if the lookup fails; the
        // same annotation-set argument is used for all three lookups.
        JsonAdapter booleanAdapter = moshi.adapter(booleanType, emptySet, "enabled");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, emptySet, "qualityLevel");
        this.stringAdapter = stringAdapter;
        Class intType = Integer.TYPE;
        // Looked up under the currentQuality name but reused for targetQuality through
        // adjustmentCount, since they share the int type.
        JsonAdapter intAdapter = moshi.adapter(intType, emptySet, "currentQuality");
        this.intAdapter = intAdapter;
    }

    @Override
    public String toString() {
        return BackCallbackSupport.buildString(43, "GeneratedJsonAdapter(AdaptiveBitrateStatus)");
    }

    @Override
    public AdaptiveBitrateStatus fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed locals start as null to mean not seen yet, which a primitive 0 or false could not
        // express; they stay null only for properties absent from the JSON.
        Boolean enabled = null;
        String qualityLevel = null;
        Integer currentQuality = null;
        Integer targetQuality = null;
        Integer currentFps = null;
        Integer targetFps = null;
        Integer estimatedBandwidthKbps = null;
        Integer minClientThroughputKbps = null;
        Integer activeClients = null;
        Integer adjustmentCount = null;
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the name is not in the
            // table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are consumed together with their values, so extra properties
                    // sent by the server do not break decoding.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null is rejected at once with unexpectedNull; a key that
                    // appears twice keeps its later value.
                    enabled = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (enabled == null) {
                        throw JsonUtils.unexpectedNull("enabled", "enabled", reader);
                    }
                    break;
                case 1:
                    qualityLevel = (String) this.stringAdapter.fromJson(reader);
                    if (qualityLevel == null) {
                        throw JsonUtils.unexpectedNull("qualityLevel", "qualityLevel", reader);
                    }
                    break;
                case 2:
                    // Every int case follows this same pattern through the shared intAdapter; only
                    // the receiving local and the names in the error differ.
                    currentQuality = (Integer) this.intAdapter.fromJson(reader);
                    if (currentQuality == null) {
                        throw JsonUtils.unexpectedNull("currentQuality", "currentQuality", reader);
                    }
                    break;
                case 3:
                    targetQuality = (Integer) this.intAdapter.fromJson(reader);
                    if (targetQuality == null) {
                        throw JsonUtils.unexpectedNull("targetQuality", "targetQuality", reader);
                    }
                    break;
                case 4:
                    currentFps = (Integer) this.intAdapter.fromJson(reader);
                    if (currentFps == null) {
                        throw JsonUtils.unexpectedNull("currentFps", "currentFps", reader);
                    }
                    break;
                case 5:
                    targetFps = (Integer) this.intAdapter.fromJson(reader);
                    if (targetFps == null) {
                        throw JsonUtils.unexpectedNull("targetFps", "targetFps", reader);
                    }
                    break;
                case 6:
                    estimatedBandwidthKbps = (Integer) this.intAdapter.fromJson(reader);
                    if (estimatedBandwidthKbps == null) {
                        throw JsonUtils.unexpectedNull("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
                    }
                    break;
                case 7:
                    minClientThroughputKbps = (Integer) this.intAdapter.fromJson(reader);
                    if (minClientThroughputKbps == null) {
                        throw JsonUtils.unexpectedNull("minClientThroughputKbps", "minClientThroughputKbps", reader);
                    }
                    break;
                case 8:
                    activeClients = (Integer) this.intAdapter.fromJson(reader);
                    if (activeClients == null) {
                        throw JsonUtils.unexpectedNull("activeClients", "activeClients", reader);
                    }
                    break;
                case 9:
                    adjustmentCount = (Integer) this.intAdapter.fromJson(reader);
                    if (adjustmentCount == null) {
                        throw JsonUtils.unexpectedNull("adjustmentCount", "adjustmentCount", reader);
                    }
                    break;
            }
        }
        // Missing properties are checked in declaration order, so when several are absent the
        // error names the first of them; for a body lacking both targetFps and activeClients,
        // targetFps is reported.
        reader.endObject();
        if (enabled == null) {
            throw JsonUtils.missingProperty("enabled", "enabled", reader);
        }
        // Each boxed value is unwrapped right after its presence check, so no unboxing can meet a
        // null.
        boolean enabledValue = enabled.booleanValue();
        if (qualityLevel == null) {
            throw JsonUtils.missingProperty("qualityLevel", "qualityLevel", reader);
        }
        if (currentQuality == null) {
            throw JsonUtils.missingProperty("currentQuality", "currentQuality", reader);
        }
        int currentQualityValue = currentQuality.intValue();
        if (targetQuality == null) {
            throw JsonUtils.missingProperty("targetQuality", "targetQuality", reader);
        }
        int targetQualityValue = targetQuality.intValue();
        if (currentFps == null) {
            throw JsonUtils.missingProperty("currentFps", "currentFps", reader);
        }
        int currentFpsValue = currentFps.intValue();
        if (targetFps == null) {
            throw JsonUtils.missingProperty("targetFps", "targetFps", reader);
        }
        int targetFpsValue = targetFps.intValue();
        if (estimatedBandwidthKbps == null) {
            throw JsonUtils.missingProperty("estimatedBandwidthKbps", "estimatedBandwidthKbps", reader);
        }
        int estimatedBandwidthKbpsValue = estimatedBandwidthKbps.intValue();
        if (minClientThroughputKbps == null) {
            throw JsonUtils.missingProperty("minClientThroughputKbps", "minClientThroughputKbps", reader);
        }
        int minClientThroughputKbpsValue = minClientThroughputKbps.intValue();
        if (activeClients == null) {
            throw JsonUtils.missingProperty("activeClients", "activeClients", reader);
        }
        int activeClientsValue = activeClients.intValue();
        if (adjustmentCount == null) {
            throw JsonUtils.missingProperty("adjustmentCount", "adjustmentCount", reader);
        }
        // Reached only when all ten properties were present and non-null; for example
        // {"enabled":true,"qualityLevel":"high","currentQuality":80,...} yields a status with
        // enabled true and currentQuality 80.
        return new AdaptiveBitrateStatus(enabledValue, qualityLevel, currentQualityValue, targetQualityValue, currentFpsValue, targetFpsValue, estimatedBandwidthKbpsValue, minClientThroughputKbpsValue, activeClientsValue, adjustmentCount.intValue());
    }

    @Override
    public void toJson(JsonWriter writer, AdaptiveBitrateStatus value) throws IOException {
        // A null status is not written as JSON null; the message points callers to nullSafe() for
        // nullable values, and nothing is written.
        if (value == null) {
            Failure3.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // Each helper call below takes the value of one property and the name of the next, so the
        // order of these calls must match the order of the names.
        writer.beginObject();
        writer.name("enabled");
        BackCallbackSupport.writeBooleanFieldThenName(value.enabled, this.booleanAdapter, writer, "qualityLevel");
        this.stringAdapter.toJson(writer, value.qualityLevel);
        writer.name("currentQuality");
        BackCallbackSupport.writeIntFieldThenName(value.currentQuality, this.intAdapter, writer, "targetQuality");
        BackCallbackSupport.writeIntFieldThenName(value.targetQuality, this.intAdapter, writer, "currentFps");
        BackCallbackSupport.writeIntFieldThenName(value.currentFps, this.intAdapter, writer, "targetFps");
        BackCallbackSupport.writeIntFieldThenName(value.targetFps, this.intAdapter, writer, "estimatedBandwidthKbps");
        BackCallbackSupport.writeIntFieldThenName(value.estimatedBandwidthKbps, this.intAdapter, writer, "minClientThroughputKbps");
        BackCallbackSupport.writeIntFieldThenName(value.minClientThroughputKbps, this.intAdapter, writer, "activeClients");
        BackCallbackSupport.writeIntFieldThenName(value.activeClients, this.intAdapter, writer, "adjustmentCount");
        // adjustmentCount is the last property, so its helper is given no following name.
        BackCallbackSupport.writeIntField(value.adjustmentCount, this.intAdapter, writer);
    }
}
