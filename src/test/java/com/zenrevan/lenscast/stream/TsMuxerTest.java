/*
 * Unit test of PesWriter and TsMuxer: the trailing CRC bytes of a PAT section, and packetize
 * cutting one video PES on PID 256 into 188-byte packets whose continuity counter comes from the
 * muxer.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import unnamed.PesWriter;
import unnamed.TsMuxer;

/** MPEG-TS: PAT section with its CRC-32/MPEG-2, and a PES cut into 188-byte packets. */
public class TsMuxerTest {
    @Test
    public void patCarriesCrcAndPesIsCutIntoPackets() {
        byte[] pat = PesWriter.section(PesWriter.PAT);
        // program 1 on PID 0x1000; CRC 2A B1 04 B2
        assertArrayEquals(new byte[]{0x2A, (byte) 0xB1, 0x04, (byte) 0xB2},
                Arrays.copyOfRange(pat, pat.length - 4, pat.length));

        TsMuxer muxer = new TsMuxer();
        byte[] pes = PesWriter.pes(0xE0, new byte[400], 90000L, 90000L);
        // Each packet carries 184 payload bytes, so three packets mean the PES is 369 to 552 bytes
        // long.
        byte[] ts = TsMuxer.packetize(256, pes, muxer::nextVideoCc);
        assertEquals(3 * 188, ts.length);
        assertEquals(0x47, ts[0]);
        assertEquals(0x41, ts[1]);                   // payload unit start, PID 256
        assertEquals(0x10, ts[3]);                   // payload only, counter 0
        assertEquals(0x01, ts[188 + 1]);
        assertEquals(0x32, ts[2 * 188 + 3]);         // adaptation field + payload, counter 2
        // The third packet carries the leftover r = pes.length − 368 bytes at its end. The
        // adaptation field pads the rest, 184 − r bytes, so its length byte, which doesn't count
        // itself, is 183 − r.
        assertEquals(183 - (pes.length - 2 * 184), ts[2 * 188 + 4] & 0xFF);
        assertEquals(ts[2 * 188 + 187], pes[pes.length - 1]);
        // The three packets used counters 0, 1 and 2, so the shared counter continues at 3.
        assertEquals(3, muxer.nextVideoCc());
        assertEquals(2, TsMuxer.splitPayloads(new byte[8 * 188]).size());
    }
}
