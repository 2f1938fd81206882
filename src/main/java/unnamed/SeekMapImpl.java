/*
 * Answers seek queries in one of three ways, chosen by kind. Kind 0 merges several maps held in an
 * hq, kind 1 looks up a sample table in a gh1, and any other kind returns one fixed o24 for every
 * time. state is cast on each call, so the kind and the object passed in must match. durationUs is
 * the reported duration for kinds 0 and 2, but in kind 1 it is added to every table offset.
 */
package unnamed;

public class SeekMapImpl implements p24 {
    public byte kind;
    public final long durationUs;
    public final Object state;

    /**
     * Builds a kind-2 map with a fixed answer. Position 0 uses the shared r24.c; any other
     * position becomes a point at time 0 with that position. The same point is stored as both
     * halves.
     */
    public SeekMapImpl(long durationUs, long position) {
        this.kind = 2;
        this.durationUs = durationUs;
        r24 point = position == 0L ? r24.c : new r24(0L, position);
        this.state = new o24(point, point);
    }

    @Override
    public final boolean d() {
        // Returns true only for kinds 0 and 1.
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final o24 i(long timeUs) {
        byte kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0: {
                hq merged = (hq) state;
                // Starts from the first map's result. A later candidate replaces it only when its
                // a.b is strictly smaller, so ties keep the earlier map.
                o24 points = merged.i[0].b(timeUs);
                int index = 1;
                while (true) {
                    kd0[] maps = merged.i;
                    if (index >= maps.length) {
                        return points;
                    }
                    o24 candidate = maps[index].b(timeUs);
                    if (candidate.a.b < points.a.b) {
                        points = candidate;
                    }
                    index++;
                }
            }
            case 1: {
                gh1 streamInfo = (gh1) state;
                tk2.p(streamInfo.k);
                m01 seekTable = streamInfo.k;
                long[] sampleNumbers = (long[]) seekTable.n;
                long[] offsets = (long[]) seekTable.H;
                // Scales timeUs by e per second and passes it, with 0 and j - 1, to z85.h before
                // z85.d picks an index. Example: e = 44100 and timeUs = 1500000 give 66150. An
                // index of -1 maps to sample 0 at offset 0.
                int index = z85.d(sampleNumbers, z85.h(streamInfo.e * timeUs / 1000000L, 0L, streamInfo.j - 1L), false);
                long sampleNumber = index == -1 ? 0L : sampleNumbers[index];
                long offset = index != -1 ? offsets[index] : 0L;
                long scaledSample = sampleNumber * 1000000L;
                int sampleRate = streamInfo.e;
                // Example: sample 88200 at rate 44100 gives 2000000 µs.
                long seekTimeUs = scaledSample / sampleRate;
                long baseOffset = this.durationUs;
                r24 seekPoint = new r24(seekTimeUs, offset + baseOffset);
                o24 points;
                // An exact time hit, or landing on the last table entry, yields one point used
                // twice. Otherwise the next entry becomes the second point.
                if (seekTimeUs != timeUs && index != sampleNumbers.length - 1) {
                    int next = index + 1;
                    long nextSample = sampleNumbers[next];
                    long nextOffset = offsets[next];
                    long nextTimeUs = nextSample * 1000000L / sampleRate;
                    r24 nextPoint = new r24(nextTimeUs, baseOffset + nextOffset);
                    points = new o24(seekPoint, nextPoint);
                } else {
                    points = new o24(seekPoint, seekPoint);
                }
                return points;
            }
            default:
                return (o24) state;
        }
    }

    @Override
    public final long k() {
        switch (this.kind) {
            case 0:
                return this.durationUs;
            case 1:
                // For kind 1 the duration comes from the gh1, not from durationUs.
                return ((gh1) this.state).b();
            default:
                return this.durationUs;
        }
    }

    /**
     * Same as passing position 0: a kind-2 map whose answer uses r24.c.
     */
    public SeekMapImpl(long durationUs) {
        this(durationUs, 0L);
    }

    /**
     * The state must match kind: an hq for 0, a gh1 for 1, and an o24 for any other value.
     */
    public SeekMapImpl(Object state, long durationUs, byte kind) {
        this.kind = kind;
        this.state = state;
        this.durationUs = durationUs;
    }
}
