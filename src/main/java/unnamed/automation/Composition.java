/*
 * Reduces an endpoint string to its scheme, host and optional port for a log line.
 */
package unnamed.automation;

import java.net.URI;

/** Log label of a push endpoint: its origin only, since the path is the subscription's secret. */
public final class Composition {
    private Composition() {
    }

    public static String describe(String endpoint) {
        try {
            URI uri = new URI(endpoint);
            return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "") + "/…";
        } catch (Exception e) {
            return "<invalid endpoint>";
        }
    }
}
