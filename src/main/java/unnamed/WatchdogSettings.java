/*
 * Immutable value of three settings whose equals, hashCode and toString use every field, so
 * instances with the same values compare equal and hash alike.
 */
package unnamed;

public final class WatchdogSettings {
    public final boolean enabled;
    public final int maxRetries;
    public final int checkInterval;

    public WatchdogSettings(final boolean enabled, final int maxRetries, final int checkInterval) {
        this.enabled = enabled;
        this.maxRetries = maxRetries;
        this.checkInterval = checkInterval;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final and instanceof rejects null, so equality stays symmetric and null
        // gives false.
        if (!(o instanceof WatchdogSettings)) {
            return false;
        }
        final WatchdogSettings watchdogSettings = (WatchdogSettings)o;
        return this.enabled == watchdogSettings.enabled && this.maxRetries == watchdogSettings.maxRetries && this.checkInterval == watchdogSettings.checkInterval;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false; (true, 3, 60) hashes
        // to (1231*31 + 3)*31 + 60 = 1183144.
        return ((this.enabled ? 1231 : 1237) * 31 + this.maxRetries) * 31 + this.checkInterval;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WatchdogSettings(enabled=");
        sb.append(this.enabled);
        sb.append(", maxRetries=");
        sb.append(this.maxRetries);
        sb.append(", checkInterval=");
        sb.append(this.checkInterval);
        sb.append(")");
        return sb.toString();
    }
}
