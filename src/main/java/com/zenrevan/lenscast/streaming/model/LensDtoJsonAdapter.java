/*
 * Converts LensDto values to and from JSON objects with eight properties: index, id, label, kind,
 * focalLength, zoomRatio, isFront and selected. The constructor asks Moshi for one delegate
 * adapter per value type. fromJson streams the object, sends each name through the options table
 * to the matching delegate, and then checks that every property except zoomRatio was read. An int
 * mask records whether zoomRatio appeared: if it did, the public constructor builds the result; if
 * not, a defaults constructor is found by reflection, cached, and called with the mask. toJson
 * writes the properties back in the same fixed order.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class LensDtoJsonAdapter extends JsonAdapter<LensDto> {
    /**
     * Name table in the order index, id, label, kind, focalLength, zoomRatio, isFront, selected;
     * selectName returns a name's position in this list, and that position is the case number used
     * in fromJson, so reordering the names requires renumbering the switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter doubleAdapter;
    /**
     * Boxed Double delegate used only for zoomRatio, the one property read without a null check,
     * so a JSON null there is kept as null.
     */
    public final JsonAdapter nullableDoubleAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * Defaults constructor, found by reflection the first time an input lacks zoomRatio; volatile
     * so another thread sees either null or a complete reference, and a race at worst repeats the
     * lookup.
     */
    public volatile Constructor cachedConstructor;

    public LensDtoJsonAdapter(Moshi moshi) {
        Failure3 annotations = Failure3.annotations;
        this.options = StateHolder.ofStrings("index", "id", "label", "kind", "focalLength", "zoomRatio", "isFront", "selected");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "index");
        // The single string delegate serves id, label and kind, and the boolean delegate below
        // serves both isFront and selected.
        this.stringAdapter = moshi.adapter(String.class, annotations, "id");
        this.doubleAdapter = moshi.adapter(Double.TYPE, annotations, "focalLength");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, annotations, "zoomRatio");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "isFront");
    }

    @Override
    public String toString() {
        // Returns a description built from the fixed label text.
        return BackCallbackSupport.describeAdapter(29, "GeneratedJsonAdapter(LensDto)");
    }

    @Override
    public LensDto fromJson(JsonReader reader) throws IOException {
        try {
            // Dereferences reader so a null reader fails with NullPointerException before any
            // input is consumed.
            reader.getClass();
            reader.beginObject();
            // All bits start set; only the zoomRatio case clears bit 5 (value 32), so after the
            // loop the mask is either -1 or -33.
            int mask = -1;
            Integer index = null;
            String id = null;
            String label = null;
            String kind = null;
            Double focalLength = null;
            Double zoomRatio = null;
            Boolean isFront = null;
            Boolean selected = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names outside the options table are skipped together with their values, so
                    // extra properties in the input are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        index = (Integer) this.intAdapter.fromJson(reader);
                        // An explicit JSON null for a required property fails here with
                        // unexpectedNull, which is distinct from the missingProperty error raised
                        // after the loop when the name never appeared.
                        if (index == null) {
                            throw JsonUtils.unexpectedNull("index", "index", reader);
                        }
                        break;
                    case 1:
                        id = (String) this.stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonUtils.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 2:
                        label = (String) this.stringAdapter.fromJson(reader);
                        if (label == null) {
                            throw JsonUtils.unexpectedNull("label", "label", reader);
                        }
                        break;
                    case 3:
                        kind = (String) this.stringAdapter.fromJson(reader);
                        if (kind == null) {
                            throw JsonUtils.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 4:
                        focalLength = (Double) this.doubleAdapter.fromJson(reader);
                        if (focalLength == null) {
                            throw JsonUtils.unexpectedNull("focalLength", "focalLength", reader);
                        }
                        break;
                    case 5:
                        // No null check: zoomRatio may be null, and reading it at all, even as
                        // null, clears bit 5, so -1 becomes -33.
                        zoomRatio = (Double) this.nullableDoubleAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        isFront = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (isFront == null) {
                            throw JsonUtils.unexpectedNull("isFront", "isFront", reader);
                        }
                        break;
                    case 7:
                        selected = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (selected == null) {
                            throw JsonUtils.unexpectedNull("selected", "selected", reader);
                        }
                }
            }

            reader.endObject();
            // zoomRatio was present, so the primary constructor can be used.
            if (mask == -33) {
                // The required properties are checked in declaration order, so the first missing
                // one in that order is the one reported, even if several are absent.
                if (index == null) {
                    throw JsonUtils.missingProperty("index", "index", reader);
                } else {
                    int indexValue = index;
                    if (id == null) {
                        throw JsonUtils.missingProperty("id", "id", reader);
                    } else if (label == null) {
                        throw JsonUtils.missingProperty("label", "label", reader);
                    } else if (kind == null) {
                        throw JsonUtils.missingProperty("kind", "kind", reader);
                    } else if (focalLength == null) {
                        throw JsonUtils.missingProperty("focalLength", "focalLength", reader);
                    } else {
                        double focalLengthValue = focalLength;
                        if (isFront == null) {
                            throw JsonUtils.missingProperty("isFront", "isFront", reader);
                        } else {
                            boolean isFrontValue = isFront;
                            if (selected == null) {
                                throw JsonUtils.missingProperty("selected", "selected", reader);
                            } else {
                                boolean selectedValue = selected;
                                return new LensDto(indexValue, id, label, kind, focalLengthValue, zoomRatio, isFrontValue, selectedValue);
                            }
                        }
                    }
                }
            } else {
                // Missing optional properties go through the defaults constructor.
                Constructor constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The parameter list is the eight property types, then an int for the mask,
                    // then the marker class; it must match a constructor declared by LensDto, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    constructor = LensDto.class.getDeclaredConstructor(Integer.TYPE, String.class, String.class, String.class, Double.TYPE, Double.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.markerClass);
                    this.cachedConstructor = constructor;
                }

                // The same required checks run on this path, so only zoomRatio may be absent from
                // otherwise valid input.
                if (index == null) {
                    throw JsonUtils.missingProperty("index", "index", reader);
                } else if (id == null) {
                    throw JsonUtils.missingProperty("id", "id", reader);
                } else if (label == null) {
                    throw JsonUtils.missingProperty("label", "label", reader);
                } else if (kind == null) {
                    throw JsonUtils.missingProperty("kind", "kind", reader);
                } else if (focalLength == null) {
                    throw JsonUtils.missingProperty("focalLength", "focalLength", reader);
                } else if (isFront == null) {
                    throw JsonUtils.missingProperty("isFront", "isFront", reader);
                } else if (selected == null) {
                    throw JsonUtils.missingProperty("selected", "selected", reader);
                } else {
                    // Reflection unboxes the boxed values into the primitive parameters; the mask
                    // passed here is -1, with bit 5 still set and zoomRatio null, and the marker
                    // argument is null.
                    Object instance = constructor.newInstance(index, id, label, kind, focalLength, zoomRatio, isFront, selected, mask, null);
                    // Dereferences the new instance so a null result fails before the cast.
                    instance.getClass();
                    return (LensDto) instance;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked reflection exceptions and the
            // missing or null property errors above, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LensDto value) throws IOException {
        // A null writer fails here with NullPointerException before anything is written.
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("index");
            // The next property name, "id", is passed to this helper instead of a separate
            // writer.name call, so the line after it writes only id's value.
            BackCallbackSupport.writeIntAndName(value.index, this.intAdapter, writer, "id");
            this.stringAdapter.toJson(writer, value.id);
            writer.name("label");
            this.stringAdapter.toJson(writer, value.label);
            writer.name("kind");
            this.stringAdapter.toJson(writer, value.kind);
            writer.name("focalLength");
            // Same pattern: "zoomRatio" is handed to the helper, and the next line writes its
            // possibly null value through the boxed Double delegate.
            CameraUtils.writeDoubleField(value.focalLength, this.doubleAdapter, writer, "zoomRatio");
            this.nullableDoubleAdapter.toJson(writer, value.zoomRatio);
            writer.name("isFront");
            // Same pattern for isFront, followed by the name "selected", whose value is written on
            // the next line.
            BackCallbackSupport.writeBooleanAndName(value.isFront, this.booleanAdapter, writer, "selected");
            CameraUtils.writeBooleanField(value.selected, this.booleanAdapter, writer);
        } else {
            // A null value is not written; the helper is given the message telling callers to wrap
            // the adapter in nullSafe().
            MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, and call sites let T be inferred as
        // RuntimeException, so any Throwable passes through without a throws clause; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
