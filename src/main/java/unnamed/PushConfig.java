/*
 * Holds push notification settings as an immutable value: two enable flags and a subject string,
 * with equality, hashing and text over all three fields.
 */
package unnamed;

public final class PushConfig {
    public final boolean browserEnabled;
    public final boolean unifiedPushEnabled;
    public final String subject;

    public PushConfig(String subject, boolean browserEnabled, boolean unifiedPushEnabled) {
        this.browserEnabled = browserEnabled;
        this.unifiedPushEnabled = unifiedPushEnabled;
        this.subject = subject;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PushConfig)) {
            return false;
        } else {
            PushConfig config = (PushConfig) other;
            if (this.browserEnabled != config.browserEnabled) {
                return false;
            } else if (this.unifiedPushEnabled != config.unifiedPushEnabled) {
                return false;
            } else if (!this.subject.equals(config.subject)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; with both flags true
        // this is (1231*31+1231)*31 = 1221152 before the subject's hash is added.
        int result = ((this.browserEnabled ? 1231 : 1237) * 31 + (this.unifiedPushEnabled ? 1231 : 1237)) * 31;
        return this.subject.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text begins with Config, not PushConfig.
        return "Config(browserEnabled=" + this.browserEnabled + ", unifiedPushEnabled=" + this.unifiedPushEnabled + ", subject=" + this.subject + ")";
    }
}
