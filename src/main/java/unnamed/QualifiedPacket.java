/*
 * Immutable pairing of a non-null packet with a JPEG quality, with equality, hashing and text over
 * both fields.
 */
package unnamed;

public final class QualifiedPacket {
    public final no packet;
    public final int jpegQuality;

    public QualifiedPacket(no packet, int jpegQuality) {
        // A null packet goes to Checks.i; if that returns, throw null raises NullPointerException.
        if (packet == null) {
            Checks.i("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QualifiedPacket)) {
            return false;
        } else {
            QualifiedPacket other = (QualifiedPacket) o;
            return this.packet.equals(other.packet) && this.jpegQuality == other.jpegQuality;
        }
    }

    @Override
    public final int hashCode() {
        // Since * binds tighter than ^, this is ((packet hash ^ 1000003) * 1000003) ^ jpegQuality,
        // with int overflow wrapping.
        return (this.packet.hashCode() ^ 1000003) * 1000003 ^ this.jpegQuality;
    }

    @Override
    public final String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + "}";
    }
}
