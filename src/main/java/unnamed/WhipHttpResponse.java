/*
 * Holds the status code, headers and body of an HTTP response, with equals, hashCode and toString
 * written out by hand.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class WhipHttpResponse
{
    public final byte[] body;
    public final int statusCode;
    public final LinkedHashMap headers;
    
    public WhipHttpResponse(final int statusCode, final LinkedHashMap headers, final byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhipHttpResponse)) {
            return false;
        }
        final WhipHttpResponse whipHttpResponse = (WhipHttpResponse)o;
        return this.statusCode == whipHttpResponse.statusCode && this.headers.equals(whipHttpResponse.headers) && this.body.equals(whipHttpResponse.body);
    }
    
    @Override
    public final int hashCode() {
        // Hash is (statusCode·31 + headers hash)·31 + body content hash. Example: 201, empty
        // headers (0) and an empty body (1) give 193161 + 1 = 193162.
        return Arrays.hashCode(this.body) + (this.headers.hashCode() + this.statusCode * 31) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WhipHttpResponse(statusCode=");
        sb.append(this.statusCode);
        sb.append(", headers=");
        sb.append(this.headers);
        sb.append(", body=");
        // Arrays.toString prints the body's byte values, shown as signed numbers, in place of the
        // array's identity.
        sb.append(Arrays.toString(this.body));
        sb.append(")");
        return sb.toString();
    }
}
