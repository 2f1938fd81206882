/*
 * Describes one camera lens as a JSON-mapped value, and asks Moshi through the annotation to
 * generate its adapter. Fields are final and are set by the eight-argument constructor. The mask
 * constructor delegates to it after putting null in place of zoomRatio when asked. equals and
 * hashCode cover every field, so lenses with matching fields compare equal.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class LensDto {
    public final double focalLength;
    public final int index;
    public final boolean isFront;
    public final String kind;
    public final String label;
    public final boolean selected;
    public final String id;
    /**
     * Boxed so that it can be null. It is the only field the mask constructor can default, and
     * hashCode counts null as 0.
     */
    public final Double zoomRatio;

    public LensDto(int index, String id, String label, String kind, double focalLength, Double zoomRatio, boolean isFront, boolean selected) {
        this.index = index;
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.focalLength = focalLength;
        this.zoomRatio = zoomRatio;
        this.isFront = isFront;
        this.selected = selected;
    }

    // Uses null for zoomRatio where its bit is set in mask.
    public LensDto(int index, String id, String label, String kind, double focalLength, Double zoomRatio, boolean isFront, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is checked, so mask 32 or 33 gives a null zoomRatio while mask 31 keeps the
        // value that was passed in.
        this(index, id, label, kind, focalLength, (mask & 32) != 0 ? null : zoomRatio, isFront, selected);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LensDto(index=");
        builder.append(this.index);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", label=");
        Packetizer.appendStringPair(builder, this.label, ", kind=", this.kind, ", focalLength=");
        return builder.append(this.focalLength).append(", zoomRatio=").append(this.zoomRatio).append(", isFront=").append(this.isFront).append(", selected=")
                .append(this.selected).append(")").toString();
    }

    @Override
    public final int hashCode() {
        int indexHash = this.index * 31;
        int idHash = Packetizer.mixHash(this.id, indexHash, 31);
        int labelHash = Packetizer.mixHash(this.label, idHash, 31);
        int kindHash = Packetizer.mixHash(this.kind, labelHash, 31);
        // The focal length is folded by XORing the high and low halves of its bit pattern, which
        // gives the same result as Double.hashCode. This keeps the hash in agreement with the
        // Double.compare test in equals.
        long doubleToLongBits = Double.doubleToLongBits(this.focalLength);
        Double zoomRatio = this.zoomRatio;
        return (((kindHash + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + (zoomRatio == null ? 0 : zoomRatio.hashCode())) * 31
                + (this.isFront ? 1231 : 1237)) * 31 + (this.selected ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensDto)) {
            return false;
        }
        LensDto lensDto = (LensDto) obj;
        // Double.compare treats two NaN focal lengths as equal and treats 0.0 and -0.0 as
        // different, which matches how their bit patterns hash.
        return this.index == lensDto.index && ComposeUtils.areEqual(this.id, lensDto.id) && ComposeUtils.areEqual(this.label, lensDto.label) && ComposeUtils.areEqual(this.kind, lensDto.kind) && Double.compare(this.focalLength, lensDto.focalLength) == 0 && ComposeUtils.areEqual(this.zoomRatio, lensDto.zoomRatio) && this.isFront == lensDto.isFront && this.selected == lensDto.selected;
    }
}
