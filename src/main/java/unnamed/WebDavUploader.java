package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// HTTP WebDAV client. Creates the folders of the base URL's path with
// MKCOL, one level at a time, and then pushes a file into it with a
// single PUT request. Basic authentication is sent when a user name or
// password is set.
public final class WebDavUploader {
    /**
     * Kept as given.
     */
    public final String baseUrl;
    public final String username;
    public final String password;

    // Every kind keeps the password as given.
    public WebDavUploader(String baseUrl, String username, String password, byte kind) {
        switch (kind) {
            case 1:
                this.baseUrl = baseUrl;
                this.username = username;
                this.password = password;
                return;
            default:
                this.baseUrl = baseUrl;
                this.username = username;
                this.password = password;
                return;
        }
    }

    // Uploads the stream as the given file under the base URL. Returns
    // true on a 2xx response from the server.
    public boolean upload(long sizeBytes, InputStream stream, String fileName) {
        try {
            String path = new URI(this.baseUrl).getPath();
            // The PUT is sent only if every MKCOL level succeeded; otherwise the result is false.
            // A missing path becomes "/", which trims to an empty path.
            if (createDirectories(CharSequenceOps.trimChars(path == null ? "/" : path, '/'))) {
                String url = buildFileUrl(fileName).toString();
                // ".jpg" and ".jpeg" map to image/jpeg, ".mp4" to video/mp4, and all other names
                // to application/octet-stream.
                String contentType = !StringOps.endsWith(fileName, ".jpg", true) && !StringOps.endsWith(fileName, ".jpeg", true)
                        ? StringOps.endsWith(fileName, ".mp4", true) ? "video/mp4" : "application/octet-stream"
                        : "image/jpeg";
                int code = sendRequest(url, "PUT", sizeBytes, stream, contentType);
                if (200 > code || code >= 300) {
                    Log.w("WebDavUploader", "WebDAV PUT answered HTTP " + code);
                }
                if (200 <= code && code < 300) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // URI, encoding and I/O errors are logged and reported as false rather than thrown.
            Log.w("WebDavUploader", "WebDAV upload failed for " + fileName + ": " + e.getMessage());
            return false;
        }
    }

    // Build the absolute URL of a file directly under the base URL. The
    // name is URL-encoded as a whole, with spaces written as %20.
    public URL buildFileUrl(String fileName) throws UnsupportedEncodingException, MalformedURLException, URISyntaxException {
        // Trailing slashes are trimmed so exactly one "/" separates the base from the name.
        String base = CharSequenceOps.trimChars(this.baseUrl, new char[]{'/'});
        String encoded = URLEncoder.encode(fileName, "UTF-8");
        // URLEncoder writes spaces as "+", which a path does not read as a space. For example, "my
        // clip.mp4" becomes "my%20clip.mp4". A "/" in the name is encoded too, so it stays one
        // segment.
        String urlText = base + "/" + StringOps.replace(encoded, "+", "%20");
        return new URI(urlText).toURL();
    }

    // Issue MKCOL for every directory in the path, one level at a time.
    // A 201, 405 or 301 answer, or any answer below 400, counts as success.
    public boolean createDirectories(String path) throws IOException, URISyntaxException {
        URI base = new URI(this.baseUrl);
        Iterable parts = CharSequenceOps.split(path, new String[]{"/"});
        ArrayList segments = new ArrayList<>();
        for (Object part : parts) {
            if (!CharSequenceOps.isBlank((String) part)) {
                segments.add(part);
            }
        }
        int size = segments.size();
        String current = "";
        boolean allCreated = true;
        for (int i = 0; i < size; i++) {
            current = StringConcat.concat(current, "/", (String) segments.get(i));
            // Only the scheme, user info, host and port of the base URL are kept, with the
            // cumulative path. For example, "a/b" sends MKCOL to "/a" and then "/a/b".
            String url = new URI(base.getScheme(), base.getUserInfo(), base.getHost(), base.getPort(), current, null, null)
                    .toString();
            int code = sendMkcol(url);
            // A 405 answer means the collection already exists. A failed level does not stop the
            // loop, so deeper levels are still tried.
            if (!ArrayOps.toList(new Integer[]{201, 405, 301}).contains(code) && code >= 400) {
                allCreated = false;
            }
        }
        return allCreated;
    }

    // Sends one MKCOL and returns the HTTP status code. It goes through OkHttp:
    // HttpURLConnection refuses any method outside GET/POST/HEAD/OPTIONS/PUT/DELETE/TRACE.
    public int sendMkcol(String urlText) throws IOException {
        Request.Builder request = new Request.Builder().url(urlText).method("MKCOL", null);
        if (this.username.length() > 0 || this.password.length() > 0) {
            byte[] credentials = StringConcat.concat(this.username, ":", this.password).getBytes(CharsetHolder.DEFAULT);
            request.header("Authorization",
                    "Basic ".concat(Base64Codec.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", credentials)));
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request.build()).execute()) {
            return response.code();
        }
    }

    // Sends one request and returns the HTTP status code. A given body is
    // streamed with a fixed length and closed afterwards.
    public int sendRequest(String urlText, String method, long bodyLength, InputStream body, String contentType) throws IOException, URISyntaxException {
        URLConnection urlConnection = new URI(urlText).toURL().openConnection();
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod(method);
        // The connect and read timeouts are 30 seconds each.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        if (this.username.length() > 0 || this.password.length() > 0) {
            byte[] credentials = StringConcat.concat(this.username, ":", this.password).getBytes(CharsetHolder.DEFAULT);
            connection.setRequestProperty("Authorization",
                    "Basic ".concat(Base64Codec.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", credentials)));
        }
        if (body != null) {
            connection.setDoOutput(true);
            // The number of bytes copied from the body must equal bodyLength, or the request
            // fails.
            connection.setFixedLengthStreamingMode(bodyLength);
            connection.setRequestProperty("Content-Type", contentType);
        }
        try {
            if (body != null) {
                // The body is consumed and closed here even when copying fails, so a caller cannot
                // reuse it.
                OutputStream outputStream = connection.getOutputStream();
                try {
                    try {
                        StreamUtils.copy(body, outputStream, 65536);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(body, e);
                        throw e;
                    }
                    body.close();
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(outputStream, e);
                    throw e;
                }
                outputStream.close();
            }
            return connection.getResponseCode();
        } finally {
            // The connection is released on both the success path and the error path.
            connection.disconnect();
        }
    }
}
