/*
 * Converts PushSubscriptionsResponseDto to and from a JSON object with keys "subscriptions" and
 * "count". The constructor asks Moshi for a List adapter parameterized with PushSubscriptionDto
 * and for an int adapter. fromJson delegates each value to one of them and requires both keys with
 * non-null values. toJson writes both keys in a fixed order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class PushSubscriptionsResponseDtoJsonAdapter extends JsonAdapter<PushSubscriptionsResponseDto> {

    public final JsonReader.Options options = StateHolder.ofStrings("subscriptions", "count");

    public final JsonAdapter subscriptionsAdapter;
    public final JsonAdapter countAdapter;

    public PushSubscriptionsResponseDtoJsonAdapter(Moshi moshi) {
        // The list type is built at runtime from List.class and the element class, so Moshi
        // resolves an adapter for List<PushSubscriptionDto> rather than a raw List.
        this.subscriptionsAdapter = moshi.adapter(
                CodecUtils.newParameterized(
                        List.class,
                        PushSubscriptionDto.class
                ),
                Failure3.NO_ANNOTATIONS,
                "subscriptions"
        );
        // Integer.TYPE requests the adapter for primitive int; the result is unboxed when the DTO
        // is constructed.
        this.countAdapter = moshi.adapter(Integer.TYPE, Failure3.NO_ANNOTATIONS, "count");
    }

    @Override
    public PushSubscriptionsResponseDto fromJson(JsonReader reader) throws IOException {
        List<PushSubscriptionDto> subscriptions;
        Integer count;

        subscriptions = null;
        count = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // The cast is unchecked. The elements are whatever the list adapter produced
                    // for the declared element type.
                    subscriptions = (List<PushSubscriptionDto>) subscriptionsAdapter.fromJson(reader);

                    if (subscriptions == null) {
                        throw JsonUtils.unexpectedNull("subscriptions", "subscriptions", reader);
                    }
                    break;

                case 1:
                    // Kept boxed until construction so that a missing count stays null and is
                    // caught below instead of defaulting to 0.
                    count = (Integer) countAdapter.fromJson(reader);

                    if (count == null) {
                        throw JsonUtils.unexpectedNull("count", "count", reader);
                    }
                    break;


                case -1:
                    // Unrecognised keys (-1) are skipped together with their values, whatever
                    // shape those values have.
                    reader.skipName();
                    reader.skipValue();
                    break;

            }
        }
        reader.endObject();

        // A missing key fails only after the object is closed; for example {"count":0} throws for
        // subscriptions. An empty array is accepted and gives an empty list.
        if (subscriptions == null) throw JsonUtils.missingProperty("subscriptions", "subscriptions", reader);
        if (count == null) throw JsonUtils.missingProperty("count", "count", reader);
        return new PushSubscriptionsResponseDto(subscriptions, count);
    }

    @Override
    public void toJson(JsonWriter writer, PushSubscriptionsResponseDto value) throws IOException {
        if (value == null) {
            // Null is refused instead of written as JSON null; nullSafe is the way to allow it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("subscriptions");
        subscriptionsAdapter.toJson(writer, value.subscriptions);
        writer.name("count");
        countAdapter.toJson(writer, value.count);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(" + "PushSubscriptionsResponseDto" + ")";
    }
}
