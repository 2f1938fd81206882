/*
 * Immutable snapshot of battery level, thermal state, encoded bitrate and active client count,
 * where any field may be null. Equality, hashing and the string form all accept null fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TelemetrySnapshot {
    public final Integer activeClients;
    public final Integer batteryPercent;
    public final Integer encodedBitrateBps;
    public final String thermal;

    public TelemetrySnapshot(Integer batteryPercent, String thermal, Integer encodedBitrateBps, Integer activeClients) {
        this.batteryPercent = batteryPercent;
        this.thermal = thermal;
        this.encodedBitrateBps = encodedBitrateBps;
        this.activeClients = activeClients;
    }

    /**
     * Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TelemetrySnapshot)) {
            return false;
        } else {
            TelemetrySnapshot snapshot = (TelemetrySnapshot) other;
            if (!Intrinsics.areEqual(this.batteryPercent, snapshot.batteryPercent)) return false;
            if (!Intrinsics.areEqual(this.thermal, snapshot.thermal)) return false;
            if (!Intrinsics.areEqual(this.encodedBitrateBps, snapshot.encodedBitrateBps)) return false;
            if (!Intrinsics.areEqual(this.activeClients, snapshot.activeClients)) return false;
            return true;
        }
    }

    /**
     * A null field contributes 0, and the running total is multiplied by 31 before the next field
     * is added. For example, battery 50 with all other fields null gives 50·31 = 1550, then
     * 48,050, then 1,489,550, and a final +0.
     */
    public final int hashCode() {
        int clientsHash = 0;
        int hash;
        if (this.batteryPercent == null) {
            hash = 0;
        } else {
            hash = this.batteryPercent.hashCode();
        }

        int result = hash * 31;
        if (this.thermal == null) {
            hash = 0;
        } else {
            hash = this.thermal.hashCode();
        }

        result = (result + hash) * 31;
        if (this.encodedBitrateBps == null) {
            hash = 0;
        } else {
            hash = this.encodedBitrateBps.hashCode();
        }

        result = (result + hash) * 31;
        // The last field is added without a trailing multiply, so clientsHash goes straight into
        // the result.
        if (this.activeClients != null) {
            clientsHash = this.activeClients.hashCode();
        }

        result = result + clientsHash;
        return result;
    }

    /**
     * Null fields print as the text null, for example TelemetrySnapshot(batteryPercent=null,
     * thermal=null, ...).
     */
    public final String toString() {
        return "TelemetrySnapshot(batteryPercent=" +
                this.batteryPercent +
                ", thermal=" +
                this.thermal +
                ", encodedBitrateBps=" +
                this.encodedBitrateBps +
                ", activeClients=" +
                this.activeClients +
                ")";
    }
}
