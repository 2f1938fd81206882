/*
 * Immutable set of server pairing fields, with checks on host and port, value equality, a readable
 * toString and a copy that picks fields by bitmask. The constructor rejects only a null authKind
 * and stores the other fields as given.
 */
package unnamed;

public final class PairingForm {
    public final String name;
    public final String host;
    public final String port;
    public final boolean useTls;
    public final String tlsFingerprint;
    public final CredentialType authKind;
    public final String token;
    public final String username;
    public final String password;

    public PairingForm(String name, String host, String port, boolean useTls, String fingerprint, CredentialType authKind, String token, String username, String password) {
        authKind.getClass();
        this.name = name;
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.tlsFingerprint = fingerprint;
        this.authKind = authKind;
        this.token = token;
        this.username = username;
        this.password = password;
    }

    /**
     * A blank host is not reported as invalid. Otherwise the trimmed host is invalid if it
     * contains whitespace or '@', or if it contains ':' and LensCastServiceFilter.parseServerUri rejects it.
     * For example, "a b" and "user@h" are both invalid.
     */
    public final boolean isHostInvalid() {
        // The host is trimmed first, so leading or trailing spaces never make it invalid; only
        // inner whitespace does.
        String h = StringUtils.trim(this.host).toString();
        if (h.length() > 0) {
            int i = 0;
            while (true) {
                if (i >= h.length()) {
                    // Runs only after the whole string has been scanned for whitespace. A host
                    // containing ':' reaches parseServerUri only when it has no '@', because the
                    // '@' test short-circuits.
                    if (kotlin.text.StringsKt.contains(h, "@", false) || (StringUtils.containsChar(h, ':') && LensCastServiceFilter.parseServerUri(h.toString()) == null)) {
                        return true;
                    }
                    return false;
                } else {
                    if (kotlin.text.CharsKt.isWhitespace(h.charAt(i))) {
                        return true;
                    }
                    i += 1;
                }
            }
        }
        return false;
    }

    /**
     * A blank port is not reported as invalid. Otherwise it must parse as a base-10 integer that
     * the range accepts. For example, "80a" fails to parse and is reported as invalid.
     */
    public final boolean isPortInvalid() {
        // Because of trimming, " 80 " is checked as "80" and is valid.
        String h = StringUtils.trim(this.port).toString();
        if (h.length() > 0) {
            // The bounds of the range are 1 and 65535.
            kotlin.ranges.IntRange w = new kotlin.ranges.IntRange(1, 65535);
            Integer p = StringPredicates.toIntOrNull(10, h);
            // Both 0 and 65536 parse but fall outside the range, so both count as invalid.
            if (p == null || !w.contains(p.intValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares all nine fields: the strings with equals, useTls by value and authKind by identity.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PairingForm)) return false;
        PairingForm that = (PairingForm) other;
        return this.name.equals(that.name) && this.host.equals(that.host) && this.port.equals(that.port) && this.useTls == that.useTls && this.tlsFingerprint.equals(that.tlsFingerprint) && this.authKind == that.authKind && this.token.equals(that.token) && this.username.equals(that.username) && this.password.equals(that.password);
    }

    /**
     * Folds the fields in declaration order with ConfigDelegates.combineHash and multiplier 31;
     * useTls adds 1231 or 1237.
     */
    public final int hashCode() {
        int result = this.name.hashCode();
        return this.password.hashCode() + ConfigDelegates.combineHash(this.username, ConfigDelegates.combineHash(this.token, (this.authKind.hashCode() + ConfigDelegates.combineHash(this.tlsFingerprint, (ConfigDelegates.combineHash(this.port, ConfigDelegates.combineHash(this.host, result * 31, 31), 31) + (this.useTls ? 1231 : 1237)) * 31, 31)) * 31, 31), 31);
    }

    /**
     * Lists all nine fields in declaration order inside PairingForm(...).
     */
    public final String toString() {
        StringBuilder result = StringOutlines.begin("PairingForm(name=", this.name, ", host=", this.host, ", port=");
        result.append(this.port);
        result.append(", useTls=");
        result.append(this.useTls);
        result.append(", tlsFingerprint=");
        result.append(this.tlsFingerprint);
        result.append(", authKind=");
        result.append(this.authKind);
        result.append(", token=");
        result.append(this.token);
        result.append(", username=");
        result.append(this.username);
        result.append(", password=");
        return StringJoiner.appendAndBuild(this.password, ")", result);
    }

    /**
     * Each set bit in mask keeps that field from value, and each clear bit takes the argument: 1
     * name, 2 host, 4 port, 8 useTls, 16 tlsFingerprint, 32 authKind, 64 token, 128 username, 256
     * password. For example, mask 510 keeps every field from value except name.
     */
    public static PairingForm copy(PairingForm value, String name, String host, String port, boolean useTls, String tlsFingerprint, CredentialType authKind, String token, String username, String password, int mask) {
        String name2 = (mask & 1) != 0 ? value.name : name;
        String host2 = (mask & 2) != 0 ? value.host : host;
        String port2 = (mask & 4) != 0 ? value.port : port;
        boolean useTls2 = (mask & 8) != 0 ? value.useTls : useTls;
        String tlsFingerprint2 = (mask & 16) != 0 ? value.tlsFingerprint : tlsFingerprint;
        CredentialType authKind2 = (mask & 32) != 0 ? value.authKind : authKind;
        String token2 = (mask & 64) != 0 ? value.token : token;
        String username2 = (mask & 128) != 0 ? value.username : username;
        String password2 = (mask & 256) != 0 ? value.password : password;
        // These checks run on the chosen values, so a null host, port, fingerprint or authKind
        // throws NullPointerException whether it came from value or from the argument.
        value.getClass();
        host2.getClass();
        port2.getClass();
        tlsFingerprint2.getClass();
        authKind2.getClass();
        return new PairingForm(name2, host2, port2, useTls2, tlsFingerprint2, authKind2, token2, username2, password2);
    }
}
