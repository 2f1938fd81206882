/*
 * Wraps the single nullable endpoint of a removal request as an immutable value, with equality,
 * hashing and text form based on that field. The generated adapter uses the mask constructor when
 * the endpoint key is absent.
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UnifiedPushWebHandler$RemoveRequest {

    public final String endpoint;

    public UnifiedPushWebHandler$RemoveRequest(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UnifiedPushWebHandler$RemoveRequest)
                && ComposeUtils.areEqual(this.endpoint, ((UnifiedPushWebHandler$RemoveRequest) obj).endpoint);
    }

    @Override
    public final int hashCode() {
        String endpoint = this.endpoint;
        // A null endpoint hashes to 0.
        if (endpoint == null) {
            return 0;
        }
        return endpoint.hashCode();
    }

    @Override
    public final String toString() {
        return StringJoiner.concat("RemoveRequest(endpoint=", this.endpoint, ")");
    }

    // Used by the generated adapter: each set bit in i makes the matching property take its default.
    public UnifiedPushWebHandler$RemoveRequest(String endpoint, int i, DefaultConstructorMarker marker) {
        // Only bit 0 is tested, so any odd i drops the passed endpoint.
        this((i & 1) != 0 ? null : endpoint);
    }

    public UnifiedPushWebHandler$RemoveRequest() {
        // Mask 1 sets bit 0, so the endpoint is null.
        this(null, 1, null);
    }
}
