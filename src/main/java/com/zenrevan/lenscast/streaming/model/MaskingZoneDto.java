/*
 * Holds one masking zone's settings as an immutable value that Moshi can serialize through a
 * generated adapter: its id, label, enabled flag, type name, position, size, pixelate size and
 * blur radius. The mask-taking constructor replaces each argument whose bit is set with a default,
 * then passes everything to the full constructor. The no-argument constructor sets all ten bits,
 * so every field takes its default. equals, hashCode and toString all cover the same ten fields.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.MaskingZoneDefaults;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class MaskingZoneDto {
    public final boolean enabled;

    public final String id;

    public final String label;

    public final double width;

    public final double height;

    public final double blurRadius;

    public final int pixelateSize;

    public final double x;

    public final double y;

    public final String type;


    public MaskingZoneDto(String id, String label, boolean enabled, String type, double x, double y, double width, double height, int pixelateSize, double blurRadius) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pixelateSize = pixelateSize;
        this.blurRadius = blurRadius;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MaskingZoneDto(String id, String label, boolean enabled, String type, double x, double y, double width,
            double height, int pixelateSize, double blurRadius, int mask, DefaultConstructorMarker marker) {
        // Bits run in parameter order from 1 (id) to 0x200 (blurRadius). For example, mask 0x41
        // makes id the empty string and takes width from MaskingZoneDefaults.DEFAULT, while every
        // other argument is kept. The default type is stored as the enum constant's name() string.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : label,
                (mask & 4) != 0 ? MaskingZoneDefaults.DEFAULT.enabled : enabled,
                (mask & 8) != 0 ? MaskingZoneDefaults.DEFAULT.type.name() : type,
                (mask & 0x10) != 0 ? MaskingZoneDefaults.DEFAULT.x : x,
                (mask & 0x20) != 0 ? MaskingZoneDefaults.DEFAULT.y : y,
                (mask & 0x40) != 0 ? MaskingZoneDefaults.DEFAULT.width : width,
                (mask & 0x80) != 0 ? MaskingZoneDefaults.DEFAULT.height : height,
                (mask & 0x100) != 0 ? MaskingZoneDefaults.DEFAULT.pixelateSize : pixelateSize,
                (mask & 0x200) != 0 ? MaskingZoneDefaults.DEFAULT.blurRadius : blurRadius);
    }

    public MaskingZoneDto() {
        // 1023 is 0x3FF, the ten low bits, so the nulls and zeros passed here are all ignored in
        // favour of defaults.
        this(null, null, false, null, 0.0, 0.0, 0.0, 0.0, 0, 0.0, 1023, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MaskingZoneDto)) return false;

        if (!ComposeUtils.safeEquals(id, ((MaskingZoneDto) o).id)) return false;

        if (!ComposeUtils.safeEquals(label, ((MaskingZoneDto) o).label)) return false;

        if (enabled != ((MaskingZoneDto) o).enabled) return false;

        if (!ComposeUtils.safeEquals(type, ((MaskingZoneDto) o).type)) return false;

        // Double.compare counts NaN as equal to itself and tells 0.0 apart from -0.0, which
        // matches the doubleToLongBits hashing below, so equal objects get equal hashes.
        if (Double.compare(x, ((MaskingZoneDto) o).x) != 0) return false;

        if (Double.compare(y, ((MaskingZoneDto) o).y) != 0) return false;

        if (Double.compare(width, ((MaskingZoneDto) o).width) != 0) return false;

        if (Double.compare(height, ((MaskingZoneDto) o).height) != 0) return false;

        if (pixelateSize != ((MaskingZoneDto) o).pixelateSize) return false;

        return Double.compare(blurRadius, ((MaskingZoneDto) o).blurRadius) == 0;
    }

    @Override
    public int hashCode() {
        // id must be non-null here because hashCode is called on it directly, even though equals
        // tolerates null ids.
        int result = id.hashCode() * 31;
        result = Packetizer.hashStep(label, result, 31);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = (result + (enabled ? 1231 : 1237)) * 31;
        result = Packetizer.hashStep(type, result, 31);
        long bits = Double.doubleToLongBits(this.x);
        // Each double is folded to an int by XORing the high and low halves of its bit pattern,
        // the same way Double.hashCode does it.
        result = result + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(this.y);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(this.width);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(this.height);
        result = result * 31 + (int) (bits ^ (bits >>> 32));
        result = result * 31 + pixelateSize;
        bits = Double.doubleToLongBits(this.blurRadius);
        return result * 31 + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        // The type is printed as its stored string, not as an enum.
        return HelperUtils.startBuilderFive("MaskingZoneDto(id=", id, ", label=", label, ", enabled=")
                .append(enabled).append(", type=").append(type).append(", x=").append(x).append(", y=")
                .append(y).append(", width=").append(width).append(", height=").append(height).append(", pixelateSize=")
                .append(pixelateSize).append(", blurRadius=").append(blurRadius).append(")").toString();
    }
}
