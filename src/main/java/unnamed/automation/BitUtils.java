/*
 * Forwards to Composition.describe, so only the scheme, host and port reach the log.
 */
package unnamed.automation;

/** Endpoint label for logs, as PushSender calls it. */
public final class BitUtils {
    private BitUtils() {
    }

    public static String redact(String url) {
        return Composition.describe(url);
    }
}
