/*
 * Immutable request carrying one lens index, with equality, hash and text form all based on that
 * int.
 */
package com.zenrevan.lenscast.streaming.model;

import com.squareup.moshi.JsonClass;
import unnamed.CoreUtils;

@JsonClass(generateAdapter = true)
public final class LensSelectRequest {
    public final int index;

    public LensSelectRequest(int index) {
        super();
        this.index = index;
    }

    @Override
    public String toString() {
        return CoreUtils.formatWithInt(this.index, "LensSelectRequest(index=", ")");
    }

    @Override
    public int hashCode() {
        // The hash is the index itself, so a request for index 3 hashes to 3, and equal requests
        // always share a hash.
        return this.index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof LensSelectRequest && this.index == ((LensSelectRequest) other).index;
        }
    }
}
