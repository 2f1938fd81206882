/*
 * Carries a registration request of seven nullable strings: endpoint, p256dh, auth, instance,
 * label, distributor and replacedEndpoint. It is an immutable value compared field by field, and
 * its hash and text form are built in that same field order. The generated adapter fills absent
 * keys through the mask constructor, and the no-argument constructor leaves every field null.
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UnifiedPushWebHandler$RegisterRequest {

    public final String auth;

    public final String distributor;

    public final String endpoint;

    public final String instance;

    public final String label;

    public final String p256dh;

    public final String replacedEndpoint;

    /**
     * Stores each field as given, with no checks, so any of them may be null.
     */
    public UnifiedPushWebHandler$RegisterRequest(String endpoint, String p256dh, String auth, String instance, String label, String distributor, String replacedEndpoint) {

        this.endpoint = endpoint;
        this.p256dh = p256dh;
        this.auth = auth;
        this.instance = instance;
        this.label = label;
        this.distributor = distributor;
        this.replacedEndpoint = replacedEndpoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnifiedPushWebHandler$RegisterRequest)) {
            return false;
        }
        UnifiedPushWebHandler$RegisterRequest other = (UnifiedPushWebHandler$RegisterRequest) obj;
        if (!ComposeUtils.areEqual(this.endpoint, other.endpoint) || !ComposeUtils.areEqual(this.p256dh, other.p256dh) || !ComposeUtils.areEqual(this.auth, other.auth) || !ComposeUtils.areEqual(this.instance, other.instance) || !ComposeUtils.areEqual(this.label, other.label) || !ComposeUtils.areEqual(this.distributor, other.distributor) || !ComposeUtils.areEqual(this.replacedEndpoint, other.replacedEndpoint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String endpoint = this.endpoint;
        // Each step adds the next field's hash (0 for null) and multiplies by 31. replacedEndpoint
        // is added last without the multiply. So with only endpoint set, the hash is
        // endpoint.hashCode() times 31 to the sixth power, wrapping on overflow.
        int hash1 = (endpoint == null ? 0 : endpoint.hashCode()) * 31;
        String p256dh = this.p256dh;
        int hash2 = (hash1 + (p256dh == null ? 0 : p256dh.hashCode())) * 31;
        String auth = this.auth;
        int hash3 = (hash2 + (auth == null ? 0 : auth.hashCode())) * 31;
        String instance = this.instance;
        int hash4 = (hash3 + (instance == null ? 0 : instance.hashCode())) * 31;
        String label = this.label;
        int hash5 = (hash4 + (label == null ? 0 : label.hashCode())) * 31;
        String distributor = this.distributor;
        int hash6 = (hash5 + (distributor == null ? 0 : distributor.hashCode())) * 31;
        String replacedEndpoint = this.replacedEndpoint;
        return hash6 + (replacedEndpoint != null ? replacedEndpoint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterRequest(endpoint=");
        sb.append(this.endpoint);
        sb.append(", p256dh=");
        sb.append(this.p256dh);
        sb.append(", auth=");
        Packetizer.appendParts(sb, this.auth, ", instance=", this.instance, ", label=");
        Packetizer.appendParts(sb, this.label, ", distributor=", this.distributor, ", replacedEndpoint=");
        return StringJoiner.appendAndFinish(this.replacedEndpoint, ")", sb);
    }

    // Used by the generated adapter: each set bit in i makes the matching property take its default.
    public UnifiedPushWebHandler$RegisterRequest(String endpoint, String p256dh, String auth, String instance, String label, String distributor, String replacedEndpoint, int i, DefaultConstructorMarker marker) {
        // Bits 0 to 6 map to endpoint, p256dh, auth, instance, label, distributor and
        // replacedEndpoint. For example, i = 96 (bits 5 and 6) nulls distributor and
        // replacedEndpoint and keeps the other five.
        this((i & 1) != 0 ? null : endpoint, (i & 2) != 0 ? null : p256dh, (i & 4) != 0 ? null : auth, (i & 8) != 0 ? null : instance, (i & 16) != 0 ? null : label, (i & 32) != 0 ? null : distributor, (i & 64) != 0 ? null : replacedEndpoint);
    }

    public UnifiedPushWebHandler$RegisterRequest() {
        // 127 has the seven low bits set, so all seven fields become null.
        this(null, null, null, null, null, null, null, 127, null);
    }
}
