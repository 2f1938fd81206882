/*
 * Keeps the latest HEVC VPS, SPS and PPS NAL units seen in a stream. storeNalUnit classifies one
 * unit by its header type and replaces the matching field. parseBuffer drains a ByteBuffer, splits
 * it into units and stores each one, with a fallback that treats the data as a single unit.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.ArraysKt;

public final class HevcParameterSets {

    /**
     * Volatile so that a reader on another thread sees the most recently stored array.
     */
    public volatile byte[] vps;
    public volatile byte[] sps;
    public volatile byte[] pps;

    public HevcParameterSets() {
    }

    public HevcParameterSets(byte[] vps, byte[] sps, byte[] pps) {
        this.vps = vps;
        this.sps = sps;
        this.pps = pps;
    }

    public final void update(byte[] nalUnit) {
        storeNalUnit(nalUnit);
    }

    public final void storeNalUnit(byte[] nalUnit) {
        if (nalUnit.length == 0) return;
        // The type is bits 1 to 6 of the first byte: for example, 0x40 gives 32 (VPS), 0x42 gives
        // 33 (SPS) and 0x44 gives 34 (PPS). Units shorter than two bytes get -1 and are ignored.
        int nalHeader = (nalUnit.length < 2) ? -1 : (nalUnit[0] >> 1) & 0x3F;
        if (nalHeader == 32) vps = nalUnit;
        else if ((nalUnit.length < 2 ? -1 : (nalUnit[0] >> 1) & 0x3F) == 33) sps = nalUnit;
        else if ((nalUnit.length < 2 ? -1 : (nalUnit[0] >> 1) & 0x3F) == 34) pps = nalUnit;
    }

    public final void parseBuffer(ByteBuffer buffer) {
        int len = buffer.remaining();
        byte[] data = new byte[len];
        buffer.get(data);

        ArrayList<byte[]> nalUnits = H264NalTypes.splitNalUnits(data);
        if (!nalUnits.isEmpty()) {
            Iterator<byte[]> iterator = nalUnits.iterator();
            while (iterator.hasNext()) {
                byte[] nalUnit = iterator.next();
                storeNalUnit(nalUnit);
            }
            return;
        }

        // No start-code delimited units found: strip a leading start code, if any
        int nalStart = 0;
        while (nalStart < len && data[nalStart] == 0) {
            nalStart++;
        }
        if (nalStart < len && data[nalStart] == 1) {
            nalStart++;
        }

        byte[] nalUnit;
        if (nalStart < len) {
            nalUnit = ArraysKt.copyOfRange(data, nalStart, len);
        } else {
            nalUnit = data;
        }

        storeNalUnit(nalUnit);
    }
}
