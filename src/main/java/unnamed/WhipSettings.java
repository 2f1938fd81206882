/*
 * Immutable value holding an enabled flag plus url, token and STUN server strings, compared and
 * hashed by all four.
 */
package unnamed;

public final class WhipSettings {
    public final boolean enabled;
    public final String stunServer;
    public final String token;
    public final String url;

    public WhipSettings(boolean enabled, String url, String token, String stunServer) {
        // The getClass calls reject null strings with NullPointerException before any field is
        // set, so the fields are never null and hashCode can call them directly.
        url.getClass();
        token.getClass();
        stunServer.getClass();
        this.enabled = enabled;
        this.url = url;
        this.token = token;
        this.stunServer = stunServer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhipSettings)) {
            return false;
        }
        WhipSettings whipSettings = (WhipSettings) obj;
        // Strings are compared through h42.B and the flag directly; any single difference makes
        // the objects unequal.
        if (this.enabled != whipSettings.enabled || !h42.B(this.url, whipSettings.url) || !h42.B(this.token, whipSettings.token) || !h42.B(this.stunServer, whipSettings.stunServer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1231 or 1237, the same values Boolean.hashCode uses. Then url,
        // token and stunServer are folded in with multiplier 31.
        return this.stunServer.hashCode() + ConfigDelegates.combineHash(this.token, ConfigDelegates.combineHash(this.url, (this.enabled ? 1231 : 1237) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // All four values, token included, appear in the text exactly as stored.
        return "WhipSettings(enabled=" + this.enabled + ", url=" + this.url + ", token=" + this.token + ", stunServer=" + this.stunServer + ")";
    }
}
