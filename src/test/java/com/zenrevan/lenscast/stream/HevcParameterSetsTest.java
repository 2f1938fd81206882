/*
 * Runs HevcParameterSets.parseBuffer on an Annex B buffer holding three units behind four- and
 * three-byte start codes. It then feeds two bare units, one at a time, to a fresh instance.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;

import org.junit.Test;

import unnamed.HevcParameterSets;

/** An HEVC codec-config buffer is split at start codes and VPS/SPS/PPS are kept by NAL type. */
public class HevcParameterSetsTest {
    @Test
    public void keepsParameterSetsFromAnnexBConfig() {
        // Under H.265 the NAL type is (first byte >> 1) & 0x3F: 0x40, 0x42 and 0x44 give 32, 33
        // and 34, the VPS, SPS and PPS types.
        byte[] vps = {0x40, 0x01, 0x0C};
        byte[] sps = {0x42, 0x01, 0x01, 0x60};
        byte[] pps = {0x44, 0x01, (byte) 0xC1};
        ByteBuffer config = ByteBuffer.wrap(new byte[] {
                0, 0, 0, 1, 0x40, 0x01, 0x0C,
                0, 0, 0, 1, 0x42, 0x01, 0x01, 0x60,
                0, 0, 1, 0x44, 0x01, (byte) 0xC1});
        HevcParameterSets sets = new HevcParameterSets();
        sets.parseBuffer(config);
        assertArrayEquals(vps, sets.vps);
        assertArrayEquals(sps, sets.sps);
        assertArrayEquals(pps, sets.pps);

        // A bare unit without a start code is stored as it is; a slice is not a parameter set.
        HevcParameterSets bare = new HevcParameterSets();
        // 0x26 gives type 19, a slice type, so nothing is stored.
        bare.parseBuffer(ByteBuffer.wrap(new byte[] {0x26, 0x01, (byte) 0xAF}));
        assertNull(bare.vps);
        bare.parseBuffer(ByteBuffer.wrap(sps));
        assertArrayEquals(sps, bare.sps);
    }
}
