/*
 * Holds the parts of an HTTP or HTTPS endpoint and rebuilds its URL string, leaving out the port
 * when it is the scheme's default. Username and password are stored but not put into the built
 * URL. equals and hashCode use all six fields.
 */
package unnamed;

public final class WhipUrl {

    public static final WhipUrlCompanion Companion = new WhipUrlCompanion();

    public final boolean secure;

    public final String host;

    public final int port;

    public final String username;

    public final String password;

    public final String resourcePath;

    public WhipUrl(boolean secure, String host, int port, String username, String password, String resourcePath) {
        this.secure = secure;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.resourcePath = resourcePath;
    }

    public final String getAuthority() {
        // Example: host "h" with port 443 gives "h" when secure but "h:443" when not. Port 8443
        // gives "h:8443" either way.
        if (this.port == (this.secure ? 443 : 80)) {
            return this.host;
        }
        StringBuilder sb = new StringBuilder(this.host);
        sb.append(":").append(this.port);
        return sb.toString();
    }

    public final String getUrl() {
        String str;
        if (secure) {
            str = "https";
        } else {
            str = "http";
        }
        // resourcePath is appended with no separator, so it must carry its own leading slash. An
        // empty path yields just scheme and authority.
        return str + "://" + getAuthority() + resourcePath;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhipUrl)) {
            return false;
        }
        WhipUrl other = (WhipUrl) object;
        // host and resourcePath are compared with equals and must be non-null. username and
        // password may be null.
        return this.secure == other.secure && this.host.equals(other.host) && this.port == other.port && Equality.areEqual(this.username, other.username) && Equality.areEqual(this.password, other.password) && this.resourcePath.equals(other.resourcePath);
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        // Builds the hash in field order, multiplying by 31 at each step. The host step goes
        // through hashStep, and null credentials add 0.
        int hashCode = this.secure ? 1231 : 1237;
        hashCode *= 31;
        hashCode = ConfigDelegates.hashStep(this.host, hashCode, 31);
        int port = this.port;
        String str = this.username;
        if (str != null) {
            i = str.hashCode();
        } else i = 0;

        int retVal = (hashCode + port) * 31 + i;
        String str2 = this.password;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        return (retVal * 31 + i2) * 31 + this.resourcePath.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder str1 = new StringBuilder("WhipUrl(secure=").append(this.secure).append(", host=").append(this.host).append(", port=")
                .append(this.port).append(", username=").append(this.username).append(", password=");
        return Packetizer.appendFields(str1, this.password, ", resourcePath=", this.resourcePath, ")").toString();
    }


}
