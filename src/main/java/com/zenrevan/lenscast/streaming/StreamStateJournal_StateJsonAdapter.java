package com.zenrevan.lenscast.streaming;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.json.CameraUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.JsonUtils;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;

public final class StreamStateJournal_StateJsonAdapter extends JsonAdapter<StreamStateJournal.State> {
    public final JsonAdapter booleanAdapter;
    public final JsonReader.Options options;
    public volatile Constructor constructorCache;

    public StreamStateJournal_StateJsonAdapter(Moshi moshi) {
        super();
        // The order here fixes the indices selectName returns, 0 through 4.
        this.options = StateHolder.ofStrings("web", "rtsp", "userStopped", "fsiResumePrompted", "cameraBearing");
        Class<Boolean> type = Boolean.TYPE;
        Failure3 noAnnotations = Failure3.EMPTY;
        this.booleanAdapter = moshi.adapter(type, noAnnotations, "web");
    }

    @Override
    public final String toString() {
        // 46 is the length of the literal.
        return BackCallbackSupport.buildString(46, "GeneratedJsonAdapter(StreamStateJournal.State)");
    }

    @Override
    public final StreamStateJournal.State fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            boolean cameraBearing = false;
            // These initial false values are placeholders. When a property's mask bit is still
            // set, the synthetic constructor replaces the value with the declared default.
            Boolean rtsp = false;
            Boolean userStopped = rtsp;
            Boolean fsiResumePrompted = rtsp;
            // Bits 0 to 4 mark web, rtsp, userStopped, fsiResumePrompted and cameraBearing as not
            // yet read.
            int mask0 = -1;
            Boolean web = rtsp;

            while(reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their values, so journal entries with extra
                    // fields still read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Boolean web1 = (Boolean)this.booleanAdapter.fromJson(reader);
                        // An explicit JSON null fails at once. Only absence falls back to a
                        // default.
                        if (web1 == null) {
                            throw JsonUtils.unexpectedNull("web", "web", reader);
                        }

                        // Each case clears its own bit: -2, -3, -5, -9 and -17 clear bits 0 to 4.
                        mask0 &= -2;
                        web = web1;
                        break;
                    case 1:
                        Boolean rtsp1 = (Boolean)this.booleanAdapter.fromJson(reader);
                        if (rtsp1 == null) {
                            throw JsonUtils.unexpectedNull("rtsp", "rtsp", reader);
                        }

                        mask0 &= -3;
                        rtsp = rtsp1;
                        break;
                    case 2:
                        Boolean userStopped1 = (Boolean)this.booleanAdapter.fromJson(reader);
                        if (userStopped1 == null) {
                            throw JsonUtils.unexpectedNull("userStopped", "userStopped", reader);
                        }

                        mask0 &= -5;
                        userStopped = userStopped1;
                        break;
                    case 3:
                        Boolean fsiResumePrompted1 = (Boolean)this.booleanAdapter.fromJson(reader);
                        if (fsiResumePrompted1 == null) {
                            throw JsonUtils.unexpectedNull("fsiResumePrompted", "fsiResumePrompted", reader);
                        }

                        mask0 &= -9;
                        fsiResumePrompted = fsiResumePrompted1;
                        break;
                    case 4:
                        Boolean cameraBearing1 = (Boolean)this.booleanAdapter.fromJson(reader);
                        if (cameraBearing1 == null) {
                            throw JsonUtils.unexpectedNull("cameraBearing", "cameraBearing", reader);
                        }

                        mask0 &= -17;
                        cameraBearing = cameraBearing1.booleanValue();
                }
            }

            reader.endObject();
            // -32 is -1 with the low five bits cleared, which happens only when all five
            // properties were read.
            if (mask0 == -32) {
                return new StreamStateJournal.State(web, rtsp, userStopped, fsiResumePrompted, cameraBearing);
            } else {
                // Defaults for absent properties are filled in by the synthetic constructor
                Constructor localConstructor = this.constructorCache;
                if (localConstructor == null) {
                    // Resolved once and cached. The field is volatile, so a concurrent first read
                    // at worst resolves the constructor twice.
                    localConstructor = StreamStateJournal.State.class.getDeclaredConstructor(Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorCache = localConstructor;
                }

                // The mask lets the constructor substitute defaults for every property missing
                // from the JSON.
                Object state = localConstructor.newInstance(web, rtsp, userStopped, fsiResumePrompted, cameraBearing, mask0, null);
                return (StreamStateJournal.State)state;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, StreamStateJournal.State value_) throws IOException {
        StreamStateJournal.State state = value_;
        if (state == null) {
            // A null state is rejected rather than written as JSON null.
            MultiAdapter.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("web");
            // Each helper writes the previous property's value and then the next name. The chain
            // must keep the same order as the names.
            BackCallbackSupport.writeBooleanAndName(state.getWeb(), this.booleanAdapter, writer, "rtsp");
            BackCallbackSupport.writeBooleanAndName(state.getRtsp(), this.booleanAdapter, writer, "userStopped");
            BackCallbackSupport.writeBooleanAndName(state.getUserStopped(), this.booleanAdapter, writer, "fsiResumePrompted");
            BackCallbackSupport.writeBooleanAndName(state.getFsiResumePrompted(), this.booleanAdapter, writer, "cameraBearing");
            CameraUtils.writeBooleanField(state.getCameraBearing(), this.booleanAdapter, writer);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
