/*
 * Comparable wrapper around a long reading, ordered by the signed difference that minusNanos
 * returns. The static helpers single out the two values x for which (x - 1) | 1 equals
 * Long.MAX_VALUE. These are Long.MAX_VALUE itself and Long.MIN_VALUE, because MIN_VALUE - 1 wraps
 * to MAX_VALUE. Such values go through zs3.E instead of zs3.k0.
 */
package unnamed;

public final class ValueTimeMark implements Comparable
{
    public final long reading;

    public ValueTimeMark(long j) {
        this.reading = j;
    }

    public static long plusNanos(long j) {
        long value = c44.a();
        wz1 sourceUnit = wz1.NANOSECONDS;
        long durationNs = j;
        if (((durationNs - 1) | 1) != Long.MAX_VALUE) {
            return zs3.k0(value, durationNs, sourceUnit);
        }
        long bn = zs3.E(durationNs);
        dz1 companion = sz1.i;
        int i = uz1.a;
        // Negates the raw duration, keeping its unit bit
        return ((int) bn & 1) + (-(bn >> 1) << 1);
    }

    public static final long minusNanos(long j, long j2) {
        int sourceState = c44.b;
        wz1 sourceUnit = wz1.NANOSECONDS;
        long thisUs = j2;
        // An extreme j2 is tested first. If j holds the same extreme the result is 0; otherwise it
        // is zs3.E(j2), negated the same way as in plusNanos.
        if (((thisUs - 1) | 1) == Long.MAX_VALUE) {
            long thisUs2 = j;
            if (thisUs2 == thisUs) {
                dz1 companion = sz1.i;
                return 0L;
            }
            long bn = zs3.E(thisUs);
            dz1 companion2 = sz1.i;
            int i = uz1.a;
            return ((int) bn & 1) + (-(bn >> 1) << 1);
        }
        long thisUs3 = j;
        // When only j is extreme, zs3.E(j) is returned without negation.
        if (((thisUs3 - 1) | 1) == Long.MAX_VALUE) {
            return zs3.E(thisUs3);
        }
        return zs3.k0(thisUs3, thisUs, sourceUnit);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ValueTimeMark other = (ValueTimeMark) obj;
        long j = other.reading;
        long diffNs = minusNanos(this.reading, j);
        dz1 companion = sz1.i;
        // A non-negative difference with its low bit set yields 1, for example diffNs 5. Every
        // other difference goes to l83.u against 0.
        if (diffNs >= 0L) {
            int unitBit = (int) diffNs & 1;
            if (unitBit != 0) {
                if (diffNs < 0L) {
                    return -unitBit;
                }
                return unitBit;
            }
        }
        return l83.u(diffNs, 0L);
    }

    public boolean equals(Object obj) {
        return (obj instanceof ValueTimeMark) && this.reading == ((ValueTimeMark) obj).reading;
    }

    public int hashCode() {
        long j = this.reading;
        // Folds the high 32 bits into the low ones, so reading 1L << 32 hashes to 1. Equal
        // readings, as equals requires, hash alike.
        return (int) (j ^ (j >>> 32));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ValueTimeMark(reading=");
        sb.append(this.reading).append(')');
        return sb.toString();
    }
}
