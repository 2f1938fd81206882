/*
 * Immutable value pairing the advertised RTSP port with the auth flag, so two adverts are equal,
 * and hash alike, exactly when both fields match; changing either field gives a different advert.
 */
package unnamed;

/** The RTSP mDNS advert: port and whether clients must authenticate; compared and hashed together. */
public final class RtspAdvert {
    public final int port;
    public final boolean authRequired;

    public RtspAdvert(int port, boolean authRequired) {
        this.port = port;
        this.authRequired = authRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RtspAdvert)) {
            return false;
        }
        RtspAdvert other = (RtspAdvert) o;
        return this.port == other.port && this.authRequired == other.authRequired;
    }

    @Override
    public int hashCode() {
        // Example: port 8554 without auth gives 8554 * 31 + Boolean.hashCode(false) = 265174 +
        // 1237 = 266411.
        return this.port * 31 + Boolean.hashCode(this.authRequired);
    }

    @Override
    public String toString() {
        return "RtspAdvert(port=" + this.port + ", authRequired=" + this.authRequired + ")";
    }
}
