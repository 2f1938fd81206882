/*
 * Immutable value pairing a port number with a service name; equality and hashing use both fields,
 * and the text form prints them under an HttpAdvert label.
 */
package unnamed;

public final class AdvertInfo {
    public final int port;
    public final String serviceName;

    public AdvertInfo(final int port, final String serviceName) {
        this.port = port;
        this.serviceName = serviceName;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertInfo)) {
            return false;
        }
        final AdvertInfo advertInfo = (AdvertInfo) o;
        if (this.port != advertInfo.port) {
            return false;
        }
        if (!this.serviceName.equals(advertInfo.serviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines port * 31 with the name's hash, so port 8080 and a name hashing to 5 give
        // 250485; a null serviceName throws here and in equals.
        return this.port * 31 + this.serviceName.hashCode();
    }

    @Override
    public final String toString() {
        return "HttpAdvert(port=" + this.port + ", serviceName=" + this.serviceName + ")";
    }
}
