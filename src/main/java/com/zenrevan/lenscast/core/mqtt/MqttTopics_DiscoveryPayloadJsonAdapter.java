/*
 * Converts DiscoveryPayload objects to and from JSON. fromJson reads each known key through the
 * string, int or DeviceInfo adapter, skips unknown keys, rejects JSON nulls, and then rejects any
 * missing required property. It calls the plain constructor when both payload strings arrived;
 * otherwise it calls the defaults constructor, found by reflection and cached in constructorRef.
 * toJson always writes all nine keys in a fixed order, and the adapters and options built once in
 * the constructor serve every call.
 */
package com.zenrevan.lenscast.core.mqtt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.Annotations;
import unnamed.Checks;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import unnamed.StringJoiner;
import unnamed.json.TaggedHolder;
import unnamed.Util;
import java.io.IOException;

/**
 * Moshi adapter for DiscoveryPayload (Home Assistant binary sensor config). payload_on and
 * payload_off may be omitted and then take "ON" / "OFF" from the defaults constructor; every
 * other property is required.
 */
public final class MqttTopics_DiscoveryPayloadJsonAdapter extends JsonAdapter<MqttTopics$DiscoveryPayload> {

    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<MqttTopics$DeviceInfo> deviceInfoAdapter;

    /** The defaults constructor, looked up on first use and cached. */
    public volatile Constructor<MqttTopics$DiscoveryPayload> constructorRef;

    public MqttTopics_DiscoveryPayloadJsonAdapter(Moshi moshi) {
        super();
        // Positions in this list are the indexes selectName returns, and the switch in fromJson
        // relies on them: reordering the strings changes which case handles which key.
        this.options = TaggedHolder.fromStrings("name", "unique_id", "state_topic", "availability_topic", "payload_on",
                "payload_off", "device_class", "off_delay", "device");
        // One string adapter serves all seven string properties; the name passed here only labels
        // lookup errors.
        this.stringAdapter = moshi.adapter(String.class, Annotations.NO_ANNOTATIONS, "name");
        // off_delay is a primitive int, so its adapter is looked up for int.class.
        this.intAdapter = moshi.adapter(int.class, Annotations.NO_ANNOTATIONS, "off_delay");
        this.deviceInfoAdapter = moshi.adapter(MqttTopics$DeviceInfo.class, Annotations.NO_ANNOTATIONS, "device");
    }

    @Override
    public final String toString() {
        return StringJoiner.describe(49, "GeneratedJsonAdapter(MqttTopics.DiscoveryPayload)");
    }

    @Override
    public final MqttTopics$DiscoveryPayload fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit 4 (payload_on) and bit 5 (payload_off) stay set while that property is absent.
            int mask = -1;
            // Each holder stays null until its key is read, which is how the checks after the loop
            // detect a missing property.
            String name = null;
            String uniqueId = null;
            String stateTopic = null;
            String availabilityTopic = null;
            String payloadOn = null;
            String payloadOff = null;
            String deviceClass = null;
            Integer offDelay = null;
            MqttTopics$DeviceInfo device = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are tolerated.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        name = stringAdapter.fromJson(reader);
                        // A key present with a JSON null fails here, before and apart from the
                        // missing-property checks.
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 1:
                        uniqueId = stringAdapter.fromJson(reader);
                        if (uniqueId == null) {
                            throw Util.unexpectedNull("unique_id", "unique_id", reader);
                        }
                        break;
                    case 2:
                        stateTopic = stringAdapter.fromJson(reader);
                        if (stateTopic == null) {
                            throw Util.unexpectedNull("state_topic", "state_topic", reader);
                        }
                        break;
                    case 3:
                        availabilityTopic = stringAdapter.fromJson(reader);
                        if (availabilityTopic == null) {
                            throw Util.unexpectedNull("availability_topic", "availability_topic", reader);
                        }
                        break;
                    case 4:
                        payloadOn = stringAdapter.fromJson(reader);
                        if (payloadOn == null) {
                            throw Util.unexpectedNull("payload_on", "payload_on", reader);
                        }
                        // Clearing bit 4 (0x10) marks payload_on as supplied: -1 becomes -17.
                        mask &= ~0x10;
                        break;
                    case 5:
                        payloadOff = stringAdapter.fromJson(reader);
                        if (payloadOff == null) {
                            throw Util.unexpectedNull("payload_off", "payload_off", reader);
                        }
                        // Clearing bit 5 (0x20): with payload_on also read, the mask goes from -17
                        // to -49.
                        mask &= ~0x20;
                        break;
                    case 6:
                        deviceClass = stringAdapter.fromJson(reader);
                        if (deviceClass == null) {
                            throw Util.unexpectedNull("device_class", "device_class", reader);
                        }
                        break;
                    case 7:
                        offDelay = intAdapter.fromJson(reader);
                        if (offDelay == null) {
                            throw Util.unexpectedNull("off_delay", "off_delay", reader);
                        }
                        break;
                    case 8:
                        device = deviceInfoAdapter.fromJson(reader);
                        if (device == null) {
                            throw Util.unexpectedNull("device", "device", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            // The required checks run only after the whole object is consumed, and the first
            // missing property in this order is the one reported.
            reader.endObject();
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            if (uniqueId == null) {
                throw Util.missingProperty("unique_id", "unique_id", reader);
            }
            if (stateTopic == null) {
                throw Util.missingProperty("state_topic", "state_topic", reader);
            }
            if (availabilityTopic == null) {
                throw Util.missingProperty("availability_topic", "availability_topic", reader);
            }
            if (deviceClass == null) {
                throw Util.missingProperty("device_class", "device_class", reader);
            }
            if (offDelay == null) {
                throw Util.missingProperty("off_delay", "off_delay", reader);
            }
            if (device == null) {
                throw Util.missingProperty("device", "device", reader);
            }
            // -49 is ~0x30: both payloads were present, so no defaults are needed.
            if (mask == -49) {
                // Both payloads are non-null here, so the plain constructor needs no defaults.
                return new MqttTopics$DiscoveryPayload(name, uniqueId, stateTopic, availabilityTopic, payloadOn, payloadOff,
                        deviceClass, offDelay, device);
            }
            // The volatile field is read once into a local; two threads may both do the lookup,
            // which only repeats the same result.
            Constructor<MqttTopics$DiscoveryPayload> localConstructor = constructorRef;
            if (localConstructor == null) {
                // The defaults constructor takes the nine properties, then the mask int and a
                // marker; a payload whose bit is still set is replaced by that property's default,
                // so passing null for it is fine.
                localConstructor = MqttTopics$DiscoveryPayload.class.getDeclaredConstructor(String.class, String.class,
                        String.class, String.class, String.class, String.class, String.class, int.class,
                        MqttTopics$DeviceInfo.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = localConstructor;
            }
            // Example: only payload_on read gives mask -17; bit 5 is still set, so payload_off
            // takes its default while payload_on keeps the value read.
            return localConstructor.newInstance(name, uniqueId, stateTopic, availabilityTopic, payloadOn, payloadOff,
                    deviceClass, offDelay, device, mask, null);
        } catch (Throwable thrown) {
            // Every failure, including the missing-property exceptions above and an
            // InvocationTargetException from newInstance, leaves through sneakyThrow as the same
            // throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, MqttTopics$DiscoveryPayload value_) throws IOException {
        // A null value is refused instead of being written as JSON null; the message points to
        // nullSafe() for callers that need nulls.
        if (value_ == null) {
            Checks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // All nine keys are written every time, payload_on and payload_off included, so a read
        // followed by a write spells out the defaults.
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, value_.name);
        writer.name("unique_id");
        stringAdapter.toJson(writer, value_.unique_id);
        writer.name("state_topic");
        stringAdapter.toJson(writer, value_.state_topic);
        writer.name("availability_topic");
        stringAdapter.toJson(writer, value_.availability_topic);
        writer.name("payload_on");
        stringAdapter.toJson(writer, value_.payload_on);
        writer.name("payload_off");
        stringAdapter.toJson(writer, value_.payload_off);
        writer.name("device_class");
        stringAdapter.toJson(writer, value_.device_class);
        writer.name("off_delay");
        intAdapter.toJson(writer, value_.off_delay);
        writer.name("device");
        deviceInfoAdapter.toJson(writer, value_.device);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the return type
        // lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
