/*
 * Holds two immutable flags, web and rtsp, as a value object that Moshi serializes through a
 * generated adapter. Equality, hashing and the text form depend only on these two flags, so
 * instances with equal flags are interchangeable.
 */
package com.zenrevan.lenscast.streaming;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StreamStateJournal$State {
    public final boolean rtsp;
    public final boolean web;

    public StreamStateJournal$State(boolean web, boolean rtsp) {
        this.web = web;
        this.rtsp = rtsp;
    }

    // Default-argument constructor: bits 1 and 2 of the mask reset web and rtsp to false.
    public StreamStateJournal$State(boolean web, boolean rtsp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : web, (mask & 2) != 0 ? false : rtsp);
    }

    public StreamStateJournal$State() {
        // Mask 3 sets both bits, so the passed values are ignored and both flags start false.
        this(false, false, 3, null);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof StreamStateJournal$State)) {
            return false;
        }
        if(this.web != ((StreamStateJournal$State)other).web) {
            return false;
        }
        return this.rtsp == ((StreamStateJournal$State)other).rtsp;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values 1231 for true and 1237 for false; for web=true and
        // rtsp=false this gives 1231*31+1237 = 39398.
        return (this.web ? 1231 : 1237) * 0x1F + (this.rtsp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "State(web=" + this.web + ", rtsp=" + this.rtsp + ")";
    }
}
