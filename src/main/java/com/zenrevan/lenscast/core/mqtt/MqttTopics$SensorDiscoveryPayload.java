/*
 * Immutable MQTT Discovery payload for a sensor entity. Name, unique id, state and availability
 * topics and a DeviceInfo are required. The device class, state class, unit and icon may be null.
 * The second constructor lets generated JSON code force any of those four optional fields to null
 * by mask bits. hashCode treats a null optional field as 0, and equals and toString cover every
 * field in declaration order.
 */
package com.zenrevan.lenscast.core.mqtt;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

/**
 * A single MQTT Discovery payload for sensor entities; device_class,
 * state_class, unit_of_measurement and icon are optional.
 */
@JsonClass(generateAdapter = true)
public final class MqttTopics$SensorDiscoveryPayload {
    public final String name;
    public final String unique_id;
    public final String state_topic;
    public final String availability_topic;
    /**
     * First of four optional fields. Each may be null, and hashCode maps null to 0.
     */
    public final String device_class;
    public final String state_class;
    public final String unit_of_measurement;
    public final String icon;
    public final MqttTopics$DeviceInfo device;

    public MqttTopics$SensorDiscoveryPayload(String name, String unique_id, String state_topic,
            String availability_topic, String device_class, String state_class, String unit_of_measurement,
            String icon, MqttTopics$DeviceInfo device) {
        this.name = name;
        this.unique_id = unique_id;
        this.state_topic = state_topic;
        this.availability_topic = availability_topic;
        this.device_class = device_class;
        this.state_class = state_class;
        this.unit_of_measurement = unit_of_measurement;
        this.icon = icon;
        this.device = device;
    }

    /**
     * Defaults constructor; bits 4 to 7 of the mask reset the optional fields to null.
     */
    public MqttTopics$SensorDiscoveryPayload(String name, String unique_id, String state_topic,
            String availability_topic, String device_class, String state_class, String unit_of_measurement,
            String icon, MqttTopics$DeviceInfo device, int mask, DefaultConstructorMarker marker) {
        // Each optional field has its own bit, and a set bit discards the passed value for null.
        // For example, mask 0xF0 nulls all four, while 0x50 (0x10 | 0x40) nulls device_class and
        // unit_of_measurement but keeps state_class and icon. Required fields and device are never
        // replaced.
        this(name, unique_id, state_topic, availability_topic, (mask & 0x10) != 0 ? null : device_class,
                (mask & 0x20) != 0 ? null : state_class, (mask & 0x40) != 0 ? null : unit_of_measurement,
                (mask & 0x80) != 0 ? null : icon, device);
    }

    @Override
    public final int hashCode() {
        // The four required strings at the start are dereferenced or passed on directly, unlike
        // the optional ones below.
        int result = name.hashCode() * 31;
        int h1 = Packetizer.hashStep(unique_id, result, 31);
        int h2 = Packetizer.hashStep(state_topic, h1, 31);
        int h3 = Packetizer.hashStep(availability_topic, h2, 31);
        String deviceClass = this.device_class;
        // A null device_class adds 0, so h4 becomes h3 * 31. For example, h3 = 2 gives 62, which
        // is also what an empty-hash value would give.
        int h4 = (h3 + (deviceClass == null ? 0 : deviceClass.hashCode())) * 31;
        String stateClass = this.state_class;
        int h5 = (h4 + (stateClass == null ? 0 : stateClass.hashCode())) * 31;
        String unit = this.unit_of_measurement;
        int h6 = (h5 + (unit == null ? 0 : unit.hashCode())) * 31;
        String icon = this.icon;
        // The same null-to-0 rule applies to icon. Only the ternary order differs from the three
        // lines above.
        int h7 = (h6 + (icon != null ? icon.hashCode() : 0)) * 31;
        // device is required, so its hash is taken without a null check and added without a final
        // multiply.
        return this.device.hashCode() + h7;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HelperUtils.startBuilder("SensorDiscoveryPayload(name=", name, ", unique_id=",
                unique_id, ", state_topic=");
        // Each call appends a value, the next label, the following value and the label after that.
        // Three calls cover the eight string fields after unique_id.
        Packetizer.appendPair(builder, state_topic, ", availability_topic=", availability_topic, ", device_class=");
        Packetizer.appendPair(builder, device_class, ", state_class=", state_class, ", unit_of_measurement=");
        Packetizer.appendPair(builder, unit_of_measurement, ", icon=", icon, ", device=");
        // device is appended last, rendered by DeviceInfo.toString.
        return builder.append(device).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MqttTopics$SensorDiscoveryPayload)) {
            return false;
        }
        MqttTopics$SensorDiscoveryPayload payload = (MqttTopics$SensorDiscoveryPayload) o;
        // Checks run in field order, and the first mismatch returns false. Optional fields use the
        // same areEqual call as required ones.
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
        if (!ComposeUtils.areEqual(device_class, payload.device_class)) {
            return false;
        }
        if (!ComposeUtils.areEqual(state_class, payload.state_class)) {
            return false;
        }
        if (!ComposeUtils.areEqual(unit_of_measurement, payload.unit_of_measurement)) {
            return false;
        }
        if (!ComposeUtils.areEqual(icon, payload.icon)) {
            return false;
        }
        if (!ComposeUtils.areEqual(device, payload.device)) {
            return false;
        }
        return true;
    }
}
