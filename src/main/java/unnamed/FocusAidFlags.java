/*
 * Holds three boolean flags named histogram, zebras and peaking, compared by value, with a
 * matching hash and a readable string form.
 */
package unnamed;

public final class FocusAidFlags {

    public final boolean histogram;
    public final boolean zebras;
    public final boolean peaking;

    public FocusAidFlags(boolean histogram, boolean zebras, boolean peaking) {
        this.histogram = histogram;
        this.zebras = zebras;
        this.peaking = peaking;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FocusAidFlags)) return false;
        FocusAidFlags flags = (FocusAidFlags) other;
        if (this.histogram != flags.histogram) return false;
        if (this.zebras != flags.zebras) return false;
        return this.peaking == flags.peaking;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, folded with a
        // factor of 31 per field; all three true gives (1231*31+1231)*31+1231 = 1222383.
        if (this.histogram) {
            i = 1231;
        } else {
            i = 1237;
        }
        int i5 = i * 31;
        if (this.zebras) {
            i2 = 1231;
        } else {
            i2 = 1237;
        }
        int i6 = (i5 + i2) * 31;
        if (this.peaking) {
            i3 = 1231;
        } else {
            i3 = 1237;
        }
        return i6 + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Flags(histogram=").append(this.histogram).append(", zebras=").append(this.zebras).append(", peaking=");
        sb.append(this.peaking);
        sb.append(")");
        return sb.toString();
    }
}
