/*
 * Immutable record of one RTSP client session: its id, remote address, connect time, transport,
 * media list, play state and frame count. Moshi builds it through RtspClientDtoJsonAdapter, which
 * falls back to the mask constructor when media, playing or framesSent are absent from the JSON.
 * equals and hashCode both cover all seven fields.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyLists;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class RtspClientDto {
    public final String id;
    public final String remoteAddress;
    public final long connectedAtMs;
    public final String transport;
    /**
     * Raw List; the constructors and the adapter put lists of strings here. The mask constructor
     * substitutes EmptyLists.INSTANCE when bit 16 is set.
     */
    public final List media;
    public final boolean playing;
    public final long framesSent;

    public RtspClientDto(String id, String remoteAddress, long connectedAtMs, String transport, List<String> media, boolean playing, long framesSent) {
        this.id = id;
        this.remoteAddress = remoteAddress;
        this.connectedAtMs = connectedAtMs;
        this.transport = transport;
        this.media = media;
        this.playing = playing;
        this.framesSent = framesSent;
    }

    /**
     * Only bits 16, 32 and 64 are read; they default media to EmptyLists.INSTANCE, playing to
     * false and framesSent to 0. id, remoteAddress, connectedAtMs and transport always come from
     * the arguments. The adapter passes its own bit mask, so only fields missing from the JSON are
     * replaced.
     */
    public RtspClientDto(String id, String remoteAddress, long connectedAtMs, String transport, List media, boolean playing, long framesSent, int mask, DefaultConstructorMarker defaultMarker) {
        this(id, remoteAddress, connectedAtMs, transport, (mask & 16) != 0 ? EmptyLists.INSTANCE : media, (mask & 32) != 0 ? false : playing, (mask & 64) != 0 ? 0L : framesSent);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field. id is
        // dereferenced directly, so a null id throws NullPointerException here.
        int criteria = this.id.hashCode() * 31;
        int additional = Packetizer.hashString(this.remoteAddress, criteria, 31);
        long connectedAtMs = this.connectedAtMs;
        // Longs are folded to int as (int)(x ^ x >>> 32), the same formula as Long.hashCode,
        // before being mixed in.
        int transportHash = Packetizer.hashString(this.transport, (additional + (int) (connectedAtMs ^ connectedAtMs >>> 32)) * 31, 31);
        int playingHash = (Packetizer.hashList(this.media, transportHash, 31) + (this.playing ? 1231 : 1237)) * 31;
        long framesSent = this.framesSent;
        return playingHash + (int) (framesSent ^ framesSent >>> 32);
    }

    @Override
    public boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof RtspClientDto)) {
                return false;
            }
            RtspClientDto scope = (RtspClientDto) param;
            // Reference fields go through ComposeUtils.nullSafeEquals and primitives through !=,
            // in declaration order, returning false at the first difference.
            if (!ComposeUtils.nullSafeEquals(this.id, scope.id)) {
                return false;
            }
            if (!ComposeUtils.nullSafeEquals(this.remoteAddress, scope.remoteAddress)) {
                return false;
            }
            if (this.connectedAtMs != scope.connectedAtMs) {
                return false;
            }
            if (!ComposeUtils.nullSafeEquals(this.transport, scope.transport)) {
                return false;
            }
            if (!ComposeUtils.nullSafeEquals(this.media, scope.media)) {
                return false;
            }
            if (this.playing != scope.playing) {
                return false;
            }
            return this.framesSent == scope.framesSent;
        }
        return true;
    }

    @Override
    public String toString() {
        return HelperUtils.startBuilder("RtspClientDto(id=", this.id, ", remoteAddress=", this.remoteAddress, ", connectedAtMs=").append(this.connectedAtMs).append(", transport=")
                .append(this.transport).append(", media=").append(this.media).append(", playing=").append(this.playing).append(", framesSent=").append(this.framesSent)
                .append(")").toString();
    }
}
