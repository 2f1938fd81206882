/*
 * Moshi adapter that maps a SecretString to and from a bare JSON string, with no wrapping object.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Reads and writes a SecretString as the JSON string it wraps. */
public final class SecretStringAdapter extends JsonAdapter<SecretString> {
    public static final SecretStringAdapter INSTANCE = new SecretStringAdapter();

    private SecretStringAdapter() {
    }

    @Override
    public SecretString fromJson(JsonReader reader) throws IOException {
        // Moshi's nextString also accepts a number token as its text; other tokens, JSON null
        // included, throw JsonDataException.
        return new SecretString(reader.nextString());
    }

    @Override
    public void toJson(JsonWriter writer, SecretString value) throws IOException {
        writer.value(value.value);
    }
}
