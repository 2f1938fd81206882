/*
 * Carries a push subscription request: an endpoint, the p256dh and auth strings, and a list of
 * labels, each of which may be null. It is an immutable value with field-by-field equals and
 * hashCode. The generated adapter uses the mask constructor when keys are absent, and the
 * no-argument constructor nulls all four fields.
 */
package com.zenrevan.lenscast.streaming.web;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PushWebHandler$SubscribeRequest {

    public final String auth;

    public final List<String> labels;

    public final String p256dh;

    public final String endpoint;

    public PushWebHandler$SubscribeRequest(String endpoint, String p256dh, String auth, List<String> labels) {

        this.endpoint = endpoint;
        this.p256dh = p256dh;
        this.auth = auth;
        this.labels = labels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushWebHandler$SubscribeRequest)) {
            return false;
        }
        PushWebHandler$SubscribeRequest other = (PushWebHandler$SubscribeRequest) obj;
        if (!ComposeUtils.areEqual(this.endpoint, other.endpoint) || !ComposeUtils.areEqual(this.p256dh, other.p256dh) || !ComposeUtils.areEqual(this.auth, other.auth) || !ComposeUtils.areEqual(this.labels, other.labels)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the order endpoint, p256dh, auth, labels,
        // using 0 for null; when all four are null the hash is 0.
        int endpointHash = (this.endpoint == null ? 0 : this.endpoint.hashCode()) * 31;
        int p256dhHash = this.p256dh == null ? 0 : this.p256dh.hashCode();
        int authHash = this.auth == null ? 0 : this.auth.hashCode();
        List<String> labels = this.labels;
        return ((((endpointHash + p256dhHash) * 31) + authHash) * 31) + (labels == null ? 0 : labels.hashCode());
    }

    @Override
    public final String toString() {
        return "SubscribeRequest(endpoint=" + this.endpoint + ", p256dh=" + this.p256dh + ", auth=" + this.auth + ", labels=" + this.labels + ")";
    }

    // Used by the generated adapter: each set bit in i makes the matching property take its default.
    public PushWebHandler$SubscribeRequest(String endpoint, String p256dh, String auth, List labels, int i, DefaultConstructorMarker marker) {
        // Bit 0 is endpoint, bit 1 p256dh, bit 2 auth and bit 3 labels. For example, i = 10
        // (binary 1010) keeps endpoint and auth and nulls p256dh and labels.
        this((i & 1) != 0 ? null : endpoint, (i & 2) != 0 ? null : p256dh, (i & 4) != 0 ? null : auth, (i & 8) != 0 ? null : labels);
    }

    public PushWebHandler$SubscribeRequest() {
        // 15 sets all four low bits, so every field is null.
        this(null, null, null, null, 15, null);
    }
}
