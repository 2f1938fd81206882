/*
 * Immutable pairing of a ThermalStatus with a ceiling percentage, compared by both fields so that
 * two equal readings count as the same state.
 */
package unnamed;

/** The thermal state StreamingManager publishes: the heat level and the quality ceiling it allows. */
public final class ThermalHolder {
    /** Cool device, with the starting thermal ceiling of 70. */
    public static final ThermalHolder DEFAULT = new ThermalHolder(ThermalStatus.NORMAL, 70);

    public final ThermalStatus status;
    public final int ceilingPercent;

    public ThermalHolder(ThermalStatus status, int ceilingPercent) {
        this.status = status;
        this.ceilingPercent = ceilingPercent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThermalHolder)) {
            return false;
        }
        ThermalHolder other = (ThermalHolder) o;
        // status is compared with == because each enum constant is a single instance.
        return this.status == other.status && this.ceilingPercent == other.ceilingPercent;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode() * 31 + this.ceilingPercent;
    }

    @Override
    public String toString() {
        // The text reads ThermalState rather than the class name; for example, DEFAULT prints as
        // ThermalState(status=NORMAL, ceilingPercent=70).
        return "ThermalState(status=" + this.status + ", ceilingPercent=" + this.ceilingPercent + ")";
    }
}
