/*
 * Generic Moshi adapter for values that have a text form. toJson writes the string that toWire
 * returns, or JSON null for a null value. fromJson hands the next JSON string to fromWire and
 * returns its result.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.SingleArgFunction;

final class WireIdJsonAdapter<E> extends JsonAdapter<E> {

    public final SingleArgFunction toWire;

    public final SingleArgFunction fromWire;

    public WireIdJsonAdapter(SingleArgFunction toWire, SingleArgFunction fromWire) {
        this.toWire = toWire;
        this.fromWire = fromWire;
    }

    @Override
    public final void toJson(JsonWriter writer, E e) throws IOException {
        if (e == null) {
            writer.nullValue();
            return;
        }
        writer.value((String) this.toWire.invoke(e));
    }

    @Override
    public final E fromJson(JsonReader reader) throws IOException {
        // nextString is called with no null check, so a JSON null is not accepted here; the enums
        // wrap this adapter in nullSafe to cover that case.
        return (E) this.fromWire.invoke(reader.nextString());
    }
}
