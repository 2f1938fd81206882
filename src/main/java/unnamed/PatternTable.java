/*
 * Builds, once at class load, a 2787 by 8 table of run lengths from PatternData.patterns, with
 * each length divided by 17.
 */
package unnamed;

public abstract class PatternTable {
    public static final float[][] RUN_LENGTHS;

    static {
        float[][] table = new float[2787][];
        for (int row = 0; row < 2787; row++) {
            table[row] = new float[8];
        }
        RUN_LENGTHS = table;
        int[] patterns = PatternData.patterns;
        // Each pattern is split into 8 runs of equal bits, stored from the last run to the first.
        for (int row = 0; row < 2787; row++) {
            int bits = patterns[row];
            int currentBit = bits & 1;
            // Runs are read from the lowest bit upward, and a run ends at the first bit that
            // differs, so each pattern needs a differing bit after its eighth run.
            for (int run = 0; run < 8; run++) {
                float length = 0.0f;
                int nextBit;
                while (true) {
                    nextBit = bits & 1;
                    if (nextBit != currentBit) {
                        break;
                    }
                    length += 1.0f;
                    bits >>= 1;
                }
                // E.g. low bits 0,0,1,1,1,0 give a first run of 2, stored at index 7 as 2/17, and
                // a second run of 3, stored at index 6 as 3/17.
                table[row][7 - run] = length / 17.0f;
                currentBit = nextBit;
            }
        }
    }
}
