/*
 * Holds the single optional siren flag of a deterrence request as an immutable value, with
 * equality, hashing and text form based on that flag. The generated JSON adapter builds it through
 * the mask constructor when the siren key is absent. The no-argument constructor yields a request
 * whose siren is null.
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DeterrenceWebHandler$DeterrenceRequest {

    public final Boolean siren;

    public DeterrenceWebHandler$DeterrenceRequest(Boolean siren) {
        this.siren = siren;
    }

    @Override
    public final String toString() {
        return "DeterrenceRequest(siren=" + this.siren + ")";
    }

    // Used by the generated adapter: each set bit in i makes the matching property take its default.
    public DeterrenceWebHandler$DeterrenceRequest(Boolean siren, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : siren);
    }

    public DeterrenceWebHandler$DeterrenceRequest() {
        // Mask 1 sets bit 0, so siren is forced to null.
        this(null, 1, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeterrenceWebHandler$DeterrenceRequest)
                && ComposeUtils.areEqual(this.siren, ((DeterrenceWebHandler$DeterrenceRequest) obj).siren);
    }

    @Override
    public final int hashCode() {
        Boolean siren = this.siren;
        if (siren == null) {
            return 0;
        }
        return siren.hashCode();
    }
}
