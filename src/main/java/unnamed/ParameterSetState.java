/*
 * Holds one codec's parameter sets. isSame compares a later set with this one by content, and
 * toAnnexB joins the sets into a single Annex B buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The parameter sets cached for the web stream: HEVC (VPS, SPS, PPS) or H.264 (SPS, PPS; vps null). */
public final class ParameterSetState {
    private static final byte[] START_CODE = {0, 0, 0, 1};

    public final boolean isHevc;
    public final byte[] vps;
    public final byte[] sps;
    public final byte[] pps;

    public ParameterSetState(boolean isHevc, byte[] vps, byte[] sps, byte[] pps) {
        this.isHevc = isHevc;
        this.vps = vps;
        this.sps = sps;
        this.pps = pps;
    }

    /** Same codec and byte-identical sets. */
    public final boolean isSame(ParameterSetState other) {
        // Arrays.equals counts two nulls as equal, so two H.264 states with a null vps are
        // compared on SPS and PPS alone.
        return other != null && this.isHevc == other.isHevc && Arrays.equals(this.vps, other.vps)
                && Arrays.equals(this.sps, other.sps) && Arrays.equals(this.pps, other.pps);
    }

    /** The sets as one Annex B buffer (start code before each), or null when none is known. */
    public final byte[] toAnnexB() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] set : new byte[][]{this.vps, this.sps, this.pps}) {
            // Null or empty sets are skipped: with vps null, a 10-byte SPS and a 4-byte PPS, the
            // buffer is 4 + 10 + 4 + 4 = 22 bytes.
            if (set != null && set.length > 0) {
                out.write(START_CODE, 0, START_CODE.length);
                out.write(set, 0, set.length);
            }
        }
        return out.size() == 0 ? null : out.toByteArray();
    }
}
