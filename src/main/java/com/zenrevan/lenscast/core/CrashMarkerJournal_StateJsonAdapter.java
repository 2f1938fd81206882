/*
 * Converts CrashMarkerJournal.State, a consecutive crash count with the time of the last crash, to
 * and from JSON. Both properties have defaults, so fromJson never reports a missing property: it
 * reads whichever of the two keys appear and rejects explicit nulls. It uses the two-argument
 * constructor only when both keys were read, and otherwise a cached reflective constructor that
 * takes the mask. toJson reads the public fields directly and writes both keys.
 */
package com.zenrevan.lenscast.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.EmptySet;
import unnamed.Failures;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader.Options;
import unnamed.SharedOutlines;
import unnamed.Util;
import java.io.IOException;

public final class CrashMarkerJournal_StateJsonAdapter extends JsonAdapter<CrashMarkerJournal.State> {

    /**
     * Mask-taking constructor, looked up on first need and reused; volatile for cross-thread
     * visibility.
     */
    public volatile Constructor constructorRef;

    public final Options options;

    public final JsonAdapter intAdapter;

    public final JsonAdapter longAdapter;

    public CrashMarkerJournal_StateJsonAdapter(Moshi moshi) {
        super();
        EmptySet emptySet = EmptySet.INSTANCE;
        // Index 0 maps to mask bit 0 and index 1 to bit 1, matching the constructor parameter
        // positions.
        Options of = Options.of("consecutiveCrashes", "lastCrashAtMs");
        this.options = of;
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "consecutiveCrashes");
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "lastCrashAtMs");
    }

    @Override
    public final CrashMarkerJournal.State fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bits of properties with defaults are cleared once they are read.
            int mask0 = -1;
            // Starting at 0 and 0L keeps both boxed values non-null, so they can be passed even
            // when a key is absent, with its mask bit still set.
            Integer consecutiveCrashes = 0;
            Long lastCrashAtMs = 0L;
            // An empty object {} leaves mask0 at -1, so the reflective constructor is asked for
            // both defaults.
            while (reader.hasNext()) {
                Options stateHolder = this.options;
                int selected = reader.selectName(stateHolder);
                switch (selected) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        consecutiveCrashes = (Integer) this.intAdapter.fromJson(reader);
                        // Although consecutiveCrashes has a default, an explicit null is rejected
                        // rather than falling back to it.
                        if (consecutiveCrashes == null) {
                            throw Util.unexpectedNull("consecutiveCrashes", "consecutiveCrashes", reader);
                        }
                        mask0 &= -2;
                        break;
                    case 1:
                        lastCrashAtMs = (Long) this.longAdapter.fromJson(reader);
                        if (lastCrashAtMs == null) {
                            throw Util.unexpectedNull("lastCrashAtMs", "lastCrashAtMs", reader);
                        }
                        mask0 &= -3;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was present, so the primary constructor applies.
            if (mask0 == -4) {
                return new CrashMarkerJournal.State(consecutiveCrashes.intValue(), lastCrashAtMs.longValue());
            }
            // Otherwise the synthetic constructor fills in defaults according to the mask.
            Constructor<CrashMarkerJournal.State> constructor = this.constructorRef;
            if (constructor == null) {
                // Exact parameter types are required: int, long, the int mask and the marker type.
                Constructor<CrashMarkerJournal.State> declaredConstructor = CrashMarkerJournal.State.class.getDeclaredConstructor(Integer.TYPE, Long.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            // Absent keys contribute their 0 or 0L placeholders, which the mask marks; the
            // trailing null fills the marker slot.
            CrashMarkerJournal.State newInstance = constructor.newInstance(consecutiveCrashes, lastCrashAtMs, Integer.valueOf(mask0), null);
            return newInstance;
        } catch (Throwable throwable) {
            // Exceptions, including reflection failures, propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CrashMarkerJournal.State value) throws IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("consecutiveCrashes");
            // The helper is given the next key, "lastCrashAtMs", so no separate writer.name call
            // precedes that value.
            SharedOutlines.writeIntThenName(value.consecutiveCrashes, this.intAdapter, writer, "lastCrashAtMs");
            this.longAdapter.toJson(writer, value.lastCrashAtMs);
            writer.endObject();
            return;
        }
        // A null value goes to Failures.nullValue with a message pointing to nullSafe(), and
        // nothing is written for it.
        Failures.nullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 46 equals the length of the literal.
        return SharedOutlines.sizedString(46, "GeneratedJsonAdapter(CrashMarkerJournal.State)");
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets any throwable pass through as is, while the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
