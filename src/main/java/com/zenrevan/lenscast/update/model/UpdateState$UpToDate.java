/*
 * Immutable value holding the remote version reported when no update is needed; that string alone
 * decides equality, hashing and text form.
 */
package com.zenrevan.lenscast.update.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.StringJoiner;

@JsonClass(generateAdapter = true)
public final class UpdateState$UpToDate {
    public final String remoteVersion;

    public UpdateState$UpToDate(String remoteVersion) {
        this.remoteVersion = remoteVersion;
    }

    // Bit 0 of the mask set means remoteVersion defaults to an empty string
    public UpdateState$UpToDate(String remoteVersion, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask is read and marker is ignored; with bit 0 clear, the given value is
        // kept, even when it is null.
        this((mask & 1) != 0 ? "" : remoteVersion);
    }

    public UpdateState$UpToDate() {
        // Mask 1 means the null argument is always replaced by the default.
        this(null, 1, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateState$UpToDate) && ComposeUtils.areEqual(this.remoteVersion, ((UpdateState$UpToDate) obj).remoteVersion);
    }

    public int hashCode() {
        return this.remoteVersion.hashCode();
    }

    public String toString() {
        return StringJoiner.concatThree("UpToDate(remoteVersion=", this.remoteVersion, ")");
    }
}
