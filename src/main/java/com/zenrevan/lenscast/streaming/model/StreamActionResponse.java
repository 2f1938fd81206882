/*
 * Holds the result of a stream action as an immutable value that Moshi reads and writes through a
 * generated adapter: a success flag, an active flag, an optional URL and an optional error. The
 * no-argument and mask constructors both delegate to the four-argument one, and equals, hashCode
 * and toString read the same four fields, so a new field must be handled in each.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StreamActionResponse {
    public final boolean success;

    public final boolean isActive;

    public final String url;

    public final String error;

    public StreamActionResponse() {
        // Mask 15 sets all four bits, so every argument is replaced by its default: success
        // becomes true, isActive false, and url and error null.
        this(false, false, null, null, 15, null);
    }

    public StreamActionResponse(boolean z, boolean z2, String str, String str2) {
        this.success = z;
        this.isActive = z2;
        this.url = str;
        this.error = str2;
    }

    // Applies the default for every property whose bit is set in the mask.
    public StreamActionResponse(boolean z, boolean z2, String str, String str2, int i, DefaultConstructorMarker marker) {
        // Example: mask 4 with (false, true, "x", "e") yields success=false, isActive=true,
        // url=null, error="e".
        this((i & 1) != 0 ? true : z,
                (i & 2) != 0 ? false : z2,
                (i & 4) != 0 ? null : str,
                (i & 8) != 0 ? null : str2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamActionResponse)) {
            return false;
        }
        StreamActionResponse streamActionResponse = (StreamActionResponse) other;
        if (this.success != streamActionResponse.success) {
            return false;
        }
        if (this.isActive != streamActionResponse.isActive) {
            return false;
        }
        if (!ComposeUtils.areEqual(this.url, streamActionResponse.url)) {
            return false;
        }
        return ComposeUtils.areEqual(this.error, streamActionResponse.error);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and they are
        // combined using the multiplier 31.
        int i = this.success ? 1231 : 1237;
        int i2 = this.isActive ? 1231 : 1237;

        String str = this.url;
        int iHashCode = (i2 + ((i + 0) * 31)) * 31;
        int iHashCode2 = 0;
        int i3;
        // A null url or error adds 0, so instances whose strings are both null hash alike when
        // their flags match.
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        String str2 = this.error;
        if (str2 != null) {
            iHashCode2 = str2.hashCode();
        }
        return iHashCode2 + ((iHashCode + i3) * 31);
    }

    @Override
    public final String toString() {
        return "StreamActionResponse(success=" + this.success + ", isActive=" + this.isActive + ", url=" + ((Object) this.url) + ", error=" + ((Object) this.error) + ")";
    }
}
