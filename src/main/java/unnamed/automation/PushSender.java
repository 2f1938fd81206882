/*
 * Sends one HTTPS POST with the given headers and body and reduces the outcome to an int: the
 * server's status code, or -1 when any step throws. Once the request is under way, the connection
 * is disconnected on both the success and the failure path.
 */
package unnamed.automation;

import android.util.Log;

import java.io.OutputStream;
import java.net.URI;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * WebPushSender's transport: one HTTPS POST of an encrypted push body. Moved here from the merged
 * unnamed.PushSender, whose other roles (codec adapter, ViewModel provider) are unrelated.
 */
public class PushSender {

    public int sendPost(String url, Map<String, String> headers, byte[] body) {
        try {
            // A URL that does not open an HTTPS connection fails this cast, which is also reported
            // as -1.
            HttpsURLConnection conn = (HttpsURLConnection) new URI(url).toURL().openConnection();
            conn.setRequestMethod("POST");
            // Connecting and reading are each limited to 5000 ms.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Output must be enabled before getOutputStream is called, or writing the body fails.
            conn.setDoOutput(true);
            // Fixed-length mode sends exactly body.length bytes. A null body throws here and ends
            // up as -1.
            conn.setFixedLengthStreamingMode(body.length);
            // Headers are set before the stream is opened, because request properties cannot be
            // changed once the connection is made.
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            int code;
            try {
                // Closing the stream finishes the body before the status is read.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                // Error statuses such as 404 come back as the code itself, not as -1.
                code = conn.getResponseCode();
            } catch (Throwable t) {
                // the connection is released before the failure is reported
                conn.disconnect();
                throw t;
            }
            conn.disconnect();
            return code;
        } catch (Exception e) {
            // The URL is passed through redact, and only the exception class name is logged. -1
            // cannot collide with an HTTP status code.
            Log.w("WebPushSender", "Push POST to " + BitUtils.redact(url) + " failed: " + e.getClass().getSimpleName());
            return -1;
        }
    }

    public PushSender() {}
}
