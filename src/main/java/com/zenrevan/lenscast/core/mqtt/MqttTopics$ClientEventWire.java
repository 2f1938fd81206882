/*
 * Immutable value holding a client event's kind, event name, count and millisecond timestamp.
 * Equality and hashing cover all four fields, and MqttTopics_ClientEventWireJsonAdapter reads and
 * writes it as JSON.
 */
package com.zenrevan.lenscast.core.mqtt;

import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class MqttTopics$ClientEventWire {
    public final String kind;
    public final String event;
    public final int count;
    public final long timestampMs;

    public MqttTopics$ClientEventWire(String kind, String event, int count, long timestampMs) {
        this.kind = kind;
        this.event = event;
        this.count = count;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object o) {
        // Same instance is equal at once. Otherwise the other object must be this type and match
        // on every field.
        if (this != o) {
            if (o instanceof MqttTopics$ClientEventWire) {
                MqttTopics$ClientEventWire wire = (MqttTopics$ClientEventWire) o;
                // kind.equals and event.equals are called on this object's fields, so both must be
                // non-null. The JSON adapter rejects null or missing values for both.
                if (kind.equals(wire.kind) && event.equals(wire.event) && count == wire.count
                        && timestampMs == wire.timestampMs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = kind.hashCode() * 31;
        int withCount = (Packetizer.hashStep(event, result, 31) + count) * 31;
        long timestampMs = this.timestampMs;
        // Folds the 64-bit timestamp into an int by XORing its high half into its low half. For
        // example, 0x100000001 gives 0x100000000, whose low 32 bits are 0.
        return withCount + (int) (timestampMs ^ timestampMs >>> 32);
    }

    @Override
    public final String toString() {
        return HelperUtils.startBuilder("ClientEventWire(kind=", kind, ", event=", event, ", count=").append(count)
                .append(", timestampMs=").append(timestampMs).append(")").toString();
    }
}
