/*
 * Packetizes an SPS and a 3000-byte IDR unit as one access unit with timestamp 90000, then checks
 * the RTP headers, the FU-A headers, the sequence numbers and the packet count kept in the shared
 * state.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.RtpState;
import unnamed.RtpStreamWriter;

/** H.264 over RTP (RFC 6184): small units go whole, large ones as FU-A with S/E bits. */
public class RtpPacketizerTest {
    @Test
    public void fragmentsLargeUnitsAsFuA() {
        RtpState state = new RtpState();
        byte[] sps = {0x67, 0x42, (byte) 0xC0, 0x1F};
        byte[] idr = new byte[3000];
        idr[0] = 0x65;
        List<byte[]> packets = RtpStreamWriter.packetizeH264Video(state, Arrays.asList(sps, idr), 90000L);

        // 4 packets: the 4-byte SPS goes whole (12-byte header + 4 = 16 bytes), then the IDR's
        // 2999 bytes after its NAL header go as FU-A fragments of 1398, 1398 and 203.
        assertEquals(4, packets.size());
        byte[] single = packets.get(0);
        assertEquals(16, single.length);
        assertEquals(96, single[1]);                        // no marker: not the last unit
        assertEquals(0x67, single[12]);
        byte[] first = packets.get(1);
        assertEquals(0x7C, first[12]);                      // FU indicator: NRI 3, type 28
        assertEquals((byte) 0x85, first[13]);               // start bit, type 5
        // The middle fragment has neither the start bit nor the end bit.
        assertEquals((byte) 0x05, packets.get(2)[13]);
        byte[] last = packets.get(3);
        assertEquals((byte) 0x45, last[13]);                // end bit, type 5
        assertEquals((byte) (0x80 | 96), last[1]);          // marker on the access unit's last packet
        // 2999 payload bytes after the NAL header, 1398 per fragment
        assertEquals(2999 - 2 * 1398, last.length - 14);
        int seq0 = ((single[2] & 0xff) << 8) | (single[3] & 0xff);
        int seq3 = ((last[2] & 0xff) << 8) | (last[3] & 0xff);
        // Sequence numbers rise by one per packet and wrap at 65536, and the shared state counts
        // all four packets.
        assertEquals((seq0 + 3) & 0xffff, seq3);
        assertEquals(90000, ((last[4] & 0xff) << 24) | ((last[5] & 0xff) << 16) | ((last[6] & 0xff) << 8) | (last[7] & 0xff));
        assertEquals(4, state.session.packetCount);
    }
}
