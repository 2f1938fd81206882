/*
 * Converts StoredCredentials to and from JSON objects holding kind, username, password and token,
 * using one CredentialType adapter and one String adapter shared by the three strings. fromJson
 * requires kind and treats the three strings as defaulted properties tracked in a bit mask. It
 * picks the public constructor when all three appeared, and otherwise a cached reflective
 * constructor that takes the mask. toJson writes all four keys in the options order.
 */
package com.zenrevan.lenscast.companion.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.CredentialType;
import unnamed.EmptySet;
import unnamed.Failures;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import unnamed.SharedOutlines;
import unnamed.Util;
import java.io.IOException;

public final class StoredCredentialsJsonAdapter extends JsonAdapter<StoredCredentials> {

    /**
     * Mask-taking constructor, stored on first need and reused; volatile so the stored value is
     * visible across threads.
     */
    public volatile Constructor constructorRef;

    public final Options options;

    public final JsonAdapter kindAdapter;

    public final JsonAdapter stringAdapter;

    public StoredCredentialsJsonAdapter(Moshi moshi) {
        super();
        EmptySet emptySet = EmptySet.INSTANCE;
        // Index order here is the case order in fromJson and the mask bit order: username is bit
        // 1, password bit 2 and token bit 3.
        Options of = Options.of("kind", "username", "password", "token");
        this.options = of;
        this.kindAdapter = moshi.adapter(CredentialType.class, emptySet, "kind");
        // One String adapter serves username, password and token in both directions.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "username");
    }

    @Override
    public final StoredCredentials fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            CredentialType kind = null;
            String username = null;
            String password = null;
            String token = null;
            // Bits of properties with defaults are cleared once they are read.
            int mask0 = -1;
            while (reader.hasNext()) {
                Options stateHolder = this.options;
                int selected = reader.selectName(stateHolder);
                switch (selected) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        kind = (CredentialType) this.kindAdapter.fromJson(reader);
                        if (kind == null) {
                            throw Util.unexpectedNull("kind", "kind", reader);
                        }
                        break;
                    case 1:
                        // No null check is made, so an explicit null is stored and still clears
                        // the bit, counting as present.
                        username = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        password = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        token = (String) this.stringAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor applies.
            if (mask0 == -15) {
                if (kind != null) {
                    return new StoredCredentials(kind, username, password, token);
                }
                throw Util.missingProperty("kind", "kind", reader);
            } else {
                // Otherwise the synthetic constructor fills in defaults according to the mask.
                Constructor<StoredCredentials> constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types must match StoredCredentials's declaration exactly: the four
                    // properties, an int mask and the marker type.
                    Constructor<StoredCredentials> declaredConstructor = StoredCredentials.class.getDeclaredConstructor(CredentialType.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    constructor = declaredConstructor;
                }
                // kind has no default, so its absence fails on both paths.
                if (kind == null) {
                    throw Util.missingProperty("kind", "kind", reader);
                } else {
                    // The boxed mask tells the constructor which of username, password and token
                    // were absent, and the trailing null fills the marker parameter.
                    StoredCredentials newInstance = constructor.newInstance(kind, username, password, token, Integer.valueOf(mask0), null);
                    return newInstance;
                }
            }
        } catch (Throwable throwable) {
            // Exceptions, including reflection failures from the lookup or newInstance, propagate
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, StoredCredentials value) throws IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("kind");
            this.kindAdapter.toJson(writer, value.getKind());
            writer.name("username");
            this.stringAdapter.toJson(writer, value.getUsername());
            writer.name("password");
            this.stringAdapter.toJson(writer, value.getPassword());
            writer.name("token");
            this.stringAdapter.toJson(writer, value.getToken());
            writer.endObject();
            return;
        }
        // A null value goes to Failures.nullValue with a message pointing to nullSafe(), and
        // nothing is written for it.
        Failures.nullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 39 equals the length of the literal.
        return SharedOutlines.sizedString(39, "GeneratedJsonAdapter(StoredCredentials)");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets any throwable pass through as is, while the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
