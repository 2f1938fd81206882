/*
 * Carries a stream's client summary: HTTP client names, HTTP and RTSP counts, an HTTP limit and
 * RTSP client details, and is mapped to and from JSON by a Moshi-generated adapter. The mask
 * constructor defaults only the last two fields before delegating, and equals, hashCode and
 * toString each walk the five fields in declaration order.
 */
package com.zenrevan.lenscast.streaming.model;

import java.util.List;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EmptyValueList;
import unnamed.json.HelperUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StreamClientsResponseDto {
    public final List<String> httpClients;

    /**
     * Each count is stored as given, and nothing here ties httpCount or rtspCount to the size of
     * its list.
     */
    public final int httpCount;

    public final int rtspCount;

    public final int maxHttp;

    public final List<RtspClientDto> rtspClients;

    public StreamClientsResponseDto(List<String> list, int i, int i2, int i3, List<RtspClientDto> list2) {
        this.httpClients = list;
        this.httpCount = i;
        this.rtspCount = i2;
        this.maxHttp = i3;
        this.rtspClients = list2;
    }

    // Applies the default for every property whose bit is set in the mask.
    public StreamClientsResponseDto(List list, int i, int i2, int i3, List list2, int i4, DefaultConstructorMarker marker) {
        // Only bits 8 and 16 are checked: mask 24 gives maxHttp=8 and an empty rtspClients list,
        // while httpClients, httpCount and rtspCount always come from the arguments.
        this(list, i, i2, (i4 & 8) != 0 ? 8 : i3, (i4 & 16) != 0 ? EmptyValueList.INSTANCE : list2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamClientsResponseDto)) {
            return false;
        }
        StreamClientsResponseDto streamClientsResponseDto = (StreamClientsResponseDto) other;
        if (!ComposeUtils.areEqual(this.httpClients, streamClientsResponseDto.httpClients)) {
            return false;
        }
        if (this.httpCount != streamClientsResponseDto.httpCount) {
            return false;
        }
        if (this.rtspCount != streamClientsResponseDto.rtspCount) {
            return false;
        }
        if (this.maxHttp != streamClientsResponseDto.maxHttp) {
            return false;
        }
        return ComposeUtils.areEqual(this.rtspClients, streamClientsResponseDto.rtspClients);
    }

    @Override
    public final int hashCode() {
        // Both lists are dereferenced directly, so hashCode needs httpClients and rtspClients to
        // be non-null.
        return this.rtspClients.hashCode() + (((((((this.httpClients.hashCode() + 0) * 31) + this.httpCount) * 31) + this.rtspCount) * 31) + this.maxHttp) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StreamClientsResponseDto(httpClients=");
        sb.append(this.httpClients);
        sb.append(", httpCount=");
        sb.append(this.httpCount);
        sb.append(", rtspCount=");
        // The trailing ", rtspClients=" label is passed to the helper, so the list appended next
        // follows it directly.
        HelperUtils.appendIntPair(sb, this.rtspCount, ", maxHttp=", this.maxHttp, ", rtspClients=");
        sb.append(this.rtspClients);
        sb.append(')');
        return sb.toString();
    }
}
