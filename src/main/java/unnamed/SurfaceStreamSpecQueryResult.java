/*
 * Value object holding two maps of stream specs and a maximum frame rate, with equality, hashing
 * and text all built from the three.
 */
package unnamed;

import java.util.HashMap;

public final class SurfaceStreamSpecQueryResult {
    public final HashMap useCaseStreamSpecs;
    public final HashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;

    /**
     * The maps are stored as given and must be non-null, because equals and hashCode call methods
     * on them.
     */
    public SurfaceStreamSpecQueryResult(HashMap hashMap, HashMap hashMap2, int i) {
        this.useCaseStreamSpecs = hashMap;
        this.attachedSurfaceStreamSpecs = hashMap2;
        this.maxSupportedFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a null argument returns false; the maps then compare by their
        // entries.
        if (!(obj instanceof SurfaceStreamSpecQueryResult)) {
            return false;
        }
        SurfaceStreamSpecQueryResult surfaceStreamSpecQueryResult = (SurfaceStreamSpecQueryResult) obj;
        if (this.useCaseStreamSpecs.equals(surfaceStreamSpecQueryResult.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs.equals(surfaceStreamSpecQueryResult.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == surfaceStreamSpecQueryResult.maxSupportedFrameRate) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as (h1 * 31 + h2) * 31 + rate; hashes 1 and 2 with a rate of 30 give
        // (31 + 2) * 31 + 30 = 1053.
        int hash = this.useCaseStreamSpecs.hashCode() * 31;
        return (this.attachedSurfaceStreamSpecs.hashCode() + hash) * 31 + this.maxSupportedFrameRate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        sb.append(this.useCaseStreamSpecs);
        sb.append(", attachedSurfaceStreamSpecs=");
        sb.append(this.attachedSurfaceStreamSpecs);
        sb.append(", maxSupportedFrameRate=");
        return StringBuilders.appendAndClose(sb, this.maxSupportedFrameRate, ')');
    }
}
