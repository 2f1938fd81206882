/*
 * Immutable MQTT Discovery payload for an on/off entity. It carries the entity's name, unique id,
 * state and availability topics, on and off payload strings, device class, an off delay and a
 * nested DeviceInfo. The second constructor lets generated JSON code substitute the "ON"/"OFF"
 * defaults for omitted payloads. equals, hashCode and toString walk the fields in declaration
 * order and delegate the device part to MqttTopics$DeviceInfo.
 */
package com.zenrevan.lenscast.core.mqtt;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

/**
 * A single MQTT Discovery payload.
 *
 * `payload_on` / `payload_off` default to "ON" / "OFF".
 */
@JsonClass(generateAdapter = true)
public final class MqttTopics$DiscoveryPayload {
    public final String name;
    public final String unique_id;
    public final String state_topic;
    public final String availability_topic;
    public final String payload_on;
    public final String payload_off;
    public final String device_class;
    /**
     * Plain int with no default in the masked constructor, so the caller must always supply it.
     */
    public final int off_delay;
    /**
     * Nested device block. hashCode and toString call into it directly, so it must be non-null for
     * them.
     */
    public final MqttTopics$DeviceInfo device;

    public MqttTopics$DiscoveryPayload(String name, String unique_id, String state_topic, String availability_topic,
            String payload_on, String payload_off, String device_class, int off_delay, MqttTopics$DeviceInfo device) {
        this.name = name;
        this.unique_id = unique_id;
        this.state_topic = state_topic;
        this.availability_topic = availability_topic;
        this.payload_on = payload_on;
        this.payload_off = payload_off;
        this.device_class = device_class;
        this.off_delay = off_delay;
        this.device = device;
    }

    /**
     * Defaults constructor; bits 4 and 5 of the mask select the default
     * payload_on and payload_off values.
     */
    public MqttTopics$DiscoveryPayload(String name, String unique_id, String state_topic, String availability_topic,
            String payload_on, String payload_off, String device_class, int off_delay, MqttTopics$DeviceInfo device,
            int mask, DefaultConstructorMarker marker) {
        // Only 0x10 and 0x20 are tested; other mask bits are ignored. For example, mask 0x30 gives
        // "ON" and "OFF", and mask 0x10 gives "ON" with payload_off as passed.
        this(name, unique_id, state_topic, availability_topic, (mask & 0x10) != 0 ? "ON" : payload_on,
                (mask & 0x20) != 0 ? "OFF" : payload_off, device_class, off_delay, device);
    }

    @Override
    public final int hashCode() {
        // name is dereferenced directly, so a null name would make hashCode throw
        // NullPointerException.
        int result = name.hashCode() * 31;
        int h1 = Packetizer.hashStep(unique_id, result, 31);
        int h2 = Packetizer.hashStep(state_topic, h1, 31);
        int h3 = Packetizer.hashStep(availability_topic, h2, 31);
        int h4 = Packetizer.hashStep(payload_on, h3, 31);
        int h5 = Packetizer.hashStep(payload_off, h4, 31);
        // off_delay is a primitive, so it is added as is before the running value is multiplied by
        // 31 once more.
        int h6 = (Packetizer.hashStep(device_class, h5, 31) + off_delay) * 31;
        // The device hash is added last with no multiply, so two payloads whose devices are equal
        // by DeviceInfo.equals keep equal hashes.
        return this.device.hashCode() + h6;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HelperUtils.startBuilder("DiscoveryPayload(name=", name, ", unique_id=", unique_id,
                ", state_topic=");
        // Each appendPair call takes a value, the next field's label, that field's value and then
        // the label after it, so labels and values alternate in field order.
        Packetizer.appendPair(builder, state_topic, ", availability_topic=", availability_topic, ", payload_on=");
        Packetizer.appendPair(builder, payload_on, ", payload_off=", payload_off, ", device_class=");
        // device is appended through StringBuilder.append(Object), which uses DeviceInfo.toString.
        return builder.append(device_class).append(", off_delay=").append(off_delay).append(", device=")
                .append(device).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttTopics$DiscoveryPayload)) {
            return false;
        }
        MqttTopics$DiscoveryPayload payload = (MqttTopics$DiscoveryPayload) o;
        // Fields are compared in the same order as in hashCode, and the first mismatch returns
        // false.
        if (!ComposeUtils.areEqual(name, payload.name)) {
            return false;
        }
        if (!ComposeUtils.areEqual(unique_id, payload.unique_id)) {
            return false;
        }
        if (!ComposeUtils.areEqual(state_topic, payload.state_topic)) {
            return false;
        }
        if (!ComposeUtils.areEqual(availability_topic, payload.availability_topic)) {
            return false;
        }
        if (!ComposeUtils.areEqual(payload_on, payload.payload_on)) {
            return false;
        }
        if (!ComposeUtils.areEqual(payload_off, payload.payload_off)) {
            return false;
        }
        if (!ComposeUtils.areEqual(device_class, payload.device_class)) {
            return false;
        }
        // off_delay is a primitive, so it is compared with != instead of areEqual.
        if (off_delay != payload.off_delay) {
            return false;
        }
        if (!ComposeUtils.areEqual(device, payload.device)) {
            return false;
        }
        return true;
    }
}
