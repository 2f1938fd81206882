/*
 * Derives one metadata g40 from the codewords in H, then nulls out the codewords that disagree
 * with it. Each codeword falls into one of three buckets by f modulo 3, with f shifted by 2 when
 * isLeft is false. decodeCandidate builds the metadata from the first value collected per bucket
 * and passes it to pruneCandidates.
 */
package unnamed;

public final class LeftDigitDecoder extends im1 {
    public final boolean isLeft;

    public LeftDigitDecoder(ga0 box, boolean isLeft) {
        super(box);
        this.isLeft = isLeft;
    }

    /**
     * Returns null if any bucket is empty, if the column value is below 1, or if upper plus lower
     * lies outside 3 to 90.
     */
    public final g40 decodeCandidate() {
        g40[] codewords = (g40[]) this.H;
        h40 columnValues = new h40();
        h40 upperValues = new h40();
        h40 lowerValues = new h40();
        h40 levelValues = new h40();
        for (g40 codeword : codewords) {
            if (codeword != null) {
                codeword.c();
                int i = codeword.e;
                // Only e modulo 30 is used. For example, e = 47 gives 17, which bucket 0 stores as
                // 52 and bucket 1 splits into level 5 and lower 2.
                int i2 = i % 30;
                int i3 = codeword.f;
                if (!this.isLeft) {
                    i3 += 2;
                }
                // Java's remainder keeps the sign, so a negative f matches no bucket and its
                // codeword adds nothing.
                int i4 = i3 % 3;
                if (i4 == 0) {
                    upperValues.b((i2 * 3) + 1);
                } else if (i4 == 1) {
                    levelValues.b(i2 / 3);
                    lowerValues.b(i2 % 3);
                } else if (i4 == 2) {
                    columnValues.b(i2 + 1);
                }
            }
        }
        if (columnValues.a().length == 0 || upperValues.a().length == 0 || lowerValues.a().length == 0 || levelValues.a().length == 0 || columnValues.a()[0] < 1 || upperValues.a()[0] + lowerValues.a()[0] < 3 || upperValues.a()[0] + lowerValues.a()[0] > 90) {
            return null;
        }
        g40 metadata = new g40(columnValues.a()[0], upperValues.a()[0], lowerValues.a()[0], levelValues.a()[0], (byte) 0);
        pruneCandidates(codewords, metadata);
        return metadata;
    }

    /**
     * Works in place on the array. It nulls a codeword when its f exceeds metadata.f, or when its
     * bucket value differs from metadata d (bucket 0), from c and e (bucket 1) or from b (bucket
     * 2).
     */
    public final void pruneCandidates(g40[] codewords, g40 metadata) {
        int i = 0;
        while (i < codewords.length) {
            g40 codeword = codewords[i];
            if (codeword != null) {
                int i2 = codeword.e % 30;
                int i3 = codeword.f;
                if (i3 > metadata.f) {
                    codewords[i] = null;
                } else {
                    if (!this.isLeft) {
                        i3 += 2;
                    }
                    int i4 = i3 % 3;
                    if (i4 == 0) {
                        if ((i2 * 3) + 1 != metadata.d) {
                            codewords[i] = null;
                        }
                    } else if (i4 != 1) {
                        if (i4 == 2 && i2 + 1 != metadata.b) {
                            codewords[i] = null;
                        }
                    } else if (i2 / 3 != metadata.c || i2 % 3 != metadata.e) {
                        codewords[i] = null;
                    }
                }
            }
            i++;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IsLeft: ");
        sb.append(this.isLeft);
        sb.append('\n');
        sb.append(super.toString());
        return sb.toString();
    }
}
