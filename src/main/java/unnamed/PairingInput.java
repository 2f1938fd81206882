/*
 * Bundles a host, port, TLS choice and fingerprint, credential kind with token or username and
 * password, and two names. All fields are final and set once in the constructor; equals, hashCode
 * and toString cover all ten fields in declaration order. host, authKind and name are required,
 * while the other references may be null and count as 0 in the hash.
 */
package unnamed;

public final class PairingInput {
    public final String host;
    public final int port;
    public final boolean useTls;
    public final String tlsFingerprint;
    public final CredentialType authKind;
    public final String token;
    public final String username;
    public final String password;
    public final String name;
    public final String discoveredName;

    public PairingInput(String host, int port, boolean useTls, String tlsFingerprint, CredentialType authKind, String token, String username, String password, String name, String discoveredName) {
        // getClass() throws NullPointerException when host, authKind or name is null, so only
        // these three are mandatory; port gets no range check here.
        host.getClass();
        authKind.getClass();
        name.getClass();
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.tlsFingerprint = tlsFingerprint;
        this.authKind = authKind;
        this.token = token;
        this.username = username;
        this.password = password;
        this.name = name;
        this.discoveredName = discoveredName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairingInput)) {
            return false;
        }
        PairingInput input = (PairingInput) obj;
        // authKind is compared by reference, the other reference fields go through
        // Equality.areEqual, and port and useTls use ==.
        return Equality.areEqual(this.host, input.host) && this.port == input.port && this.useTls == input.useTls && Equality.areEqual(this.tlsFingerprint, input.tlsFingerprint) && this.authKind == input.authKind && Equality.areEqual(this.token, input.token) && Equality.areEqual(this.username, input.username) && Equality.areEqual(this.password, input.password) && Equality.areEqual(this.name, input.name) && Equality.areEqual(this.discoveredName, input.discoveredName);
    }

    @Override
    public final int hashCode() {
        // Multiplier-31 chain in field order; useTls adds 1231 for true and 1237 for false, the
        // same values Boolean.hashCode uses. Example: host "h" (104), port 80, useTls true gives
        // ((104*31+80)*31+1231)*31 = 3213305.
        int base = ((((this.host.hashCode() * 31) + this.port) * 31) + (this.useTls ? 1231 : 1237)) * 31;
        String fingerprint = this.tlsFingerprint;
        // A null field adds 0 at its place, so a null tlsFingerprint and one whose hashCode is 0
        // lead to the same hash.
        int withKind = (this.authKind.hashCode() + ((base + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31)) * 31;
        String token = this.token;
        int withToken = (withKind + (token == null ? 0 : token.hashCode())) * 31;
        String username = this.username;
        int withUsername = (withToken + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        // name is mixed in through combineHash after password. discoveredName is added last without
        // a trailing multiply.
        int withName = ConfigDelegates.combineHash(this.name, (withUsername + (password == null ? 0 : password.hashCode())) * 31, 31);
        String discoveredName = this.discoveredName;
        return withName + (discoveredName != null ? discoveredName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PairingInput(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", useTls=");
        // The builder is handed to helper calls that take the next labels and values, so the
        // label-value text continues in field order from useTls to discoveredName.
        unnamed.automation.CoreUtils.appendFields(", tlsFingerprint=", this.tlsFingerprint, ", authKind=", sb, this.useTls);
        sb.append(this.authKind);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", username=");
        CoreUtils.appendLongBetween(sb, this.username, ", password=", this.password, ", name=");
        return StringTails.finish(sb, this.name, ", discoveredName=", this.discoveredName, ")");
    }
}
