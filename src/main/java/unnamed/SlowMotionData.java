/*
 * Holds a list of slow-motion segments as a metadata entry and rejects at construction any list
 * whose segments overlap. Equality and hash code depend only on the segment list. a() and c()
 * return null and b() adds nothing to the builder.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        // Segments must not overlap: each one starts no earlier than the previous one ends
        boolean z = true;
        // An empty list passes; otherwise each segment is compared with the end of the one before
        // it.
        if (!arrayList.isEmpty()) {
            long end = ((MotionSegment) arrayList.get(0)).end;
            for (int i = 1; i < arrayList.size(); i++) {
                // Touching segments pass: [0,100] followed by [100,200] is accepted, but a second
                // segment starting at 99 fails.
                if (((MotionSegment) arrayList.get(i)).start < end) {
                    z = false;
                    break;
                }
                end = ((MotionSegment) arrayList.get(i)).end;
            }
        }
        Checks.checkArgument(z);
    }

    @Override
    public final androidx.media3.common.b a() {
        return null;
    }

    @Override
    public final byte[] c() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SlowMotionData.class == obj.getClass()) {
            return this.segments.equals(((SlowMotionData) obj).segments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    @Override
    public final void b(MediaInfoBuilder builder) {
    }
}
