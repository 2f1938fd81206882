/*
 * Immutable device description made of an identifier list, a name, a model and a manufacturer.
 * Both discovery payload types embed it, and MqttTopics_DeviceInfoJsonAdapter reads and writes it.
 * The second constructor lets that adapter fill in a default manufacturer when the JSON leaves it
 * out. equals, hashCode and toString cover all four fields in declaration order.
 */
package com.zenrevan.lenscast.core.mqtt;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class MqttTopics$DeviceInfo {
    public final List<String> identifiers;
    public final String name;
    public final String model;
    public final String manufacturer;

    public MqttTopics$DeviceInfo(List<String> identifiers, String name, String model, String manufacturer) {
        this.identifiers = identifiers;
        this.name = name;
        this.model = model;
        this.manufacturer = manufacturer;
    }

    /**
     * Defaults constructor used reflectively by the generated adapter; bit 3 of
     * the mask means the manufacturer was absent and defaults to "LensCast".
     */
    public MqttTopics$DeviceInfo(List<String> identifiers, String name, String model, String manufacturer, int mask,
            DefaultConstructorMarker marker) {
        // Only the value 8 is tested. The adapter passes -1, whose bits are all set, so
        // manufacturer becomes "LensCast" whatever was passed, including null. Any mask without 8,
        // such as 0, keeps the given manufacturer.
        this(identifiers, name, model, (mask & 8) != 0 ? "LensCast" : manufacturer);
    }

    @Override
    public final int hashCode() {
        // identifiers goes first and is hashed with List.hashCode, so lists with equal elements in
        // the same order hash alike.
        int result = identifiers.hashCode() * 31;
        int withName = Packetizer.hashStep(name, result, 31);
        int withModel = Packetizer.hashStep(model, withName, 31);
        // manufacturer's hash is added last without a further multiply. It is dereferenced
        // directly, so a null manufacturer would throw NullPointerException.
        return manufacturer.hashCode() + withModel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for any other type, including null.
        if (!(o instanceof MqttTopics$DeviceInfo)) {
            return false;
        }
        MqttTopics$DeviceInfo info = (MqttTopics$DeviceInfo) o;
        if (!ComposeUtils.areEqual(identifiers, info.identifiers)) {
            return false;
        }
        if (!ComposeUtils.areEqual(name, info.name)) {
            return false;
        }
        if (!ComposeUtils.areEqual(model, info.model)) {
            return false;
        }
        if (!ComposeUtils.areEqual(manufacturer, info.manufacturer)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "DeviceInfo(identifiers=" + identifiers + ", name=" + name + ", model=" + model + ", manufacturer="
                + manufacturer + ")";
    }
}
