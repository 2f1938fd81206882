/*
 * Pairs an image packet with a JPEG quality as an immutable value, with equality over both fields
 * and a null check on the packet.
 */
package unnamed;

public final class InPacket {
    public final ImagePacket packet;

    public final int jpegQuality;

    public InPacket(ImagePacket packet, int jpegQuality) {
        if (packet == null) {
            ErrorUtils.nullPointer("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InPacket) {
            InPacket other = (InPacket) obj;
            if (packet.equals(other.packet) && jpegQuality == other.jpegQuality) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so instances that are equal under equals also produce equal
        // hashes.
        return (packet.hashCode() ^ 1000003) * 1000003 ^ jpegQuality;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendIntAndBuild(new StringBuilder("In{packet=").append(packet).append(", jpegQuality="), jpegQuality, "}");
    }
}
