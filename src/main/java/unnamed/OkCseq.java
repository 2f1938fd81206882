/*
 * Holds a sequence number; equality and hash are the number itself, and toString gives for example
 * "Ok(cseq=5)".
 */
package unnamed;

public final class OkCseq {
    public final int cseq;

    public OkCseq(int cseq) {
        this.cseq = cseq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OkCseq) {
            return this.cseq == ((OkCseq) obj).cseq;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cseq;
    }

    @Override
    public final String toString() {
        return "Ok(cseq=" + this.cseq + ")";
    }
}
