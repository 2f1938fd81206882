/*
 * Immutable value holding the iso, zoom and exposure ranges; equals, hashCode and toString each
 * cover all three fields.
 */
package unnamed;

public final class QuickSettingRanges {
    public final ve0 isoRange;
    public final ue0 zoomRange;
    public final ve0 exposureRange;

    public QuickSettingRanges(ve0 iso, ue0 zoom, ve0 exposure) {
        // Each getClass() throws NullPointerException on a null argument before any field is set.
        iso.getClass();
        zoom.getClass();
        exposure.getClass();
        this.isoRange = iso;
        this.zoomRange = zoom;
        this.exposureRange = exposure;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QuickSettingRanges)) return false;
        QuickSettingRanges ranges = (QuickSettingRanges) obj;
        if (!Equality.m(this.isoRange, ranges.isoRange)) return false;
        if (!Equality.m(this.zoomRange, ranges.zoomRange)) return false;
        if (!Equality.m(this.exposureRange, ranges.exposureRange)) return false;
        return true;
    }

    public final int hashCode() {
        // Combines the three hashes as ((iso × 31) + zoom) × 31 + exposure.
        return (((this.isoRange.hashCode() * 31) + this.zoomRange.hashCode()) * 31)
                + this.exposureRange.hashCode();
    }

    public final String toString() {
        return "QuickSettingRanges(iso=" + this.isoRange + ", zoom=" + this.zoomRange
                + ", exposure=" + this.exposureRange + ")";
    }
}
