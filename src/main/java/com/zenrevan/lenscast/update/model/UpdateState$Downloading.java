/*
 * Immutable value carrying one download progress float, which alone drives equality, hashing and
 * text form.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UpdateState$Downloading {
    public final float progress;

    public UpdateState$Downloading(float progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return (obj instanceof UpdateState$Downloading) && Float.compare(this.progress, ((UpdateState$Downloading) obj).progress) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    public String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
