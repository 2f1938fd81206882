/*
 * Reads and writes StorageInfo as a JSON object with four long properties: usedBytes, quotaBytes,
 * freeBytes and totalBytes. The constructor builds the name lookup and one long adapter that all
 * four properties share. fromJson matches each key to an index, decodes the value with that
 * adapter and builds the result only after the object closes, while toJson emits the same four
 * keys in a fixed order. Every property is required and must not be null, and any other key is
 * skipped.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

public final class StorageInfoJsonAdapter extends JsonAdapter<StorageInfo> {
    public final JsonReader.Options options;
    public final JsonAdapter longAdapter;

    public StorageInfoJsonAdapter(Moshi moshi) {
        // The order of these names sets the indexes that fromJson switches on, from usedBytes at 0
        // to totalBytes at 3, so adding or reordering a name means renumbering the cases.
        this.options = StateHolder.ofStrings("usedBytes", "quotaBytes", "freeBytes", "totalBytes");
        this.longAdapter = moshi.adapter(Long.TYPE, Failure3.EMPTY, "usedBytes");
    }

    @Override
    public final StorageInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long usedBytes = null;
        Long quotaBytes = null;
        Long freeBytes = null;
        Long totalBytes = null;
        while (reader.hasNext()) {
            // An index of -1 means the key matched none of the options, so its name and value are
            // skipped and unknown keys never fail parsing. A repeated key overwrites the earlier
            // value.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Long readUsedBytes = (Long) this.longAdapter.fromJson(reader);
                    if (readUsedBytes != null) {
                        usedBytes = Long.valueOf(readUsedBytes.longValue());
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("usedBytes", "usedBytes", reader);
                    }
                case 1:
                    Long readQuotaBytes = (Long) this.longAdapter.fromJson(reader);
                    if (readQuotaBytes != null) {
                        quotaBytes = Long.valueOf(readQuotaBytes.longValue());
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("quotaBytes", "quotaBytes", reader);
                    }
                case 2:
                    Long readFreeBytes = (Long) this.longAdapter.fromJson(reader);
                    if (readFreeBytes != null) {
                        freeBytes = Long.valueOf(readFreeBytes.longValue());
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("freeBytes", "freeBytes", reader);
                    }
                case 3:
                    Long readTotalBytes = (Long) this.longAdapter.fromJson(reader);
                    if (readTotalBytes != null) {
                        totalBytes = Long.valueOf(readTotalBytes.longValue());
                        break;
                    } else {
                        throw JsonUtils.unexpectedNull("totalBytes", "totalBytes", reader);
                    }
            }
        }
        reader.endObject();
        // Absence is checked only after endObject, so the whole object is consumed first. The
        // checks run in declaration order, so an empty object {} fails on usedBytes.
        if (usedBytes == null) {
            throw JsonUtils.missingProperty("usedBytes", "usedBytes", reader);
        }
        long usedBytesValue = usedBytes.longValue();
        if (quotaBytes == null) {
            throw JsonUtils.missingProperty("quotaBytes", "quotaBytes", reader);
        }
        long quotaBytesValue = quotaBytes.longValue();
        if (freeBytes == null) {
            throw JsonUtils.missingProperty("freeBytes", "freeBytes", reader);
        }
        long freeBytesValue = freeBytes.longValue();
        if (totalBytes != null) {
            return new StorageInfo(usedBytesValue, quotaBytesValue, freeBytesValue, totalBytes.longValue());
        }
        throw JsonUtils.missingProperty("totalBytes", "totalBytes", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, StorageInfo storageInfo) throws IOException {
        // A null StorageInfo is not written as JSON null; it goes to the helper below, so nullable
        // output needs a nullSafe wrapper, as that message says.
        if (storageInfo != null) {
            writer.beginObject();
            writer.name("usedBytes");
            // Only the first name is written directly. Each helper call gets one field's value
            // together with the name of the property that follows it, and totalBytes is written
            // last by the adapter itself, so these argument pairs set the key order.
            CameraUtils.writeLongField(storageInfo.usedBytes, this.longAdapter, writer, "quotaBytes");
            CameraUtils.writeLongField(storageInfo.quotaBytes, this.longAdapter, writer, "freeBytes");
            CameraUtils.writeLongField(storageInfo.freeBytes, this.longAdapter, writer, "totalBytes");
            this.longAdapter.toJson(writer, Long.valueOf(storageInfo.totalBytes));
            writer.endObject();
            return;
        }
        MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The number equals the length of the label: "GeneratedJsonAdapter(StorageInfo)" has 33
        // characters, so change both together.
        return BackCallbackSupport.describeAdapter(33, "GeneratedJsonAdapter(StorageInfo)");
    }
}
